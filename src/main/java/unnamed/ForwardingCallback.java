/*
 * Relays ad events to an optional delegate and reports outcomes to an optional error handler, with
 * every method synchronized on this object. Event methods call the delegate only when one is set,
 * so events that arrive before setDelegate are dropped. The two failure paths also lock the
 * handler and fail it at most once through its done flag. onAdCompleted tells the delegate first
 * and then sets the handler's future to null. handleEvent ignores its input.
 */
package unnamed;

public final class ForwardingCallback extends AdListenerBase implements AdEventSink {
    /**
     * Null until setDelegate runs; each event method reads it once under the lock and skips the
     * call when it is null.
     */
    public AdCallback delegate;
    /**
     * Receives failures and completion; while it is null, reporting is skipped.
     */
    public ErrorHandler errorHandler;

    /**
     * Only notifies the delegate; the handler is failed separately, through reportFailure or
     * reportErrorWithMessage.
     */
    @Override
    public final synchronized void onAdFailed(AdErrorInfo error) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdFailed(error);
        }
    }

    public final synchronized void setDelegate(AdCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final synchronized void setErrorHandler(ErrorHandler handler) {
        this.errorHandler = handler;
    }

    @Override
    public final synchronized void onErrorCode(int code) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onErrorCode(code);
        }
    }

    @Override
    public final synchronized void onMessage(String message) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    @Override
    public final synchronized void reportCode(int code) {
        // Passes the code on without touching the done flag, so it can still reach a handler that
        // has already failed.
        ErrorHandler handler = this.errorHandler;
        if (handler != null) {
            handler.onCode(code);
        }
    }

    @Override
    public final synchronized void onKeyValue(String key, String value) {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onKeyValue(key, value);
        }
    }

    @Override
    public final synchronized void onAdDismissed() {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public final synchronized void handleEvent(RemoteCallback callback, String str) {
    }

    @Override
    public final synchronized void reportFailure(AdErrorInfo error) {
        ErrorHandler handler = this.errorHandler;
        if (handler != null) {
            // Locks are taken in the order this, then handler, so the done check and its update
            // are atomic against other code that locks the handler. The first failure wins and
            // later ones are ignored.
            synchronized (handler) {
                if (!handler.done) {
                    handler.done = true;
                    handler.fail(error);
                }
            }
        }
    }

    @Override
    public final synchronized void onAdPreloaded() {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdPreloaded();
        }
    }

    @Override
    public final synchronized void onAdInteraction() {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdInteraction();
        }
    }

    @Override
    public final synchronized void onAdLeftApplication() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdLeftApplication();
        }
    }

    @Override
    public final synchronized void reportErrorWithMessage(int code, String message) {
        ErrorHandler handler = this.errorHandler;
        if (handler != null) {
            synchronized (handler) {
                if (!handler.done) {
                    handler.done = true;
                    // With no message, a text is built from the code and the source's label; for
                    // example, code 3 with a null message gets ErrorMessages.describe(3, label).
                    // The third field is the literal "undefined" and the last two are null.
                    String text = message == null ? ErrorMessages.describe(code, ((AdSource) handler.source).label) : message;
                    handler.fail(new AdErrorInfo(code, text, "undefined", null, null));
                }
            }
        }
    }

    @Override
    public final synchronized void onAdImpression() {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final synchronized void onRequestInfo(AdRequestInfo info) {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onRequestInfo(info);
        }
    }

    @Override
    public final synchronized void onResultInfo(AdResultInfo info) {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onResultInfo(info);
        }
    }

    @Override
    public final synchronized void onAdClosed() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdOpened();
        }
    }

    @Override
    public final synchronized void onAdStarted() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdStarted();
        }
    }

    @Override
    public final synchronized void onAdClicked() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public final synchronized void onAdCompleted() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdCompleted();
        }
        // The future is set after the delegate has been told, without checking the done flag.
        ErrorHandler handler = this.errorHandler;
        if (handler != null) {
            synchronized (handler) {
                ((SettableResult) handler.future).set(null);
            }
        }
    }

    @Override
    public final synchronized void onAdLoadedEvent() {
        AdListener listener = this.delegate;
        if (listener != null) {
            listener.onAdLoadedEvent();
        }
    }

    @Override
    public final synchronized void onAdPaused() {
        AdCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdPaused();
        }
    }
}
