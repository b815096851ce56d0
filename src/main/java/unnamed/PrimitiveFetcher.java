/*
 * Returns a primitive of the requested class for a key prefix; it may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFetcher {
  Object getPrimitive(KeyPrefix prefix, Class primitiveClass)
      throws GeneralSecurityException;
}
