/*
 * Runs as a coroutine block once the app list is ready. If the activity is finishing or destroyed
 * it returns before touching any view, because those views may already be gone.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.edgelighting.AppSelectionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the loaded apps to the allowed-apps list on the main thread and hides the progress bar.
 */
class AppListBinder(
    private val progressBar: ProgressBar,
    private val recyclerView: RecyclerView,
    private val apps: List<AppItem>,
    private val activity: AppSelectionActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.isFinishing || activity.isDestroyed) return
        progressBar.visibility = View.GONE
        // The adapter is filled before the list is made visible, so the list never shows up empty.
        activity.adapter.submitApps(apps)
        recyclerView.visibility = View.VISIBLE
    }
}
