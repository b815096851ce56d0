/*
 * An Android binder interface that answers per-package config and session lookups and allow/block
 * checks.
 */
package unnamed;

import android.os.IInterface;

public interface IConfigService extends IInterface {
    RemoteServiceInterface getConfigForPackage(String str);

    SessionHandle getSessionForPackage(String str);

    boolean isPackageAllowed(String str);

    boolean isPackageBlocked(String str);
}
