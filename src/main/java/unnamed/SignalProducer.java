/*
 * Produces one asynchronous signal value whose source and weight depend on kind, with primary and
 * secondary as kind-specific inputs. Some kinds submit a callable to the background executor,
 * while others build an immediate or transformed future. Kinds 0 and 2 first check a config flag,
 * and getWeight returns a fixed number per kind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class SignalProducer implements SignalSource {
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    public SignalProducer(SignalConfig config, BackgroundExecutor executor) {
        this.kind = 1;
        this.primary = config;
        this.secondary = executor;
    }

    /**
     * Stores the first argument as secondary and the second as primary, the reverse of parameter
     * order. The first constructor fixes kind 1, with config as primary and executor as secondary.
     */
    public SignalProducer(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override
    public final ExecutionContext produce() {
        ConfigFlag flag;
        ExecutionContext result;
        byte kind = this.kind;
        final Object primary = this.primary;
        Object secondary = this.secondary;
        switch (kind) {
            case 0:
                flag = ConfigFlags.SIGNAL_10_FLAG;
                // With the flag on, the loader is not called, and an ExperimentIdsPutter built
                // with null is returned at once.
                if (((Boolean) FlagRegistry.instance.flagStore.read(flag)).booleanValue()) {
                    return FutureUtil.immediate(new ExperimentIdsPutter(null, (byte) 1));
                }
                return FutureUtil.transform(((AsyncSource) primary).load(), SignalMappers.FROM_RESULT, (BackgroundExecutor) secondary);
            case 1:
                return ((BackgroundExecutor) secondary).submit(new SignalCallable(this, (byte) 13));
            case 2:
                DebugLog.debug("HsdpMigrationSignal.produce");
                flag = ConfigFlags.HSDP_MIGRATION_FLAG;
                if (!((Boolean) FlagRegistry.instance.flagStore.read(flag)).booleanValue()) {
                    result = FutureUtil.immediate(new ValueSignal(null, (byte) 1));
                    break;
                }
                // Kind 2 expects secondary to be a Context and primary an Intent. The signal is
                // true only when some activity resolves the intent; any exception is reported and
                // the signal stays false.
                boolean supported = false;
                try {
                    PackageManager packageManager = ((Context) secondary).getPackageManager();
                    if (((Intent) primary).resolveActivity(packageManager) != null) {
                        DebugLog.debug("HSDP intent is supported");
                        supported = true;
                    }
                } catch (Exception e) {
                    AppServices.instance.errorReporter.report("HsdpMigrationSignal.isHsdpMigrationSupported", e);
                }
                result = FutureUtil.immediate(new ValueSignal(Boolean.valueOf(supported), (byte) 1));
                break;
            case 3:
                return ((BackgroundExecutor) secondary).submit(new SignalCallable(this, (byte) 21));
            case 4:
                return ((BackgroundExecutor) secondary).submit(new SignalCallable(this, (byte) 23));
            case 5:
                // Kind 5 transforms the primary string on the executor, and any Throwable from
                // that step is replaced by the FallbackFunction result.
                return FutureUtil.catching(FutureUtil.transform(FutureUtil.immediate((String) primary), SignalMappers.FROM_STRING, (BackgroundExecutor) secondary), Throwable.class, new FallbackFunction(this, (byte) 10), (BackgroundExecutor) secondary);
            default:
                return ((BackgroundExecutor) secondary).submit(new SignalTask(this, (byte) 1));
        }
        return result;
    }

    @Override
    public final int getWeight() {
        switch (this.kind) {
            case 0:
                return 10;
            case 1:
                return 54;
            case 2:
                return 60;
            case 3:
                return 23;
            case 4:
                return 62;
            case 5:
                return 41;
            default:
                return 48;
        }
    }
}
