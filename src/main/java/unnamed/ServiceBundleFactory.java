/*
 * Builds a ServiceBundle from 22 injected providers. Each get() asks every provider for its value
 * once, in field order, casts it to the type the bundle expects and passes it positionally to the
 * ServiceBundle constructor. A new bundle is made per call; whether its parts are shared depends
 * on the providers. The providers are fixed at construction and are the factory's only state. A
 * provider returning the wrong type fails with ClassCastException inside get(), before any bundle
 * is built.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceBundleFactory implements ComponentFactory {
    /**
     * Field, parameter and argument order must stay aligned. All but the last are
     * ComponentProvider, so swapping two still compiles but moves values into the wrong slots,
     * which shows up as a cast failure in get().
     */
    public final ComponentProvider clickEmitterProvider;
    public final ComponentProvider impressionEmitterProvider;
    public final ComponentProvider eventEmitterProvider;
    public final ComponentProvider overlayEmitterProvider;
    public final ComponentProvider loadEmitterProvider;
    public final ComponentProvider executorProvider;
    public final ComponentProvider appEventEmitterProvider;
    public final ComponentProvider clientContextProvider;
    public final ComponentProvider videoEmitterProvider;
    public final ComponentProvider displayConfigProvider;
    public final ComponentProvider rewardEmitterProvider;
    public final ComponentProvider metadataEmitterProvider;
    public final ComponentProvider qualityReporterProvider;
    public final ComponentProvider monitorProvider;
    public final ComponentProvider pingSenderProvider;
    public final ComponentProvider failureEmitterProvider;
    public final ComponentProvider sessionStateProvider;
    public final ComponentProvider showEmitterProvider;
    public final ComponentProvider signalsCollectorProvider;
    public final ComponentProvider exposureEmitterProvider;
    public final ComponentProvider delegateProvider;
    /**
     * The only provider of a different type; it supplies the configuration passed as the bundle's
     * last argument.
     */
    public final InstanceProvider configurationProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until the first get().
     */
    public ServiceBundleFactory(ComponentProvider clickEmitterProvider, ComponentProvider impressionEmitterProvider, ComponentProvider eventEmitterProvider, ComponentProvider overlayEmitterProvider, ComponentProvider loadEmitterProvider, ComponentProvider executorProvider, ComponentProvider appEventEmitterProvider, ComponentProvider clientContextProvider, ComponentProvider videoEmitterProvider, ComponentProvider displayConfigProvider, ComponentProvider rewardEmitterProvider, ComponentProvider metadataEmitterProvider, ComponentProvider qualityReporterProvider, ComponentProvider monitorProvider, ComponentProvider pingSenderProvider, ComponentProvider failureEmitterProvider, ComponentProvider sessionStateProvider, ComponentProvider showEmitterProvider, ComponentProvider signalsCollectorProvider, ComponentProvider exposureEmitterProvider, ComponentProvider delegateProvider, InstanceProvider configurationProvider) {
        this.clickEmitterProvider = clickEmitterProvider;
        this.impressionEmitterProvider = impressionEmitterProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.overlayEmitterProvider = overlayEmitterProvider;
        this.loadEmitterProvider = loadEmitterProvider;
        this.executorProvider = executorProvider;
        this.appEventEmitterProvider = appEventEmitterProvider;
        this.clientContextProvider = clientContextProvider;
        this.videoEmitterProvider = videoEmitterProvider;
        this.displayConfigProvider = displayConfigProvider;
        this.rewardEmitterProvider = rewardEmitterProvider;
        this.metadataEmitterProvider = metadataEmitterProvider;
        this.qualityReporterProvider = qualityReporterProvider;
        this.monitorProvider = monitorProvider;
        this.pingSenderProvider = pingSenderProvider;
        this.failureEmitterProvider = failureEmitterProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.showEmitterProvider = showEmitterProvider;
        this.signalsCollectorProvider = signalsCollectorProvider;
        this.exposureEmitterProvider = exposureEmitterProvider;
        this.delegateProvider = delegateProvider;
        this.configurationProvider = configurationProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in this order on every call, so any side effects of their get()
        // methods happen in this sequence too.
        AdClickEmitter clickEmitter = (AdClickEmitter) clickEmitterProvider.get();
        AdImpressionEmitter impressionEmitter = (AdImpressionEmitter) impressionEmitterProvider.get();
        AdEventEmitter eventEmitter = (AdEventEmitter) eventEmitterProvider.get();
        AdOverlayEmitter overlayEmitter = (AdOverlayEmitter) overlayEmitterProvider.get();
        AdLoadEmitter loadEmitter = (AdLoadEmitter) loadEmitterProvider.get();
        // The executor slot is a plain java.util.concurrent Executor, not an ad-specific type.
        Executor executor = (Executor) executorProvider.get();
        AppEventEmitter appEventEmitter = (AppEventEmitter) appEventEmitterProvider.get();
        AdClientContext clientContext = (AdClientContext) clientContextProvider.get();
        AdVideoEmitter videoEmitter = (AdVideoEmitter) videoEmitterProvider.get();
        AdDisplayConfig displayConfig = (AdDisplayConfig) displayConfigProvider.get();
        AdRewardEmitter rewardEmitter = (AdRewardEmitter) rewardEmitterProvider.get();
        AdMetadataEmitter metadataEmitter = (AdMetadataEmitter) metadataEmitterProvider.get();
        AdQualityReporter qualityReporter = (AdQualityReporter) qualityReporterProvider.get();
        AdMonitor monitor = (AdMonitor) monitorProvider.get();
        AdPingSender pingSender = (AdPingSender) pingSenderProvider.get();
        AdFailureEmitter failureEmitter = (AdFailureEmitter) failureEmitterProvider.get();
        AdSessionState sessionState = (AdSessionState) sessionStateProvider.get();
        AdShowEmitter showEmitter = (AdShowEmitter) showEmitterProvider.get();
        AdSignalsCollector signalsCollector = (AdSignalsCollector) signalsCollectorProvider.get();
        AdExposureEmitter exposureEmitter = (AdExposureEmitter) exposureEmitterProvider.get();
        AdDelegate delegate = (AdDelegate) delegateProvider.get();
        // Fetched last, so a failure here comes only after all 21 component providers have run.
        AdConfiguration configuration = (AdConfiguration) configurationProvider.get();
        // The 22 values are passed in the same order they were fetched.
        return new ServiceBundle(clickEmitter, impressionEmitter, eventEmitter, overlayEmitter, loadEmitter, executor, appEventEmitter, clientContext, videoEmitter, displayConfig, rewardEmitter, metadataEmitter, qualityReporter, monitor, pingSender, failureEmitter, sessionState, showEmitter, signalsCollector, exposureEmitter, delegate, configuration);
    }
}
