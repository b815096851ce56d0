// Stand-in for androidx.compose.runtime.Composer as the recovered sources call it; composables add plain Android views to the node being built.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function2;

/**
 * No slot table and no renderer: every composition runs the whole content, and the stand-in
 * composables add plain Android views to the node being built (startNode opens a LinearLayout,
 * endGroup(true) closes it). remembered() is always empty, so remembered lambdas are made anew.
 */
public final class Composer {
    /** The composition running on this thread, so a state read knows which view to recompose. */
    static Composer current;

    public long keyHash;
    public boolean inserting = true;
    /** ComposerImpl internals that a recovered movable-content callback swaps; nothing here reads them. */
    public ChangeListWriter changeListWriter = new ChangeListWriter();
    public SlotReader reader;
    public int[] nodeCountOverrides;
    public ProviderUpdateMap providerUpdates;
    final ComposeView host;
    private final ArrayDeque<ViewGroup> nodes = new ArrayDeque<>();

    private Composer(ComposeView host) {
        this.host = host;
        this.keyHash = System.identityHashCode(host);
        nodes.push(host);
    }

    /** Runs content(composer, 1) into the host view. */
    public static void compose(ComposeView host, Function2 content) {
        Composer previous = current;
        Composer composer = new Composer(host);
        current = composer;
        try {
            content.invoke(composer, Integer.valueOf(1));
        } finally {
            current = previous;
        }
    }

    /** Without a slot table, recomposing movable content means composing the host view again. */
    public void recomposeMovableContent(Object from, Object to) {
        host.recompose();
    }

    public boolean shouldRender(int dirty, boolean changed) {
        return true;
    }

    /**
     * Always true here, so every group runs, while Compose's Composer can skip a group when its
     * parameters are unchanged.
     */
    public boolean shouldExecute(int dirty, boolean changed) {
        return true;
    }

    public void skipRemaining() {
    }

    /**
     * Does nothing here, while Compose moves past the rest of the current group and skips its
     * content.
     */
    public void skipToGroupEnd() {
    }

    public Density localValues() {
        return Density.INSTANCE;
    }

    public void startNode() {
        LinearLayout node = new LinearLayout(context());
        node.setOrientation(LinearLayout.VERTICAL);
        emit(node);
        nodes.push(node);
    }

    public void createNode() {
    }

    public void reuseNode() {
    }

    public void endGroup(boolean endsNode) {
        if (endsNode && nodes.size() > 1) {
            nodes.pop();
        }
    }

    /** CompositionLocal lookup: the resources for LocalContextKey, the theme for ThemeLocals. */
    public Object read(Object key) {
        if (key == ThemeLocals.current) {
            return ThemeHolder.DEFAULT;
        }
        if (key == LocalContextKey.resourcesKey || key == LocalContextKey.context) {
            return host.getResources();
        }
        return null;
    }

    public Object consume(Object key) {
        return read(key);
    }

    /**
     * Always true here, while Compose gives false when the value equals the one remembered at this
     * slot.
     */
    public boolean changed(Object value) {
        return true;
    }

    public boolean changedLong(long value) {
        return true;
    }

    public Object remembered() {
        return ComposerUtils.empty;
    }

    public void remember(Object value) {
    }

    Context context() {
        return host.getContext();
    }

    /** The node the next composable goes into. */
    ViewGroup node() {
        return nodes.peek();
    }

    void emit(View view) {
        node().addView(view);
    }

    void push(ViewGroup group) {
        emit(group);
        nodes.push(group);
    }

    void pop() {
        if (nodes.size() > 1) {
            nodes.pop();
        }
    }

    int dp(float value) {
        return Math.round(value * host.getResources().getDisplayMetrics().density);
    }
}
