/*
 * Holds suspend helpers for four jobs. One builds the selection screen's installed-app list and
 * hands it to the main thread. One streams cache states from a source into a collector. One
 * watches a file's parent directory and signals a producer. One runs a producer before a scoped
 * block. The file watcher registers through the shared FileWatcher.map under FileWatcher.lock, so
 * watchers for one directory are shared across callers.
 */
package unnamed

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.edgelighting.AppSelectionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext
import java.io.File

object SuspendWorker {

    suspend fun StaticSnapshotStore(
        appSelectionActivity: AppSelectionActivity,
        progressBar: ProgressBar,
        recyclerView: RecyclerView
    ) {
        val packageManager = appSelectionActivity.packageManager
        val prefs = appSelectionActivity.presenter.value
        // A missing or null saved set becomes empty, so no app is marked selected.
        val savedSelection = prefs.getStringSet("allowed_apps", emptySet()) ?: emptySet()

        val appList = mutableListOf<AppItem>()
        val installedApps = packageManager.getInstalledPackages(0)

        for (packageInfo in installedApps) {
            // Checks cancellation on each package, so a cancelled load stops before loading labels
            // and icons for the rest.
            currentCoroutineContext().ensureActive()

            // The app's own package is never listed.
            val item = if (packageInfo.packageName == appSelectionActivity.packageName) {
                null
            } else {
                val appInfo = packageInfo.applicationInfo
                if (appInfo == null) null
                else {
                    val isSystemApp = (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0
                    val launchIntent = packageManager.getLaunchIntentForPackage(packageInfo.packageName)
                    // System apps are only listed when they can be launched
                    if (isSystemApp && launchIntent == null) null
                    else {
                        val appName = appInfo.loadLabel(packageManager).toString()
                        val appIcon = appInfo.loadIcon(packageManager)
                        val isSelected = savedSelection.contains(packageInfo.packageName)
                        AppItem(appName, packageInfo.packageName, appIcon, isSelected)
                    }
                }
            }

            item?.let { appList.add(it) }
        }

        // Sorting happens before the switch to the main thread, so the UI receives a finished
        // list.
        val sortedAppList = appList.sortedWith(AppComparator(11))

        // AppListBinder runs as the block on Dispatchers.Main, where the progress bar and
        // RecyclerView can be updated.
        withContext(
            Dispatchers.Main,
            AppListBinder(progressBar, recyclerView, sortedAppList, appSelectionActivity)
        )
    }

    suspend fun AsyncSharedPreferences(source: CounterSource, destination: FlowCollector<Any?>) {
        // Reads the starting state in the source scope's context. Each branch below then decides
        // whether to emit, fail or stop.
        val startState = withContext(source.scope.coroutineContext, StateReader(source, null, 1))
        // Only a value state is emitted. An error state rethrows its cause, one state kind ends
        // the stream with no emission, and another is treated as an internal error.
        when (startState) {
            is CharSequenceCharSequence -> {
                destination.emit(startState.value)
            }
            is AnnotationTarget -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is TextMessage -> throw startState.cause
            is MessageTemplateConstraint -> return
        }

        // Later states of the cache, chained onto the start state
        val updates = CompletingFlow(
            WrappedFlow(
                FilteredFlow(
                    ComposedFlow(
                        ComposedFlow(CollectorAction(source, null, 0), source.cache.stateFlow, 8),
                        StatePredicate(2, null, 0),
                        9
                    ),
                    StateFilter(startState, null, 0),
                    9
                ),
                8
            ),
            CompletionAction(source, null)
        )
        // emitAll suspends until the chained update flow completes or the collector is cancelled.
        destination.emitAll(updates)
    }

    suspend fun StatusCollector(
        file: File,
        producer: ProducerScope<Unit>
    ) {
        val listener = FileChangeListener(file, producer, 1)
        // Throws if the file has no parent directory. The canonical path makes the map key the
        // same for different spellings of one directory.
        val parentPath = file.parentFile!!.canonicalFile.path

        // Lookup, registration and start happen under one lock. Only the first listener on a
        // directory starts its watcher, so a directory is watched once no matter how many
        // listeners it has.
        synchronized(FileWatcher.lock) {
            val fileWatcher = FileWatcher.map.getOrPut(parentPath) {
                FileWatcher(parentPath)
            }
            fileWatcher.listeners.add(listener)
            if (fileWatcher.listeners.size == 1) {
                fileWatcher.startWatching()
            }
        }

        val watch = FileWatch(parentPath, listener)
        // Sends one signal right away, so collectors see an initial emission before any file
        // change.
        producer.send(Unit)
        // Suspends until the producer closes, then runs DisposeAction to unregister this watch.
        producer.awaitClose(DisposeAction(watch, 3))
    }

    suspend fun CombinedIterator(scope: CoroutineScope, queue: Producer, block: suspend CoroutineScope.() -> Unit) {
        // The producer runs fully before the block starts in the given scope.
        queue.produce()
        block(scope)
    }
}
