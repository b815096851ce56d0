/*
 * Single-method callback that receives a message object and a map.
 */
package unnamed;

import java.util.Map;

public interface FieldWriter {
    void accept(Object messageLite, Map map);
}
