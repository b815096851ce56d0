// Stand-in for the text modifier the recovered colour picker gives its labels (an androidx.compose.ui.Modifier) as the recovered sources call it.
package unnamed;

public final class TextDefaults extends FoldableBase {
    public TextDefaults() {
        this.fillWidth = true;
    }
}
