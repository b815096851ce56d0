/*
 * A singleton serializer for Kotlin Double values. deserialize reads a double through decoder.i()
 * and boxes it. serialize accepts any Number, converts it with doubleValue and passes it to
 * encoder.e. An Integer is widened, and a non-Number throws ClassCastException.
 */
package unnamed;

public final class DoubleValueSerializer implements e91 {
    public static final DoubleValueSerializer INSTANCE = new DoubleValueSerializer();

    public static final r62 descriptor = new r62("kotlin.Double", p62.t);

    @Override
    public final Object deserialize(r90 decoder) {
        return Double.valueOf(decoder.i());
    }

    @Override
    public final vl2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(nk0 encoder, Object obj) {
        encoder.e(((Number) obj).doubleValue());
    }
}
