/*
 * Declares one transform from a ResultHandle to TransformedData that may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface CryptoTransform2 {
    TransformedData transform(ResultHandle resultHandle) throws GeneralSecurityException;
}
