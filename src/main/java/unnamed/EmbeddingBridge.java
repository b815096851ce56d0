/*
 * Adapts the window extensions' activity embedding component. The bridge converts the app's rules
 * into extension rules and hands them over, answers whether an activity is embedded, and registers
 * callbacks through a path chosen by the mode held in callbackHolder. Rule updates depend on the
 * shared SplitBackend singleton, which is created lazily under its lock and must report split
 * support when a split rule is present. Split info coming back from the extension is filtered and
 * pushed into the rule converter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;
import androidx.window.extensions.embedding.SplitInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class EmbeddingBridge {
   public final ActivityEmbeddingComponent embeddingComponent;
   public final RuleConverter ruleConverter;
   public final ReflectionHelper reflectionHelper;
   public final Context context;
   public final CallbackHolder callbackHolder;

   public EmbeddingBridge(ActivityEmbeddingComponent embeddingComponent, RuleConverter ruleConverter, ReflectionHelper reflectionHelper, Context context) {
      this.embeddingComponent = embeddingComponent;
      this.ruleConverter = ruleConverter;
      this.reflectionHelper = reflectionHelper;
      this.context = context;
      // registerCallbacks reads this holder's mode field to choose how callbacks are registered.
      this.callbackHolder = new CallbackHolder((byte) 1);
   }

   public static final void dispatchSplitInfo(BackendListener listener, EmbeddingBridge bridge, List splitInfoList) {
      // Only SplitInfo elements are kept, so any other objects in the incoming list never reach
      // the converter.
      ArrayList splitInfos = new ArrayList<>();
      for (Object item : splitInfoList) {
         if (item instanceof SplitInfo) {
            splitInfos.add(item);
         }
      }
      bridge.ruleConverter.updateSplitInfo(splitInfos);
      Iterator iterator = ((SplitBackend) listener.backend).callbacks.iterator();
      if (iterator.hasNext()) {
         throw ProtoHelper.iteratorError(iterator);
      }
   }

   public final boolean isEmbedded(Activity activity) {
      return this.embeddingComponent.isActivityEmbedded(activity);
   }

   public final void setEmbeddingRules(Set rules) {
      // Rules that are not SplitRule are skipped. The first SplitRule triggers the support check,
      // and the loop breaks after it, so the check runs at most once per call.
      for (Rule rule : (Set<Rule>) rules) {
         if (!(rule instanceof SplitRule)) {
            continue;
         }
         Context context = this.context;
         // Double-checked initialization: the null test is repeated under SplitBackend.lock so
         // that two threads cannot each create a backend. The backend is built from the
         // application context, not the caller's.
         if (SplitBackend.instance == null) {
            ReentrantLock lock = SplitBackend.lock;
            lock.lock();
            try {
               if (SplitBackend.instance == null) {
                  Context applicationContext = context.getApplicationContext();
                  EmbeddingBridge bridge = BridgeFactory.create(applicationContext);
                  SplitBackend.instance = new SplitBackend(applicationContext, bridge);
               }
            } finally {
               lock.unlock();
            }
         }
         SplitBackend backend = SplitBackend.instance;
         // split rules are only applied when split embedding is supported
         if (!Checks.areEqual((EmbeddingState) backend.supportState.getValue(), EmbeddingState.SUPPORTED)) {
            // When split support is anything other than SUPPORTED, the method returns before any
            // conversion, so no rules of any kind reach the component. The warning is logged only
            // at LogLevel.LOG.
            if (LogConfig.level == LogLevel.LOG) {
               Log.w("EmbeddingCompat", "Cannot set SplitRule because ActivityEmbedding Split is not supported or PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED is not set.");
            }
            return;
         }
         break;
      }

      // Every rule in the set is converted and passed in one call. This happens after a SplitRule
      // has passed the support check, or directly when the set has no SplitRule.
      Set extensionRules = this.ruleConverter.convertRules(this.context, rules);
      this.embeddingComponent.setEmbeddingRules(extensionRules);
   }

   public final void registerCallbacks(BackendListener callback) {
      try {
         int mode = this.callbackHolder.mode;
         if (mode == 1) {
            // mode 1 registers the callback through a reflective proxy
            ActivityEmbeddingComponent component = this.embeddingComponent;
            Object[] args = new Object[1];
            // setSplitInfoCallback is looked up by reflection, using the interface class from
            // reflectionHelper as its parameter type. A Proxy implementing that interface, created
            // with the helper's class loader, routes calls through ProxyHandler to the
            // ReflectiveCallback.
            ClassRef listType = ClassRefs.of(List.class);
            ReflectiveCallback splitCallback = new ReflectiveCallback(callback, this, (byte) 3);
            Class componentClass = component.getClass();
            Class[] proxyInterfaces = new Class[1];
            Class[] parameterTypes = new Class[1];
            ReflectionHelper reflectionHelper = this.reflectionHelper;
            parameterTypes[0] = reflectionHelper.getInterfaceClass();
            Method method = componentClass.getMethod("setSplitInfoCallback", parameterTypes);
            ProxyHandler handler = new ProxyHandler(listType, splitCallback);
            ClassLoader classLoader = (ClassLoader) reflectionHelper.classLoader;
            proxyInterfaces[0] = reflectionHelper.getInterfaceClass();
            args[0] = Proxy.newProxyInstance(classLoader, proxyInterfaces, handler);
            method.invoke(component, args);
            return;
         }
         // Modes 2 to 4 set only the split info callback. Mode 5 and above also register an
         // activity stack callback that runs on a DirectExecutor. Modes below 1 register nothing.
         if (2 <= mode && mode < 5) {
            this.registerSplitCallback(callback);
            return;
         }
         if (5 <= mode && mode <= Integer.MAX_VALUE) {
            this.registerSplitCallback(callback);
            this.embeddingComponent.registerActivityStackCallback(new DirectExecutor((byte) 1), (Consumer) new ActivityStackConsumer(this.ruleConverter, callback));
         }
      } catch (Throwable thrown) {
         // Any throwable, including checked reflection exceptions, is rethrown unchanged rather
         // than wrapped.
         throw rethrow(thrown);
      }
   }

   public final void registerSplitCallback(BackendListener callback) {
      SplitInfoListener listener = new SplitInfoListener(callback, this);
      this.embeddingComponent.setSplitInfoCallback((Consumer) listener);
   }

   /**
    * The unchecked generic cast lets a checked Throwable escape without being declared; the
    * RuntimeException return type exists only so callers can write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
