/*
 * Builds, once at class load, the binding from ChaChaKey to ChaChaPrimitive and the key type info
 * for the ChaCha20-Poly1305 key type URL, initialising the key proto class before that info is
 * created.
 */
package unnamed;

public abstract class ChaCha20Poly1305Registration {
    public static final PrimitiveBinding serializer;
    public static final KeyTypeInfo keyTypeInfo;

    static {
        serializer = new PrimitiveBinding(ChaChaPrimitive.class, ChaChaKey.class, PrimitiveFactories.CHACHA);
        int firstFieldNumber = ChaChaKeyProto.FIRST_FIELD_NUMBER;
        BaseGeneratedMessage.ensureInitialized(ChaChaKeyProto.class);
        keyTypeInfo = new KeyTypeInfo(3, ChaChaKey.class, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    }
}
