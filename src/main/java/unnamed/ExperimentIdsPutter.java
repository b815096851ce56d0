/*
 * Writes a stored string list into a request object, and the byte selects the target. Type 0 puts
 * the list in a Bundle as the ad types. Type 1 puts a copy of it as the permissions only when the
 * list is non-null. Any other type joins the list with commas into a JSONObject entry and logs,
 * rather than throws, on a JSONException.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdsPutter implements SignalWriter {
  public final byte type;
  public final ArrayList values;

  public ExperimentIdsPutter(ArrayList list, byte type) {
    this.type = type;
    this.values = list;
  }

  @Override
  public final void apply(Object obj) {
    byte kind = this.type;
    ArrayList list = this.values;
    switch (kind) {
      case 0:
        ((Bundle) obj).putStringArrayList("ad_types", list);
        return;
      case 1:
        Bundle bundle = (Bundle) obj;
        if (list != null) {
          // A copy is stored, so later changes to the caller's list do not reach the bundle.
          bundle.putStringArrayList("android_permissions", new ArrayList(list));
          return;
        }
        return;
      default:
        JSONObject json = (JSONObject) obj;
        try {
          json.put("", TextUtils.join(",", list));
        } catch (JSONException unused) {
          AdLogger.log("Failed putting experiment ids.");
        }
    }
  }
}
