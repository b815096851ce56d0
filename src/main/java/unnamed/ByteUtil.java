/*
 * Holds shared empty byte constants, a thrower for unknown enum values and a 31-multiplier hash;
 * loading the class also builds a CodedInput over the empty array.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(ByteUtil.EMPTY_BYTES);

    static {
        CodedInput.newInstance(EMPTY_BYTES, 0, 0);
    }

    public static void throwUnknownEnumValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    // Folds buffer[bufferSize .. bufferSize + offset) into seed with multiplier 31
    public static int hashBytes(int seed, byte[] buffer, int bufferSize, int offset) {
        for (int i = bufferSize; i < bufferSize + offset; i++) {
            // Signed bytes add as -128 to 127 and overflow wraps: seed 1 with bytes 2, 3 gives 33,
            // then 1026.
            seed = (seed * 31) + buffer[i];
        }
        return seed;
    }
}
