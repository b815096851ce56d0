/*
 * Holds small, unrelated pieces of application state in one class, picked by a byte tag set in
 * each constructor and kept in three untyped slots (primary, secondary, tertiary). Each
 * constructor fills the slots for one use: app set ID timestamp storage, time-indexed subtitle
 * cues, styled-attribute reading, hidden-child bookkeeping over a RecyclerView, work request
 * building, ad load failure forwarding, an HTTP ad request with redirects, and closed-caption
 * track setup. Every method casts the slots to the types its own constructor stored. Calling a
 * method on a holder built by a different constructor therefore fails with a ClassCastException or
 * reads meaningless data. toString also switches on the tag.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OverwritingInputMerger;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The same three slots mean different things per tag, so read the constructor that sets a given
 * kind before changing any method that uses it.
 */
public final class Holder implements TaskProvider, InputContentSource, SubtitleTrack, ValueFunction, ButtonSize, OnCompleteListener, WebViewLoadCallback, ChildViewHost, StyledValues, OverlayOpener, ReadyListener, AdapterInfoSource, ExecutionHost {
    public static Holder sharedInstance;
    /**
     * Both constants use the same long, one above Long.MIN_VALUE, and differ only in their first
     * argument.
     */
    public static final RetryAction sentinelTwo = new RetryAction(2, -9223372036854775807L);
    public static final RetryAction sentinelThree = new RetryAction(3, -9223372036854775807L);
    public Object secondary;
    public Object primary;
    /**
     * Tag fixed at construction; toString gives special output only for 3 (child bookkeeping) and
     * 19 (named value list).
     */
    public final byte kind;
    public Object tertiary;

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app.
     */
    public static final SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Uses commit rather than apply, so the write is synchronous and its boolean result can be
     * checked; a failed write is logged with the package name and turned into an AppSetIdException
     * for the caller.
     */
    public static final void storeLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences preferences = getPreferences(context);
        long j = System.currentTimeMillis();
        SharedPreferences.Editor prefs = preferences.edit().putLong("app_set_id_last_used_time", j);
        if (prefs.commit()) {
        } else {
            String valueOf = String.valueOf(context.getPackageName());
            // String.valueOf never returns null here, so the length test only picks between concat
            // and the bare message when the package name is empty.
            Log.e("AppSet", valueOf.length() != 0 ? "Failed to store app set ID last used time for App ".concat(valueOf) : new String("Failed to store app set ID last used time for App "));
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    /**
     * Leaves all three slots null; used by kinds that need no state.
     */
    public Holder(byte b) {
        kind = b;
    }

    /**
     * Kind 18: primary keeps the caption formats and secondary gets one empty TrackSink slot per
     * format, filled later by createTracks; tertiary queues caption data for an SeiOutput bound to
     * this holder and is fed by handleBox.
     */
    public Holder(List list) {
        kind = 18;
        primary = list;
        secondary = new TrackSink[list.size()];
        tertiary = new ValueHolder3(new SeiOutput(this));
        ((ValueHolder3) tertiary).setReorderingQueueSize(3);
    }

    /**
     * Kind 17: primary is an unmodifiable copy of the cues, so later edits to the caller's list
     * have no effect. secondary stores start/end pairs side by side (cue i at 2i and 2i+1), and
     * tertiary holds all those times sorted. For cues [0,5) and [2,3), secondary is [0,5,2,3] and
     * tertiary is [0,2,3,5].
     */
    public Holder(ArrayList cues) {
        kind = 17;
        primary = Collections.unmodifiableList(new ArrayList<>(cues));
        secondary = new long[cues.size() << 1];
        for (int i = 0; i < cues.size(); i++) {
            TimedCue cue = (TimedCue) cues.get(i);
            long[] times = (long[]) secondary;
            times[i << 1] = cue.startTime;
            times[(i << 1) + 1] = cue.endTime;
        }
        long[] times = (long[]) secondary;
        // The copy is sorted, not secondary itself, because getCues relies on the pairs staying
        // next to each other in cue order.
        long[] sorted = Arrays.copyOf(times, times.length);
        tertiary = sorted;
        Arrays.sort(sorted);
    }

    /**
     * style is passed as the default style attribute and attr as the default style resource of
     * obtainStyledAttributes; the result is a kind 13 holder with the context in primary and the
     * TypedArray in secondary.
     */
    public static Holder createWithStyle(int style, int attr, Context context, AttributeSet set, int[] attrs) {
        return new Holder(context, context.obtainStyledAttributes(set, attrs, style, attr), (byte) 13);
    }

    public static Holder createWithAttributes(Context context, AttributeSet set, int[] attrs) {
        return new Holder(context, context.obtainStyledAttributes(set, attrs), (byte) 13);
    }

    /**
     * After this the TypedArray is returned to the pool, so no getter on this holder may be called
     * again.
     */
    public final void recycleTypedArray() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Unlike getDrawable, this only resolves values given as resource references and returns null
     * for inline values or a zero id. The load runs while holding the shared Theme lock.
     */
    public final Drawable getDrawableIfKnown(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                Theme manager = Theme.get();
                Context context = (Context) primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.resourceManager.loadDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * A nonzero resource id goes through ColorSliders. Otherwise, for example an inline color
     * value, it falls back to TypedArray.getDrawable, which returns null when the attribute is
     * absent.
     */
    public final Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return ColorSliders.getDrawable((Context) primary, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Tries the resource lookup first and only falls back to the TypedArray when there is no id or
     * the lookup gives null.
     */
    public final ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorResources.getColorStateList((Context) primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. The
     * TypedValue scratch object is created on first use and then reused on every later call
     * through tertiary.
     */
    public final Typeface getFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        TypedValue value = (TypedValue) tertiary;
        if (value == null) {
            tertiary = new TypedValue();
            value = (TypedValue) tertiary;
        }
        Context context = (Context) primary;
        ThreadLocal threadLocal = FontLoader.cache;
        if (context.isRestricted()) {
            return null;
        }
        return FontLoader.loadFont(context, resourceId, value, style, callback, true, false);
    }

    /**
     * Kind 10: the menu model reports back through an adapter bound to this holder. i is applied
     * as the popup gravity, and i2 and i3 go unchanged into the PopupController as its first two
     * arguments.
     */
    public Holder(Context context, View view, int i, int i2, int i3) {
        kind = 10;
        secondary = view;
        primary = new MenuModel(context);
        ((MenuModel) primary).callback = new MenuCallbackAdapter(this, (byte) 4);
        tertiary = new PopupController(i2, i3, (MenuModel) primary, context, view, false);
        ((PopupController) tertiary).gravity = i;
        ((PopupController) tertiary).dismissListener = new DismissHandler();
    }

    /**
     * Kind 14: tertiary keeps the scope's owner as it was at construction, so isAttachedToParent
     * can later tell whether the owner has changed.
     */
    public Holder(Scope scope, Holder holder) {
        kind = 14;
        primary = scope;
        secondary = holder;
        tertiary = scope.owner;
    }

    /**
     * The visible index is first turned into a raw child position with getOffset, and that bucket
     * entry is removed before the RecyclerView is touched. Flag 256 is set on the child's
     * PagerItem; attachViewToParent clears it again with the mask -257 (all bits except 256).
     */
    public final void detachViewFromParent(int index) {
        int childIndex = getOffset(index);
        ((PositionBucket) secondary).remove(childIndex);
        RecyclerView recyclerView = (RecyclerView) ((ListUpdateProxy) primary).recyclerView;
        View child = recyclerView.getChildAt(childIndex);
        if (child != null) {
            PagerItem childPagerItem = RecyclerView.J(child);
            if (childPagerItem != null) {
                if (childPagerItem.isDetached() && !childPagerItem.shouldIgnore()) {
                    // Detaching twice is rejected unless the item is marked to be ignored.
                    throw new IllegalArgumentException("called detach on an already detached child " + childPagerItem + recyclerView.z());
                }
                childPagerItem.addFlags(256);
            }
        }
        RecyclerView.c(recyclerView, childIndex);
    }

    /**
     * A negative index appends after the last raw child; any other index is mapped through
     * getOffset. The bucket bit is inserted before hideView runs so both structures stay in step.
     */
    public final void attachViewToParent(View view, int index, ViewGroup.LayoutParams params, boolean hidden) {
        RecyclerView recyclerView = (RecyclerView) ((ListUpdateProxy) primary).recyclerView;
        int i;
        if (index < 0) {
            i = recyclerView.getChildCount();
        } else {
            i = getOffset(index);
        }
        ((PositionBucket) secondary).insert(i, hidden);
        if (hidden) {
            hideView(view);
        }
        PagerItem pagerItem = RecyclerView.J(view);
        if (pagerItem != null) {
            // Only an item that is detached or ignored may be attached; its 256 flag is cleared
            // here.
            if (pagerItem.isDetached() || pagerItem.shouldIgnore()) {
                pagerItem.flags &= -257;
            } else {
                throw new IllegalArgumentException("Called attach on a child which is not detached: " + pagerItem + recyclerView.z());
            }
        }
        RecyclerView.a(recyclerView, view, i, params);
    }

    public final View getChildAt(int index) {
        int childIndex = getOffset(index);
        return ((RecyclerView) ((ListUpdateProxy) primary).recyclerView).getChildAt(childIndex);
    }

    /**
     * Maps an index that counts only visible children to a raw child position, treating
     * countOnesBefore(offset) as the number of hidden children before offset. i is how far offset
     * still falls short. With child 1 hidden and index 1: offset 1 has one visible child before
     * it, so i is 0; the hidden child at 1 is skipped and 2 is returned. Returns -1 for a negative
     * index or one past the last visible child.
     */
    public final int getOffset(int index) {
        PositionBucket filterManager = (PositionBucket) secondary;
        if (index < 0) {
            return -1;
        } else {
            int i;
            int limit = ((RecyclerView) ((ListUpdateProxy) primary).recyclerView).getChildCount();
            for (int offset = index; offset < limit; offset += i) {
                i = index - (offset - filterManager.countOnesBefore(offset));
                if (i == 0) {
                    // skip hidden children at the matching position
                    while (filterManager.get(offset)) {
                        offset++;
                    }
                    return offset;
                }
            }
            return -1;
        }
    }

    /**
     * Counts only children not in the hidden list kept in tertiary.
     */
    public final int getNonHiddenChildCount() {
        return ((RecyclerView) ((ListUpdateProxy) primary).recyclerView).getChildCount() - ((ArrayList) tertiary).size();
    }

    /**
     * Bypasses getOffset, so index is a raw child position that counts hidden children too.
     */
    public final View getUnfilteredChildAt(int index) {
        return ((RecyclerView) ((ListUpdateProxy) primary).recyclerView).getChildAt(index);
    }

    /**
     * Places the view the same way as attachViewToParent and records its hidden bit before adding
     * it. Afterwards every entry of the RecyclerView's J list, from last to first, receives
     * onChildViewAttached for the new view.
     */
    public final void addView(View view, int index, boolean hidden) {
        RecyclerView recyclerView = (RecyclerView) ((ListUpdateProxy) primary).recyclerView;
        int i;
        if (index < 0) {
            i = recyclerView.getChildCount();
        } else {
            i = getOffset(index);
        }
        ((PositionBucket) secondary).insert(i, hidden);
        if (hidden) {
            hideView(view);
        }
        recyclerView.addView(view, i);
        RecyclerView.J(view);
        ArrayList arrayList = recyclerView.J;
        if (arrayList != null) {
            for (int i2 = arrayList.size() - 1; i2 >= 0; i2 -= 1) {
                ((ChildAttachListener) recyclerView.J.get(i2)).onChildViewAttached(view);
            }
        }
    }

    /**
     * Adds the view to the hidden list and stores its accessibility importance in savedImportance
     * so detachView can restore it. A pending value not yet applied (anything but -1) takes
     * priority over the view's current setting.
     */
    public final void hideView(View view) {
        ((ArrayList) this.tertiary).add(view);
        ListUpdateProxy listUpdateProxy = (ListUpdateProxy) this.primary;
        PagerItem pagerItem = RecyclerView.J(view);
        if (pagerItem != null) {
            View view2 = pagerItem.itemView;
            RecyclerView recyclerView = (RecyclerView) listUpdateProxy.recyclerView;
            if (pagerItem.pendingImportance != -1) {
                pagerItem.savedImportance = pagerItem.pendingImportance;
            } else {
                WeakHashMap oldInfo = ViewCompatHelper.viewMap;
                pagerItem.savedImportance = view2.getImportantForAccessibility();
            }
            // When M() returns true the new importance is not applied to the view; it is stored as
            // pendingImportance and the item is queued in B0 instead.
            if (recyclerView.M()) {
                pagerItem.pendingImportance = 4;
                recyclerView.B0.add(pagerItem);
            } else {
                WeakHashMap oldInfo2 = ViewCompatHelper.viewMap;
                view2.setImportantForAccessibility(4);
            }
        }
    }

    /**
     * Acts only on views that were in the hidden list, so calling it for a visible view does
     * nothing. The saved importance is restored, deferred in the same way as in hideView, and then
     * reset to 0.
     */
    public final void detachView(View view) {
        if (((ArrayList) this.tertiary).remove(view)) {
            ListUpdateProxy listUpdateProxy = (ListUpdateProxy) this.primary;
            PagerItem pagerItem = RecyclerView.J(view);
            if (pagerItem != null) {
                RecyclerView recyclerView = (RecyclerView) listUpdateProxy.recyclerView;
                int i = pagerItem.savedImportance;
                if (recyclerView.M()) {
                    pagerItem.pendingImportance = i;
                    recyclerView.B0.add(pagerItem);
                } else {
                    View view2 = pagerItem.itemView;
                    WeakHashMap oldInfo = ViewCompatHelper.viewMap;
                    view2.setImportantForAccessibility(i);
                }
                pagerItem.savedImportance = 0;
            }
        }
    }

    public final int getChildCount() {
        return ((RecyclerView) ((ListUpdateProxy) primary).recyclerView).getChildCount();
    }

    /**
     * Removes the tertiary listener from the list stored under the secondary key. The list is
     * written back only while it still has entries, so an emptied list is never written.
     */
    public final void removeEntry() {
        LongMap longMap = (LongMap) primary;
        String str = (String) secondary;
        List listOfValues = (List) longMap.read(str);
        if (listOfValues != null) {
            listOfValues.remove((EntryListener) tertiary);
            if (!listOfValues.isEmpty()) {
                longMap.write(str, listOfValues);
            }
        }
    }

    public final MediationConfig getMediationConfig() {
        return (MediationConfig) ((AdCloseInfo) primary).response.mediationConfig;
    }

    /**
     * Builds the snapshot from the request info and the slot settings; the width comes from
     * parsing the slot's size text.
     */
    public final AdSnapshot getSnapshot() {
        RequestInfoSource type = (RequestInfoSource) secondary;
        AdFormatInfo info = type.getRequestInfo();
        SlotConfig items = (SlotConfig) ((EventBuilder) primary).slot;
        RequestParams metrics = info.request;
        String adFormat = info.adUnitId;
        int oldItems = items.orientation;
        int activeUserCount = new SizeParser(items.sizeSpec).parse().width;
        RequestConfig vfm = info.configuration;
        return new AdSnapshot(metrics, adFormat, activeUserCount, oldItems, vfm);
    }

    /**
     * Returns a request holding the current id, spec and tag set, then gives the builder a fresh
     * random id and a copy of the spec. Later changes through this builder therefore do not reach
     * the request just returned. The tag set is not replaced, so the request and the builder keep
     * sharing it.
     */
    public final WorkRequestData build() {
        UUID id = (UUID) primary;
        JobSpec spec = (JobSpec) secondary;
        HashSet tags = (HashSet) tertiary;
        WorkRequestData request = new WorkRequestData();
        request.id = id;
        request.spec = spec;
        request.tags = tags;
        JobConstraints constraints = spec.constraints;
        // Nonzero when any URI trigger or a battery, charging or idle requirement is set;
        // expedited work may not use these.
        int i = constraints.uriTriggers.triggers.size() <= 0 && !constraints.requiresBatteryNotLow
                && !constraints.requiresCharging && !constraints.requiresDeviceIdle ? 0 : 1;
        if (((JobSpec) secondary).expedited && i != 0) {
            Failures.illegalArgument("Expedited jobs only support network and storage constraints");
            return null;
        }
        primary = UUID.randomUUID();
        JobSpec source = (JobSpec) secondary;
        JobSpec copy = new JobSpec();
        // These defaults are set first and then overwritten field by field from the source spec
        // below.
        copy.state = 1;
        copy.output = copy.input = DataBag.EMPTY;
        copy.constraints = JobConstraints.NONE;
        copy.backoffPolicy = 1;
        copy.backoffDelayDuration = 30000L;
        copy.scheduleRequestedAt = -1L;
        copy.outOfQuotaPolicy = 1;
        copy.id = source.id;
        copy.workerClassName = source.workerClassName;
        copy.state = source.state;
        copy.inputMergerClassName = source.inputMergerClassName;
        // Input and output data are wrapped in new DataBag objects, while the URI trigger list
        // further down is the same object as in the source constraints.
        copy.input = new DataBag(source.input);
        copy.output = new DataBag(source.output);
        copy.initialDelay = source.initialDelay;
        copy.intervalDuration = source.intervalDuration;
        copy.flexDuration = source.flexDuration;
        JobConstraints sourceConstraints = source.constraints;
        JobConstraints constraintsCopy = new JobConstraints(0);
        constraintsCopy.requiredNetworkType = 1;
        constraintsCopy.triggerContentUpdateDelay = -1L;
        constraintsCopy.triggerMaxContentDelay = -1L;
        constraintsCopy.uriTriggers = new UriTriggers();
        constraintsCopy.requiresCharging = sourceConstraints.requiresCharging;
        constraintsCopy.requiresDeviceIdle = sourceConstraints.requiresDeviceIdle;
        constraintsCopy.requiredNetworkType = sourceConstraints.requiredNetworkType;
        constraintsCopy.requiresBatteryNotLow = sourceConstraints.requiresBatteryNotLow;
        constraintsCopy.requiresStorageNotLow = sourceConstraints.requiresStorageNotLow;
        constraintsCopy.uriTriggers = sourceConstraints.uriTriggers;
        copy.constraints = constraintsCopy;
        copy.runAttemptCount = source.runAttemptCount;
        copy.backoffPolicy = source.backoffPolicy;
        copy.backoffDelayDuration = source.backoffDelayDuration;
        copy.periodStartTime = source.periodStartTime;
        copy.minimumRetentionDuration = source.minimumRetentionDuration;
        copy.scheduleRequestedAt = source.scheduleRequestedAt;
        copy.expedited = source.expedited;
        copy.outOfQuotaPolicy = source.outOfQuotaPolicy;
        secondary = copy;
        // The copied spec takes the new random id, so the next build produces a request with a
        // different id.
        copy.id = ((UUID) primary).toString();
        return request;
    }

    /**
     * True when the scope's owner differs from the one captured at construction. Otherwise the
     * answer comes from the parent chain, and a holder with no parent returns false. Example:
     * owner unchanged here, parent's owner changed, so the result is true.
     */
    public final boolean isAttachedToParent() {
        if (((Scope) primary).owner == tertiary) {
            Holder parent = (Holder) secondary;
            if (parent == null || !parent.isAttachedToParent()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Must run on the main thread. A RemoteException from the listener is only logged, never
     * rethrown, so callers see no failure.
     */
    public final void onAdFailedToLoad() {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        LogUtil.debug("Adapter called onAdFailedToLoad with error 0.");
        try {
            ((AdListenerProxy) primary).onFailed(0);
        } catch (RemoteException e) {
            LogUtil.warnWithCause("#007 Could not call remote method.", e);
        }
    }

    /**
     * Logs the error's code, message and domain, then forwards the converted error to the
     * listener. A RemoteException is logged and swallowed.
     */
    public final void onBannerAdFailedToLoad(LoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = (String) error.message;
        String domain = (String) error.domain;
        LogUtil.debug("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain);
        try {
            ((AdListenerProxy) primary).onFailedWithError(error.toErrorInfo());
        } catch (RemoteException e) {
            LogUtil.warnWithCause("#007 Could not call remote method.", e);
        }
    }

    /**
     * Same forwarding as the banner variant; only the entry point differs.
     */
    public final void onInterstitialAdFailedToLoad(LoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = (String) error.message;
        String domain = (String) error.domain;
        LogUtil.debug("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain);
        try {
            ((AdListenerProxy) primary).onFailedWithError(error.toErrorInfo());
        } catch (RemoteException e) {
            LogUtil.warnWithCause("#007 Could not call remote method.", e);
        }
    }

    /**
     * Same forwarding as the banner variant, for native ads.
     */
    public final void onNativeAdFailedToLoad(LoadError error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = (String) error.message;
        String domain = (String) error.domain;
        LogUtil.debug("Adapter called onAdFailedToLoad with error. ErrorCode: " + code + ". ErrorMessage: " + message + ". ErrorDomain: " + domain);
        try {
            ((AdListenerProxy) primary).onFailedWithError(error.toErrorInfo());
        } catch (RemoteException e) {
            LogUtil.warnWithCause("#007 Could not call remote method.", e);
        }
    }

    /**
     * A runnable stored by the previous call is first run directly on the calling thread. Its
     * replacement is then posted to the front of the handler's queue, ahead of work already
     * waiting there.
     */
    public final void deliver(ResultData data) {
        DeliveryRunnable pending = (DeliveryRunnable) tertiary;
        if (pending != null) {
            pending.run();
        }
        DeliveryRunnable runnable = new DeliveryRunnable((CallbackWrapper) primary, data);
        tertiary = runnable;
        ((Handler) secondary).postAtFrontOfQueue(runnable);
    }

    /**
     * Indexes the sorted time array from the cue constructor; negative or too-large indexes fail
     * the argument checks.
     */
    @Override
    public final long getEventTime(int i) {
        Checks.checkArgument(i >= 0);
        long[] times = (long[]) tertiary;
        Checks.checkArgument(i < times.length);
        return times[i];
    }

    @Override
    public final int getEventTimeCount() {
        return ((long[]) tertiary).length;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) tertiary).j0;
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) tertiary).k0;
    }

    /**
     * When r0 is -1 the size spec decides. For 0 or -2 (WRAP_CONTENT) the button's measured height
     * is used, and any other value is returned as a fixed height.
     */
    @Override
    public final int getHeight() {
        int height = ((ExtendedFloatingActionButton) tertiary).r0;
        if (height == -1) {
            return ((ButtonSizeSpec) primary).getHeight();
        } else {
            if (height != 0 && height != -2) {
                return height;
            }
            return ((ExtendedFloatingActionButton) ((FabWrapper) secondary).button).getMeasuredHeight();
        }
    }

    /**
     * A zero width or height is replaced by -2 (WRAP_CONTENT), because a zero size would make the
     * button invisible.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        int width = ((ExtendedFloatingActionButton) tertiary).q0;
        if (width == 0) {
            width = -2;
        }
        int height = ((ExtendedFloatingActionButton) tertiary).r0;
        if (height == 0) {
            height = -2;
        }
        return new ViewGroup.LayoutParams(width, height);
    }

    /**
     * Same rule as getHeight, except that for 0 or -2 the width comes from the wrapper rather than
     * from the measured button.
     */
    @Override
    public final int getWidth() {
        int width = ((ExtendedFloatingActionButton) tertiary).q0;
        if (width == -1) {
            return ((ButtonSizeSpec) primary).getWidth();
        } else {
            if (width != 0 && width != -2) {
                return width;
            }
            return ((FabWrapper) secondary).getWidth();
        }
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) secondary;
    }

    @Override
    public final java.lang.Object getInputContentInfo() {
        return null;
    }

    /**
     * A cue is active when start <= j < end, so the end time is exclusive. The scan covers every
     * cue on each call. Active cues whose line equals -Float.MAX_VALUE are held back, sorted by
     * CueOrdering.byLine and appended after the rest, each rebuilt with line -1 - i and line type
     * 1. The first such cue gets line -1 and the second -2.
     */
    @Override
    public final ArrayList getCues(long j) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        int i = 0;
        for (i = 0; i < ((List) primary).size(); i = i + 1) {
            if (((long[]) secondary)[i << 1] <= j && j < ((long[]) secondary)[(i << 1) + 1]) {
                TimedCue cue = (TimedCue) ((List) primary).get(i);
                if (cue.cue.line == -3.4028235E38f) {
                    arrayList2.add(cue);
                } else {
                    arrayList.add(cue.cue);
                }
            }
        }
        Collections.sort(arrayList2, CueOrdering.byLine);
        int i4 = 0;
        while (i4 < arrayList2.size()) {
            CaptionCue original = ((TimedCue) arrayList2.get(i4)).cue;
            // Every field except line and line type is copied from the original, so the text and
            // its styling do not change.
            CaptionCue painterCue = new CaptionCue(original.text, original.textAlignment, original.multiRowAlignment, original.bitmap, -1 - i4, 1, original.lineAnchor, original.position, original.positionAnchor, original.textSizeType, original.textSize, original.size, original.bitmapHeight, original.windowColor, original.shearDegrees, original.verticalType);
            arrayList.add(painterCue);
            i4 = i4 + 1;
        }
        return arrayList;
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) primary;
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) tertiary;
    }

