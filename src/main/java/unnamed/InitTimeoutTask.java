/*
 * A Runnable with two modes acting on a MobileAdsInitializer. Mode 0 marks initialization
 * finished. When the init-reporting flag is on, it first reports an init_finished event, at most
 * once, along with the pending events. Any other mode is a timeout: if settings have not been
 * fetched, it records a timeout status and fails the init future. Each mode takes a different
 * lock, the recorder in mode 0 and the initializer in the other mode.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class InitTimeoutTask implements Runnable {
    public final byte mode;
    public final MobileAdsInitializer owner;

    public InitTimeoutTask(MobileAdsInitializer mobileAdsInitializer, byte b) {
        this.mode = b;
        this.owner = mobileAdsInitializer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MobileAdsInitializer mobileAdsInitializer = this.owner;
                SignalsRecorder recorder = mobileAdsInitializer.signalsProvider;
                // Holding the recorder's lock makes the initReported check, the reporting and the
                // setting of the flag one step for any other code that locks the same recorder.
                synchronized (recorder) {
                    // Report the init-finished event once, then flush all pending events.
                    if (((Boolean) ClientSingletons.instance.flagReader.getValue(Flags.initReportingEnabled)).booleanValue() && !recorder.initReported) {
                        HashMap event = recorder.createBaseEvent();
                        event.put("action", "init_finished");
                        ArrayList arrayList = recorder.pendingEvents;
                        arrayList.add(event);
                        // The size is read after the add, so the new init_finished event is
                        // reported last, after the events already pending.
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            Object obj = arrayList.get(i);
                            Map map = (Map) obj;
                            recorder.sink.report(map);
                        }
                        recorder.initReported = true;
                    }
                }
                // These two lines run after the lock is released, whether or not anything was
                // reported.
                mobileAdsInitializer.logger.markInitialized();
                mobileAdsInitializer.initDone = true;
                return;

            default:
                MobileAdsInitializer mobileAdsInitializer2 = this.owner;
                synchronized (mobileAdsInitializer2) {
                    // With settings already fetched, the task does nothing, so a late timeout
                    // after success leaves the state unchanged.
                    if (!mobileAdsInitializer2.settingsFetched) {
                        AdsRuntime.instance.getClass();
                        // The elapsed time is the milliseconds since startTimeMillis, cast to int:
                        // an elapsed realtime of 5000 with a start of 2000 records 3000.
                        mobileAdsInitializer2.putAdapterStatus((int) (SystemClock.elapsedRealtime() - mobileAdsInitializer2.startTimeMillis), "com.google.android.gms.ads.MobileAds", "Timeout.", false);
                        mobileAdsInitializer2.signalsProvider.recordStatus("com.google.android.gms.ads.MobileAds", "timeout");
                        mobileAdsInitializer2.logger.logStatus("com.google.android.gms.ads.MobileAds", "timeout");
                        mobileAdsInitializer2.initFuture.setException(new Exception());
                    }
                }
                return;
        }
    }
}
