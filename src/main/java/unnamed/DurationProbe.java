/*
 * Finds a media duration in milliseconds and hands it to a playback session. parseDurationMs
 * parses the bytes written into a buffer, takes the first audio child of the first video track and
 * caches the result in durationMs. onEvent later reads that field and posts it to the session's
 * handler, so it forwards whatever is cached at that moment, which may be 0.
 */
package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class DurationProbe implements DurationListener {
    public long durationMs;

    public final long parseDurationMs(ByteBuffer data) {
        long cached = this.durationMs;
        // Only positive results are cached, so a failed or zero parse is retried on the next call.
        if (cached > 0) {
            return cached;
        }
        try {
            // Lets the IOException handler below compile.
            if (false) {
                throw (IOException) null;
            }
            // The duplicate is flipped so parsing reads from 0 up to the writer's position, while
            // the caller's buffer keeps its own position and limit.
            ByteBuffer duplicate = data.duplicate();
            ((Buffer) duplicate).flip();
            ByteSource source = new ByteSource(duplicate);
            MediaParser parser = new MediaParser(source, ParserOptions.DEFAULT);
            MediaTrackSet set = parser;
            ArrayList arrayList = set.children;
            // A filtered view is used only when a source is set and lastChild is not END;
            // otherwise the raw children list is walked.
            Iterable<?> iterable = set.source != null && set.lastChild != MediaTrackSet.END ?
                    new FilteredTrackList(arrayList, set) : arrayList;
            Iterator iterator = iterable.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                if (hasNext) {
                    Object next = iterator.next();
                    MediaTrack track = (MediaTrack) next;
                    if (track instanceof MediaVideoTrack) {
                        MediaVideoTrack firstVideo = (MediaVideoTrack) track;
                        ArrayList arrayList1 = firstVideo.children;
                        Iterable<?> iterable1 = firstVideo.source != null && firstVideo.lastChild != MediaTrackSet.END ?
                                new FilteredTrackList(arrayList1, firstVideo) : arrayList1;
                        Iterator iterator1 = iterable1.iterator();
                        while (true) {
                            boolean hasNext1 = iterator1.hasNext();
                            if (hasNext1) {
                                Object next1 = iterator1.next();
                                MediaTrack t = (MediaTrack) next1;
                                if (t instanceof MediaAudioTrack) {
                                    MediaAudioTrack audio = (MediaAudioTrack) t;
                                    // Example: duration 441000 at timescale 44100 gives 441000 *
                                    // 1000 / 44100 = 10000 ms.
                                    long computed = audio.duration * 1000L / audio.timescale;
                                    long l = this.durationMs = computed;
                                    return l;
                                }
                            } else {
                                // Only the first video track is searched; without an audio child
                                // the result is 0 and nothing is cached.
                                return 0L;
                            }
                        }
                    }
                } else {
                    return 0L;
                }
            }
        } catch (RuntimeException | IOException ex) {
            // Parse failures also yield 0 and leave durationMs untouched for a later retry.
            return 0L;
        }
    }

    @Override
    public final void onEvent(Object event) {
        PlaybackEvent playbackEvent = (PlaybackEvent) event;
        long captured = this.durationMs;
        PlaybackSession ref = playbackEvent.session;
        // Events that are no longer the session's active one are ignored. durationReady is set
        // even when there is no handler to receive the post.
        if (playbackEvent == ref.activeEvent) {
            SessionRef sessionRef = ref.listener;
            if (sessionRef != null) {
                Gl gl = (Gl) sessionRef.target;
                gl.durationReady = true;
                HandlerHolder handler = gl.eventDispatcher;
                Handler h = (Handler) handler.handler;
                if (h != null) {
                    h.post(new PositionUpdate(handler, captured));
                }
            }
        }
    }
}
