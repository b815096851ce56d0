// Stand-in for androidx.compose.material3 Button / TextButton and the dialog card, as the recovered sources call them; builds each as plain Android views (a clickable LinearLayout, a card over a backdrop).
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Buttons are clickable LinearLayouts whose label is the recovered button content
 * (ButtonContentLambda: 0 the cancel label, 1 the select label); a click runs onClick.
 */
public final class SurfaceCard {
    private static final ScopeReceiver ROW_SCOPE = new ScopeReceiver() {
    };

    /** TextButton(onClick) { cancel label }. */
    public static void secondaryButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object border, Composer composer, int changed) {
        // The modifier, enabled flag, shape, colors and border are not applied in this stub, while
        // Material's TextButton applies them.
        button(onClick, null, new ButtonContentLambda((byte) 0), composer);
    }

    /** Button(onClick, colors, shape) { select label }. */
    public static void primaryButton(Function0 onClick, Object modifier, boolean enabled, Object elevation,
            ColorScheme colors, Object border, Object contentPadding, ShapeBrush shape, Composer composer, int changed,
            int defaults) {
        FoldableBase background = new FoldableBase();
        background.background = colors.container;
        background.shape = shape;
        button(onClick, background, new ButtonContentLambda((byte) 1), composer);
    }

    private static void button(Function0 onClick, FoldableBase background, Function3 label, Composer composer) {
        LinearLayout button = new LinearLayout(composer.context());
        button.setGravity(Gravity.CENTER);
        // Fixed 12 dp padding (24 dp at the sides), so primaryButton's contentPadding and
        // elevation are ignored, unlike Material's Button, which applies both.
        int padding = composer.dp(12f);
        button.setPadding(2 * padding, padding, 2 * padding, padding);
        composer.push(button);
        if (background != null) {
            background.applyTo(button, composer);
        }
        // Clickable whatever enabled is; Material's buttons ignore clicks when enabled is false.
        button.setClickable(true);
        button.setOnClickListener(view -> onClick.invoke());
        label.invoke(ROW_SCOPE, composer, Integer.valueOf(1));
        composer.pop();
    }

    /**
     * Dialog(onDismissRequest) { Card { content } }: a dimmed full-size backdrop that dismisses on a
     * touch outside the card, and a rounded dark card holding the content.
     */
    public static void dialogCard(Function0 onDismissRequest, Function3 content, Composer composer) {
        FrameLayout backdrop = new FrameLayout(composer.context());
        backdrop.setBackgroundColor(0x99000000);
        backdrop.setClickable(true);
        backdrop.setOnClickListener(view -> onDismissRequest.invoke());
        composer.push(backdrop);
        backdrop.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout card = new LinearLayout(composer.context());
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = composer.dp(24f);
        card.setPadding(padding, padding, padding, padding);
        card.setClickable(true);
        FoldableBase cardShape = new FoldableBase();
        cardShape.background = ColorAlphaUtils.fromArgb(0xFF1E1E24);
        cardShape.shape = new ShapeBrush(28f);
        composer.push(card);
        cardShape.applyTo(card, composer);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(composer.dp(320f),
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        card.setLayoutParams(cardParams);
        content.invoke(ContentScope.INSTANCE, composer, Integer.valueOf(1));
        composer.pop();
        composer.pop();
    }

    /** Box(modifier) { content }: a node with the modifier whose children are centred. */
    public static void box(FoldableBase modifier, Function2 content, Composer composer) {
        composer.startNode();
        SemanticsUtil.update(SemanticsProps.setPolicy, composer, ResourceState.CENTERED);
        SemanticsUtil.update(SemanticsProps.setModifier, composer, modifier);
        content.invoke(composer, Integer.valueOf(1));
        composer.endGroup(true);
    }
}
