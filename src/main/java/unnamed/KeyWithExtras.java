/*
 * Parcelable value pairing a string key with a map of extras; equality and hash combine both
 * parts. writeToParcel writes the key, the entry count, then each entry as two strings. CREATOR is
 * the nj3 instance the platform looks up when unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public final class KeyWithExtras implements Parcelable {

    public final String key;

    public final Map extras;

    public KeyWithExtras(String key, Map extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyWithExtras)) return false;
        KeyWithExtras that = (KeyWithExtras) o;
        // key.equals dereferences key, so key must be non-null; the extras comparison is delegated
        // to v61.g.
        return this.key.equals(that.key) && v61.g(this.extras, that.extras);
    }

    @Override
    public int hashCode() {
        // 31 * key hash + extras hash; e.g. hashes 2 and 5 give 67. Both fields must be non-null
        // here.
        int result = key.hashCode() * 31;
        result = extras.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        return "Key(key=" + key + ", extras=" + extras + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);

        Map extras = this.extras;
        dest.writeInt(extras.size());

        for (Object entry : extras.entrySet()) {
            Object entryKey = ((Map.Entry) entry).getKey();
            Object entryValue = ((Map.Entry) entry).getValue();
            // The casts require every entry key and value to be a String; anything else throws
            // ClassCastException partway through the write.
            dest.writeString((String) entryKey);
            dest.writeString((String) entryValue);
        }
    }

    @Deprecated
    public static final Creator<KeyWithExtras> CREATOR = new nj3((byte) 18);
}
