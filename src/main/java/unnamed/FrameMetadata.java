/*
 * Packs many unrelated callback roles into one class: the byte kind, fixed at construction, picks
 * the branch in dispatchEvent, dispatchResult and onRenderError, and target holds the object each
 * callback acts on. Methods outside those switches ignore kind and cast target straight to the one
 * type they expect. Callers must pair a kind with a target of the matching type, because a
 * mismatch surfaces as a ClassCastException at the cast. The single-byte constructor leaves target
 * null, which only trackView, flush, stop and getResult check for.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameMetadata implements AdEventListener, ImpressionListener, ReadyListener, ViewTracker2, ViewListener, OnCompleteListener, SessionListener, ErrorListener, DurationListener, ValueSupplier2 {
    public final byte kind;
    /**
     * Its type depends on the kind or on the method that reads it; it is never checked before the
     * cast.
     */
    public Object target;

    private final void handleError(Throwable th) {
    }

    @Override
    public final void dispatchEvent(Object object) {
        switch (this.kind) {
            case 0: {
                ShowCallback callback = (ShowCallback) object;
                String message = ((ShowException) this.target).getMessage();
                // Error code 12 is sent with the exception's message, or with the fixed default
                // text when the message is null.
                callback.onFailure(AdErrors.create(12, message == null ? "Internal show error." : message, null));
                return;
            }
            case 1:
                ((ShowResultListener) object).onResult((ShowResult) this.target);
                return;
            case 2:
                ((EventCallback) object).onEvent((EventPayload) this.target);
                return;
            case 11: {
                Controller controller = (Controller) object;
                DelegatingListenableFuture request = (DelegatingListenableFuture) this.target;
                Response response = (Response) request.owner;
                controller.accept(request.name);
                return;
            }
            // Any kind other than 0, 1, 2 and 11 ends here, including kind 17 from the ErrorInfo2
            // constructor, whose target is the info passed to the observer.
            default:
                ((Observer2) object).onInfo((ErrorInfo2) this.target);
                return;
        }
    }

    @Override
    public final void dispatchResult(Object object) {
        switch (this.kind) {
            case 3: {
                ContentAdHolder contentAdHolder = (ContentAdHolder) this.target;
                ContentAdImpl contentAdImpl = contentAdHolder.content;
                ProtoRecord protoRecord = (ProtoRecord) object;
                // The record is written under the content object's monitor, and the pending future
                // is read under the same monitor, so each step sees a consistent snapshot of that
                // object.
                synchronized (contentAdImpl) {
                    contentAdImpl.record = protoRecord;
                }
                ContentAdImpl currentContent = contentAdHolder.content;
                SettableListenableFuture settableListenableFuture;
                synchronized (currentContent) {
                    settableListenableFuture = currentContent.pendingFuture;
                }
                TokenInfo contentAd = contentAdHolder.findToken("Google", true);
                // Three outcomes: a token and a pending future complete the future with the token;
                // no token cancels the pending future without interrupting it; no pending future
                // does nothing.
                if (contentAd != null && settableListenableFuture != null) {
                    settableListenableFuture.set(contentAd);
                } else if (settableListenableFuture != null) {
                    settableListenableFuture.cancel(false);
                }
                return;
            }
            default:
                ((AdTracker) object).consumed = true;
                ((Renderer) this.target).listener.onRendered();
                return;
        }
    }

    @Override
    public final void onRenderError(Throwable th) {
        switch (this.kind) {
            case 3: {
                ConfigFlag flag = ConfigKeys.omidErrorReportingFlag;
                // Errors are reported only while the flag is on and are dropped silently
                // otherwise.
                if ((Boolean) ClientSettings.instance.flags.get(flag)) {
                    AdsServices.instance.errorReporter.report("omid native display exp", th);
                }
                return;
            }
            // All other kinds ignore render errors.
            default:
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onStatusChanged(int i, String string2, String string3, boolean z) {
        ((AdController) this.target).refresh();
    }

    @Override
    public final synchronized void trackView(View view) {
        ViewListener listener = (ViewListener) this.target;
        if (listener != null) {
            listener.trackView(view);
        }
    }

    @Override
    public final ExecutionContext startRequest(ResultCallback resultCallback) {
        // The check and the transition happen together under state.lock, so two racing callers
        // cannot both start the request.
        RequestState state = (RequestState) ((FutureOwner) this.target).state;
        String token = resultCallback.token;
        FailedFuture failed;
        synchronized (state.lock) {
            byte status = state.status;
            // Status 1 or 3 is accepted. For example, a first call at status 1 moves it to 3,
            // marks it started and returns the new future; a second call sees started and returns
            // that same future.
            if (status == 1 || status == 3) {
                if (state.started) {
                    return state.future;
                }
                state.status = 3;
                state.started = true;
                state.token = token;
                state.tracker.start();
                SettableListenableFuture future = state.future;
                // The state callback is registered once, on the first start only, and runs on the
                // background executor.
                future.addListener(new StateCallback(state, (byte) 0), ExecutorPool.background);
                return future;
            }
            // Any other status yields an already-failed future; it is created inside the lock but
            // returned after the lock is released.
            failed = FutureUtils.immediateFailed(new RequestError(2));
        }
        return failed;
    }

    public final JSONObject buildOutputDeviceStatus(View view) {
        JSONObject status = StatusJsonFactory.create(0, 0, 0, 0);
        byte state;
        // The state is 2 unless the semantics query returns 1; only then is the stored
        // OutputDeviceState value used.
        if (SemanticsUtil.getOutputDeviceState() != 1) {
            state = 2;
        } else {
            state = OutputDeviceState.value;
        }
        // For example, state 1 gives index 0 and noOutputDevice true, while state 2 gives index 1
        // and false.
        int index = state - 1;
        // states are 1-based, 0 stands for no state
        if (state == 0) {
            // throw null raises a NullPointerException, so a zero state fails here instead of
            // yielding index -1.
            throw null;
        }
        try {
            status.put("noOutputDevice", index == 0);
            return status;
        } catch (JSONException e) {
            // The JSON object is still returned after the error is logged, possibly without the
            // key.
            TypefaceBase.logError("Error with setting output device status", e);
            return status;
        }
    }

    @Override
    public final void attachListener(AdConfig bx) {
        AdSession adSession = (AdSession) this.target;
        AdDisplay adDisplay = (AdDisplay) bx;
        // Installing the display, copying the tag and starting the display all happen under the
        // session's monitor, the same one clearListener takes, so a clear cannot interleave with a
        // partial attach.
        synchronized (adSession) {
            adSession.display = adDisplay;
            ConfigFlag flag = ConfigKeys.displayTagFlag;
            if ((Boolean) ClientSettings.instance.flags.get(flag)) {
                adDisplay.state.sessionTag = adSession.sessionTag;
            }
            adSession.display.start();
        }
    }

    @Override
    public final void clearListener() {
        AdSession adSession = (AdSession) this.target;
        synchronized (adSession) {
            adSession.display = null;
        }
    }

    @Override
    public final synchronized void flush() {
        ViewListener listener = (ViewListener) this.target;
        if (listener != null) {
            listener.flush();
        }
    }

    @Override
    public final StreamSource createDataSource() {
        HandlerHolder holder = (HandlerHolder) this.target;
        // Each call builds a new source, and every source built by one instance shares the
        // HandlerHolder stored in target.
        return new HttpStreamSource(null, 8000, 8000, false, holder);
    }

    @Override
    public final synchronized void stop() {
        ViewListener listener = (ViewListener) this.target;
        if (listener != null) {
            listener.stop();
        }
    }

    @Override
    public final Object getResult() {
        ResultSupplier supplier = (ResultSupplier) this.target;
        if (supplier != null) {
            return supplier.getResult();
        }
        // With no supplier the gap is reported and null is returned instead of throwing.
        Failures.reportMissing();
        return null;
    }

    public FrameMetadata(Context3 context, ErrorInfo2 info) {
        // The context argument is not stored; only the info becomes the target.
        kind = 17;
        this.target = info;
    }

    public FrameMetadata(Matcher matcher) {
        kind = 14;
        // getClass() on a null matcher throws NullPointerException, rejecting null up front.
        matcher.getClass();
        this.target = matcher;
    }

    public FrameMetadata() {
        kind = 16;
        // Kind 16 owns a fresh HandlerHolder, which createDataSource passes to each source it
        // creates.
        this.target = new HandlerHolder((byte) 20);
    }

    public FrameMetadata(byte b) {
        // target stays null until assigned directly.
        kind = b;
    }

    public FrameMetadata(Object object, byte b) {
        kind = b;
        this.target = object;
    }
}
