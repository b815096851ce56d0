/*
 * Builds monitoring clients whose kind depends on a numeric id. create maps the id to a feature
 * flag and returns an ActiveClient only when monitoring support is available and that flag is
 * true; otherwise it returns a NoOpClient that callers use through the same builder-style
 * interface. createWithSettings wraps create and, for an active client only, calls begin before
 * filling in the code, the flags derived from the request category and, when allowed, the request
 * id as the name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public interface ClientFactory {
    ClientFactory build();

    boolean isEnabled();

    ClientFactory reset();

    MonitorResult getResult();

    ClientFactory setEnabled(boolean z);

    ClientFactory withCode(int i);

    ClientFactory withError(Throwable th);

    ClientFactory withFlags(int i);

    ClientFactory withMessage(String str);

    ClientFactory withName(String str);

    ClientFactory withRequest(RequestDetails request);

    ClientFactory withSource(SourceInfo source);

    ClientFactory withTag(String str);

    boolean isActive();

    static ClientFactory createWithSettings(Context context, int i, int i2, RequestInfo requestInfo) {
        boolean z;
        // A NoOpClient gets nothing set, so i2 and requestInfo are then ignored entirely.
        ClientFactory create = create(context, i);
        if (create instanceof ActiveClient) {
            ActiveClient client = (ActiveClient) create;
            client.begin();
            client.withCode(i2);
            client.withFlags(FlagConversions.toFlags(requestInfo.category));
            String str = requestInfo.requestId;
            // A null or empty request id is never matched against the pattern and never becomes
            // the name.
            if (TextUtils.isEmpty(str)) {
                z = false;
            } else {
                FlagDefinition pattern = AdsFlags.requestIdPattern;
                // Pattern.matches needs the whole request id to match the pattern string held by
                // the requestIdPattern flag, not just a substring.
                z = Pattern.matches((String) ClientRegistry.instance.flagReader.read(pattern), str);
            }
            if (z) {
                client.withName(str);
            }
        }
        return create;
    }

    static ClientFactory create(Context context, int i) {
        boolean booleanValue;
        if (!MonitorSupport.isAvailable()) {
            return new NoOpClient();
        }
        // The id is shifted down by 2 before the lookup. For example, i = 7 gives code 5 and uses
        // monitoringEnabled, i = 22 gives code 20 and uses monitoringV4Enabled, and i = 112 gives
        // code 110 and reads extendedMonitoringEnabled.
        int code = i - 2;
        if (code == 20 || code == 21) {
            booleanValue = (Boolean) CuiMonitorFlags.monitoringV4Enabled.getValue();
        } else if (code == 110) {
            FlagDefinition flag = AdsFlags.extendedMonitoringEnabled;
            booleanValue = (Boolean) ClientRegistry.instance.flagReader.read(flag);
        } else {
            switch (code) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                    booleanValue = (Boolean) CuiMonitorFlags.monitoringV2Enabled.getValue();
                    break;
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    booleanValue = (Boolean) CuiMonitorFlags.monitoringV3Enabled.getValue();
                    break;
                case 5:
                    booleanValue = (Boolean) CuiMonitorFlags.monitoringEnabled.getValue();
                    break;
                default:
                    // A code with no flag mapped, such as i = 2 (code 0), gets a no-op client
                    // without any flag being read.
                    return new NoOpClient();
            }
        }
        if (!booleanValue) {
            return new NoOpClient();
        }
        return new ActiveClient(context, i);
    }
}