    @Override
    public final void requestPermission() {
    }

    /**
     * Stores the arguments rotated: the first goes to tertiary, the second to primary and the
     * third to secondary. Callers must pass them in that order. The boolean is not stored.
     */
    public Holder(Object primary, Object secondary, Object tertiary, byte b, boolean hidden) {
        kind = b;
        this.tertiary = primary;
        this.primary = secondary;
        this.secondary = tertiary;
    }

    public Holder(Object primary, Object secondary, byte b) {
        kind = b;
        this.primary = primary;
        this.secondary = secondary;
    }

    public Holder(Object primary, Object secondary, Object tertiary, byte b) {
        kind = b;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public Holder(AdListenerProxy listener) {
        kind = 21;
        primary = listener;
    }

    /**
     * Kind 23: the target goes to primary, the request to secondary and the handler to tertiary.
     */
    public Holder(LoadRequest request, LoadHandler handler, LoadTarget target) {
        kind = 23;
        this.secondary = request;
        this.tertiary = handler;
        this.primary = target;
    }

    /**
     * Kind 22: tertiary holds the adapter class name, and a fixed default name is used when str is
     * null.
     */
    public Holder(AdCloseInfo adCloseInfo, AdapterInfo adapterInfo, String str) {
        kind = 22;
        primary = adCloseInfo;
        secondary = adapterInfo;
        tertiary = str == null ? "com.google.ads.mediation.admob.AdMobAdapter" : str;
    }

    /**
     * Kind 0: a scheduled task runs at once and then every 86400 seconds (once a day) on its own
     * thread. A second single-thread executor in tertiary runs the work started by requestTask.
     */
    public Holder(Context context) {
        kind = 0;
        secondary = Executors.newSingleThreadScheduledExecutor();
        tertiary = Executors.newSingleThreadExecutor();
        primary = context;
        ((ScheduledExecutorService) secondary).scheduleAtFixedRate(new PeriodicTask(this, (byte) 26), 0L, 86400L, TimeUnit.SECONDS);
    }

    /**
     * The context argument is not stored; only the builder and the request info source are kept.
     */
    public Holder(EventBuilder builder, RequestInfoSource source, EventContext context) {
        kind = 28;
        primary = builder;
        secondary = source;
    }

    public Holder() {
        kind = 1;
        String label = PlatformInfo.label;
        primary = new LoaderExecutor(Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", (byte) 1)), (byte) 1);
    }

    /**
     * Kind 9 builder: a random UUID becomes the spec id, the worker class name is added as the
     * first tag, and inputs from several sources are merged with OverwritingInputMerger.
     */
    public Holder(Class c) {
        kind = 9;
        tertiary = new HashSet();
        primary = UUID.randomUUID();
        secondary = new JobSpec(((UUID) primary).toString(), c.getName());
        ((HashSet) tertiary).add(c.getName());
        ((JobSpec) secondary).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Kind 15: execute sends work to a serial wrapper around the given executor, and secondary is
     * a main-looper handler.
     */
    public Holder(ExecutorService executorService) {
        kind = 15;
        secondary = new Handler(Looper.getMainLooper());
        tertiary = new MainThreadRunner(this, (byte) 1);
        primary = new SerialExecutor(executorService);
    }

    public Holder(String str) {
        kind = 19;
        // secondary and tertiary point to the same empty head node. toString starts at head.next,
        // so the head's own value is never printed.
        tertiary = secondary = new TypedHolder((byte) 29, false);
        primary = str;
    }

    public Holder(ResultCallback callback) {
        kind = 12;
        primary = new CallbackWrapper(callback);
        secondary = new Handler(Looper.getMainLooper());
    }

    /**
     * Kind 3: hidden bits by raw child position live in secondary, and the hidden views themselves
     * in tertiary.
     */
    public Holder(ListUpdateProxy callback) {
        kind = 3;
        primary = callback;
        secondary = new PositionBucket((byte) 0);
        tertiary = new ArrayList();
    }

    /**
     * Removes the pending entry for this key under the map's lock and then cancels its scheduled
     * timeout without interrupting it, since cancel(false) lets a running timeout finish.
     */
    @Override
    public final void onComplete(Task task) {
        PendingTasks pendingTasks = (PendingTasks) primary;
        String str = (String) secondary;
        ScheduledFuture scheduledFuture = (ScheduledFuture) tertiary;
        TaskMap taskMap = pendingTasks.map;
        synchronized (taskMap) {
            taskMap.remove(str);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Returns the task at once; it completes when the runnable finishes on the single-thread
     * executor.
     */
    @Override
    public final Task requestTask() {
        TaskSource source = new TaskSource();
        ((ExecutorService) tertiary).execute(new ActionRunnable(this, source, (byte) 27));
        return source.task;
    }

    /**
     * Synchronized so concurrent requests cannot interleave clearing tertiary and starting the
     * load. The previous result is dropped before the new load starts.
     */
    public final synchronized void request(RequestParams params, int i) {
        this.tertiary = null;
        ((ServiceWrapper) primary).loadAd(params, (String) secondary, new RequestOptions(i), new ValueBox(this));
    }

    /**
     * Registers the focus listener only once per holder. A window focus listener fires only on
     * later changes, so when the view already has focus the current state is pushed right away.
     */
    public final void attachFocusListener(View view) {
        if (((FocusListener) secondary) == null) {
            secondary = new FocusListener();
            view.getViewTreeObserver().addOnWindowFocusChangeListener((FocusListener) secondary);
            if (view.hasWindowFocus()) {
                TrackerSetup.init();
                FocusState state = FocusTracker.instance;
                state.notifyFocus(state.isFocused());
            }
        }
    }

    /**
     * When the failure-report flag is on and the load did not succeed, the result fails with the
     * error code, description and URL. In every other case, including failures while the flag is
     * off, tracking is attached when both the session and the web view exist and the result
     * completes.
     */
    @Override
    public final void onLoadFinished(int i, String str, String str2, boolean z) {
        NativeVideoLoader loader = (NativeVideoLoader) primary;
        VideoHost host = (VideoHost) secondary;
        LoadResult result = (LoadResult) tertiary;
        AdFormatInfo formatInfo = loader.config;
        BooleanFlag ff = ConfigKeys.reportWebViewLoadFailures;
        if (((Boolean) SettingsHolder.instance.registry.get(ff)).booleanValue()) {
            if (z) {
                if (formatInfo.trackingSession != null && host.getAdWebView() != null) {
                    host.getAdWebView().attachTracking(formatInfo.trackingSession);
                }
                result.complete();
                return;
            }
            result.fail(new AdLoadError(1, TextConcat.appendAndBuild(new StringBuilder(String.valueOf(i).length() + 64 + String.valueOf(str).length() + 15 + String.valueOf(str2).length()).append("Native Video WebView failed to load. Error code: ").append(i).append(", Description: ").append(str), ", Failing URL: ", str2)));
            return;
        } else {
            if (formatInfo.trackingSession != null && host.getAdWebView() != null) {
                host.getAdWebView().attachTracking(formatInfo.trackingSession);
            }
            result.complete();
            return;
        }
    }

    /**
     * The flag and params arguments are ignored, and any exception while launching is caught, so a
     * failed launch is silent.
     */
    @Override
    public final void openOverlay(boolean z, Context context, OverlayParams params) {
        try {
            OverlayLauncher launcher = Clock.shared.overlayLauncher;
            OverlayLauncher.launch(context, (AdOverlayInfoParcel) ((OverlayProvider) primary).overlayRef.get(), true, (EventLogger) ((AdSession) tertiary).logger);
        } catch (Exception unused) {
        }
    }

    /**
     * Sends one HTTP request, following redirects, and returns status, merged headers, body text
     * and latency in milliseconds from SystemClock.elapsedRealtime. Failures throw
     * AdRequestException unless the partial-response flag is on.
     */
    public final HttpResponseData sendRequest(HttpRequestSpec feedback) throws AdRequestException {
        String uri = feedback.url;
        int timeout = feedback.timeout;
        HashMap headingData = feedback.headers;
        byte[] postData = feedback.body;
        String contentType = feedback.contentType;
        Clock.shared.getClass();
        long startTime = SystemClock.elapsedRealtime();
        try {
            HttpResponseData responseData = new HttpResponseData();
            // Defaults used when returning early: status 0, no headers, empty body and latency -1.
            responseData.statusCode = 0;
            responseData.headers = new HashMap();
            responseData.body = "";
            responseData.latencyMillis = -1L;
            // With gating on and the ad state blocked, no connection is made and a bare 410 status
            // is returned.
            if (((Boolean) SettingsHolder.instance.registry.get(ConfigKeys.gateRequests)).booleanValue() && AdState.instance.blocked) {
                responseData.statusCode = 410;
                return responseData;
            }
            String sdkVersion = (String) secondary;
            int oldData = String.valueOf(sdkVersion).length() + 13;
            String versionMessage = new StringBuilder(oldData).append("SDK version: ").append(sdkVersion).toString();
            int level = LogUtil.level;
            LogUtil.info(versionMessage);
            oldData = String.valueOf(uri).length() + 39;
            LogUtil.debug(new StringBuilder(oldData).append("AdRequestServiceImpl: Sending request: ").append(uri).toString());
            URL url = new URL(uri);
            HashMap httpHeaders = new HashMap();
            int redirectNum = 0;
            // Each pass opens one connection. Only a valid 3xx response with a usable Location
            // header continues the loop, with url replaced; every other outcome returns or throws.
            while (true) {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                String method = (String) this.tertiary;
                // A null method keeps HttpURLConnection's default of GET.
                if (method != null) {
                    connection.setRequestMethod(method);
                }
                try {
                    ClockBuilder clockBuilder = Clock.shared.utilities;
                    Context context = (Context) primary;
                    clockBuilder.configureConnection(context, sdkVersion, connection, timeout);
                    Iterator headingEntry = headingData.entrySet().iterator();
                    while (headingEntry.hasNext()) {
                        Map.Entry entry = (Map.Entry) headingEntry.next();
                        connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    // setRequestProperty replaces any Content-Type header copied from the header
                    // map above.
                    if (!TextUtils.isEmpty(contentType)) {
                        connection.setRequestProperty("Content-Type", contentType);
                    }
                    NetworkLogger networkLogger = new NetworkLogger();
                    // Errors while logging are reported but never stop the request.
                    try {
                        networkLogger.logRequest(connection, postData);
                    } catch (Throwable e2) {
                        LogUtil.error("Network request logging failed.", e2);
                        Clock.shared.errorReporter.report("HttpRequestFunction.logAdRequest", e2);
                    }
                    // A body is written only when non-empty. Fixed-length streaming sends exactly
                    // postData.length bytes, and the stream is closed even when the write fails.
                    if (postData.length > 0) {
                        connection.setDoOutput(true);
                        connection.setFixedLengthStreamingMode(postData.length);
                        BufferedOutputStream bufferedOutputStream = null;
                        try {
                            bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
                            bufferedOutputStream.write(postData);
                        } finally {
                            IoUtils.closeQuietly(bufferedOutputStream);
                        }
                    }
                    int responseCodeHeader = connection.getResponseCode();
                    // httpHeaders lives outside the loop, so headers from every redirect hop add
                    // up under the same key instead of being replaced.
                    for (Map.Entry headerEntry : connection.getHeaderFields().entrySet()) {
                        String headerKey = (String) headerEntry.getKey();
                        List responseHeaders = (List) headerEntry.getValue();
                        if (httpHeaders.containsKey(headerKey)) {
                            ((List) httpHeaders.get(headerKey)).addAll(responseHeaders);
                        } else {
                            httpHeaders.put(headerKey, new ArrayList(responseHeaders));
                        }
                    }
                    networkLogger.logResponse(connection, responseCodeHeader);
                    responseData.statusCode = responseCodeHeader;
                    responseData.headers = httpHeaders;
                    responseData.body = "";
                    // 2xx: the body is read in 2048-character chunks. An empty body throws code 3
                    // unless the empty-body flag allows it.
                    if (responseCodeHeader >= 200 && responseCodeHeader < 300) {
                        String responseBody;
                        Reader reader = null;
                        try {
                            reader = new InputStreamReader(connection.getInputStream());
                            ClockBuilder clockBuilder2 = Clock.shared.utilities;
                            StringBuilder contentBuilder = new StringBuilder(8192);
                            char[] buf = new char[2048];
                            int read;
                            while ((read = reader.read(buf)) != -1) {
                                contentBuilder.append(buf, 0, read);
                            }
                            responseBody = contentBuilder.toString();
                        } finally {
                            IoUtils.closeQuietly(reader);
                        }
                        if (NetworkLogger.isEnabled()) {
                            byte[] rawBytes = responseBody.getBytes();
                            networkLogger.log("onNetworkResponseBody", new ValueBox(rawBytes, (byte) 14));
                        }
                        responseData.body = responseBody;
                        if (TextUtils.isEmpty(responseBody)) {
                            if (!((Boolean) SettingsHolder.instance.registry.get(ConfigKeys.allowEmptyBody)).booleanValue()) {
                                throw new AdRequestException(3);
                            }
                        }
                        Clock.shared.getClass();
                        long loadTime = SystemClock.elapsedRealtime() - startTime;
                        responseData.latencyMillis = loadTime;
                        return responseData;
                    }
                    String locationHeader;
                    // 3xx: a missing Location header is an error. The flag picks whether the
                    // header is parsed as a URI and converted or given to URL directly; a
                    // URISyntaxException becomes an AdRequestException.
                    if (responseCodeHeader >= 300 && responseCodeHeader < 400) {
                        locationHeader = connection.getHeaderField("Location");
                        if (TextUtils.isEmpty(locationHeader)) {
                            LogUtil.warn("No location header to follow redirect.");
                            String responseValue = "No location header to follow redirect";
                            throw new AdRequestException(1, responseValue);
                        }
                        if (((Boolean) SettingsHolder.instance.registry.get(ConfigKeys.parseRedirectAsUri)).booleanValue()) {
                            try {
                                URI uriItem = new URI(locationHeader);
                                URL urlItem = uriItem.toURL();
                                url = urlItem;
                            } catch (URISyntaxException uriSyntaxException) {
                                String errorMessage = uriSyntaxException.getMessage();
                                throw new AdRequestException(errorMessage, uriSyntaxException);
                            }
                        } else {
                            URL urlItem2 = new URL(locationHeader);
                            url = urlItem2;
                        }
                        redirectNum++;
                        int intValue = ((Integer) SettingsHolder.instance.registry.get(ConfigKeys.maxRedirects)).intValue();
                        // With a limit of 2, the third redirect makes redirectNum 3, which is more
                        // than 2, and the request fails.
                        if (redirectNum > intValue) {
                            LogUtil.warn("Too many redirects.");
                            String tooManyRedirectsValue = "Too many redirects";
                            throw new AdRequestException(1, tooManyRedirectsValue);
                        }
                    } else {
                        // Any status below 200 or 400 and above ends up here and throws with the
                        // code in the message.
                        int responseValueOverflow = String.valueOf(responseCodeHeader).length() + 35;
                        String responseMessage = new StringBuilder(responseValueOverflow).append("Received error HTTP response code: ").append(responseCodeHeader).toString();
                        LogUtil.warn(responseMessage);
                        String overflowMessage = new StringBuilder(responseValueOverflow).append("Received error HTTP response code: ").append(responseCodeHeader).toString();
                        String exceptionMessage = overflowMessage;
                        throw new AdRequestException(1, exceptionMessage);
                    }
                } catch (AdRequestException e7) {
                    // Also catches the empty-body and redirect errors thrown above. With the flag
                    // on, the response is returned with whatever status and headers were already
                    // set, plus the elapsed time.
                    if (((Boolean) SettingsHolder.instance.registry.get(ConfigKeys.returnPartialResponse)).booleanValue()) {
                        Clock.shared.getClass();
                        long responseTime = SystemClock.elapsedRealtime() - startTime;
                        responseData.latencyMillis = responseTime;
                        return responseData;
                    } else {
                        throw e7;
                    }
                } finally {
                    // Runs on every pass, so each redirect hop's connection is closed before the
                    // next one opens.
                    connection.disconnect();
                }
            }
        } catch (IOException ioException) {
            String errorMessage = String.valueOf(ioException.getMessage());
            int level = LogUtil.level;
            String messageValue = "Error while connecting to ad server: ".concat(errorMessage);
            LogUtil.warn(messageValue);
            throw new AdRequestException(messageValue, ioException);
        }
    }

    /**
     * Lets the holder be used as a function from request spec to response.
     */
    @Override
    public final Object apply(Object feedbackObject) throws AdRequestException {
        return sendRequest((HttpRequestSpec) feedbackObject);
    }

    public final void execute(Runnable runnable) {
        ((SerialExecutor) primary).execute(runnable);
    }

    /**
     * Creates one caption track per stored format with a fresh id each time and stores it in the
     * matching secondary slot. The MIME type must be CEA-608 or CEA-708, or the check fails. Each
     * track is announced with container type video/mp2t and the source format's flags, language,
     * accessibility channel and initialization data.
     */
    public final void createTracks(OutputSink output, TrackIdSource idSource) {
        TrackSink[] outputs = (TrackSink[]) secondary;
        for (int i = 0; i < outputs.length; i++) {
            idSource.generateNewId();
            idSource.checkInitialized();
            TrackSink track = output.track(idSource.trackId, 3);
            MediaFormat channelFormat = (MediaFormat) ((List) primary).get(i);
            String mimeType = channelFormat.sampleMimeType;
            boolean valid = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            Checks.checkArgumentFormatted(valid, "Invalid closed caption MIME type provided: %s", mimeType);
            FormatBuilder builder = new FormatBuilder();
            idSource.checkInitialized();
            builder.id = idSource.formatId;
            builder.setContainerMimeType("video/mp2t");
            builder.setSampleMimeType(mimeType);
            builder.selectionFlags = channelFormat.selectionFlags;
            builder.language = channelFormat.language;
            builder.accessibilityChannel = channelFormat.accessibilityChannel;
            builder.initializationData = channelFormat.initializationData;
            track.format(new MediaFormat(builder));
            outputs[i] = track;
        }
    }

    public final void handleBox(long boxPosition, ByteReader box) {
        // At least nine bytes are needed for the two ints and one byte read here. The reads
        // advance the reader, so consume sees the box after those nine bytes, and only when all
        // three values match the expected constants.
        if (box.bytesLeft() >= 9) {
            int size = box.readInt();
            int type = box.readInt();
            int flags = box.readUnsignedByte();
            if (size == 434 && type == 1195456820 && flags == 3) {
                ((ValueHolder3) tertiary).consume(boxPosition, box);
            }
        }
    }

    @Override
    public final AdapterInfo getAdapterInfo() {
        return (AdapterInfo) secondary;
    }

    /**
     * Kind 3 prints the bucket plus the hidden-view count. Kind 19 prints the name followed by the
     * node values in braces, separated by commas. All other kinds use Object's default.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 3:
                PositionBucket filter = (PositionBucket) this.secondary;
                return filter.toString() + ", hidden list:" + ((ArrayList) this.tertiary).size();
            case 19:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.primary);
                builder.append('{');
                String separator = "";
                TypedHolder node = (TypedHolder) this.secondary;
                while (true) {
                    node = (TypedHolder) node.next;
                    if (node == null) {
                        break;
                    }
                    java.lang.Object value = node.value;
                    builder.append(separator);
                    if (value == null || !value.getClass().isArray()) {
                        builder.append(value);
                    } else {
                        // Arrays are wrapped in an Object[] so deepToString prints nested
                        // contents, then the outer brackets are cut off. An int[]{1,2} gives "[[1,
                        // 2]]", which is trimmed to "[1, 2]".
                        String array = Arrays.deepToString(new java.lang.Object[]{value});
                        builder.append(array, 1, array.length() - 1);
                    }
                    separator = ", ";
                }
                return builder.append('}').toString();
            default:
                return super.toString();
        }
    }
}
