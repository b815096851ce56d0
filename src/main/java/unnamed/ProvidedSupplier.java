/*
 * Builds a new object on each get from the instances two InstanceRefs hold at that moment,
 * choosing by kind: a context-scoped component, a requester with a generated user agent, or one of
 * two context-and-executor objects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class ProvidedSupplier implements ServiceProvider2 {
    public final byte kind;
    public final InstanceRef firstProvider;
    public final InstanceRef secondProvider;

    public ProvidedSupplier(InstanceRef firstProvider, InstanceRef secondProvider, byte kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Kinds 0 to 2 are matched; any other kind builds a ContextExecutorJob.
        switch (this.kind) {
            case 0:
                // The casts require each ref to hold the type its kind expects, else
                // ClassCastException.
                Context context = (Context) this.firstProvider.instance;
                ComponentDependency dependency = (ComponentDependency) this.secondProvider.instance;
                return new ContextScopedComponent(context, dependency);
            case 1:
                ExecutorService executorService = (ExecutorService) this.firstProvider.instance;
                RequestSettingsSource settingsSource = (RequestSettingsSource) this.secondProvider.instance;
                String str = Build.VERSION.RELEASE;
                String str2 = Build.MODEL;
                // User agent: "Mozilla/5.0 (Linux; Android <release>; <model>)"
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 30 + String.valueOf(str2).length() + 1);
                ProtoHelper.appendAll(sb, "Mozilla/5.0 (Linux; Android ", str, "; ", str2);
                sb.append(")");
                // Settings are read once, when the requester is built.
                return new UserAgentRequester(executorService, sb.toString(), settingsSource.getSettings());
            case 2:
                Context context2 = (Context) this.firstProvider.instance;
                ExecutorService executorService2 = (ExecutorService) this.secondProvider.instance;
                return new ContextExecutorTask(context2, executorService2);
            default:
                Context context3 = (Context) this.firstProvider.instance;
                ExecutorService executorService3 = (ExecutorService) this.secondProvider.instance;
                return new ContextExecutorJob(context3, executorService3);
        }
    }
}
