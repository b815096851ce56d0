/*
 * Holds a shared ScopeProvider, and class initialization also builds profile and email Scope
 * objects.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class ProfileScopes {
    public static final ScopeProvider profileScopes = new ScopeProvider((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
