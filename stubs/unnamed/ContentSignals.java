// Stand-in for the Google Mobile Ads content signals as the recovered sources call it.
package unnamed;

public final class ContentSignals {
    public int score;

    public ContentSignals(int maxTextLength, int maxTextItems, int maxImages, int maxViewDepth, int minTextLength, int scoreThreshold, int sampleSize, boolean includeHidden) {
    }

    public void finish() {
    }
}
