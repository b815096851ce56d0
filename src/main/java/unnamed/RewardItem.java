/*
 * Binder-backed value holding a reward type and amount, which answers two transaction codes from
 * its fields.
 */
package unnamed;

import android.os.Parcel;

import java.util.Objects;

public final class RewardItem extends q64 {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares type and amount only; two null types count as equal through Objects.equals.
        if (!(obj instanceof RewardItem other)) return false;
        return Objects.equals(this.type, other.type) && Integer.valueOf(this.amount)
                                        .equals(other.amount);
    }

    /**
     * Code 1 replies with type and code 2 with amount, each after writeNoException; any other code
     * returns false and writes nothing.
     */
    @Override
    public final boolean y3(int code, Parcel in, Parcel out) {
        if (code != 1) {
            if (code != 2) return false;
            out.writeNoException();
            out.writeInt(this.amount);
            return true;
        }

        out.writeNoException();
        out.writeString(this.type);
        return true;
    }
}
