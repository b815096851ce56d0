package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtil {
    public static final int SIZE_UNKNOWN;

    static {
        SIZE_UNKNOWN = 0;
        // resolves libcore's Memory class when this class is loaded
        Class<Memory> memoryClass = Memory.class;
    }
}
