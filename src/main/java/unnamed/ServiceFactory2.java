/*
 * Builds a wd5 on each zzb call from a context provider, an options provider and a dependency
 * provider. The two constructors differ only in argument order, and that order sets the kind byte.
 * (context, options, dependency) gives kind 1 and (context, dependency, options) gives kind 0. zzb
 * then calls the wd5 constructor that matches the kind. It reads the options from the provider's
 * field a and casts them to st4 for kind 0 or to jt4 otherwise.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements zr6 {
    public final byte kind;
    public final yr6 contextProvider;
    public final as6 optionsProvider;
    public final bt4 dependencyProvider;

    public ServiceFactory2(yr6 contextProvider, as6 optionsProvider, bt4 dependencyProvider) {
        this.kind = (byte) 1;
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public ServiceFactory2(yr6 contextProvider, bt4 dependencyProvider, as6 optionsProvider) {
        this.kind = (byte) 0;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.contextProvider.zzb();
                b93 dependency = this.dependencyProvider.a();
                // The provider's a must already hold an st4 for kind 0, or this cast throws
                // ClassCastException.
                st4 options = (st4) this.optionsProvider.a;
                // Only kind 0 passes a fourth argument, the shared dp4.a value, after handing it
                // to gc6.c.
                cp4 defaults = dp4.a;
                gc6.c(defaults);
                return new wd5(context, dependency, options, defaults);
            default:
                Context context2 = (Context) this.contextProvider.zzb();
                // For kind 1 the options must be a jt4, and this branch does not use dp4.a.
                jt4 options2 = (jt4) this.optionsProvider.a;
                b93 dependency2 = this.dependencyProvider.a();
                return new wd5(context2, options2, dependency2);
        }
    }
}
