/*
 * Iterates over a BufferedChannel by splitting each receive into two calls: hasNext2 claims the
 * next cell, stores what it finds in state and reports true or false, and next hands that stored
 * element back and resets state. The state field has three kinds of value: NO_RECEIVE_RESULT when
 * no element is waiting, CHANNEL_CLOSED after a receive saw the channel closed, or the received
 * element itself. Callers must call hasNext2 before each next. When no element is ready, hasNext2
 * suspends through a cancellable continuation and registers this iterator as the waiter for the
 * claimed cell.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIterator implements ChannelReceiver {
    public final BufferedChannel channel;
    /**
     * Holds NO_RECEIVE_RESULT, CHANNEL_CLOSED or an element that hasNext2 received and next has
     * not yet returned.
     */
    public Object state;
    /**
     * Set only while hasNext2 is suspended on a cell, so onCancellation and the resume path can
     * reach it, and cleared before it is resumed.
     */
    public CancellableContinuation continuation;

    public ChannelIterator(BufferedChannel bufferedChannel) {
        this.channel = bufferedChannel;
        this.state = ChannelSegmentConstants.NO_RECEIVE_RESULT;
    }

    @Override
    public final void onCancellation(Segment segment, int i) {
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation != null) {
            cancellableContinuation.onCancellation(segment, i);
        }
    }

    public final Object hasNext2(BaseContinuation baseContinuation) {
        try {
            Object obj = this.state;
            ChannelSymbol channelSymbol = ChannelSegmentConstants.NO_RECEIVE_RESULT;
            boolean hasElement = true;
            // A stored element means the call skips receiving and returns true, so repeated
            // hasNext2 calls do not use up extra elements. A previous CHANNEL_CLOSED result is
            // checked again through the loop below.
            if (obj == channelSymbol || obj == ChannelSegmentConstants.CHANNEL_CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.receiveSegment;
                BufferedChannel bufferedChannel = this.channel;
                ChannelSegment currentSegment = (ChannelSegment) segmentUpdater.get(bufferedChannel);
                while (true) {
                    // A close with a cause rethrows that cause. A close without one leaves
                    // CHANNEL_CLOSED in state and returns false.
                    if (bufferedChannel.isClosedForReceive()) {
                        this.state = ChannelSegmentConstants.CHANNEL_CLOSED;
                        Throwable channelClosed = bufferedChannel.getCloseCause();
                        if (channelClosed != null) {
                            int i = ExceptionHolder.stackTraceMode;
                            throw channelClosed;
                        }
                        hasElement = false;
                        break;
                    }
                    // The atomic increment gives this receiver its own global cell index. The
                    // index is split into a segment id and an offset; with a segment size of 32,
                    // for example, index 70 maps to segment 2, cell 6.
                    long index = BufferedChannel.receivers.getAndIncrement(bufferedChannel);
                    long segmentSize = ChannelSegmentConstants.SEGMENT_SIZE;
                    long segmentId = index / segmentSize;
                    int cellIndex = (int) (index % segmentSize);
                    ChannelSegment channelSegment;
                    if (currentSegment.id != segmentId) {
                        channelSegment = bufferedChannel.findSegment(segmentId, currentSegment);
                        // If no segment is found, the loop retries with a fresh index and leaves
                        // currentSegment as it was.
                        if (channelSegment == null) {
                            continue;
                        }
                    } else {
                        channelSegment = currentSegment;
                    }
                    // The first attempt passes a null waiter, so it can only take an element that
                    // is ready now, fail, or report SUSPEND_NO_WAITER. It cannot park.
                    Object cellResult = bufferedChannel.updateCellReceive(channelSegment, cellIndex, index, null);
                    ChannelSymbol suspendSymbol = ChannelSegmentConstants.SUSPEND;
                    if (cellResult != suspendSymbol) {
                        ChannelSymbol failedSymbol = ChannelSegmentConstants.FAILED;
                        // FAILED means this cell cannot be used. The previous segments are cleaned
                        // only when a sender has already reached this index, and then the loop
                        // claims another index.
                        if (cellResult == failedSymbol) {
                            if (index < bufferedChannel.getSendersCount()) {
                                channelSegment.cleanPrevious();
                            }
                            currentSegment = channelSegment;
                            continue;
                        }
                        // SUSPEND_NO_WAITER means nothing is ready yet. The same cell is tried
                        // again with this iterator as the waiter, inside a cancellable
                        // continuation.
                        if (cellResult == ChannelSegmentConstants.SUSPEND_NO_WAITER) {
                            BufferedChannel waitChannel = this.channel;
                            CancellableContinuation cancellableContinuation =
                                    CancellableContinuations.getOrCreate(IntrinsicsKt.intercepted(baseContinuation));
                            suspended: {
                                try {
                                    // The continuation is stored before the cell update so that a
                                    // sender or a cancellation acting on the installed waiter can
                                    // already find it.
                                    this.continuation = cancellableContinuation;
                                    Object waitResult = waitChannel.updateCellReceive(channelSegment, cellIndex, index, this);
                                    // SUSPEND means the waiter is now in the cell. The segment and
                                    // cell are handed to the continuation's cancellation handling,
                                    // and the call returns the continuation's result.
                                    if (waitResult == suspendSymbol) {
                                        onCancellation(channelSegment, cellIndex);
                                    } else {
                                        if (waitResult == failedSymbol) {
                                            if (index < waitChannel.getSendersCount()) {
                                                channelSegment.cleanPrevious();
                                            }
                                            // This retry loop repeats the outer receive loop,
                                            // except that every attempt installs this iterator as
                                            // the waiter.
                                            ChannelSegment retrySegment = (ChannelSegment) BufferedChannel.receiveSegment.get(waitChannel);
                                            while (true) {
                                                if (waitChannel.isClosedForReceive()) {
                                                    // Once the channel closes, the pending continuation
                                                    // is detached and state becomes CHANNEL_CLOSED. The
                                                    // continuation is resumed with false for a plain
                                                    // close, or with a FailureResult that carries the
                                                    // close cause.
                                                    CancellableContinuation pending = this.continuation;
                                                    this.continuation = null;
                                                    this.state = ChannelSegmentConstants.CHANNEL_CLOSED;
                                                    Throwable closeCause = bufferedChannel.getCloseCause();
                                                    if (closeCause == null) {
                                                        pending.resumeWith(Boolean.FALSE);
                                                        break suspended;
                                                    }
                                                    pending.resumeWith(new FailureResult(closeCause));
                                                    break suspended;
                                                }
                                                long retryIndex = BufferedChannel.receivers.getAndIncrement(waitChannel);
                                                long retrySegmentSize = ChannelSegmentConstants.SEGMENT_SIZE;
                                                long retrySegmentId = retryIndex / retrySegmentSize;
                                                int retryCell = (int) (retryIndex % retrySegmentSize);
                                                if (retrySegment.id != retrySegmentId) {
                                                    ChannelSegment foundSegment = waitChannel.findSegment(retrySegmentId, retrySegment);
                                                    if (foundSegment == null) {
                                                        continue;
                                                    }
                                                    retrySegment = foundSegment;
                                                }
                                                Object retryResult = waitChannel.updateCellReceive(retrySegment, retryCell, retryIndex, this);
                                                if (retryResult == ChannelSegmentConstants.SUSPEND) {
                                                    onCancellation(retrySegment, retryCell);
                                                    break suspended;
                                                }
                                                if (retryResult == ChannelSegmentConstants.FAILED) {
                                                    if (retryIndex < waitChannel.getSendersCount()) {
                                                        retrySegment.cleanPrevious();
                                                    }
                                                    continue;
                                                }
                                                // SUSPEND_NO_WAITER should not come back when a
                                                // waiter is passed, so it is treated as an illegal
                                                // state.
                                                if (retryResult == ChannelSegmentConstants.SUSPEND_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // An element arrived. It is stored in state, and the
                                                // loop exits to the code that resumes the
                                                // continuation with true.
                                                retrySegment.cleanPrevious();
                                                this.state = retryResult;
                                                break;
                                            }
                                        } else {
                                            channelSegment.cleanPrevious();
                                            this.state = waitResult;
                                        }
                                        // The continuation is cleared before resuming, so a later
                                        // onCancellation call does not reach a finished
                                        // suspension.
                                        this.continuation = null;
                                        cancellableContinuation.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable e) {
                                    // If anything throws after the continuation was obtained, the
                                    // claimed continuation is released before the throwable
                                    // propagates.
                                    cancellableContinuation.releaseClaimed();
                                    throw e;
                                }
                            }
                            // Returns the continuation's result, which reflects either a resume
                            // that already happened above or a later resumption of the suspension.
                            return cancellableContinuation.getResult();
                        }
                        // The element was available on the first attempt: state stores it and the
                        // method returns true without suspending.
                        channelSegment.cleanPrevious();
                        this.state = cellResult;
                        break;
                    }
                    // Reached only if the first attempt returned SUSPEND. That result requires a
                    // waiter, and the first attempt passes null.
                    ErrorReporter.illegalState("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable thrown) {
            // Throwables from the close cause or the continuation are rethrown unchanged, without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public final Object next() {
        try {
            Object obj = this.state;
            ChannelSymbol channelSymbol = ChannelSegmentConstants.NO_RECEIVE_RESULT;
            // Calling next without a preceding successful hasNext2 is an illegal state.
            if (obj == channelSymbol) {
                ErrorReporter.illegalState("`hasNext()` has not been invoked");
                return null;
            }
            // State is reset before returning or throwing, so every element needs a new hasNext2
            // call.
            this.state = channelSymbol;
            // After a close, next throws the channel's receive exception instead of returning the
            // CHANNEL_CLOSED marker.
            if (obj == ChannelSegmentConstants.CHANNEL_CLOSED) {
                Throwable receiveException = this.channel.getReceiveException();
                int i = ExceptionHolder.stackTraceMode;
                throw receiveException;
            }
            return obj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
