/*
 * Binder stub that turns incoming transactions into calls on the RewardedVideoListener callbacks.
 * onTransact reads each code's arguments in order, checks with enforceNoDataAvail that the parcel
 * holds nothing more, calls the matching callback and writes a no-exception reply. Codes outside 1
 * to 13 return false without a reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class RewardedVideoListenerStub
        extends BaseContextWrapper
        implements RewardedVideoListener
{
    public RewardedVideoListenerStub() {
        // The descriptor string is handed to BaseContextWrapper's constructor.
        super("com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel in, Parcel out) {
        switch (code) {

            case 1:
                // arg is declared in the switch's block scope, so later cases assign it without
                // redeclaring.
                ContentAdAttribution arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onInitializationSucceeded(arg);
                break;

            case 2:
                // Code 2 reads and drops a binder and an int so the parcel is consumed before the
                // check; the callback takes no arguments.
                WrapperStub.asInterface(in.readStrongBinder());
                in.readInt();
                ParcelUtil.enforceNoDataAvail(in);
                onInitializationFailed();
                break;

            case 3:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onAdLoaded(arg);
                break;

            case 4:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onAdOpened(arg);
                break;

            case 5:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onVideoStarted(arg);
                break;

            case 6:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onAdClosed(arg);
                break;

            case 7:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                // Read order matters: binder first, then the typed reward object.
                RewardBonus reward = (RewardBonus) ParcelUtil.createTypedObject(in, RewardBonus.CREATOR);
                ParcelUtil.enforceNoDataAvail(in);
                onRewarded(arg, reward);
                break;

            case 8:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onAdLeftApplication(arg);
                break;

            case 9:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                // The int that follows the binder is passed on as the error code.
                int errorCode = in.readInt();
                ParcelUtil.enforceNoDataAvail(in);
                onAdFailedToLoad(arg, errorCode);
                break;

            case 10:
                // Code 10 likewise drops its binder and calls the callback with no arguments.
                WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onVideoCompleted();
                break;

            case 11:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onAdClicked(arg);
                break;

            case 12:
                Bundle bundle = (Bundle) ParcelUtil.createTypedObject(in, Bundle.CREATOR);
                ParcelUtil.enforceNoDataAvail(in);
                break;

            case 13:
                arg = WrapperStub.asInterface(in.readStrongBinder());
                ParcelUtil.enforceNoDataAvail(in);
                onAdImpression(arg);
                break;

            default:
                // Unknown codes return before writeNoException, so no reply is written.
                return false;
        }

        // Reached only after a handled code; the reply carries no payload beyond the no-exception
        // marker.
        out.writeNoException();
        return true;
    }
}
