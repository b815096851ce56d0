/*
 * Holds a string together with a kind byte and serves as named constants, as a URL base and as a
 * ValueWriter that hands its string to a StringSink. The constants carry names grouped by kind 0,
 * 1 and 2. The one-argument constructor instead reads value from the ENDPOINT_URL flag, except for
 * kind 4, which leaves value null. buildUrl appends a map's entries as query parameters to value.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

public final class TaggedValue implements ValueWriter {
    public static final TaggedValue TINK_0 = new TaggedValue("TINK", (byte) 0);
    public static final TaggedValue CRUNCHY_0 = new TaggedValue("CRUNCHY", (byte) 0);
    public static final TaggedValue NO_PREFIX_0 = new TaggedValue("NO_PREFIX", (byte) 0);

    public static final TaggedValue TINK_1 = new TaggedValue("TINK", (byte) 1);

    public static final TaggedValue NO_PREFIX_1 = new TaggedValue("NO_PREFIX", (byte) 1);

    public static final TaggedValue TINK_2 = new TaggedValue("TINK", (byte) 2);
    public static final TaggedValue CRUNCHY_2 = new TaggedValue("CRUNCHY", (byte) 2);
    public static final TaggedValue LEGACY_2 = new TaggedValue("LEGACY", (byte) 2);

    public static final TaggedValue NO_PREFIX_2 = new TaggedValue("NO_PREFIX", (byte) 2);

    public final byte kind;
    public String value;

    public TaggedValue(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                return;
            default:
                this.value = (String) UrlFlags.ENDPOINT_URL.get();
                return;
        }
    }

    public final String buildUrl(Map map) {
        Uri.Builder buildUpon = Uri.parse(this.value).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Entries follow the map's iteration order. Keys and values are cast to String, and
            // Uri.Builder encodes each one.
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return buildUpon.build().toString();
    }

    @Override
    public final void writeTo(Object obj) {
        ((StringSink) obj).accept(value);
    }

    @Override
    public final String toString() {
        // Kinds 0 to 2 print their stored value; any other kind falls back to the default Object
        // text.
        switch (kind) {
            case 0:
                return value;
            case 1:
                return value;
            case 2:
                return value;
            default:
                return super.toString();
        }
    }

    public TaggedValue(String value, byte kind) {
        this.kind = kind;
        this.value = value;
    }
}
