/*
 * Feeds a bounded range of a data source into several message digests at once.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {

    long getDigestLength();

    void updateDigests(MessageDigest[] digests, long length, int readBytes)
            throws IOException;
}
