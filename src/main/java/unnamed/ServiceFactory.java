/*
 * Provider-style factory. On each get() it builds one object from the value of the wrapped
 * provider, and caseId chooses which object that is. Most cases pair a listener with the shared
 * primary executor as a ListenerPair, or wrap one in a singleton set. Cases 16 to 18 use the
 * secondary executor. Cases 25 and 26 build timeout-wrapped signal tasks, with the timeout values
 * read from flags through ClientSingletons. Every case calls provider.get() exactly once and casts
 * the result to the type that case expects. A provider that returns the wrong type therefore
 * throws ClassCastException. Since the class keeps no state of its own beyond the two final
 * fields, repeated get() calls query the provider again each time.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements ServiceProvider2 {
    /**
     * Values 0 to 28 choose specific products. Any other value, negative bytes included, reaches
     * the last default and builds a mode-4 SignalProducer from an ExtraSignalSource.
     */
    public final byte caseId;
    public final ServiceProvider provider;

    public ServiceFactory(ServiceProvider serviceProvider, byte b) {
        this.caseId = b;
        this.provider = serviceProvider;
    }

    /**
     * This constructor always sets case 7, so get() returns a singleton set holding an
     * ActionListener and the primary executor.
     */
    public ServiceFactory(AdActionDispatcher dispatcher, ServiceProvider serviceProvider) {
        this.caseId = (byte) 7;
        this.provider = serviceProvider;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                LoadEventListener loadListener = (LoadEventListener) this.provider.get();
                TaskExecutor executor = SharedExecutors.primary;
                // The primary executor is a shared static field, checked before being used to pair
                // the listener.
                NullChecks.checkNotNull(executor);
                return new ListenerPair(loadListener, executor);

            // Same construction as case 0, with an ImpressionListener in place of the load
            // listener.
            case 1:
                ImpressionListener impressionListener = (ImpressionListener) this.provider.get();
                TaskExecutor executor2 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor2);
                return new ListenerPair(impressionListener, executor2);

            case 2:
                LoggerSource loggerSource = (LoggerSource) this.provider.get();
                TaskExecutor executor3 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor3);
                return new EventLogger(loggerSource, executor3);

            // The only case in the first switch, apart from 22 and 23, that builds without an
            // executor; the provider's ClockHolder is wrapped directly.
            case 3:
                return new ClockSignal((ClockHolder) this.provider.get());

            // Cases 4 to 12 run identical code: each builds a singleton set from an ActionListener
            // and the primary executor, and checks both the executor and the set.
            case 4:
                ActionListener actionListener = (ActionListener) this.provider.get();
                TaskExecutor executor4 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor4);
                Set singletonSet = AdActionDispatcher.createSingletonSet(actionListener, executor4);
                NullChecks.checkNotNull(singletonSet);
                return singletonSet;

            case 5:
                ActionListener actionListener2 = (ActionListener) this.provider.get();
                TaskExecutor executor5 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor5);
                Set singletonSet2 = AdActionDispatcher.createSingletonSet(actionListener2, executor5);
                NullChecks.checkNotNull(singletonSet2);
                return singletonSet2;

            case 6:
                ActionListener actionListener3 = (ActionListener) this.provider.get();
                TaskExecutor executor6 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor6);
                Set singletonSet3 = AdActionDispatcher.createSingletonSet(actionListener3, executor6);
                NullChecks.checkNotNull(singletonSet3);
                return singletonSet3;

            case 7:
                ActionListener actionListener4 = (ActionListener) this.provider.get();
                TaskExecutor executor7 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor7);
                Set singletonSet4 = AdActionDispatcher.createSingletonSet(actionListener4, executor7);
                NullChecks.checkNotNull(singletonSet4);
                return singletonSet4;

            case 8:
                ActionListener actionListener5 = (ActionListener) this.provider.get();
                TaskExecutor executor8 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor8);
                Set singletonSet5 = AdActionDispatcher.createSingletonSet(actionListener5, executor8);
                NullChecks.checkNotNull(singletonSet5);
                return singletonSet5;

            case 9:
                ActionListener actionListener6 = (ActionListener) this.provider.get();
                TaskExecutor executor9 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor9);
                Set singletonSet6 = AdActionDispatcher.createSingletonSet(actionListener6, executor9);
                NullChecks.checkNotNull(singletonSet6);
                return singletonSet6;

            case 10:
                ActionListener actionListener7 = (ActionListener) this.provider.get();
                TaskExecutor executor10 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor10);
                Set singletonSet7 = AdActionDispatcher.createSingletonSet(actionListener7, executor10);
                NullChecks.checkNotNull(singletonSet7);
                return singletonSet7;

            case 11:
                ActionListener actionListener8 = (ActionListener) this.provider.get();
                TaskExecutor executor11 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor11);
                Set singletonSet8 = AdActionDispatcher.createSingletonSet(actionListener8, executor11);
                NullChecks.checkNotNull(singletonSet8);
                return singletonSet8;

            case 12:
                ActionListener actionListener9 = (ActionListener) this.provider.get();
                TaskExecutor executor12 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor12);
                Set singletonSet9 = AdActionDispatcher.createSingletonSet(actionListener9, executor12);
                NullChecks.checkNotNull(singletonSet9);
                return singletonSet9;

            // Cases 13 to 15 differ only in case number; each pairs a ClickEventListener with the
            // primary executor.
            case 13:
                ClickEventListener clickListener = (ClickEventListener) this.provider.get();
                TaskExecutor executor13 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor13);
                return new ListenerPair(clickListener, executor13);

            case 14:
                ClickEventListener clickListener2 = (ClickEventListener) this.provider.get();
                TaskExecutor executor14 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor14);
                return new ListenerPair(clickListener2, executor14);

            case 15:
                ClickEventListener clickListener3 = (ClickEventListener) this.provider.get();
                TaskExecutor executor15 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor15);
                return new ListenerPair(clickListener3, executor15);

            // Cases 16 to 18 use the secondary executor, and unlike the primary-executor cases,
            // they make no null check on it.
            case 16:
                VideoEventListener videoListener = (VideoEventListener) this.provider.get();
                TaskExecutor secondaryExecutor = SharedExecutors.secondary;
                return new ListenerPair(videoListener, secondaryExecutor);

            case 17:
                VideoEventListener videoListener2 = (VideoEventListener) this.provider.get();
                TaskExecutor secondaryExecutor2 = SharedExecutors.secondary;
                return new ListenerPair(videoListener2, secondaryExecutor2);

            case 18:
                VideoEventListener videoListener3 = (VideoEventListener) this.provider.get();
                TaskExecutor secondaryExecutor3 = SharedExecutors.secondary;
                return new ListenerPair(videoListener3, secondaryExecutor3);

            // The provider is expected to supply a Context, which is paired with the primary
            // executor in mode 0.
            case 19:
                Context applicationContext = (Context) this.provider.get();
                TaskExecutor executor16 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor16);
                return new ContextSignal(applicationContext, executor16, (byte) 0);

            // Cases 20 and 21 build the same pair from a ResponseListener.
            case 20:
                ResponseListener responseListener = (ResponseListener) this.provider.get();
                TaskExecutor executor17 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor17);
                return new ListenerPair(responseListener, executor17);

            case 21:
                ResponseListener responseListener2 = (ResponseListener) this.provider.get();
                TaskExecutor executor18 = SharedExecutors.primary;
                NullChecks.checkNotNull(executor18);
                return new ListenerPair(responseListener2, executor18);

            case 22:
                ConfigSource configSource = (ConfigSource) this.provider.get();
                return new ConfigSignal(configSource);

            case 23:
                LoggerSignal loggerSignal = new LoggerSignal((EventLogger) this.provider.get());
                return loggerSignal;

            // Case 24 shares its body with createDelegate, so the two must stay in step.
            case 24:
                return createDelegate();
            default:

                // Values 25 and above are handled by this second switch on the same caseId,
                // reached through the outer default.
                switch (this.caseId) {
                    case 25:
                        TaskExecutor executor19 = SharedExecutors.primary;
                        NullChecks.checkNotNull(executor19);
                        SignalTask signalTask = new SignalTask(executor19, (byte) 0);
                        // The provider is queried for the scheduled executor before the flag is
                        // read, so it is called even when the result comes out empty.
                        ScheduledExecutorService service = (ScheduledExecutorService) this.provider.get();
                        ClientSingletons clientSingletons = ClientSingletons.instance;
                        Flag timeoutEnabled = Flags.signalTimeoutEnabled;
                        // With the timeout enabled the task is wrapped in a one-element set, otherwise the set is empty.
                        SignalSet signals = ((Boolean) clientSingletons.flagReader.getValue(timeoutEnabled)).booleanValue() ? new SingleSignalSet(new TimeoutFuture2(signalTask, ((Integer) clientSingletons.flagReader.getValue(Flags.signalTimeout)).intValue(), service)) : EmptySignalSet.EMPTY;
                        NullChecks.checkNotNull(signals);
                        return signals;

                    case 26:
                        TaskExecutor executor20 = SharedExecutors.primary;
                        NullChecks.checkNotNull(executor20);
                        SignalTask signalTask2 = new SignalTask(executor20, (byte) 1);
                        ScheduledExecutorService service2 = (ScheduledExecutorService) this.provider.get();
                        ClientSingletons clientSingletons2 = ClientSingletons.instance;
                        Flag secondaryTimeout = Flags.secondarySignalTimeout;
                        // Unlike case 25, no flag gates this one: the task is always wrapped, with
                        // the timeout read from secondarySignalTimeout, and returned directly
                        // rather than in a set.
                        return new TimeoutFuture2(signalTask2, ((Integer) clientSingletons2.flagReader.getValue(secondaryTimeout)).intValue(), service2);

                    case 27:
                        TaskExecutor executor21 = SharedExecutors.primary;
                        NullChecks.checkNotNull(executor21);
                        AuxSignalSource auxSource = (AuxSignalSource) this.provider.get();
                        // Mode 3 selects this producer's behaviour for the auxiliary source; the
                        // default branch uses mode 4 with a different source type.
                        return new SignalProducer(executor21, auxSource, (byte) 3);

                    case 28:
                        // No executor is involved here; the provider's StateTracker is wrapped
                        // with mode 4.
                        StateSignal stateSignal = new StateSignal((StateTracker) this.provider.get(), (byte) 4);
                        return stateSignal;

                    default:
                        TaskExecutor executor22 = SharedExecutors.primary;
                        NullChecks.checkNotNull(executor22);
                        ExtraSignalSource extraSource = (ExtraSignalSource) this.provider.get();
                        return new SignalProducer(
                                executor22,
                                extraSource,
                                (byte) 4
                        );
                }
        }
    }

    /**
     * Builds the case 24 product, a mode-0 SignalProducer over a BaseSignalSource. Since it is
     * public, it can be called on an instance of any case. The provider's value must then be a
     * BaseSignalSource, or the cast throws.
     */
    public final SignalProducer createDelegate() {
        TaskExecutor executor = SharedExecutors.primary;
        NullChecks.checkNotNull(executor);
        BaseSignalSource source = (BaseSignalSource) this.provider.get();
        return new SignalProducer(executor, source, (byte) 0);
    }
}
