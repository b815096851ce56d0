/*
 * Turns an input into a pending signals result by asking the bridge for a named function and
 * chaining a transform on the bridge's executor. The mode picks the function and how the input is
 * cast.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/**
 * mode 0: impression signals (ArrayList input)
 * other modes: click signals (Uri input)
 */
public final class NativeAdSignalsFunction implements AsyncTransform {
    public final byte mode;
    public final NativeAdBridge bridge;

    public NativeAdSignalsFunction(NativeAdBridge bridge, byte mode) {
        this.mode = mode;
        this.bridge = bridge;
    }

    @Override
    public final PendingResult buildSignals(Object input) {
        switch (mode) {
            case 0: {
                // A wrong input type for the mode fails with ClassCastException before any request
                // is made.
                ArrayList list = (ArrayList) input;
                return FutureUtil.transformAsync(
                        bridge.requestByName("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"),
                        new ImpressionSignalsTransform(bridge, list, (byte) 0),
                        bridge.executor);
            }
            default: {
                Uri uri = (Uri) input;
                // The click transform receives only the Uri, not the bridge, unlike the impression
                // path.
                return FutureUtil.transformAsync(
                        bridge.requestByName("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"),
                        new ClickSignalsTransform(uri, (byte) 0),
                        bridge.executor);
            }
        }
    }
}
