// Stand-in for com.google.android.gms.common.internal.BaseGmsClient as the recovered sources call it: the served one.
package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class BaseClient extends BaseGmsClient<IInterface> implements ApiClient {
    protected BaseClient(Context context, Looper looper, int gmsClientId, BaseConnectionCallbacks connectionCallbacks,
            BaseOnConnectionFailedListener connectionFailedListener, String realClientPackageName) {
        super(context, looper, gmsClientId, connectionCallbacks, connectionFailedListener, realClientPackageName);
    }
}
