/*
 * Immutable reward bonus made of a type string and an integer amount. It is built from the first
 * object of a JSON array and written to a Parcel as numbered fields. Equality and hashing both use
 * the pair of type and amount.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.json.JSONArray;

public final class RewardBonus extends ParcelableBase {
    public static final Parcelable.Creator<RewardBonus> CREATOR = new ParcelCreatorFactory((byte) 7);
    public final String type;
    public final int amount;

    public RewardBonus(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public static RewardBonus fromJson(JSONArray array) {
        try {
            // A null or empty array yields null rather than a bonus, and any elements after the
            // first are ignored.
            if (array == null || array.length() == 0) {
                return null;
            }
            // Missing keys fall back to the optString and optInt defaults instead of failing.
            return new RewardBonus(array.getJSONObject(0).optString("rb_type"), array.getJSONObject(0).optInt("rb_amount"));
        } catch (Throwable thrown) {
            // JSON errors, such as a first element that is not an object, are rethrown unchecked,
            // so callers need no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (!(obj instanceof RewardBonus)) {
            return false;
        }
        RewardBonus rewardBonus = (RewardBonus) obj;
        // The type is compared null-safely, and the amount is boxed and compared by value.
        if (Objects.equals(this.type, rewardBonus.type) && Integer.valueOf(this.amount).equals(rewardBonus.amount)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.type, Integer.valueOf(this.amount)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be passed to finishHeader after all fields have been
        // written.
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.type);
        // The int field gets an explicit size header of 4 bytes, written before its raw value.
        ParcelWriter.writeSizeHeader(parcel, 3, 4);
        parcel.writeInt(this.amount);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
