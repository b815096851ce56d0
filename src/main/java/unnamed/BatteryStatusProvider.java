/*
 * Signal source whose kind byte chooses what fetchMeasurement produces and which id getTaskId
 * reports. Most kinds hand the shared SignalExecutor a SignalTask built over this provider and
 * tagged with a per-kind code. Kinds 0 and 6 first check a switch, and when it is off they return
 * an already completed future holding an empty signal. getBatteryIntent returns the current
 * battery-changed broadcast.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class BatteryStatusProvider implements SignalSource {
    public final Context context;
    public final SignalExecutor worker;
    // Selects which signal this source collects.
    public final byte kind;

    /**
     * Both constructors store the same three values; they differ only in argument order.
     */
    public BatteryStatusProvider(Context context, SignalExecutor executor, byte kind) {
        this.kind = kind;
        this.context = context;
        this.worker = executor;
    }

    @Override
    public final ExecutionContext fetchMeasurement() {
        byte kind = this.kind;
        SignalExecutor executor = this.worker;
        switch (kind) {
           case 0:
				ConfigFlag flag = ConfigFlags.CONTENT_SIGNAL_ENABLED;
				// When the content flag is off, or the context has no ContentResolver, the caller
				// gets a completed ResolverSignal(null, false, 0) instead of a queued task.
				if (!(Boolean) ConfigRoot.current.flags.get(flag)) {
					return FutureUtils.immediate(new ResolverSignal(null, false, (byte) 0));
				}
				ContentResolver contentResolver = this.context.getContentResolver();
			   return contentResolver == null ? FutureUtils.immediate(new ResolverSignal(null, false, (byte) 0)) : executor.submit(new SignalTask(contentResolver, (byte) 11));
            case 1:
                return executor.submit(new SignalTask(this, (byte) 14));

            case 2:
                return executor.submit(new SignalTask(this, (byte) 15));

            case 3:
                return executor.submit(new SignalTask(this, (byte) 17));

            case 4:
                return executor.submit(new SignalTask(this, (byte) 18));

            case 5:
                return executor.submit(new SignalTask(this, (byte) 27));

            case 6:
                // With SIZE_SIGNAL off this returns a completed SizeSignal(-1, -1) rather than
                // submitting work.
                return ((Boolean) SignalSwitches.SIZE_SIGNAL.getValue()).booleanValue() ? executor.submit(new SignalTask(this, (byte) 28)) : FutureUtils.immediate(new SizeSignal(-1, -1));

            default:
                // Kind 7 and any value outside 0..6 fall through here to a DeviceSignalTask.
                return executor.submit(new DeviceSignalTask(this, (byte) 0));
        }
    }

    @Override
    public final int getTaskId() {
    	// Each kind gets a fixed id that follows the same cases as fetchMeasurement; for example
    	// kind 3 reports 18, and any unmatched kind reports 39.
    	switch(this.kind) {
    		case 0: return 61;
    		case 1: return 13;
    		case 2: return 14;
    		case 3: return 18;
    		case 4: return 57;
    		case 5: return 37;
    		case 6: return 59;
    		default: return 39;
    	}
    }
    
    public final Intent getBatteryIntent() {
        // Passing a null receiver to registerReceiver registers nothing and just returns the
        // sticky BATTERY_CHANGED intent, or null if none has been sent.
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // The compat path is used only when USE_RECEIVER_FLAGS is on and the device runs API 33 or
        // later; otherwise the plain Context call is made.
        boolean tiramisuCompat = ((Boolean) ConfigRoot.current.flags.get(ConfigFlags.USE_RECEIVER_FLAGS)).booleanValue() && Build.VERSION.SDK_INT >= 33;
        if (tiramisuCompat) {
            return ReceiverRegistration.registerCompat(this.context, filter);
        } else {
            return context.registerReceiver(null, filter);
        }
    }

    public BatteryStatusProvider(SignalExecutor executor, Context context, byte kind) {
        this.kind = kind;
        this.worker = executor;
        this.context = context;
    }

}
