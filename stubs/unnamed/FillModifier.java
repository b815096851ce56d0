// Stand-in for androidx.compose.foundation.layout.FillElement (fillMaxWidth / fillMaxSize) as the recovered sources call it.
package unnamed;

public final class FillModifier extends FoldableBase {
    FillModifier(boolean width, boolean height) {
        this.fillWidth = width;
        this.fillHeight = height;
    }
}
