/*
 * Packs one of several deferred actions into a single Function0. The kind byte picks a branch of
 * invoke, and the three argument fields carry that branch's inputs, cast back to their expected
 * types only when it runs. Branches cover restoring composer state around movable-content
 * recomposition, reporting a product price, launching a purchase, a tag-checked atomic counter
 * decrement, interstitial ad presentation with cooldowns, registry entry lookup, graphics layer
 * shape updates, page assembly from a cursor, settings selections and dialogs, and detaching a
 * compose view's listeners. Every branch except kind 7 returns Unit; kind 7 returns a Page.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;
import androidx.collection.MutableScatterMap;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.garlevel.edgelighting.ClockStyle;
import com.garlevel.edgelighting.PremiumManager;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch of invoke. Values 0 to 11 have their own cases, and any other value falls
     * through to the listener-detaching default.
     */
    public final byte kind;
    /**
     * The argument fields are typed as Object and hold whatever the chosen branch needs; that
     * branch casts them when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    
    /**
     * Fixes kind 4 and stores the composer, change list and reader for the movable-content branch.
     */
    public ActionTask(final Composer composer, final ChangeList changeList, final SlotReader reader, final MovableContentReference reference) {
        this.kind = 4;
        this.firstArg = composer;
        this.secondArg = changeList;
        this.thirdArg = reader;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                final Composer composer = (Composer)this.firstArg;
                final ChangeList changeList = (ChangeList)this.secondArg;
                final SlotReader reader = (SlotReader)this.thirdArg;
                final ChangeListWriter writer = composer.changeListWriter;
                final ChangeList savedChanges = writer.changeList;
                // Runs the recomposition against the given changes and reader, restoring the previous state afterwards.
                try {
                    writer.changeList = changeList;
                    final SlotReader savedReader = composer.reader;
                    final int[] savedCountOverrides = composer.nodeCountOverrides;
                    final ProviderUpdateMap savedProviderUpdates = composer.providerUpdates;
                    // Overrides and provider updates are cleared for the nested run, so the saved
                    // values do not leak into it. The finally below puts them back even if
                    // recomposition throws.
                    composer.nodeCountOverrides = null;
                    composer.providerUpdates = null;
                    try {
                        composer.reader = reader;
                        final boolean implicitRootStart = writer.implicitRootStart;
                        try {
                            // Implicit root start is switched off only for this call and restored
                            // to its saved flag afterwards.
                            writer.implicitRootStart = false;
                            composer.recomposeMovableContent(null, null);
                        }
                        finally {
                            writer.implicitRootStart = implicitRootStart;
                        }
                    }
                    finally {
                        composer.reader = savedReader;
                        composer.nodeCountOverrides = savedCountOverrides;
                        composer.providerUpdates = savedProviderUpdates;
                    }
                }
                finally {
                    writer.changeList = savedChanges;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final BillingManager billingManager = (BillingManager)this.firstArg;
                final String productId = (String)this.secondArg;
                final Function1 onPrice = (Function1)this.thirdArg;
                // Stays null when the product has no cached details or no one-time offer. onPrice
                // is still called in that case.
                String formattedPrice = null;
                final ProductDetails productDetails = (ProductDetails)billingManager.productDetailsCache.get(productId);
                if (productDetails != null) {
                    final ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                    if (oneTimePurchaseOfferDetails != null) {
                        formattedPrice = oneTimePurchaseOfferDetails.getFormattedPrice();
                    }
                }
                onPrice.invoke(formattedPrice);
                return Unit.INSTANCE;
            }
            case 2: {
                final Activity activity = (Activity)this.firstArg;
                final BillingManager billingManager = (BillingManager)this.secondArg;
                final String productId = (String)this.thirdArg;
                // Nothing happens once the activity is finishing or destroyed. Otherwise a
                // purchase starts only for a product whose details are already cached; a missing
                // entry shows a toast instead.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (billingManager.productDetailsCache.containsKey(productId)) {
                        billingManager.launchPurchase(activity, productId);
                    }
                    else {
                        billingManager.showToast("Unable to load product. Please check your connection.");
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final TaskHandle handle = (TaskHandle)this.firstArg;
                final SlotOwner owner = (SlotOwner)this.secondArg;
                final IntRef tag = (IntRef)this.thirdArg;
                // The handle is completed before the counter update, so completion does not depend
                // on the tag check.
                handle.complete();
                final AtomicInteger counter = owner.counter;
                final int expectedTag = tag.element;
                // Decrements the counter only while the tag kept in bits 27..30 still matches.
                int value;
                // Compare-and-set retries if another thread changed the value in between; on a tag
                // mismatch it writes the same value back. Example: tag 3 with count 5 is 3<<27 +
                // 5. With expectedTag 3 the count drops to 4; with expectedTag 2 it stays at 5.
                do {
                    value = counter.get();
                } while (!counter.compareAndSet(value, (value >>> 27 & 0xF) == expectedTag ? (value - 1) : value));
                return Unit.INSTANCE;
            }
            case 0: {
                final Activity activity = (Activity)this.firstArg;
                final Function0 onDone = (Function0)this.secondArg;
                final AdManager adManager = (AdManager)this.thirdArg;
                // Every path below either calls onDone, hands it to AdCallback or passes it to
                // scheduleCallback, so the continuation is not dropped when no ad appears.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Premium users skip the ad entirely.
                    if (PremiumManager.INSTANCE.isPremiumUser(adManager.context)) {
                        onDone.invoke();
                    }
                    else {
                        // This is a static flag, so a request made while any full-screen ad is up
                        // goes straight to onDone.
                        final AtomicBoolean adVisible = AdManager.fullScreenAdVisible;
                        if (adVisible.get()) {
                            Log.w("AdManager", "A full-screen ad is already visible. Bypassing interstitial.");
                            onDone.invoke();
                        }
                        else {
                            final long elapsedRealtime = SystemClock.elapsedRealtime();
                            final long cooldownStart = AdManager.cooldownStart.get();
                            final long secondaryCooldownStart = AdManager.secondaryCooldownStart.get();
                            // Each cooldown blocks the ad for 120,000 ms of elapsed realtime after
                            // its start, and a start of zero or less counts as no cooldown.
                            // Example: a start of 1,000,000 and now 1,050,000 differ by 50,000,
                            // which is under the limit, so the ad is skipped.
                            final boolean inCooldown = cooldownStart > 0L && elapsedRealtime - cooldownStart < 120000L;
                            final boolean inSecondaryCooldown = secondaryCooldownStart > 0L && elapsedRealtime - secondaryCooldownStart < 120000L;
                            if (inCooldown || inSecondaryCooldown) {
                                // During a cooldown the next interstitial is still requested, but
                                // nothing is shown.
                                adManager.loadInterstitial();
                                onDone.invoke();
                            }
                            else {
                                final Interstitial interstitial = adManager.interstitial;
                                if (interstitial != null) {
                                    // The interstitial is removed from the manager and the visible
                                    // flag is set before show, so it cannot be shown twice and
                                    // overlapping requests bypass it. AdCallback carries onDone
                                    // from here on.
                                    adManager.interstitial = null;
                                    adVisible.set(true);
                                    interstitial.setCallback(new AdCallback(interstitial, adManager, onDone));
                                    try {
                                        interstitial.show(activity);
                                    }
                                    catch (final Exception ex) {
                                        // If show throws, the callback is detached, the flag is
                                        // reset and a new ad is requested. onDone is then wrapped
                                        // in a ShowAction and passed to scheduleCallback instead
                                        // of being called directly.
                                        Log.e("AdManager", "Exception while showing interstitial ad", ex);
                                        interstitial.setCallback(null);
                                        AdManager.fullScreenAdVisible.set(false);
                                        adManager.loadInterstitial();
                                        adManager.scheduleCallback(new ShowAction(onDone, (byte)0));
                                    }
                                }
                                else {
                                    // No ad is loaded: request one and continue without showing
                                    // anything.
                                    adManager.loadInterstitial();
                                    onDone.invoke();
                                }
                            }
                        }
                    }
                }
                else {
                    Log.w("AdManager", "Activity is finishing or destroyed. Skipping interstitial presentation.");
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Function2 action = (Function2)this.firstArg;
                final ObjectRef registryRef = (ObjectRef)this.secondArg;
                final NodeKey key = (NodeKey)this.thirdArg;
                final NodeRegistry registry = (NodeRegistry)registryRef.element;
                MutableScatterMap entries = registry.entries;
                // The entry map is created on first use, and an entry is created per key on
                // demand. As a result, action receives a non-null entry for the key, with pending
                // cleared first.
                if (entries == null) {
                    entries = new MutableScatterMap();
                    registry.entries = entries;
                }
                Object existing = entries.get(key);
                if (existing == null) {
                    existing = new NodeEntry(registry, key);
                    entries.set(key, existing);
                }
                final NodeEntry entry = (NodeEntry)existing;
                entry.pending = false;
                action.invoke(entry, key);
                return Unit.INSTANCE;
            }
            case 6: {
                final Function1 block = (Function1)this.firstArg;
                final LayerModifierNode node = (LayerModifierNode)this.secondArg;
                final BooleanRef boundsChanged = (BooleanRef)this.thirdArg;
                // Stays Rect.ZERO unless an outline with bounds exists. It also serves as the
                // fallback for node.bounds below, which is assigned before this value is
                // recomputed.
                Rect roundedBounds = Rect.ZERO;
                final LayerScope scope = LayerModifierNode.sharedScope;
                // The block fills the shared scope, which is then compared with the node's last
                // shape, clip and bounds.
                block.invoke(scope);
                final boolean sameShape = Intrinsics.areEqual(node.shape, scope.shape);
                final boolean clipChanged = node.clip != scope.clip;
                // The outline is rebuilt from the scope's shape, size, layout direction and
                // density on every run, and stored back on the scope.
                final Outline outline = scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density);
                final boolean sameBounds = Intrinsics.areEqual(node.bounds, outline.getBounds());
                // Reported to the caller through the ref even when shape and clip are unchanged.
                boundsChanged.element = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    node.shape = scope.shape;
                    node.clip = scope.clip;
                    final Outline current = scope.outline;
                    Rect bounds;
                    if (current == null || (bounds = current.getBounds()) == null) {
                        bounds = roundedBounds;
                    }
                    node.bounds = bounds;
                    final Outline latest = scope.outline;
                    if (latest != null) {
                        final Rect outlineBounds = latest.getBounds();
                        if (outlineBounds != null) {
                            // Outline bounds are rounded to an integer rect, then stored back as a
                            // Rect.
                            final IntRect rounded = RectUtils.toIntRect(outlineBounds);
                            roundedBounds = new Rect(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    node.roundedBounds = roundedBounds;
                    // The layer is invalidated only after the first run, and only when clipping
                    // was toggled or a clipping node received a new shape. A change in bounds
                    // alone does not invalidate it.
                    if (node.initialized && (clipChanged || (node.clip && !sameShape))) {
                        node.layoutNode.invalidateLayer();
                    }
                }
                // Set on every run, so only the first call skips invalidation.
                node.initialized = true;
                return Unit.INSTANCE;
            }
            case 7: {
                final Anchor anchor = (Anchor)this.firstArg;
                final EntryCursor cursor = (EntryCursor)this.secondArg;
                final EntrySource source = (EntrySource)this.thirdArg;
                if (anchor != null) {
                    // Moves the cursor by the anchor's position minus the current offset. With no
                    // anchor the cursor is not moved.
                    cursor.moveBy(cursor.positionOf(anchor) - cursor.offset);
                }
                // The head runs up to the cursor offset. Its last item's tag, or null when the
                // head is empty, selects the tail from the source.
                final List head = SharedUtils.collectEntries(cursor, null, cursor.offset, null);
                final Item last = (Item)CollectionsKt.lastOrNull(head);
                Integer tag = null;
                if (last != null) {
                    tag = last.tag;
                }
                List tail = source.entriesFor(tag);
                // When a tag exists, the tail's first item is rebuilt with that tag, keeping its
                // index and value, and the rest of the tail is unchanged. A null tag or an empty
                // tail is used exactly as returned.
                if (tag != null && !tail.isEmpty()) {
                    final Item first = (Item)CollectionsKt.first(tail);
                    final List rest = CollectionsKt.drop(tail, 1);
                    final int index = first.index;
                    final Payload value = first.value;
                    tail = CollectionsKt.plus(CollectionsKt.listOf(new Item(index, value, tag)), rest);
                }
                // Combines head and tail with the source's next key into a Page.
                return new Page(CollectionsKt.plus(head, tail), source.nextKey());
            }
            case 8: {
                final SettingsActivity settingsActivity = (SettingsActivity)this.firstArg;
                final RecyclerView recyclerView = (RecyclerView)this.secondArg;
                final String animStyle = (String)this.thirdArg;
                final SharedPreferences prefs = settingsActivity.getPrefs();
                // The chosen style is saved with apply, which writes to disk asynchronously,
                // before the list and rows refresh.
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString("anim_style", animStyle);
                editor.apply();
                final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    // Only an AnimationStyleAdapter has its selection updated, but any adapter is
                    // told to redraw all items.
                    if (adapter instanceof AnimationStyleAdapter) {
                        ((AnimationStyleAdapter) adapter).selectedStyle = animStyle;
                    }
                    adapter.notifyDataSetChanged();
                }
                // Choosing EMOJI also opens the emoji picker.
                if (animStyle.equals("EMOJI")) {
                    settingsActivity.showEmojiPicker();
                }
                settingsActivity.refreshLightingRows();
                return Unit.INSTANCE;
            }
            case 9: {
                final SettingsActivity settingsActivity = (SettingsActivity)this.firstArg;
                final ObjectRef adapterRef = (ObjectRef)this.secondArg;
                final View dialogView = (View)this.thirdArg;
                final SharedPreferences prefs = settingsActivity.getPrefs();
                final ClockStyle defaultStyle = ClockStyle.BOLD_STACK;
                String styleId = prefs.getString("clock_style", defaultStyle.getId());
                // Falls back to the BOLD_STACK id when the preference is missing or stored as
                // null.
                if (styleId == null) {
                    styleId = defaultStyle.getId();
                }
                final Object clockStyleAdapter = adapterRef.element;
                // An unset adapter ref throws the uninitialized-property exception; the throw null
                // after it is never reached.
                if (clockStyleAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clockStyleAdapter");
                    throw null;
                }
                ((ClockStyleAdapter)clockStyleAdapter).selectStyle(styleId);
                // Dial visibility follows whether the stored id maps to an analog style.
                settingsActivity.updateClockDialVisibility(dialogView, ClockStyle.Companion.fromId(styleId).isAnalog());
                return Unit.INSTANCE;
            }
            case 10: {
                final ViewGroup container = (ViewGroup)this.firstArg;
                final ComposeView composeView = (ComposeView)this.secondArg;
                final MutableState visible = (MutableState)this.thirdArg;
                // The visible state is cleared before the view is removed from its container.
                visible.setValue(Boolean.FALSE);
                container.removeView(composeView);
                return Unit.INSTANCE;
            }
            case 11: {
                final SettingsActivity settingsActivity = (SettingsActivity)this.firstArg;
                final View rowView = (View)this.secondArg;
                final View valueView = (View)this.thirdArg;
                settingsActivity.lockPremiumRows();
                // Labels line up with the intervals by index: disabled, then 10, 15 and 30
                // minutes.
                final String[] array = new String[4];
                array[0] = settingsActivity.getString(R.string.option_disabled);
                array[1] = settingsActivity.getString(R.string.fmt_minutes, new Object[] { 10 });
                array[2] = settingsActivity.getString(R.string.fmt_minutes, new Object[] { 15 });
                array[3] = settingsActivity.getString(R.string.fmt_minutes, new Object[] { 30 });
                final long[] intervals = { 0L, 10L, 15L, 30L };
                // Converts minutes to milliseconds in place; for example, 15 becomes 900,000.
                for (int length = intervals.length, index = 0; index < length; ++index) {
                    intervals[index] *= 60000L;
                }
                final int found = ArraysKt.indexOf(intervals, settingsActivity.getPrefs().getLong("reminder_interval", 0L));
                // A stored value that matches none of the intervals selects index 0, the disabled
                // option.
                final int selected = found >= 0 ? found : 0;
                final String title = settingsActivity.getString(R.string.title_interval);
                // SettingsCallback receives the millisecond intervals together with the row and
                // value views.
                settingsActivity.showSelectionDialog(title, array, selected, R.drawable.ic_reminder_interval, new SettingsCallback(intervals, settingsActivity, rowView, valueView, (byte)0));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind without its own case lands here and detaches both the attach-state
                // listener and the pooling-container listener from the compose view.
                final View view = (AbstractComposeView)this.firstArg;
                final AttachListener attachListener = (AttachListener)this.secondArg;
                final PoolingContainerListener poolingListener = (PoolingContainerListener)this.thirdArg;
                view.removeOnAttachStateChangeListener(attachListener);
                SharedUtils.poolingListenerHolder(view).listeners.remove(poolingListener);
                return Unit.INSTANCE;
            }
        }
    }
    
    /**
     * General constructor. kind picks the branch of invoke, and the arguments must have the types
     * that branch casts them to, or invoke throws ClassCastException.
     */
    public ActionTask(final Object firstArg, final Object secondArg, final Object thirdArg, final byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
