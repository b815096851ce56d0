package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.Objects;

/**
 * Parameters for AES-CMAC based pseudorandom functions.
 */
public final class AesCmacPrfParams extends ResultHandle {
    /**
     * AES key size in bytes.
     */
    public final int keySize;

    /**
     * No range check here; withKeySize is the validating entry point.
     */
    public AesCmacPrfParams(final int keySize) {
        this.keySize = keySize;
    }

    /**
     * Constructs PRF parameters for a PRF with a specific AES key size.
     *
     * @param keySize AES key size in bytes. Must be either 16 (128-bit key) or 32 (256-bit key).
     */
    public static AesCmacPrfParams withKeySize(final int keySize) {
        try {
            // Only 16 or 32 bytes pass; the message reports bits, so 24 bytes shows as 192.
            if (keySize != 16 && keySize != 32)
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit are supported", keySize << 3));

            return new AesCmacPrfParams(keySize);
        } catch (Throwable thrown) {
            // The checked exception escapes undeclared, so callers need not catch it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof AesCmacPrfParams))
            return false;

        return ((AesCmacPrfParams) other).keySize == this.keySize;
    }

    @Override
    public final int hashCode() {
        // The class is hashed with the size, consistent with equals comparing only keySize.
        return Objects.hash(AesCmacPrfParams.class, this.keySize);
    }

    @Override
    public final String toString() {
        return "AesCmac PRF Parameters (" + this.keySize + "-byte key)";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
