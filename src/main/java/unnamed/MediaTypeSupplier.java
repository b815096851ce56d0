/*
 * A deferred computation over a cache entry's headers, with the stored kind byte choosing the
 * result. Kind 0 returns what Checks2.parseHeaders makes of the headers. Any other kind parses the
 * Content-Type header into a ContentType.
 */
package unnamed;

import java.util.regex.Pattern;

public final class MediaTypeSupplier implements Callable2 {
    public final byte kind;
    public final CacheEntry source;

    public MediaTypeSupplier(CacheEntry sourceEntry, byte savedKind) {
        this.kind = savedKind;
        this.source = sourceEntry;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        ContentType contentType = null;
        CacheEntry cacheEntry = this.source;
        switch (b) {
            case 0:
                CachePolicy policy = CachePolicy.DEFAULT;
                return Checks2.parseHeaders((Headers) cacheEntry.headers);
            default:
                // A missing header leaves contentType null, so null is returned.
                String value = ((Headers) cacheEntry.headers).get("Content-Type");
                if (value != null) {
                    Pattern pattern = ContentType.TYPE_PATTERN;
                    try {
                        // A value that fails to parse throws IllegalArgumentException, which is
                        // swallowed here, so malformed headers also yield null.
                        contentType = TypefaceBase.parse(value);
                    } catch (IllegalArgumentException unused) {
                    }
                }
                return contentType;
        }
    }
}
