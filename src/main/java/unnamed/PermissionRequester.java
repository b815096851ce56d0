/*
 * A binder interface for a permission and connection helper: callers pass wrapped callbacks,
 * forward permission results, start intents for results, and destroy it when done.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;

public interface PermissionRequester extends IInterface {
  void callback(ObjectWrapper callback);

  void destroy();

  void connectToOtherDevice(ObjectWrapper callback, ConnectionRequest request);

  void onRequestPermissionsResult(String[] permissions, int[] grantResults, ObjectWrapper callback);

  void startIntentForResult(Intent intent);
}
