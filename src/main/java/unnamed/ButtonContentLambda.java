/*
 * Implements three Function3 bodies, chosen by kind. Kinds 0 and 1 are composable button contents:
 * they read their arguments as scope, composer and change flags, and show a localized string only
 * when the composer says to run, otherwise skipping to the group end. Any other kind is a draw
 * callback.
 */
package unnamed;

import android.content.res.Resources;

import com.garlevel.edgelighting.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function3 {

    public final byte kind;

    public ButtonContentLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * Options is ignored; this constructor always picks the draw branch, kind 2.
     */
    public ButtonContentLambda(Options options) {
        this((byte) 2);
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (kind) {
            case 0:
                ScopeReceiver $this$Button = (ScopeReceiver) o1;
                Composer $composer = (Composer) o2;
                int $changed = (Integer) o3;
                // With $changed = 16, (16 & 17) == 16 gives false and bit 0 is 0; the composer
                // gets both values and decides whether to emit the text.
                if ($composer.shouldExecute($changed & 1, ($changed & 17) != 16)) {
                    String v = ((Resources) $composer.consume(LocalContextKey.context)).getString(R.string.btn_cancel);
                    TextComposable.text(v, null, -33626879508348928L, 0L, null, 0L, 0L, 0, false, 0, 0,
                        null, $composer, 384, 262138);
                } else $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                ScopeReceiver $this$TextButton = (ScopeReceiver) o1;
                Composer $composer2 = (Composer) o2;
                int $changed2 = (Integer) o3;
                if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 17) != 16)) {
                    String v2 = ((Resources) $composer2.consume(LocalContextKey.context)).getString(R.string.status_select);
                    TextComposable.text(v2, null, -72057594037927936L, 0L,
                        DefaultColor.INSTANCE, 0L, 0L,
                        0, false, 0, 0, null, $composer2, 1573248, 262074);
                } else $composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here; it reads the packed size and returns Unit
            // without drawing anything.
            default:
                DrawScope $this$onDrawBehind = (DrawScope) o1;
                DrawScope $this$drawBehind$iv = (DrawScope) o2;
                Constraints constraints = (Constraints) o3;
                long it = $this$drawBehind$iv.packedValue;
                return Unit.INSTANCE;
        }
    }
}
