/*
 * Binder proxy for the IRewardItem interface. getType and getAmount each send a request from
 * obtainQueryParcel with transaction code 1 or 2. They read a string or an int from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends BinderProxy implements RewardItemApi {
   public RewardItemProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", (byte)3);
   }

   @Override
   public final String getType() {
      Parcel request = this.obtainQueryParcel();
      Parcel reply = this.transactWithReplyUnchecked(1, request);
      String type = reply.readString();
      // The value is read before recycle, because a recycled Parcel must not be read again.
      reply.recycle();
      return type;
   }

   @Override
   public final int getAmount() {
      Parcel request = this.obtainQueryParcel();
      Parcel reply = this.transactWithReplyUnchecked(2, request);
      int amount = reply.readInt();
      reply.recycle();
      return amount;
   }
}
