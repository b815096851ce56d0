/*
 * Wraps a HashMap of header entries, exposing the same map as a public final field.
 */
package unnamed;

import java.util.HashMap;

public final class HeaderMap {

  public final HashMap entries;

  public HeaderMap(HashMap entries) {
    this.entries = entries;
  }

}
