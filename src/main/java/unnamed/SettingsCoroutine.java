/*
 * Packs several small suspend lambdas into one class, with classId choosing which body runs.
 * invoke() calls create(), which builds a fresh instance with the same classId and captured value
 * and stores the first call argument in argument, then runs that instance's invokeSuspend once; no
 * branch suspends. The bodies cover a rank check, a blocking call tied to job cancellation,
 * registering a lifecycle observer, saving a location to settings, checking store key names,
 * editing a struct message's fields, and the settings screen's remote-config and price fetches.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;

import com.garlevel.edgelighting.SettingsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import sun.misc.Unsafe;

public final class SettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	// Selects which of the merged suspend lambdas this instance runs
	public final byte classId;
	/**
	 * Receiver handed to create() as its first argument; for classId 3 it holds the
	 * SettingsActivity instead.
	 */
	public Object argument;
	/**
	 * Value closed over by the body; its type depends on classId: Ranked, Function0,
	 * LifecycleObserverTask, Location, Set, String, SettingsActivity or AdQualityData.
	 */
	public final Object captured;

	/**
	 * Builds the classId 3 body, whose activity is fixed at construction rather than taken from
	 * invoke's argument.
	 */
	public SettingsCoroutine(SettingsActivity activity, Location location, Continuation completion) {
		super(2, completion);
		this.classId = (byte) 3;
		this.argument = activity;
		this.captured = location;
	}

	/**
	 * argument stays null here until create() assigns it.
	 */
	public SettingsCoroutine(Object captured, Continuation completion, byte classId) {
		super(2, completion);
		this.classId = classId;
		this.captured = captured;
	}

	/**
	 * Every call builds a new instance through create() and runs it; bodies 2, 3, 7 and 8 return
	 * Unit whatever they compute, and the rest return their body's result.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		byte b = this.classId;
		Unit ret = Unit.INSTANCE;
		switch (b) {
			case 0: return ((SettingsCoroutine)create((Ranked)p1, (Continuation)p2)).invokeSuspend(ret);
			case 1: return ((SettingsCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(ret);
			case 2: {
				((SettingsCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(ret);
				return ret;
			}
			case 3: {
				((SettingsCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(ret);
				return ret;
			}
			case 4: return ((SettingsCoroutine)create((KeyValueStore)p1, (Continuation)p2)).invokeSuspend(ret);
			case 5: return ((SettingsCoroutine)create((StructMessage)p1, (Continuation)p2)).invokeSuspend(ret);
			// Bodies 7 and 8 accept any first argument, since they use only the captured activity.
			case 7:
			case 8: {
				((SettingsCoroutine)create(p1, (Continuation)p2)).invokeSuspend(ret);
				return ret;
			}
			// classId 6, and any id not listed, inserts a field into a StructMessage.
			default: return ((SettingsCoroutine)create((StructMessage)p1, (Continuation)p2)).invokeSuspend(ret);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Unit unit = Unit.INSTANCE;
		Object captured = this.captured;
		switch (this.classId) {
			case 0: {
				// throwOnFailure rethrows a failed resume value before each body does its work.
				ResultKt.throwOnFailure(result);
				Object current = this.argument;
				Ranked ranked = (Ranked)current;
				// True only when the argument is a RankedMarker whose rank is at most the captured
				// one's.
				return (ranked instanceof RankedMarker && ranked.rank <= ((Ranked)captured).rank);
			}
			case 1: {
				ResultKt.throwOnFailure(result);
				CoroutineContext ctx = ((CoroutineScope)this.argument).getCoroutineContext();
				Function0 block = (Function0)captured;
				try {
					if (false) {
						throw (InterruptedException) null;
					}
					InterruptGuard guard = new InterruptGuard();
					// The guard is registered against completion of the scope's job before the
					// block runs.
					guard.handle = Paging.observeCompletion(Paging.jobOf(ctx), true, guard);
					// States 0, 2 and 3 allow running the block; any other state is an error
					while (true) {
						Unsafe unsafe = UnsafeHolder.UNSAFE;
						long offset = InterruptGuard.STATE_OFFSET;
						int state = unsafe.getIntVolatile(guard, offset);
						if (state != 0) {
							if (state != 2 && state != 3) {
								InterruptGuard.failOnState(state);
								throw null;
							}
						} else if (!unsafe.compareAndSwapInt(guard, offset, state, 0)) {
							// A failed compare-and-swap rereads the state and tries again.
							continue;
						}
						// The block's value is this body's result, and guard.clear() runs whether
						// the block returns or throws.
						try {
							return block.invoke();
						} finally {
							guard.clear();
						}
					}
				} catch (InterruptedException interruptedException) {
					// An interrupt is rethrown as a CancellationException that keeps the
					// InterruptedException as its cause.
					throw (CancellationException)new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interruptedException);
				}
			}
			case 2: {
				ResultKt.throwOnFailure(result);
				CoroutineScope scope = (CoroutineScope)this.argument;
				LifecycleObserverTask task = (LifecycleObserverTask)captured;
				LifecycleOwnerBase lifecycle = task.lifecycle;
				// The captured task is added as an observer of its own lifecycle once that
				// lifecycle is at least INITIALIZED; for any earlier state the scope's job, when
				// there is one, is cancelled instead.
				if (lifecycle.getCurrentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
					lifecycle.addObserver(task);
				} else {
					Job job = (Job)scope.getCoroutineContext().get(SemanticsProps.JOB_KEY);
					if (job != null) {
						job.cancel(null);
					}
				}
				return unit;
			}
			case 3: {
				Location loc = (Location)captured;
				ResultKt.throwOnFailure(result);
				SettingsActivity activity = (SettingsActivity)this.argument;
				// Nothing is saved once the activity is finishing or destroyed.
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					// Locale.US keeps a dot as the decimal separator, so 51.5074 and -0.1278
					// become "51.51, -0.13".
					String format = StringBuilders.concat(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{new Double(loc.getLatitude())}, 1)), ", ", String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{new Double(loc.getLongitude())}, 1)));
					SharedPreferences prefs = activity.getPrefs();
					prefs.getClass();
					android.content.SharedPreferences.Editor edit = prefs.edit();
					edit.getClass();
					edit.putString("location_name", format);
					edit.apply();
					// The settings row shows the same text, but only when locationRow exists.
					View row = activity.locationRow;
					if (row != null) {
						SettingsActivity.setRowSubtitle(row, format);
					}
				}
				return unit;
			}
			case 4: {
				ResultKt.throwOnFailure(result);
				// The store's key names are gathered into a list for the membership checks below.
				Iterable digests = ((KeyValueStore)this.argument).asMap().keySet();
				ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(digests, 10));
				Iterator iterator = digests.iterator();
				while (iterator.hasNext()) names.add(((StoreKey)iterator.next()).name);
				Object requiredDigests = (Set)captured;
				Object ret = false;
				// The result is true for EmptySet and true when any required name is missing;
				// otherwise it is false, including for an empty set of another class. For example,
				// required {a, b} against names [a] gives true.
				if (requiredDigests != EmptySet.INSTANCE) {
					Iterable iterable = (Iterable)requiredDigests;
					if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
						Iterator<String> required = iterable.iterator();
						while(true) {
							if(!required.hasNext()) {
								break;
							}
							String name = required.next();
							if (!names.contains(name)) {
								ret = true;
								break;
							}
						}
					}
				} else ret = true;
				return ret;
			}
			case 5: {
				ResultKt.throwOnFailure(result);
				// The message is copied into a builder, copyOnWrite runs before the field map is
				// changed, and build() returns the new message without the captured key.
				BuilderHandle builderHandle = ((StructMessage)this.argument).toBuilder();
				Collections.unmodifiableMap(((StructMessage)builderHandle.instance).getFieldsMap()).getClass();
				String str = (String)captured;
				str.getClass();
				builderHandle.copyOnWrite();
				((StructMessage)builderHandle.instance).getMutableFields().remove(str);
				return (StructMessage)builderHandle.build();
			}
			case 7: {
				ResultKt.throwOnFailure(result);
				// Settings start-up: the remote config values this screen reads (the promo flag
				// and title) are brought up to date.
				((SettingsActivity)captured).remoteConfig.fetchAndActivate();
				return unit;
			}
			case 8: {
				ResultKt.throwOnFailure(result);
				SettingsActivity activity = (SettingsActivity)captured;
				// Settings start-up: the lifetime price the unlock dialogs quote is fetched into
				// promoPrice, the discounted one while the flash sale runs.
				String productId = activity.remoteConfig.getBoolean("promo_is_active") ? "pro.edge.flash" : "pro.edge.unlock";
				activity.billingManager.fetchPrice(productId, new ActivityCallback(activity, null, (byte) 12));
				return unit;
			}
			default: {
				ResultKt.throwOnFailure(result);
				// Same as body 5, except the captured value is put under its own getKey().
				BuilderHandle builderHandle = ((StructMessage)this.argument).toBuilder();
				Collections.unmodifiableMap(((StructMessage)builderHandle.instance).getFieldsMap()).getClass();
				{
					AdQualityData value = (AdQualityData)captured;
					String str = value.getKey();
					str.getClass();
					builderHandle.copyOnWrite();
					((StructMessage)builderHandle.instance).getMutableFields().put(str, value);
				}
				return (StructMessage)builderHandle.build();
			}
		}
	}

	/**
	 * Each branch makes a new instance with this classId and captured value and stores obj as its
	 * argument.
	 */
	@Override
	public final Continuation create(Object obj, Continuation completion) {
		byte b = this.classId;
		Object value = this.captured;
		switch (b) {
			case 0: {
				SettingsCoroutine coroutine = new SettingsCoroutine((Ranked)value, completion, (byte) 0);
				coroutine.argument = obj;
				return coroutine;
			}
			case 1: {
				SettingsCoroutine coroutine = new SettingsCoroutine((Function0)value, completion, (byte) 1);
				coroutine.argument = obj;
				return coroutine;
			}
			case 2: {
				SettingsCoroutine coroutine = new SettingsCoroutine((LifecycleObserverTask)value, completion, (byte) 2);
				coroutine.argument = obj;
				return coroutine;
			}
			// Body 3 ignores obj and carries over this instance's activity.
			case 3: return new SettingsCoroutine((SettingsActivity)this.argument, (Location)value, completion);
			case 4: {
				SettingsCoroutine coroutine = new SettingsCoroutine((Set)value, completion, (byte) 4);
				coroutine.argument = obj;
				return coroutine;
			}
			case 5: {
				SettingsCoroutine coroutine = new SettingsCoroutine((String)value, completion, (byte) 5);
				coroutine.argument = obj;
				return coroutine;
			}
			case 7:
			case 8: {
				SettingsCoroutine coroutine = new SettingsCoroutine((SettingsActivity)value, completion, b);
				coroutine.argument = obj;
				return coroutine;
			}
			default: {
				// Unlisted ids, including 6, become classId 6.
				SettingsCoroutine coroutine = new SettingsCoroutine((AdQualityData)value, completion, (byte) 6);
				coroutine.argument = obj;
				return coroutine;
			}
		}
	}
}
