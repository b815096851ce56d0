/*
 * Turns player, media-source and renderer callbacks into analytics events. Each callback builds a
 * Context3 event-time snapshot for the current period, the reading period or a given period.
 * sendEvent then records that snapshot in eventTimes under an integer event id and queues a
 * listener callback on the ListenerSet. mediaPeriodQueue holds the shared period state that these
 * lookups read: the queue, the current, playing and reading period ids, and a period-to-timeline
 * map. setPlayer must run before any callback, since the lookups dereference player.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MediaAnalyticsCollector implements AnalyticsListener, MediaSourceEventListener, RendererEventListener {
    public final PlaybackClock clock;
    public final Period period;
    public Player player;
    public HandlerHost handler;
    public ListenerSet listeners;
    public final Window2 window;
    /**
     * Cleared when a position discontinuity arrives with reason 1.
     */
    public boolean pendingReset;
    public final ServiceWrapper mediaPeriodQueue;
    /**
     * Holds the latest event time for each event id; sendEvent overwrites the entry on every call.
     */
    public final SparseArray eventTimes;

    /**
     * Throws NullPointerException on a null clock. Listeners start bound to the calling thread's
     * looper, or to the main looper's thread when the caller has none. The period state starts
     * with an empty queue and an empty timeline map, and setPlayer later rebuilds the listener set
     * for the player's looper.
     */
    public MediaAnalyticsCollector(PlaybackClock clocks) {
        clocks.getClass();
        clock = clocks;
        String s = Util.TAG;
        Looper looper = Looper.myLooper();
        if (looper == null) looper = Looper.getMainLooper();
        listeners = new ListenerSet(looper.getThread());
        period = new Period();
        window = new Window2();
        ServiceWrapper wrapper = new ServiceWrapper();
        wrapper.period = period;
        ImmutableListIterator emptyIterator = ImmutableList.EMPTY;
        wrapper.periodQueue = ImmutableArrayList.EMPTY;
        ImmutableMap immutablemap = ImmutableMap.EMPTY;
        wrapper.timelines = immutablemap;
        mediaPeriodQueue = wrapper;
        eventTimes = new SparseArray();
    }

    @Override
    public final void onRepeatModeChanged(int n) {
        Context3 eventTime = getCurrentEventTime();
        sendEvent(eventTime, 4, new RepeatModeChangedEvent(eventTime, n));
    }

    @Override
    public final void onPlayerError(ErrorInfo2 errorInfo) {
        MediaPeriodId id;
        Context3 context3;
        // An error tied to a media period is timed against that period, otherwise against the
        // current one. onPlayerErrorChanged resolves the time the same way and shares event id 10.
        if (errorInfo != null && (id = errorInfo.mediaPeriodId) != null) {
            context3 = getEventTime(id);
        } else {
            context3 = getCurrentEventTime();
        }
        sendEvent(context3, 10, new FrameMetadata(context3, errorInfo));
    }

    @Override
    public final void onDeviceVolumeChanged(TaskContext taskContext) {
        // Device volume, volume, first-frame and surface events are timed against the reading
        // period through getLastEventTime, not the current period.
        Context3 eventTime = getLastEventTime();
        sendEvent(eventTime, 25, new DeviceVolumeChangedEvent(eventTime, taskContext, (byte) 24));
    }

    @Override
    public final void onPlayerErrorChanged(ErrorInfo2 errorInfo) {
        MediaPeriodId id;
        Context3 context3;
        if (errorInfo != null && (id = errorInfo.mediaPeriodId) != null) {
            context3 = getEventTime(id);
        } else {
            context3 = getCurrentEventTime();
        }
        sendEvent(context3, 10, new SimpleEvent((byte) 25));
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo positionInfo, PositionInfo positionInfo2, int n) {
        // The current period is re-resolved from the player before the event time is built, so the
        // event carries the state after the jump. player.getClass() throws if setPlayer has not
        // run.
        if (n == 1) {
            pendingReset = false;
        }
        ServiceWrapper wrapper = mediaPeriodQueue;
        Player player = this.player;
        player.getClass();
        ImmutableList mediaPeriodQueue2 = (ImmutableList)wrapper.periodQueue;
        MediaPeriodId mediaPeriodId = (MediaPeriodId) wrapper.playingMediaPeriodId;
        Period period = (Period) wrapper.period;
        wrapper.currentMediaPeriodId = ServiceWrapper.resolveCurrentMediaPeriodId(player, mediaPeriodQueue2, mediaPeriodId, period);
        Context3 eventTime = getCurrentEventTime();
        sendEvent(eventTime, 11, new PositionDiscontinuityEvent(eventTime, n, positionInfo, positionInfo2));
    }

    @Override
    public final void onSeekStarted() {
        sendEvent(getCurrentEventTime(), 1, new SimpleEvent((byte) 22));
    }

    @Override
    public final void onSeekProcessed() {
        sendEvent(getCurrentEventTime(), 7, new SimpleEvent2((byte) 25));
    }

    @Override
    public final void onLoadStarted(int n, MediaPeriodId mediaPeriodId, IdGenerator loadEventInfo, MediaLoadData mediaLoadData) {
        // Load events (ids 1000 to 1004) are timed by window index and period id through
        // getMediaPeriodEventTime, not by the player's current period.
        sendEvent(getMediaPeriodEventTime(n, mediaPeriodId), 1002, new SimpleEvent((byte) 21));
    }

    @Override
    public final void onLoadCompleted(int n, MediaPeriodId mediaPeriodId, IdGenerator loadEventInfo, MediaLoadData mediaLoadData) {
        sendEvent(getMediaPeriodEventTime(n, mediaPeriodId), 1001, new SimpleEvent2((byte) 21));
    }

    @Override
    public final void onUpstreamDiscarded(int n, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Context3 eventTime = getMediaPeriodEventTime(n, mediaPeriodId);
        sendEvent(eventTime, 1004, new UpstreamDiscardedEvent(eventTime, mediaLoadData, (byte) 27));
    }

    @Override
    public final void onLoadingChanged() {
        sendEvent(getCurrentEventTime(), 12, new ProtoFactory((byte) 25));
    }

    @Override
    public final void onLoadError(int n, MediaPeriodId mediaPeriodId, IdGenerator loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Context3 eventTime = getMediaPeriodEventTime(n, mediaPeriodId);
        sendEvent(eventTime, 1003, new SessionGate(eventTime, loadEventInfo, mediaLoadData, iOException, z));
    }

    @Override
    public final void onDownstreamFormatChanged(int n, MediaPeriodId mediaPeriodId, IdGenerator loadEventInfo, MediaLoadData mediaLoadData, int trackSelectionReason) {
        sendEvent(getMediaPeriodEventTime(n, mediaPeriodId), 1000, new ProtoFactory((byte) 20));
    }

    /**
     * Records the event time under id n before handing the listener to the listener set, replacing
     * any earlier time stored for that id.
     */
    public final void sendEvent(Context3 context3, int n, DurationListener durationListener) {
        eventTimes.put(n, context3);
        ListenerSet listenerSet = listeners;
        listenerSet.queueEvent(n, durationListener);
        listenerSet.flushEvents();
    }

    public final Context3 getCurrentEventTime() {
        return getEventTime((MediaPeriodId) mediaPeriodQueue.currentMediaPeriodId);
    }

    /**
     * Builds one Context3 snapshot of two parts. The event part holds elapsed realtime, timeline,
     * window index, period id and position. The player part holds the current timeline, window
     * index, period id, position and buffered position. An empty timeline drops the period id. The
     * event position is read from the player only when the timeline equals the player's current
     * one and the index matches. An ad period must also match the current ad group and ad index;
     * otherwise the position stays 0.
     */
    public final Context3 generateEventTime(Timeline timeline, int i, MediaPeriodId eventMediaPeriodId) {
        MediaPeriodId mediaPeriodId = eventMediaPeriodId;
        if (true == (timeline.isEmpty())) {
            mediaPeriodId = null;
        }
        clock.getClass();
        // The clock is only null-checked; the time itself comes straight from
        // SystemClock.elapsedRealtime.
        long l = SystemClock.elapsedRealtime();
        int n = 0;
        boolean b = timeline.equals(player.getCurrentTimeline());
        if (b && i == player.getCurrentMediaItemIndex()) n = 1;

        long positionMs = 0;
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            if (n != 0 && player.getCurrentAdGroupIndex() == mediaPeriodId.adGroupIndex && player.getCurrentAdIndexInAdGroup() == mediaPeriodId.adIndexInAdGroup) {
                positionMs = player.getCurrentPosition();
            }
        } else if (n != 0) {
            Player player = this.player;
            // Waits on the player's condition variable before reading the internal player, and
            // does so again below before reading the buffered position.
            player.conditionVariable.block();
            InternalPlayer internalPlayer = player.internalPlayer;
            internalPlayer.ensureOpen();
            positionMs = internalPlayer.getCurrentPositionUs(internalPlayer.windowIndex);
        } else if (!timeline.isEmpty()) {
            timeline.getWindow(i, this.window, 0L).getClass();
            positionMs = Util.msToUs(0L);
        }
        MediaPeriodId eventMediaPeriodId2 = (MediaPeriodId)mediaPeriodQueue.currentMediaPeriodId;
        Timeline timeline2 = player.getCurrentTimeline();
        int currentMediaItemIndex = player.getCurrentMediaItemIndex();
        long currentPosition = player.getCurrentPosition();
        Player player = this.player;
        player.conditionVariable.block();
        long bufferedPositionUs = player.internalPlayer.getBufferedPositionUs();
        return new Context3(l, timeline, i, mediaPeriodId, positionMs, timeline2, currentMediaItemIndex, eventMediaPeriodId2, currentPosition, bufferedPositionUs);
    }

    @Override
    public final void onVolumeChanged() {
        sendEvent(getLastEventTime(), 24, new SimpleEvent((byte) 20));
    }

    @Override
    public final void onRenderedFirstFrame() {
        sendEvent(getLastEventTime(), 23, new SimpleEvent((byte) 26));
    }

    @Override
    public final void onAudioSessionIdChanged() {
    }

    @Override
    public final void onPlaybackStarted() {
        ServiceWrapper wrapper = mediaPeriodQueue;
        Player player = this.player;
        // Besides re-resolving the current period, refreshes the timeline map from the player's
        // current timeline before the event time is built.
        player.getClass();
        ImmutableList mediaPeriodQueue2 = (ImmutableList)wrapper.periodQueue;
        MediaPeriodId mediaPeriodId = (MediaPeriodId) wrapper.playingMediaPeriodId;
        Period period = (Period) wrapper.period;
        wrapper.currentMediaPeriodId = ServiceWrapper.resolveCurrentMediaPeriodId(player, mediaPeriodQueue2, mediaPeriodId, period);
        wrapper.updateTimeline(player.getCurrentTimeline());
        sendEvent(getCurrentEventTime(), 0, new SimpleEvent2((byte) 22));
    }

    @Override
    public final void onPlaybackPaused() {
        sendEvent(getCurrentEventTime(), 2, new ProtoFactory((byte) 22));
    }

    @Override
    public final void onPlaybackResumed() {
        sendEvent(getCurrentEventTime(), 14, new SimpleEvent2((byte) 26));
    }

    @Override
    public final void onPlaybackStopped() {
        sendEvent(getCurrentEventTime(), 3, new SimpleEvent2((byte) 23));
    }

    @Override
    public final void onPlaybackEnded() {
        sendEvent(getCurrentEventTime(), 13, new SimpleEvent((byte) 23));
    }

    @Override
    public final void onPlaybackUnknown() {
        sendEvent(getCurrentEventTime(), -1, new ProtoFactory((byte) 23));
    }

    @Override
    public final void onPlaybackBuffering() {
        sendEvent(getCurrentEventTime(), 5, new SimpleEvent2((byte) 24));
    }

    @Override
    public final void onPlaybackReady() {
        sendEvent(getCurrentEventTime(), 6, new SimpleEvent((byte) 24));
    }

    @Override
    public final void onSurfaceChanged() {
        sendEvent(getLastEventTime(), 21, new ProtoFactory((byte) 26));
    }

    @Override
    public final void onSurfaceSizeChanged() {
        sendEvent(getLastEventTime(), 22, new ProtoFactory((byte) 17));
    }

    /**
     * Uses the timeline stored for the period id when there is one, finding the window index
     * through getPeriodByUid. Otherwise it falls back to the player's current timeline and window
     * with no period id. It substitutes Timeline.EMPTY when the index is out of range, for example
     * index 2 in a two-window timeline.
     */
    public final Context3 getEventTime(MediaPeriodId mediaPeriodId) {
        player.getClass();
        Timeline timeline = null;
        if (mediaPeriodId != null) {
            timeline = (Timeline)((ImmutableMap) mediaPeriodQueue.timelines).get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            Period period = this.period;
            int windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex;
            return generateEventTime(timeline, windowIndex, mediaPeriodId);
        } else {
            int currentWindowIndex = player.getCurrentMediaItemIndex();
            Timeline currentTimeline = player.getCurrentTimeline();
            return generateEventTime(currentWindowIndex >= currentTimeline.getWindowCount() ? Timeline.EMPTY : currentTimeline, currentWindowIndex, null);
        }
    }

    public final Context3 getLastEventTime() {
        return getEventTime((MediaPeriodId) mediaPeriodQueue.readingMediaPeriodId);
    }

    /**
     * A period id with a stored timeline goes through getEventTime, and an unknown id is paired
     * with Timeline.EMPTY and index n. Without a period id, n indexes the player's current
     * timeline, which becomes Timeline.EMPTY when n is not below its window count.
     */
    public final Context3 getMediaPeriodEventTime(int n, MediaPeriodId mediaPeriodId) {
        player.getClass();
        if (mediaPeriodId != null) {
            if (((ImmutableMap) mediaPeriodQueue.timelines).get(mediaPeriodId) != null) {
                return getEventTime(mediaPeriodId);
            } else {
                return generateEventTime(Timeline.EMPTY, n, mediaPeriodId);
            }
        } else {
            Timeline currentTimeline = player.getCurrentTimeline();
            if (n >= currentTimeline.getWindowCount()) {
                currentTimeline = Timeline.EMPTY;
            }

            return generateEventTime(currentTimeline, n, null);
        }
    }

    /**
     * Allowed only when no player is set yet or the period queue is empty, as StateChecks.check
     * requires. The new listener set keeps the old set's listener list and release flag, so
     * registered listeners carry over. It is bound to the new looper's thread, the clock and an
     * event factory tied to this collector and the player.
     */
    public final void setPlayer(Player player, Looper looper) {
        StateChecks.check(this.player == null || ((ImmutableList)mediaPeriodQueue.periodQueue).isEmpty());
        this.player = player;
        PlaybackClock dispatchers = clock;
        handler = clock.createHandler(looper, null);

        ListenerSet previous = listeners;
        PlayerListenerFactory eventFactory = new PlayerListenerFactory(this, player, (byte) 28);
        Thread thread = looper.getThread();

        boolean absoluteTimeMs = previous.releaseRequested;
        CopyOnWriteArraySet copyOnWriteArraySet = previous.listenerList;
        listeners = new ListenerSet(copyOnWriteArraySet, looper, thread, dispatchers, eventFactory, absoluteTimeMs);
    }
}
