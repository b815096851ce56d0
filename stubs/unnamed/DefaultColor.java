// Stand-in for androidx.compose.ui.text.font.FontWeight (Bold, SemiBold) as the recovered sources call it.
package unnamed;

public final class DefaultColor {
    public static final DefaultColor emphasis = new DefaultColor(700);
    public static final DefaultColor INSTANCE = new DefaultColor(600);

    final int weight;

    private DefaultColor(int weight) {
        this.weight = weight;
    }
}
