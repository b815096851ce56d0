/*
 * Callback contract for lifecycle stages plus request, timing and bundle event reports, each
 * delivered as a separate call.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsListener {
    void onStart();

    void onPause();

    void onStop();

    void onDestroy();

    void onRequest(int requestType, CryptoInfo cryptoInfo, long timeMillis, int count);

    void onTiming(int type, int code, int extra, long elapsedMillis);

    void onEventData(Bundle data);
}
