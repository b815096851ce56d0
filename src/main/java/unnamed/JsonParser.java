/*
 * A single-method contract that turns a JSONObject and a name into a gd5 result.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser {
    gd5 parse(JSONObject json, String name);
}
