// Stand-in for the Google Mobile Ads content fetch result counts as the recovered sources call it.
package unnamed;

public final class ItemBounds {
    public int textCount;
    public int imageCount;
}
