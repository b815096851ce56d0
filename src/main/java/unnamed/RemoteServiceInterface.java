/*
 * Declares, as a Binder IInterface, the calls made on a remote ad adapter. These cover loading and
 * showing banner, interscroller, interstitial, rewarded, rewarded interstitial, app open and
 * native ads, plus initialization, pause, resume and destroy, version queries, and access to
 * mappers and handles.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface RemoteServiceInterface extends IInterface {
    ContentMapper getContentMapper();

    void setImmersiveMode(boolean enabled);

    /**
     * Load methods share a pattern: an attribution object, request parameters, an ad unit string
     * and an AdapterListener. Banner and interscroller also take size parameters, and some load
     * methods take an extra string.
     */
    void loadRewardedAd(ContentAdAttribution contentAdAttribution, AdRequestParams requestParams, String adUnit, AdapterListener listener);

    void showInterstitial();

    /**
     * Initialization comes in several forms: with an InitializationCallback and an ArrayList of
     * configs, or for rewarded use with a RewardedCallback and either request parameters or a
     * List.
     */
    void initialize(ContentAdAttribution contentAdAttribution, InitializationCallback callback, ArrayList configs);

    VideoControllerHandle getVideoController();

    void loadWithAdUnit(String adUnit, AdRequestParams requestParams);

    AppInstallMapper getAppInstallMapper();

    void loadBannerAd(ContentAdAttribution contentAdAttribution, AdSizeParams sizeParams, AdRequestParams requestParams, String adUnit, String extras, AdapterListener listener);

    CustomTemplateHandle getCustomTemplateHandle();

    void loadInterscrollerAd(ContentAdAttribution contentAdAttribution, AdSizeParams sizeParams, AdRequestParams requestParams, String adUnit, String extras, AdapterListener listener);

    /**
     * The adapter's version and its SDK's version both come back as VersionInfo objects.
     */
    VersionInfo getAdapterVersion();

    /**
     * Showing is separate from loading; some show calls take the attribution object and others
     * take nothing.
     */
    void showRewardedAd(ContentAdAttribution contentAdAttribution);

    void destroy();

    void loadRewardedInterstitialAd(ContentAdAttribution contentAdAttribution, AdRequestParams requestParams, String adUnit, AdapterListener listener);

    VersionInfo getSdkVersion();

    void initializeRewarded(ContentAdAttribution contentAdAttribution, AdRequestParams requestParams, RewardedCallback callback, String adUnit);

    void showInterstitialWithContext(ContentAdAttribution contentAdAttribution);

    boolean isInitialized();

    void loadAppOpenAd(ContentAdAttribution contentAdAttribution, AdRequestParams requestParams, String adUnit, AdapterListener listener);

    void pause();

    void initializeRewardedWithConfigs(ContentAdAttribution contentAdAttribution, RewardedCallback callback, List configs);

    void showAppOpenAd(ContentAdAttribution contentAdAttribution);

    UnifiedMapper getUnifiedMapper();

    void loadNativeAd(ContentAdAttribution contentAdAttribution, AdRequestParams requestParams, String adUnit, String extras, AdapterListener listener, NativeAdOptions options, ArrayList assetNames);

    void showRewardedInterstitialAd(ContentAdAttribution contentAdAttribution);

    void loadInterstitialAd(ContentAdAttribution contentAdAttribution, AdRequestParams requestParams, String adUnit, String extras, AdapterListener listener);

    ContentAdAttribution getWrappedView();

    void resume();

    void showVideo();

    boolean canShowVideo();
}
