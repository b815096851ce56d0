/*
 * Runs many unrelated deferred actions behind one Runnable: the type byte picks a branch of run,
 * and target is cast to whatever that branch expects, so a mismatched pair throws
 * ClassCastException only when it runs. Most branches act once and return, but the two clock
 * branches re-post this same instance at each minute boundary, and the list and drag auto-scroll
 * branches re-post it on every animation frame while they still have work to do. The task-runner
 * branch loops until its queue is empty and resubmits itself if a task throws.
 * readInvalidatedTableIds serves the invalidation-refresh branch, which calls it while holding the
 * database read lock, inside a transaction when the database's f flag is set.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.fragment.app.FragmentManagerHandle;
import androidx.fragment.app.SpecialEffectsController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.garlevel.edgelighting.AmbientEditorActivity;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch of run; values 0 to 28 each have their own case, and every other value
     * takes the sign-out disconnect branch.
     */
    public final byte type;
    /**
     * Receiver of the action, cast in each branch to the type that branch needs; a wrong pairing
     * with type shows up as ClassCastException only when run executes.
     */
    public final Object target;

    public DispatchRunnable2(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    /**
     * Collects the int in column 0 of every modification-log row marked invalidated = 1 into a new
     * set; the cursor is closed in finally, so it is released even if iteration throws.
     */
    public final HashSet readInvalidatedTableIds() {
        HashSet hashSet = new HashSet();
        TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
        Cursor cursor = tracker.database.i(new ChannelSymbol("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", (byte) 2));
        try {
            while (cursor.moveToNext()) {
                hashSet.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        // The cleanup statement runs only when at least one id came back, so a check that finds
        // nothing issues no write.
        if (!hashSet.isEmpty()) {
            tracker.cleanupStatement.execute();
        }
        return hashSet;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AmbientEditorActivity activity = (AmbientEditorActivity) this.target;
                int flag = AmbientEditorActivity.DEFAULT_FLAG;
                activity.updateClockView();
                // Delay to the next whole minute of wall-clock time: 15000 ms past a minute gives
                // 60000 − 15000 = 45000 ms, and exactly on a boundary gives a full 60000 ms, never
                // 0.
                long currentTimeMillis = 60000 - (System.currentTimeMillis() % 60000L);
                // Re-posting this same instance keeps the clock updating once a minute for as long
                // as the handler keeps running it.
                activity.mainHandler.postDelayed(this, currentTimeMillis);
                return;
            case 1:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
                // Drops any other queued copy of this runnable, so the stored event is replayed at
                // most once for this run.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.v0;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Up and hover-exit events are not replayed. Otherwise the action is remapped:
                    // move, hover-move and hover-enter become code 7, scroll becomes 9, and
                    // anything else, such as down, becomes 2.
                    if (actionMasked != 10 && actionMasked != 1) {
                        int action = 7;
                        if (actionMasked != 2 && actionMasked != 7) {
                            if (actionMasked == 8) {
                                action = 9;
                            } else if (actionMasked != 9) {
                                action = 2;
                            }
                        }
                        androidComposeView.K(motionEvent, action, androidComposeView.w0, false);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ListAutoScroller autoScroller = (ListAutoScroller) this.target;
                DropDownList listView = autoScroller.listView;
                RampScroller scroller = autoScroller.scroller;
                // Does nothing unless animating is set; clearing that flag further down, when the
                // ramp has ended or shouldAnimate says no, ends the chain of re-posts.
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp at the current animation time. Setting
                    // deltaTime here also passes the non-zero check further down, and a stopTime
                    // of −1 means no ramp-down has started yet.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentAnimationTimeMillis;
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentAnimationTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    long stopTime = scroller.stopTime;
                    // Continues while no stop time is recorded, or until rampDownDuration has
                    // passed since it, and only while shouldAnimate agrees.
                    if ((stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.rampDownDuration + stopTime) && autoScroller.shouldAnimate()) {
                        // Sends the list a single ACTION_CANCEL the first time through, so it
                        // drops its own touch handling once auto-scrolling takes over; the event
                        // is recycled straight after.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            listView.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // deltaTime also holds the time of the last frame; zero means the ramp was
                        // never started, and that case goes to Errors.fail instead of scrolling.
                        if (scroller.deltaTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.valueAt(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - scroller.deltaTime;
                            scroller.deltaTime = currentAnimationTimeMillis2;
                            // 4v(1 − v) peaks at 1 when the ramp value v is 0.5 and is 0 at v = 0
                            // or 1. For example, v = 0.5 with 16 ms since the last frame and
                            // velocity 2 gives 1 × 16 × 2 = 32 pixels, truncated to int.
                            float delta = ((((-4.0f) * value) * value) + (4.0f * value)) * ((float) elapsed) * scroller.velocity;
                            autoScroller.targetList.scrollListBy((int) delta);
                            WeakHashMap animators = ViewCompatHelper.animatorMap;
                            // Posting on the next animation frame continues the scroll; because
                            // each frame scales by its own elapsed time, uneven frame spacing does
                            // not change the speed.
                            listView.postOnAnimation(this);
                            return;
                        }
                        Errors.fail("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    autoScroller.animating = false;
                    return;
                }
                return;
            case 3:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                // Marks the runnable as no longer queued before the settle step runs.
                settleRunnable.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.behavior;
                DragHelper sheetDragHelper = bottomSheetBehavior.Y;
                // While the drag helper still reports motion, settleTo is called again with the
                // same targetState. Once motion stops, targetState is passed to P, but only when X
                // equals 2.
                if (sheetDragHelper != null && sheetDragHelper.continueSettling()) {
                    settleRunnable.settleTo(settleRunnable.targetState);
                    return;
                } else if (bottomSheetBehavior.X == 2) {
                    bottomSheetBehavior.P(settleRunnable.targetState);
                    return;
                } else {
                    return;
                }
            case 4:
                ((Carousel) this.target).x.setProgress(0.0f);
                throw null;
            case 5:
                // A back press that fails with exactly one of these two messages is dropped. Any
                // other IllegalStateException or NullPointerException is rethrown unchanged.
                try {
                    BackPressActivity.access$001((BackPressActivity) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 6:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // The delegate's class name comes from the input data; an empty or null name ends
                // the work as a failure before anything is created.
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.s, "No worker to delegate to.");
                    constraintTrackingWorker.q.i(new WorkFailure());
                    return;
                }
                // The delegate is built by the worker factory from the app context, the class name
                // and n; a null result also ends the work as a failure.
                constraintTrackingWorker.r = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.n);
                if (constraintTrackingWorker.r == null) {
                    WorkLogger.get().debug();
                    constraintTrackingWorker.q.i(new WorkFailure());
                    return;
                }
                // The work spec is looked up by this worker's id string. Without a spec the
                // constraints cannot be checked, so the work fails.
                WorkSpecEntry workSpec = WorkManagerCore.getInstance(constraintTrackingWorker.getApplicationContext()).database.n().g(constraintTrackingWorker.getId().toString());
                if (workSpec == null) {
                    constraintTrackingWorker.q.i(new WorkFailure());
                    return;
                }
                // Constraints are checked against this one spec; if any is unmet, the result is a
                // retry rather than a failure.
                ConstraintsChecker constraints = new ConstraintsChecker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                constraints.replace(Collections.singletonList(workSpec));
                if (!constraints.areAllMet(constraintTrackingWorker.getId().toString())) {
                    WorkLogger.get().debug();
                    constraintTrackingWorker.q.i(new RetryResult());
                    return;
                }
                WorkLogger.get().debug();
                try {
                    // When the constraints hold, the delegate is started, and a FutureCompletion
                    // listener on the background executor handles its future once that future
                    // completes.
                    ListenableFuture startWork = constraintTrackingWorker.r.startWork();
                    startWork.addListener(new FutureCompletion(constraintTrackingWorker, startWork, (byte) 5, false), constraintTrackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable error) {
                    WorkLogger.get().debug(error);
                    synchronized (constraintTrackingWorker.o) {
                        if (constraintTrackingWorker.p) {
                            WorkLogger.get().debug();
                            constraintTrackingWorker.q.i(new RetryResult());
                        } else {
                            constraintTrackingWorker.q.i(new WorkFailure());
                        }
                    }
                    return;
                }
            case 7:
                ViewTransitionEnd transition = (ViewTransitionEnd) this.target;
                // Ends the child's view transition before the listener receives onEnd.
                transition.container.endViewTransition(transition.child);
                transition.listener.onEnd();
                return;
            case 8:
                BatchDispatcher.dispatch(4, (ArrayList) this.target);
                return;
            case 9:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 10:
                DrawerPeekCallback peekCallback = (DrawerPeekCallback) this.target;
                DrawerLayout drawerLayout = peekCallback.drawer;
                // Peek target. On the left edge the drawer is placed so that only edgeSize pixels
                // show: width 300 and edgeSize 20 give a left of −280, and a missing drawer gives
                // just edgeSize. On the right it starts edgeSize in from the parent's right edge,
                // for example 1080 − 20 = 1060.
                int edgeSize = peekCallback.dragHelper.edgeSize;
                byte gravity = peekCallback.gravity;
                boolean leftEdge = gravity == 3;
                View drawerView;
                int targetLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.e(3);
                    targetLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.e(5);
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Slides only if the drawer is still further off-screen than the target and g
                // returns 0 for it; a drawer already at or past the peek position is left where it
                // is.
                if (drawerView != null && (leftEdge ? drawerView.getLeft() < targetLeft : drawerView.getLeft() > targetLeft) && drawerLayout.g(drawerView) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                    peekCallback.dragHelper.smoothSlideTo(drawerView, targetLeft, drawerView.getTop());
                    // The drawer is marked as peeking once the slide has started, and the drawer
                    // on the opposite edge, if there is one, is passed to c.
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.c(otherDrawer, true);
                    }
                    // While y is false, every child is sent one ACTION_CANCEL so that any touch it
                    // was tracking ends before the peek; y is then set, so later peeks skip this
                    // step while it stays true.
                    if (!drawerLayout.y) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent obtain2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int childIndex = 0; childIndex < childCount; childIndex++) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(obtain2);
                        }
                        obtain2.recycle();
                        drawerLayout.y = true;
                        return;
                    }
                    return;
                }
                return;
            case 11:
                DropDownList dropDownList = (DropDownList) this.target;
                // Clears the reference to this now-running hover runnable before the drawable
                // state is refreshed.
                dropDownList.hoverRunnable = null;
                dropDownList.drawableStateChanged();
                return;
            case 12:
                FastScrollHelper fastScroll = (FastScrollHelper) this.target;
                ValueAnimator valueAnimator = fastScroll.showHideAnimator;
                int state = fastScroll.animationState;
                // Only states 1 and 2 start a hide: both animate from the current animated value
                // down to 0 over 500 ms and set state 3. State 1 cancels the running animator
                // first, and every other state does nothing.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                    fastScroll.animationState = 3;
                    valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                    valueAnimator.setDuration(500L);
                    valueAnimator.start();
                    return;
                }
                valueAnimator.cancel();
                fastScroll.animationState = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 13:
                ((SpecialEffectsController) this.target).executePendingOperations();
                return;
            case 14:
                ((FragmentManagerHandle) this.target).execPendingActions(true);
                return;
            case 15:
                Lock readLock = ((TableInvalidationTracker) this.target).database.h.readLock();
                Set set = null;
                try {
                    // The read lock covers the whole check and query. The finally block releases
                    // it on every path, including the early return.
                    readLock.lock();
                    // Skips the refresh when the tracker is not initialized, when no refresh is
                    // pending, or when the database is already in a transaction. compareAndSet
                    // both tests and clears the pending flag, so of two racing runs only one
                    // proceeds. A run that then stops at the transaction check has already used up
                    // the flag.
                    if (!((TableInvalidationTracker) this.target).ensureInitialized() || !((TableInvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false) || ((SQLiteDatabase) ((TableInvalidationTracker) this.target).database.c.l().sqliteDatabase).inTransaction()) {
                        return;
                    }
                    WorkDatabase workDatabase = ((TableInvalidationTracker) this.target).database;
                    // When f is set, the read and the log cleanup run in one transaction that is
                    // marked successful only if both finish; otherwise they run directly.
                    if (!workDatabase.f) {
                        set = readInvalidatedTableIds();
                    } else {
                        WritableDatabase db = workDatabase.c.l();
                        db.beginTransaction();
                        try {
                            set = readInvalidatedTableIds();
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    readLock.unlock();
                }
                // Observers are looked at, under their own lock, only when at least one table id
                // came back.
                if (set != null && !set.isEmpty()) {
                    synchronized (((TableInvalidationTracker) this.target).observers) {
                        Iterator it = ((TableInvalidationTracker) this.target).observers.iterator();
                        if (it.hasNext()) {
                            ((TableObserverEntry) ((Map.Entry) it.next()).getValue()).getClass();
                            throw null;
                        }
                        return;
                    }
                }
                return;
            case 16:
                ItemDragHelper dragHelper = (ItemDragHelper) this.target;
                ItemTouchHelper.Callback callback = dragHelper.callback;
                // Auto-scrolls the list while the dragged item sits past the list's padded edges;
                // without a selected item the run does nothing.
                if (dragHelper.selected != null) {
                    long now = System.currentTimeMillis();
                    long startTime = dragHelper.dragScrollStartTime;
                    // Long.MIN_VALUE in dragScrollStartTime means no drag scroll is in progress,
                    // so the first scrolling frame sees an elapsed time of 0.
                    long elapsed = startTime != Long.MIN_VALUE ? now - startTime : 0L;
                    RecyclerView.LayoutManager layoutManager = dragHelper.recyclerView.getLayoutManager();
                    // The rectangle is created once and reused to receive the selected view's
                    // decoration insets.
                    if (dragHelper.tmpRect == null) {
                        dragHelper.tmpRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(dragHelper.selected.itemView, dragHelper.tmpRect);
                    int scrollX = 0;
                    int scrollY = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int left = (int) (dragHelper.selectedStartX + dragHelper.dx);
                        // Left overflow is the item's left edge minus its decoration inset minus
                        // the padding. Dragging left with a negative overflow scrolls by that
                        // amount. Dragging right measures the right edge instead: an item 100 wide
                        // at left 1000, with no inset, a list 1080 wide and no padding, gives 1100
                        // − 1080 = 20. With dx at 0 neither case applies.
                        int overflowX = (left - dragHelper.tmpRect.left) - dragHelper.recyclerView.getPaddingLeft();
                        float dx = dragHelper.dx;
                        if (dx < 0.0f && overflowX < 0) {
                            scrollX = overflowX;
                        } else if (dx > 0.0f) {
                            overflowX = ((dragHelper.selected.itemView.getWidth() + left) + dragHelper.tmpRect.right) - (dragHelper.recyclerView.getWidth() - dragHelper.recyclerView.getPaddingRight());
                            if (overflowX > 0) {
                                scrollX = overflowX;
                            }
                        }
                    }
                    if (layoutManager.canScrollVertically()) {
                        // The vertical pass works the same way, using top, height, the top and
                        // bottom insets and the top and bottom padding.
                        int top = (int) (dragHelper.selectedStartY + dragHelper.dy);
                        int overflowY = (top - dragHelper.tmpRect.top) - dragHelper.recyclerView.getPaddingTop();
                        float dy = dragHelper.dy;
                        if (dy < 0.0f && overflowY < 0) {
                            scrollY = overflowY;
                        } else if (dy > 0.0f) {
                            overflowY = ((dragHelper.selected.itemView.getHeight() + top) + dragHelper.tmpRect.bottom) - (dragHelper.recyclerView.getHeight() - dragHelper.recyclerView.getPaddingBottom());
                            if (overflowY > 0) {
                                scrollY = overflowY;
                            }
                        }
                    }
                    if (scrollX != 0) {
                        int width = dragHelper.selected.itemView.getWidth();
                        dragHelper.recyclerView.getWidth();
                        // The raw overflow goes to the callback along with the item size, the list
                        // size and the time since scrolling began, and the callback's return value
                        // replaces scrollX.
                        scrollX = callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, width, scrollX, dragHelper.recyclerView.getWidth(), elapsed);
                    }
                    if (scrollY != 0) {
                        int height = dragHelper.selected.itemView.getHeight();
                        dragHelper.recyclerView.getHeight();
                        scrollY = callback.interpolateOutOfBoundsScroll(dragHelper.recyclerView, height, scrollY, dragHelper.recyclerView.getHeight(), elapsed);
                    }
                    if (scrollX != 0 || scrollY != 0) {
                        // The start time is set only on the first scrolling frame, so the
                        // interpolation sees elapsed time grow from frame to frame.
                        if (dragHelper.dragScrollStartTime == Long.MIN_VALUE) {
                            dragHelper.dragScrollStartTime = now;
                        }
                        dragHelper.recyclerView.scrollBy(scrollX, scrollY);
                        RecyclerView.ViewHolder selected = dragHelper.selected;
                        if (selected != null) {
                            // After the scroll the dragged item may sit over a different position,
                            // so moveIfNecessary is checked again.
                            dragHelper.moveIfNecessary(selected);
                        }
                        // Any queued scrollRunnable is removed before this instance is re-posted,
                        // which leaves a single frame pending.
                        dragHelper.recyclerView.removeCallbacks(dragHelper.scrollRunnable);
                        RecyclerView recyclerView = dragHelper.recyclerView;
                        WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
                        recyclerView.postOnAnimation(this);
                        return;
                    }
                    // With no overflow on either axis the scroll ends and the start time is reset,
                    // so the next overflow starts its interpolation from 0.
                    dragHelper.dragScrollStartTime = Long.MIN_VALUE;
                    return;
                }
                return;
            case 17:
                Object dataLock = ((ObservableValue) this.target).dataLock;
                Object value = ObservableValue.NOT_SET;
                // The pending value is swapped for NOT_SET under dataLock: posts made earlier only
                // overwrote pendingData, so the latest of them is delivered here, and later posts
                // find the slot empty again. setValue runs after the lock is released.
                synchronized (dataLock) {
                    Object pending = ((ObservableValue) this.target).pendingData;
                    ((ObservableValue) this.target).pendingData = value;
                    value = pending;
                }
                ((ObservableValue) this.target).setValue(value);
                return;
            case 18:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            case 19:
                ((MotionLayout) this.target).C0.a();
                return;
            case 20:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // The clock-style list is refreshed only when the view and its adapter both exist;
                // the reschedule further down happens in every case.
                RecyclerView recyclerView2 = (RecyclerView) settingsActivity.findViewById(R.id.recyclerClockStyles);
                if (recyclerView2 != null) {
                    RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // Same next-minute delay as the editor clock: 40000 ms past a minute gives a wait
                // of 20000 ms.
                long currentTimeMillis3 = 60000 - (System.currentTimeMillis() % 60000);
                settingsActivity.handler.postDelayed(this, currentTimeMillis3);
                return;
            case 21:
                // The idle state runs the manager's checkForGaps, which is not public.
                ((StaggeredGridLayoutManager) this.target).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return;
            case 22:
                // Drains tasks until awaitNextTask returns null. That call runs under the runner's
                // monitor, but each task runs outside it.
                while (true) {
                    TaskScheduler runner = (TaskScheduler) this.target;
                    QueuedTask task;
                    synchronized (runner) {
                        task = runner.awaitNextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    WorkQueue queue = task.queue;
                    queue.getClass();
                    TaskScheduler taskRunner = (TaskScheduler) this.target;
                    // Timing is measured only when FINE logging is enabled; in that case −1 marks
                    // that no start time was taken.
                    boolean isLoggable = TaskScheduler.logger.isLoggable(Level.FINE);
                    long nanoTime;
                    if (isLoggable) {
                        nanoTime = System.nanoTime();
                        ThemeShapes.logTask(task, queue, "starting");
                    } else {
                        nanoTime = -1L;
                    }
                    try {
                        taskRunner.runTask(task);
                    } catch (Throwable failure) {
                        try {
                            // When a task throws, this runnable is resubmitted to the backend
                            // executor so that another thread carries on draining the queue, and
                            // then the error is rethrown. If logging is enabled, the finally block
                            // logs the failed run's duration before the error leaves.
                            taskRunner.backend.executor.execute(this);
                            throw failure;
                        } finally {
                            if (isLoggable) {
                                ThemeShapes.logTask(task, queue, "failed a run in ".concat(ThemeShapes.formatDuration(System.nanoTime() - nanoTime)));
                            }
                        }
                    }
                    if (isLoggable) {
                        ThemeShapes.logTask(task, queue, "finished run in ".concat(ThemeShapes.formatDuration(System.nanoTime() - nanoTime)));
                    }
                }
            case 23:
                View view = ((TextInputLayout) this.target).k.o;
                // A programmatic click, after which the drawables jump straight to their current
                // state, so no pressed-state animation plays.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 24:
                ActionMenuView actionMenuView = ((Toolbar) this.target).i;
                // The overflow menu is shown only when both the menu view and its presenter exist;
                // otherwise the post does nothing.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.B;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 25:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 26:
                ((ViewPager) this.target).setScrollState(0);
                return;
            case 27:
                Worker worker = (Worker) this.target;
                // doWork runs on whichever thread runs this. Its result is passed to n through i,
                // and any Throwable it throws is passed through j.
                try {
                    WorkResult result = worker.doWork();
                    worker.n.i(result);
                    return;
                } catch (Throwable workError) {
                    worker.n.j(workError);
                    return;
                }
            case 28:
                ((ClientConnection) this.target).runQueued();
                return;
            default:
                // Any type above 28 treats target as a sign-out callback and disconnects its
                // owner's client, with a message that names the client's runtime class.
                ClientConnection connection = (ClientConnection) ((SignOutCallback) this.target).owner;
                ApiClient client = connection.client;
                String name = client.getClass().getName();
                String concat = name.concat(" disconnecting because it was signed out.");
                ((BaseClient) client).disconnect(concat);
                return;
        }
    }
}
