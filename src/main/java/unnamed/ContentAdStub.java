/*
 * Serves a native content ad across a binder. onTransact maps each numeric transaction code to one
 * of three things: a read from ContentAdImpl, the ad id fixed at construction, or an action on
 * ContentAdHolder. It then writes the result into the reply parcel. Every handled code writes the
 * no-exception header before any payload, so a reply is always the header followed by at most one
 * value. Some fields of contentAd are read under its monitor, and click and touch reports run
 * under the holder's monitor, so those steps are serialised against other code that locks the same
 * objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public final class ContentAdStub extends BaseContextWrapper implements IInterface
{
    public final ContentAdHolder callbackHolder;

    /**
     * Returns true once a code is handled and false for any code outside 2 to 17, including 1.
     * Codes 12 to 14 are the only ones that read an argument from data.
     */
    @Override
    public final boolean onTransact( int transactionCallback,
                                     Parcel data,
                                     Parcel reply )
    {
        switch ( transactionCallback ) {
            case 2:
                // Code 2 replies with the holder itself wrapped in an ObjectWrapper, not with any
                // ad data.
                ObjectWrapper wrapper = new ObjectWrapper( callbackHolder );
                reply.writeNoException();
                ParcelUtil.writeInterface( reply, wrapper );
                break;
            case 3:
                String headline = contentAd.getHeadline();
                reply.writeNoException();
                reply.writeString( headline );
                break;
            case 4:
                List images;
                // The images, icon and attribution fields are read directly while holding the
                // contentAd lock. The getter-based codes take no lock here.
                synchronized ( contentAd ) {
                    images = contentAd.images;
                }
                reply.writeNoException();
                reply.writeList( images );
                break;
            case 5:
                String body = contentAd.getBody();
                reply.writeNoException();
                reply.writeString( body );
                break;
            case 6:
                ImageRef icon;
                synchronized ( contentAd ) {
                    icon = contentAd.icon;
                }
                reply.writeNoException();
                ParcelUtil.writeInterface( reply, icon );
                break;
            case 7:
                String advertiser = contentAd.getAdvertiser();
                reply.writeNoException();
                reply.writeString( advertiser );
                break;
            case 8:
                String callToAction = contentAd.getCallToAction();
                reply.writeNoException();
                reply.writeString( callToAction );
                break;
            case 9:
                Bundle extras = contentAd.getExtras();
                reply.writeNoException();
                ParcelUtil.writeParcelable( reply, extras );
                break;
            case 10:
                // Code 10 acts through the holder and replies with the header alone.
                callbackHolder.destroy();
                reply.writeNoException();
                break;
            case 11:
                AdChoicesInfo adChoicesInfo = contentAd.getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtil.writeInterface( reply, adChoicesInfo );
                break;
            case 12:
                Bundle clickConfig = (Bundle) ParcelUtil.readParcelable( data, Bundle.CREATOR );
                // Checking for leftover data right after the Bundle rejects requests that carry
                // more than the single expected argument.
                ParcelUtil.enforceNoDataAvail( data );
                synchronized ( callbackHolder ) {
                    callbackHolder.engine.performClick( clickConfig );
                }
                reply.writeNoException();
                break;
            case 13:
                Bundle gestureExtras = (Bundle) ParcelUtil.readParcelable( data, Bundle.CREATOR );
                ParcelUtil.enforceNoDataAvail( data );
                // Code 13 turns the holder's boolean into an int, 1 for true and 0 for false.
                boolean handled = callbackHolder.recordImpression( gestureExtras );
                reply.writeNoException();
                reply.writeInt( handled ? 1 : 0 );
                break;
            case 14:
                Bundle touchEvent = (Bundle) ParcelUtil.readParcelable( data, Bundle.CREATOR );
                ParcelUtil.enforceNoDataAvail( data );
                synchronized ( callbackHolder ) {
                    callbackHolder.engine.reportTouchEvent( touchEvent );
                }
                reply.writeNoException();
                break;
            case 15:
                VideoController videoController = contentAd.getVideoController();
                reply.writeNoException();
                ParcelUtil.writeInterface( reply, videoController );
                break;
            case 16:
                ContentAdAttribution attribution;
                synchronized ( contentAd ) {
                    attribution = contentAd.attribution;
                }
                reply.writeNoException();
                ParcelUtil.writeInterface( reply, attribution );
                break;
            case 17:
                // Code 17 answers from the ad id fixed at construction and never touches
                // contentAd.
                String id = adId;
                reply.writeNoException();
                reply.writeString( id );
                break;

            default:
                return false;
        }

        return true;
    }

    public final String adId;

    public final ContentAdImpl contentAd;

    public ContentAdStub( String adId,
                          ContentAdHolder callbackHolder,
                          ContentAdImpl contentAd )
    {
        // The interface descriptor string is handed to the superclass; the other fields are set
        // only after it.
        super( "com.google.android.gms.ads.internal.formats.client.INativeContentAd" );

        this.adId = adId;
        this.callbackHolder = callbackHolder;
        this.contentAd = contentAd;
    }
}
