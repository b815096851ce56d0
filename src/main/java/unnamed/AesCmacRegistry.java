/*
 * Converts between a key variant (s96) and an output-prefix type (q86) in both directions, and
 * holds four static mappings that pair the AES-CMAC type URL or two key classes with converter
 * objects. The two conversion methods are exact inverses over the four listed constants. Any other
 * value raises GeneralSecurityException instead of falling back to a default.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AesCmacRegistry
{
    public static final bd6 PRIMARY_CLASS_MAPPING;
    public static final zc6 PRIMARY_TYPE_URL_MAPPING;
    public static final kc6 SECONDARY_CLASS_MAPPING;
    public static final ic6 SECONDARY_TYPE_URL_MAPPING;
    
    /**
     * Each branch maps one variant to exactly one prefix type (f to l, g to o, i to n, h to m),
     * the reverse of toVariant, so a round trip returns the input.
     */
    public static q86 toOutputPrefixType(final s96 variant) throws GeneralSecurityException {
        if (variant == s96.f) {
            return q86.l;
        }
        if (variant == s96.g) {
            return q86.o;
        }
        if (variant == s96.i) {
            return q86.n;
        }
        if (variant == s96.h) {
            return q86.m;
        }
        // String.valueOf means a null variant, which fails every comparison above, still produces
        // a message ending in "null" here.
        throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
    }
    
    static {
        // The primary and secondary URL mappings below share the same type URL string but carry
        // different converter objects, so both paths can resolve that URL.
        PRIMARY_CLASS_MAPPING = new bd6(td6.class, pe5.D);
        PRIMARY_TYPE_URL_MAPPING = new zc6("type.googleapis.com/google.crypto.tink.AesCmacKey", pe5.C);
        SECONDARY_CLASS_MAPPING = new kc6(rd6.class, rb5.C);
        SECONDARY_TYPE_URL_MAPPING = new ic6("type.googleapis.com/google.crypto.tink.AesCmacKey", xc5.C);
    }
    
    public static s96 toVariant(final q86 prefixType) throws GeneralSecurityException {
        if (prefixType == q86.l) {
            return s96.f;
        }
        if (prefixType == q86.o) {
            return s96.g;
        }
        if (prefixType == q86.m) {
            return s96.h;
        }
        if (prefixType == q86.n) {
            return s96.i;
        }
        // prefixType.j is read only here, so a null prefixType reaches this line and throws
        // NullPointerException rather than GeneralSecurityException.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(prefixType.j));
    }
}
