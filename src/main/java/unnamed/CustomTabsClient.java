/*
 * Finds a browser package that offers a Custom Tabs service and opens sessions on a bound service.
 * findCustomTabsPackage resolves the default handler for a plain web VIEW intent and returns it
 * only if that same package also answers the Custom Tabs service action. newSession registers a
 * callback stub with this client's service and wraps the outcome in a SessionHandle that carries
 * the same service and component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public final class CustomTabsClient {

    public final ComponentName componentName;
    public final CustomTabsServiceApi service;

    public CustomTabsClient(CustomTabsServiceApi service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Returns null when there is no default VIEW handler or when that handler has no Custom Tabs
     * service, so callers must handle null.
     */
    public static String findCustomTabsPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<String> packages = new ArrayList<>();
        ResolveInfo defaultViewHandler = pm.resolveActivity(new Intent(
                Intent.ACTION_VIEW, Uri.parse("http://")), 0);
        if (defaultViewHandler != null) {
            String packageName = defaultViewHandler.activityInfo.packageName;
            // The list holds at most the default handler's package, so the loop below tests one
            // candidate or none.
            packages = new ArrayList<>(packages.size() + 1);
            packages.add(packageName);
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String pkg : packages) {
            serviceIntent.setPackage(pkg);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return pkg;
            }
        }
        // The warning is logged only on API 30 and above, and only after no candidate matched.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a <queries> "
                            + "element to your manifest. See the docs for "
                            + "CustomTabsClient#getPackageName.");
        }
        return null;
    }

    /**
     * Returns null if the service declines the session or the binder call throws RemoteException;
     * the stub wraps the caller's callback and is stored in the handle, which keeps the session
     * tied to that callback.
     */
    public final SessionHandle newSession(SessionCallback callback) {
        CallbackStub stub = new CallbackStub(callback);
        CustomTabsServiceApi s = this.service;
        try {
            if (!((CustomTabsServiceProxy) s).newSession(stub)) return null;
        } catch (RemoteException e) {
            return null;
        }
        SessionHandle handle = new SessionHandle();
        // Each handle gets its own lock object rather than sharing one across sessions.
        handle.lock = new Object();
        handle.service = s;
        handle.callback = stub;
        handle.componentName = this.componentName;
        return handle;
    }
}
