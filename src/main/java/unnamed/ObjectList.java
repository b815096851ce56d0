/*
 * List type that also declares copyToList, which returns a List.
 */
package unnamed;

import java.util.List;

public interface ObjectList extends java.util.List {
    List copyToList();
}
