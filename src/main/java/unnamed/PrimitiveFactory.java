/*
 * Builds a CryptoPrimitive from KeyData; implementations may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    CryptoPrimitive createPrimitive(KeyData keyData) throws GeneralSecurityException;
}
