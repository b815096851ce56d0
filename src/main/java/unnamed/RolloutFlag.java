/*
 * Parcelable rollout flag record: a name, an int version, a long version and a fully-rolled-out
 * flag. Equality, hashing, toString and parceling all go through the effective version, which is
 * the long version unless it is -1. Parceling writes fields 1 to 4 in order between an object
 * header start and finish, and CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RolloutFlag extends ParcelableBase {
    public static final Parcelable.Creator<RolloutFlag> CREATOR = new VariantParcelCreator((byte) 16);
    public final String name;
    public final int intVersion;
    public final long longVersion;
    public final boolean fullyRolledOut;

    public RolloutFlag(String str, int i, long j, boolean z) {
        this.name = str;
        this.intVersion = i;
        this.longVersion = j;
        this.fullyRolledOut = z;
    }

    // Falls back to the int version when the long version is unset (-1).
    public final long getEffectiveVersion() {
        long j = this.longVersion;
        return j == -1 ? (long) this.intVersion : j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RolloutFlag) {
            RolloutFlag rolloutFlag = (RolloutFlag) obj;
            // Compares effective versions, not raw fields. A flag with int 5 and long -1 therefore
            // equals one with the same name and state and int 7 and long 5, because both have
            // effective version 5.
            if (BlendModeUtils.equal(this.name, rolloutFlag.name) && getEffectiveVersion() == rolloutFlag.getEffectiveVersion() && this.fullyRolledOut == rolloutFlag.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so equal flags get equal hashes.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getEffectiveVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(this);
        toStringHelper.add(this.name, "name");
        toStringHelper.add(Long.valueOf(getEffectiveVersion()), "version");
        toStringHelper.add(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
        return toStringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header and keeps its start offset, which the finish call needs to fill
        // in the total length.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.intVersion);
        long effectiveVersion = getEffectiveVersion();
        // Field 3 holds the effective version, not the raw long value, so a -1 long goes out as
        // the int version.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(effectiveVersion);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }

    public RolloutFlag(String str) {
        // A flag created from a name alone has int version -1 and long version 1, which gives
        // effective version 1 and not fully rolled out.
        this(str, -1, 1, false);
    }
}
