/*
 * Checks a signature over a message, reporting a failed check through a GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SignatureVerifier {
    void verify(byte[] message, byte[] signature) throws GeneralSecurityException;
}
