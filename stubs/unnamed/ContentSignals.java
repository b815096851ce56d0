// Stand-in for the Google Mobile Ads content signals as the recovered sources call it.
package unnamed;

public final class ContentSignals {
    public final int maxTextLength;
    public final int maxTextItems;
    public final int maxImages;
    public final int maxViewDepth;
    public final int minTextLength;
    public final int scoreThreshold;
    public final int sampleSize;
    public final boolean includeHidden;
    public int score;

    public ContentSignals(int maxTextLength, int maxTextItems, int maxImages, int maxViewDepth, int minTextLength, int scoreThreshold, int sampleSize, boolean includeHidden) {
        this.maxTextLength = maxTextLength;
        this.maxTextItems = maxTextItems;
        this.maxImages = maxImages;
        this.maxViewDepth = maxViewDepth;
        this.minTextLength = minTextLength;
        this.scoreThreshold = scoreThreshold;
        this.sampleSize = sampleSize;
        this.includeHidden = includeHidden;
    }

    public void finish() {
    }
}
