/*
 * Binder-style IInterface for a remote media browser: connect, subscribe to a parent id,
 * unsubscribe by key, fetch an item and search. Results go through the callback objects passed in,
 * and only unsubscribe declares RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteBrowserInterface extends IInterface {

    void connectToService(ResultCallback callback, BrowserCallback browserCallback);

    void subscribeToId(String parentId, BrowserCallback browserCallback);

    void unsubscribe(String key) throws RemoteException;

    void getMediaItem(ResultCallback callback, BrowserCallback browserCallback);

    void search(ResultCallback callback, BrowserCallback browserCallback);
}
