/*
 * Builds signal maps by taking a map from a signal source and adding the client version,
 * attestation fields, an int value and a gv number, read from futures stored in that map. Each
 * collector except createEmptySignals delegates to the matching source method and then runs
 * fillSignals on the result. The two timeouts from the request info limit how long each future is
 * awaited.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignalMapProvider implements SignalProvider {
    public final Context context;
    public final String clientVersion;
    public final long signalTimeoutMs;
    public final long adInfoTimeoutMs;
    public final SignalSource signalSource;

    public SignalMapProvider(Context context, AdRequestInfo info, SignalSource signalSource) {
        this.context = context;
        this.clientVersion = info.getClientVersion();
        this.signalTimeoutMs = info.getSignalTimeoutMs();
        this.adInfoTimeoutMs = info.getAdInfoTimeoutMs();
        this.signalSource = signalSource;
    }

    @Override
    public final HashMap buildSignals() {
        HashMap signals = this.signalSource.collectSignals(this.context, null);
        this.fillSignals(signals);
        return signals;
    }

    /**
     * Changes the given map in place. It reads futures under "gs" and "ai" and skips either one
     * when it is absent.
     */
    public final void fillSignals(HashMap map) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        map.put("v", this.clientVersion);
        // A new Throwable is stored under "t", capturing the stack at the moment of filling.
        map.put("t", new Throwable());

        // "E" means no value has been found yet, and the ai fallback below runs only while
        // intValue is still "E".
        String intValue = "E";
        String att = null;
        Long attTs = null;
        String attKid = null;
        // gv stays -1 unless the gs config supplies one, so "gv" is always written.
        long gv = -1L;

        try {
            Future gsFuture = (ExecutionContext) map.get("gs");
            if (gsFuture != null) {
                // From API 31 on, only an already completed future is used.
                if (Build.VERSION.SDK_INT < 31 || gsFuture.isDone()) {
                    // Blocks for up to signalTimeoutMs. A timeout, a failure or a wrong result
                    // type leaves all defaults in place.
                    ConfigBuilder config = (ConfigBuilder) gsFuture.get(this.signalTimeoutMs, unit);
                    if (config != null) {
                        if (config.hasPayload()) {
                            SignalPayload sp = config.getPayload();

                            if (sp.hasAtt()) {
                                ByteSequence attBytes = sp.getAtt();
                                // An empty byte sequence becomes an empty string rather than being
                                // converted.
                                att = attBytes.size() == 0 ? "" : attBytes.asString();
                            }
                            if (sp.hasAttTimestamp()) {
                                attTs = sp.getAttTimestamp();
                            }
                            if (sp.hasAttKid()) {
                                attKid = sp.getAttKid();
                            }
                        }
                        // A config value of length 0 or 1 is rejected, so intValue stays "E" and
                        // the ai fallback runs. For example, "x" is rejected and "xy" is kept.
                        if (config.getIntValue().length() > 1) {
                            intValue = config.getIntValue();
                        }
                        if (config.hasGv()) {
                            gv = config.getGv();
                        }
                    }
                }
            }
        } catch (InterruptedException e2) {
            // Restores the interrupt status that the blocking get cleared, so callers can still
            // see it.
            Thread.currentThread().interrupt();
        } catch (ClassCastException ignored) {
        } catch (ExecutionException ignored) {
        } catch (TimeoutException ignored) {
        }

        if (intValue.equals("E")) {
            try {
                Future aiFuture = (ExecutionContext) map.get("ai");
                if (aiFuture != null) {
                    // Waits up to adInfoTimeoutMs. A null or empty result leaves intValue as "E".
                    String ai = (String) aiFuture.get(this.adInfoTimeoutMs, unit);
                    if (!DiffMoveComparator.isNullOrEmpty(ai)) {
                        intValue = ai;
                    }
                }
            } catch (InterruptedException e2) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException ignored) {
            } catch (ClassCastException ignored) {
            } catch (TimeoutException ignored) {
            }
        }

        map.put("int", intValue);
        // Attestation keys are added only when found, whereas "int" and "gv" are always written.
        if (att != null) {
            map.put("att", att);
        }
        if (attTs != null) {
            map.put("attts", attTs);
        }
        if (attKid != null) {
            map.put("attkid", attKid);
        }
        map.put("gv", gv);
    }

    @Override
    public final HashMap collectBasicSignals() {
        HashMap signals = this.signalSource.collectBasicSignals();
        this.fillSignals(signals);
        return signals;
    }

    @Override
    public final HashMap collectExtendedSignals() {
        HashMap signals = this.signalSource.collectExtendedSignals();
        this.fillSignals(signals);
        return signals;
    }

    @Override
    public final HashMap createEmptySignals() {
        // Holds only the "t" entry. No source is queried and no futures are read.
        HashMap map = new HashMap();
        map.put("t", new Throwable());
        return map;
    }
}
