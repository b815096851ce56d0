/*
 * Reads the pool size once, at class initialization, from the system property
 * kotlinx.serialization.json.pool.size, and uses 2097152 when the property is absent, yields no
 * integer, or reading it throws.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object fallback = null;
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                result = StringParsing.toIntOrNull(property);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        Integer size = (Integer) (!(result instanceof FailureResult) ? result : fallback);
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
