// Stand-in for the Google Mobile Ads content fetch task as the recovered sources call it.
package unnamed;

import android.view.View;

public class OneDk {
    public int maxTextLength;
    public int maxTextItems;
    public int maxImages;
    public int maxViewDepth;
    public int minTextLength;
    public int scoreThreshold;
    public int sampleSize;
    public boolean includeHidden;
    public String viewTag;
    public final SignalQueue signalQueue = new SignalQueue();

    /** Nothing is read from views here. */
    public ItemBounds measure(View view, ContentSignals signals) {
        return new ItemBounds();
    }
}
