// Stand-in for androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy as the recovered sources call it.
package unnamed;

public final class RememberHelper {
    public static ResourceState rememberPolicy(Object alignment, Composer composer, int changed) {
        // Ignores the alignment and always gives the centred policy, where Compose builds one for
        // the given alignment.
        return ResourceState.CENTERED;
    }
}
