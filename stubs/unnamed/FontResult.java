// Stand-in for androidx.emoji2 FontRequestEmojiCompatConfig as the recovered sources call it.
package unnamed;

public final class FontResult {
    public final FontLoader2 loader;

    public FontResult(FontLoader2 loader) {
        this.loader = loader;
    }
}
