/*
 * Bundles many small callbacks into one class, and the byte given to the constructor picks how
 * each one behaves; the static fields hold one shared instance for each code in use. The accept
 * method sends one-way binder transactions to a location service and hands a completion source
 * along or completes it. The dispatch method casts an event object and calls one listener method
 * on it, and transform logs the request JSON and returns it unchanged. The onError, onWarning and
 * onEmpty methods do nothing, and createAdapters ignores the byte.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.zzn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdActionDispatcher implements ErrorReporter, RemoteInvocation, ListenerEvent, AdapterFactory, EmptyCallback, AsyncTransform {
  public static final AdActionDispatcher ACTION_TYPE_0;
  public static final AdActionDispatcher ACTION_TYPE_3;
  public static final AdActionDispatcher ACTION_TYPE_4;
  public static final AdActionDispatcher ACTION_TYPE_9;
  public static final AdActionDispatcher ACTION_TYPE_11;
  public static final AdActionDispatcher ACTION_TYPE_12;
  public static final AdActionDispatcher ACTION_TYPE_13;
  public static final AdActionDispatcher ACTION_TYPE_14;
  public static final AdActionDispatcher ACTION_TYPE_15;
  public static final AdActionDispatcher ACTION_TYPE_16;
  public static final AdActionDispatcher ACTION_TYPE_17;
  public static final AdActionDispatcher ACTION_TYPE_18;
  public static final AdActionDispatcher ACTION_TYPE_19;
  public static final AdActionDispatcher ACTION_TYPE_20;
  public static final AdActionDispatcher ACTION_TYPE_21;
  public static final AdActionDispatcher ACTION_TYPE_22;
  public static final AdActionDispatcher ACTION_TYPE_23;
  public static final AdActionDispatcher ACTION_TYPE_24;
  public static final AdActionDispatcher ACTION_TYPE_25;
  public static final AdActionDispatcher ACTION_TYPE_26;
  public static final AdActionDispatcher ACTION_TYPE_27;
  public static final AdActionDispatcher ACTION_TYPE_29;
  /**
   * Chooses the branch taken by accept and dispatch; the other interface methods ignore it. A
   * value with no case of its own runs that switch's default branch, so accept, for example, runs
   * its default branch for every code except 3.
   */
  public final byte type;

  static {
    // One shared instance per code used elsewhere; codes without a constant, such as 1, 2 or 5,
    // can still be made through the public constructor and then take the default branches.
    ACTION_TYPE_0 = new AdActionDispatcher((byte) 0);
    ACTION_TYPE_3 = new AdActionDispatcher((byte) 3);
    ACTION_TYPE_4 = new AdActionDispatcher((byte) 4);
    ACTION_TYPE_9 = new AdActionDispatcher((byte) 9);
    ACTION_TYPE_11 = new AdActionDispatcher((byte) 11);
    ACTION_TYPE_12 = new AdActionDispatcher((byte) 12);
    ACTION_TYPE_13 = new AdActionDispatcher((byte) 13);
    ACTION_TYPE_14 = new AdActionDispatcher((byte) 14);
    ACTION_TYPE_15 = new AdActionDispatcher((byte) 15);
    ACTION_TYPE_16 = new AdActionDispatcher((byte) 16);
    ACTION_TYPE_17 = new AdActionDispatcher((byte) 17);
    ACTION_TYPE_18 = new AdActionDispatcher((byte) 18);
    ACTION_TYPE_19 = new AdActionDispatcher((byte) 19);
    ACTION_TYPE_20 = new AdActionDispatcher((byte) 20);
    ACTION_TYPE_21 = new AdActionDispatcher((byte) 21);
    ACTION_TYPE_22 = new AdActionDispatcher((byte) 22);
    ACTION_TYPE_23 = new AdActionDispatcher((byte) 23);
    ACTION_TYPE_24 = new AdActionDispatcher((byte) 24);
    ACTION_TYPE_25 = new AdActionDispatcher((byte) 25);
    ACTION_TYPE_26 = new AdActionDispatcher((byte) 26);
    ACTION_TYPE_27 = new AdActionDispatcher((byte) 27);
    ACTION_TYPE_29 = new AdActionDispatcher((byte) 29);
  }

  public AdActionDispatcher(byte b) {
    this.type = b;
  }

  /**
   * optJSONArray returns null when the key is missing or its value is not an array, so in those
   * cases no elements are read.
   */
  public static final void optStringList(JSONObject json, String key) throws JSONException {
    JSONArray array = json.optJSONArray(key);
    if (array != null) {
      ArrayList values = new ArrayList(array.length());
      for (int i = 0; i < array.length(); i++) {
        values.add(array.getString(i));
      }
      Collections.unmodifiableList(values);
    }
  }

  /**
   * While the flag is off, callers get an empty set and so no registration; otherwise they get a
   * one-element set holding a new registration for the given settings and executor. Both sets are
   * immutable, so callers cannot add to the result.
   */
  public static final Set createSingletonSet(AdSettings settings, ListenerExecutor executor) {
    if (!((Boolean) AdFlags.ENABLED.getValue()).booleanValue()) {
      return Collections.EMPTY_SET;
    }
    return Collections.singleton(new ListenerRegistration(settings, executor));
  }

  /**
   * Errors and warnings passed to this instance are discarded whatever its code.
   */
  @Override
  public void onError(String str, Throwable th) {
  }

  @Override
  public void accept(Object obj, Object arg) {
    switch (type) {
      case 3:
        CompletionSource source = (CompletionSource) arg;
        LocationClient client = (LocationClient) obj;
        // When the client reports the feature, transaction 84 carries an int 0 and a callback
        // binder that holds the source together with TRUE, and the source is not completed here.
        // Without the feature, transaction 12 is sent with only the int 0, and the source is
        // completed with TRUE at once, without waiting for the service.
        if (client.hasFeature(zzn.zzg)) {
          BaseProxy proxy = (LocationServiceProxy) client.getService();
          Boolean bool = Boolean.TRUE;
          ResultCallbackStub callback = new ResultCallbackStub(bool, source);
          Parcel parcel = proxy.obtainData();
          int marker = ParcelHelper.marker;
          parcel.writeInt(0);
          parcel.writeStrongBinder(callback);
          proxy.transactOneway(84, parcel);
          return;
        }
        BaseProxy fallbackProxy = (LocationServiceProxy) client.getService();
        Parcel fallbackParcel = fallbackProxy.obtainData();
        int fallbackMarker = ParcelHelper.marker;
        fallbackParcel.writeInt(0);
        fallbackProxy.transactOneway(12, fallbackParcel);
        source.setResult(Boolean.TRUE);
        return;
      // Every code other than 3 sends transaction 95 carrying only a callback binder built with
      // byte 4 around the source, so the source is not completed in this method.
      default:
        CompletionSource completionSource = (CompletionSource) arg;
        BaseProxy serviceProxy = (LocationServiceProxy) ((LocationClient) obj).getService();
        IInterface binderCallback = new CompletionCallbackStub(completionSource, (byte) 4);
        Parcel requestParcel = serviceProxy.obtainData();
        int requestMarker = ParcelHelper.marker;
        requestParcel.writeStrongBinder(binderCallback.asBinder());
        serviceProxy.transactOneway(95, requestParcel);
        return;
    }
  }

  @Override
  public void onWarning(Throwable th, String str, float f) {
  }

  @Override
  public void dispatch(Object obj) {
    switch (type) {
      case 12:
        ((AdFailureListener) obj).onFailure(AdErrors.create(11, null, null));
        return;
      case 13:
        ((AdLifecycleListener) obj).onAdOpened();
        return;
      case 14:
        ((AdLifecycleListener) obj).onAdClosed();
        return;
      case 15:
        ((AdImpressionListener) obj).onAdImpression();
        return;
      case 16:
        ((AdEventListener) obj).onAdClicked();
        return;
      case 17:
        ((AdEventListener) obj).onAdLeftApplication();
        return;
      case 18:
        ((AdEventListener) obj).onAdClosed();
        return;
      case 19:
        AdLoadTask task = (AdLoadTask) obj;
        // The task's lock is held while the state decides between delivering the result and
        // reporting an error. The error code is read under the error's own lock, and the listener
        // is then called outside that inner lock but still inside the task lock.
        synchronized (task) {
          AdLoadState state = task.state;
          if (state.hasResult()) {
            state.deliverResult();
          } else {
            AdLoadError error = state.error;
            AdLoadListener listener = state.listener;
            int errorCode;
            synchronized (error) {
              errorCode = error.code;
            }
            listener.onAdFailedToLoad(errorCode);
          }
        }
        return;
      case 20:
        ((AdClickHandler) obj).onClick();
        return;
      case 21:
        ((AdCloseHandler) obj).onClose();
        return;
      case 22:
        ((AdImpressionHandler) obj).onImpression();
        return;
      case 23:
        ((AdLoadHandler) obj).onLoaded();
        return;
      case 24:
        ((AdOpenHandler) obj).onOpened();
        return;
      case 25:
        ((AdExpandHandler) obj).onExpand();
        return;
      case 26:
        ((NativeAdEventSource) obj).fireEvent();
        return;
      default:
        // A missing video holder, or a RemoteException while the controller is fetched, leaves
        // callbacks null, so nothing is called. A RemoteException from onVideoEnd is logged and
        // not rethrown, so dispatch returns normally either way.
        NativeAdEventSource eventSource = (NativeAdEventSource) obj;
        VideoControllerHolder videoHolder = eventSource.ad.getVideoHolder();
        VideoLifecycleCallbacks callbacks = null;
        if (videoHolder != null) {
          try {
            callbacks = videoHolder.getVideoController();
          } catch (RemoteException unused) {
          }
        }
        if (callbacks != null) {
          try {
            callbacks.onVideoEnd();
          } catch (RemoteException e) {
            int verbosity = AdLogger.verbosity;
            AdLogger.logError("Unable to call onVideoEnd()", e);
          }
        }
        return;
    }
  }

  @Override
  public jo3[] createAdapters() {
    AtomicInteger counter = ExtractorRegistry.INSTANCE_COUNTER;
    return new StreamExtractor[]{new FragmentedExtractor(), new ContainerExtractor()};
  }

  @Override
  public void onEmpty() {
  }

  @Override
  public Object transform(Object obj) throws JSONException {
    JSONObject json = (JSONObject) obj;
    AdLogger.log("Ad request signals:");
    AdLogger.log(json.toString(2));
    return json;
  }
}
