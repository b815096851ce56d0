/*
 * Completes the host's ResultPromise from stream callbacks: a status update becomes an error
 * holding its code and message, and a received or pushed file descriptor becomes a StreamTask
 * result. Pushed streams use the host's callback, received streams the one passed in.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ParcelStreamReceiver extends StreamReceiverStub {

    public final StreamHost host;

    public ParcelStreamReceiver(StreamHost argHost) {
        super();
        this.host = argHost;
    }

    @Override
    public final void onPositionUpdate(StatusResult result) {
        ResultPromise dispatcher = this.host.dispatcher;
        // A null result throws NullPointerException before the promise is touched.
        result.getClass();

        StatusException type = new StatusException(result.code, result.message);
        dispatcher.setError(type);
    }

    @Override
    public final void onStreamPushed(ParcelFileDescriptor stream) {
        // AutoCloseInputStream closes the descriptor when the stream is closed.
        ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(stream);

        StreamHost host = this.host;
        StreamTask source = new StreamTask(inputStream, host.callback);

        ResultPromise writer = host.dispatcher;
        writer.setResult(source);
    }

    @Override
    public final void onStreamReceived(ParcelFileDescriptor result, StreamCallback callback) {
        ParcelFileDescriptor.AutoCloseInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(result);

        StreamTask task = new StreamTask(inputStream, callback);

        StreamHost host = this.host;
        ResultPromise writer = host.dispatcher;
        writer.setResult(task);
    }

}
