/*
 * Runs as a two-argument suspend lambda whose body is chosen by caseId. Case 0 fetches weather on
 * Dispatchers.IO through the activity's weatherHelper, writes temperature and condition into the
 * two text views, loads the icon into the image view with crossfade, and then shows the container.
 * Case 1 builds an ImageInterceptorChain from the request, the interceptor list, the size, the
 * listener and a bitmap flag, and returns whatever its b call yields. invoke makes a fresh copy
 * through create and runs its first step with Unit. The resumed flag records that the single
 * suspension point has been passed, so re-entry takes the supplied result instead of starting the
 * work again.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import coil.EventListener
import coil.request.ImageRequest
import coil.size.Size

import com.garlevel.edgelighting.AmbientActivity
import com.garlevel.edgelighting.WeatherHelper.WeatherResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// caseId 0 refreshes the ambient weather views, caseId 1 runs an image request.
class AmbientWeatherRefresh(
    val activity: Any?,
    val tempView: Any?,
    val conditionView: Any?,
    val iconView: Any?,
    val container: Any?,
    continuation: Continuation<Any?>?,
    val caseId: Byte
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * False on the first step; set to true just before the suspending call, so a resumption after
     * COROUTINE_SUSPENDED treats result as the awaited value.
     */
    var resumed = false

    /**
     * Copies the captured fields into a new instance bound to completion. Case 0 casts each field
     * to its activity or view type, so a wrong type fails here at creation; case 1 passes the
     * fields unchanged.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (caseId.toInt()) {
            0 -> AmbientWeatherRefresh(
                activity as AmbientActivity?,
                tempView as TextView?,
                conditionView as TextView?,
                iconView as ImageView?,
                container as View?,
                completion,
                0
            )
            else -> AmbientWeatherRefresh(
                activity,
                tempView,
                conditionView,
                iconView,
                container,
                completion,
                1
            )
        }
    }

    /**
     * Each call builds a fresh instance, so every run starts with resumed false rather than
     * reusing this object's state.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<Any?>) as AmbientWeatherRefresh).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                val view = container as View
                val act = activity as AmbientActivity
                try {
                    val weather: Any?
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        weather = result
                    } else {
                        ResultChecks.throwOnFailure(result)
                        val helper = act.weatherHelper
                        // Set before the call because, if the fetch suspends, the next
                        // invokeSuspend must take the resumed branch and read the weather from
                        // result.
                        resumed = true
                        // The fetch runs on Dispatchers.IO; the views below are touched only
                        // after it returns to this coroutine's context.
                        weather = ContextSwitch.withContext(Dispatchers.IO, WeatherFetchSuspend(helper)::invoke, this)
                        // On suspension the marker goes back to the caller, and the fetched value
                        // arrives later through result.
                        if (weather === suspended) return suspended
                    }
                    // A result that is not a WeatherResult throws ClassCastException, which the
                    // catch below handles the same way as a failed fetch.
                    val res = weather as WeatherResult
                    (tempView as TextView).text = res.temp
                    (conditionView as TextView).text = res.condition
                    val imageView = iconView as ImageView
                    val url = act.weatherHelper.iconUrl(res.iconCode)
                    val loader = Defaults.imageLoader(imageView.context)
                    val request = ImageRequestBuilder(imageView.context)
                    request.data = url
                    request.target(imageView)
                    request.crossfade(true)
                    // enqueue returns without waiting for the image, so the container is shown
                    // before the icon has loaded.
                    loader.enqueue(request.build())
                    view.visibility = View.VISIBLE
                } catch (e: Exception) {
                    // Any exception from the fetch or from binding lands here; the coroutine still
                    // completes normally with Unit.
                    Log.e("AmbientActivity", "Weather refresh failed: " + e.message)
                    val helper = act.weatherHelper
                    // Hide the weather block only when there is nothing cached to show.
                    if (helper.cachedWeather() == null) {
                        (container as View).visibility = View.GONE
                    }
                }
                // Both the success path and the failure path return Unit.
                return Unit
            }
            else -> {
                val out: Any?
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    out = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // In case 1 the activity field holds the ImageRequest, and the other fields
                    // are reused for the loader state, size, listener and bitmap.
                    val source = activity as ImageRequest
                    val job = ImageInterceptorChain(
                        source,
                        (tempView as ImageLoaderState).interceptors,
                        0,
                        source,
                        conditionView as Size,
                        iconView as EventListener,
                        (container as Bitmap?) != null
                    )
                    resumed = true
                    // The value from b is returned unchanged as the coroutine result; after a
                    // suspension it comes back through the resumed branch.
                    out = job.b(source, this)
                    if (out === suspended) return suspended
                }
                return out
            }
        }
    }
}
