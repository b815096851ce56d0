/*
 * Wraps a Runnable and runs it in the way its byte selects. Type 0 catches any Exception and logs
 * it, type 1 first sets the current thread to the default priority (0), and any other type just
 * runs the delegate. The executor constructor fixes type 2 and ignores its executor argument; with
 * type 2, toString shows the delegate's text.
 */
package unnamed;

public final class ExecutorRunnable implements Runnable {
  public final byte type;
  public final Runnable delegate;

  public ExecutorRunnable(BackgroundExecutor executor, Runnable r) {
    this.type = (byte) 2;
    this.delegate = r;
  }

  public ExecutorRunnable(Runnable r, byte type) {
    this.type = type;
    this.delegate = r;
  }

  public final void run() {
    byte type = this.type;
    Runnable r = this.delegate;
    switch (type) {
      case 0:
        try {
          r.run();
          return;
        } catch (Exception e) {
          LogHelper.error("Executor", "Background execution failure.", e);
          return;
        }
      case 1:
        android.os.Process.setThreadPriority(0);
        r.run();
        return;
      default:
        r.run();
        return;
    }
  }

  public final String toString() {
    switch (this.type) {
      case 2:
        return this.delegate.toString();
      default:
        return super.toString();
    }
  }
}
