/*
 * A Handler whose dispatch path is fixed by dispatchMode. Mode 3 sends each message through
 * handleMessageDirect, which subclasses can override; every other mode uses the standard Handler
 * dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {
  public final byte dispatchMode;

  public MessageHandler(Looper looper, byte dispatchMode) {
    super(looper);
    this.dispatchMode = dispatchMode;
    Looper.getMainLooper();
  }

  public MessageHandler(Looper looper, Handler.Callback callback, byte dispatchMode) {
    super(looper, callback);
    this.dispatchMode = dispatchMode;
  }

  public MessageHandler(Looper looper, byte dispatchMode, boolean unused) {
    super(looper);
    this.dispatchMode = dispatchMode;
  }

  public void handleMessageDirect(Message msg) {
    super.dispatchMessage(msg);
  }

  @Override
  public final void dispatchMessage(Message msg) {
    switch (this.dispatchMode) {
      case 3:
        // By default handleMessageDirect calls super.dispatchMessage, so mode 3 differs from other
        // modes only when a subclass overrides it.
        handleMessageDirect(msg);
        return;
      default:
        super.dispatchMessage(msg);
        return;
    }
  }
}
