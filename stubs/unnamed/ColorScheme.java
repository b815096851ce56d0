// Stand-in for androidx.compose.material3.ButtonColors as the recovered sources call it.
package unnamed;

public final class ColorScheme {
    public final long container;
    public final long content;
    public final long disabledContainer;
    public final long disabledContent;

    public ColorScheme(long container, long content, long disabledContainer, long disabledContent) {
        this.container = container;
        this.content = content;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }
}
