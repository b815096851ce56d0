/*
 * A binder interface that exposes a title string and a list of items.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;

public interface VideoController extends IInterface {
    public String getTitle();
    public ArrayList getItems();
}
