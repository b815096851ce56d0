/*
 * Binder interface whose two callbacks pass either a name, or a type with an extras bundle and a
 * class name.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IMessageCallback extends IInterface {
    void onCallbackData(String type, Bundle extras, String className);

    void onCallbackName(String name);
}
