/*
 * Keeps one app-open ad loaded and shows it full screen when the observed lifecycle owner starts.
 * The activity lifecycle callbacks store the latest started or resumed activity in a weak
 * reference, and onStart uses that activity to decide whether to show the cached ad or load a new
 * one. loadAd initializes the ad SDK when it is not yet initialized. Otherwise it requests a new
 * ad unless a fresh one is already cached. Shared state ties the two together: isLoadingAd allows
 * one load at a time, and isShowingAd with AdManager.fullScreenAdShowing prevents overlapping
 * full-screen ads. loadTime expires a cached ad after four hours, and lastShownTime enforces a
 * one-minute gap between shows.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.garlevel.edgelighting.AmbientActivity;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.PremiumManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
   public final Application application;
   public final Handler mainHandler;
   public final AdManager adManager;
   public volatile LoadedAppOpenAd appOpenAd;
   public final AtomicBoolean isLoadingAd;
   public final AtomicBoolean isShowingAd;
   /**
    * Held weakly so that tracking the current activity never keeps a finished activity in memory.
    */
   public WeakReference currentActivity;
   /**
    * Compared against SystemClock.elapsedRealtime; a cached ad older than 14400000 ms (four hours)
    * is treated as stale.
    */
   public long loadTime;
   /**
    * A zero value means no show is recorded, so the one-minute cooldown does not apply.
    */
   public long lastShownTime;

   public AppOpenManager(Application application, AdManager adManager) {
      this.application = application;
      this.adManager = adManager;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.isLoadingAd = new AtomicBoolean(false);
      this.isShowingAd = new AtomicBoolean(false);
      // The tag-2 task runs at once when the constructor is already on the main thread; otherwise
      // it is posted to the main handler, so it runs on the main thread either way.
      AppOpenTask initializer = new AppOpenTask(AppOpenManager.this, (byte)2);
      Looper mainLooper = Looper.getMainLooper();
      if (Intrinsics.areEqual(Looper.myLooper(), mainLooper)) {
      	initializer.invoke();
      } else {
      	PostedAction notifier = new PostedAction(initializer, (byte)4);
      	this.mainHandler.post(notifier);
      }
   }

   public final void loadAd() {
      Application application = this.application;
      AtomicBoolean isLoadingAd = this.isLoadingAd;
      AppOpenTask init = new AppOpenTask(AppOpenManager.this, (byte)0);
      AdManager2 companion = AdManager.companion;
      AtomicBoolean isInitialized = AdManager.initialized;
      // When the SDK is not initialized, the tag-0 task is handed to initialization and no load
      // starts in this call.
      if (!isInitialized.get()) {
      	AdManager2.initialize(application, init);
      } else {
      	if (!isLoadingAd.get()) {
      		// A cached ad younger than four hours means nothing is loaded. Otherwise premium users
      		// skip loading, and compareAndSet lets only one caller start a request while others
      		// see the flag already set.
      		if (this.appOpenAd != null && SystemClock.elapsedRealtime() - this.loadTime < 14400000L) {
      		} else if (!PremiumManager.INSTANCE.isPremiumUser(this.application) && isLoadingAd.compareAndSet(false, true)) {
      			AdRequestBuilder builder = new AdRequestBuilder((byte)1);
      			AdLoadParams request = new AdLoadParams(builder);
      			String adUnitId = this.adManager.appOpenAdUnitId.getValue();
      			// The flag must be cleared here, because without a request no listener would ever
      			// reset it and every later load would be blocked.
      			if (adUnitId.length() == 0) {
      				isLoadingAd.set(false);
      			} else {
      				LoadedAppOpenAd.load(application, adUnitId, request, new AppOpenLoadListener(AppOpenManager.this));
      			}
      		}
      	}
      }
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
      WeakReference currentActivity = this.currentActivity;
      Activity activity;
      if (currentActivity != null) {
      	activity = (Activity)currentActivity.get();
      } else {
      	activity = null;
      }
      // Without a live, unfinished activity there is nothing to show on, so the code at the else
      // branch only loads.
      if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
      	// If the tracked activity is the ambient screen, or the ambient or sensor flag is set, the
      	// sensor flag is reset and onStart returns without showing or loading anything.
      	ambientCheck: {
      		if (!(activity instanceof AmbientActivity)) {
		      	boolean currentActive = AmbientActivity.ambientActive;
		      	if (!currentActive) {
		      		currentActive = AmbientActivity.isSensorActive;
		      		if (!currentActive) {
		      			break ambientCheck;
		      		}
		      	}
      		}
	      	boolean currentActive = AmbientActivity.ambientActive;
	      	AmbientActivity.isSensorActive = false;
	      	return;
      	}
         // A set MainActivity flag suppresses exactly one show and is consumed here.
         if (MainActivity.isActive) {
            MainActivity.isActive = false;
         } else {
	         long currentTime = SystemClock.elapsedRealtime();
	         long lastShown = this.lastShownTime;
	         boolean shownRecently;
	         // For example, shown at 100000 ms and now at 150000 ms gives 50000 < 60000, so this
	         // start is skipped.
	         if (lastShown > 0L && currentTime - lastShown < 60000L) {
	            shownRecently = true;
	         } else {
	            shownRecently = false;
	         }
	
	         if (!isShowingAd.get()
	                  && !AdManager.fullScreenAdShowing.get()
	                  && !shownRecently) {
	            // A missing or expired ad is dropped and a reload starts; a fresh ad is shown
	            // unless the user is premium, in which case it is discarded.
	            if (this.appOpenAd != null 
	         		&& SystemClock.elapsedRealtime() - this.loadTime < 14400000L) {
	               if (PremiumManager.INSTANCE.isPremiumUser(this.application)) {
	                  this.appOpenAd = null;
	               } else {
	                  LoadedAppOpenAd openAd = this.appOpenAd;
	                  if (openAd != null) {
	                     // Both flags are set before show so that another start or another
	                     // full-screen ad cannot overlap this one.
	                     isShowingAd.set(true);
	                     AdManager.fullScreenAdShowing.set(true);
	                     AppOpenFullScreenCallback fullScreenCallback = new AppOpenFullScreenCallback(openAd, this);
	                     openAd.callbackHolder.fullScreenContentCallback = fullScreenCallback;
	
	                     try {
	                        openAd.show(activity);
	                     } catch (Exception e) {
	                        Log.e("AppOpenManager", "Exception encountered while presenting App Open Ad", (Throwable)e);
	                        openAd.callbackHolder.fullScreenContentCallback = null;
	                        this.appOpenAd = null;
	                        isShowingAd.set(false);
	                        AdManager.fullScreenAdShowing.set(false);
	                        this.loadAd();
	                     }
	                  }
	               }
	            } else {
	               this.appOpenAd = null;
	               this.loadAd();
	            }
	         }
         }
      } else {
         this.loadAd();
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      WeakReference currentActivity = this.currentActivity;
      Activity currentWeakActivity;
      if (currentActivity != null) {
      	currentWeakActivity = (Activity)currentActivity.get();
      } else {
      	currentWeakActivity = null;
      }
      // Only the tracked activity clears the reference; clear empties the existing WeakReference
      // rather than replacing it.
      if (Intrinsics.areEqual(currentWeakActivity, activity)) {
      	currentActivity = this.currentActivity;
      	if (currentActivity != null) {
      		currentActivity.clear();
      	}
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      // Both resume and start overwrite the reference, so it always points at the most recent one.
      this.currentActivity = new WeakReference<>(activity);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      this.currentActivity = new WeakReference<>(activity);
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
