// Stand-in for the empty androidx.compose.ui.Modifier (the Modifier companion) as the recovered sources call it.
package unnamed;

public final class PaddingSpec extends FoldableBase {
    public static final PaddingSpec empty = new PaddingSpec();

    private PaddingSpec() {
    }
}
