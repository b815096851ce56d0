// Stand-ins for the DataStore internals that SuspendWorker.kt's library functions name: CounterSource (the single-process data store), StateCache, StateReader, CharSequenceCharSequence (Data), TextMessage (ReadException), MessageTemplateConstraint (Final), CollectorAction and CompletionAction (collector counting), StatePredicate, StateFilter, ComposedFlow (onStart, takeWhile), FilteredFlow (dropWhile), WrappedFlow (map), CompletingFlow (onCompletion), the file watching (FileWatcher, FileChangeListener, FileWatch, DisposeAction) and Producer.
package unnamed

import android.os.FileObserver
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/** A data store: the scope it reads in and the cache of its latest state. */
class CounterSource(@JvmField val scope: CoroutineScope, @JvmField val cache: StateCache) {
    @JvmField
    var collectors = 0
}

class StateCache(initial: Any?) {
    @JvmField
    val stateFlow = MutableStateFlow(initial)
}

/** Reads the store's current state. */
class StateReader(private val source: CounterSource, continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.cache.stateFlow.value
}

/** The state holding a value. */
class CharSequenceCharSequence(@JvmField val value: Any?, @JvmField val version: Int)

/** The state after a failed read. */
class TextMessage(@JvmField val cause: Throwable)

/** The state of a closed store. */
class MessageTemplateConstraint

class CollectorAction(private val source: CounterSource, continuation: Any?, private val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        source.collectors++
    }
}

class CompletionAction(private val source: CounterSource, continuation: Any?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        source.collectors--
    }
}

/** Lets states through until the store is closed. */
class StatePredicate(private val kind: Int, continuation: Any?, private val flags: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is MessageTemplateConstraint
}

/** Skips the states not newer than the one already emitted. */
class StateFilter(private val startState: Any?, continuation: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean =
        state is CharSequenceCharSequence && startState is CharSequenceCharSequence && state.version <= startState.version
}

/** Kind 8: the flow with an action run before it starts; kind 9: the flow while a predicate holds. */
class ComposedFlow private constructor(
    private val flow: Flow<Any?>,
    private val action: CollectorAction?,
    private val predicate: StatePredicate?,
    private val kind: Int
) : Flow<Any?> {
    constructor(action: CollectorAction, flow: Flow<Any?>, kind: Int) : this(flow, action, null, kind)
    constructor(flow: Flow<Any?>, predicate: StatePredicate, kind: Int) : this(flow, null, predicate, kind)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val composed = if (action != null) flow.onStart { action(this) } else flow.takeWhile { predicate!!(it) }
        composed.collect(collector)
    }
}

class FilteredFlow(private val flow: Flow<Any?>, private val filter: StateFilter, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.dropWhile { filter(it) }.collect(collector)
    }
}

/** The values of the states. */
class WrappedFlow(private val flow: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A failed-read state fails here with a cast error, while DataStore's data flow throws the
        // stored read exception.
        flow.map { (it as CharSequenceCharSequence).value }.collect(collector)
    }
}

class CompletingFlow(private val flow: Flow<Any?>, private val action: CompletionAction) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.onCompletion { action(this, it) }.collect(collector)
    }
}

/** Watches one directory and tells its listeners which file changed. */
class FileWatcher(path: String) : FileObserver(File(path), MOVED_TO or CLOSE_WRITE) {
    @JvmField
    val listeners = CopyOnWriteArrayList<FileChangeListener>()

    override fun onEvent(event: Int, path: String?) {
        for (listener in listeners) {
            listener(path)
        }
    }

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val map = HashMap<String, FileWatcher>()
    }
}

/** Signals the producer when the watched file is the one that changed. */
class FileChangeListener(private val file: File, private val producer: ProducerScope<Unit>, private val kind: Int) : (String?) -> Unit {
    override fun invoke(changed: String?) {
        if (changed == file.name) {
            producer.trySend(Unit)
        }
    }
}

/** One listener's registration; disposing it stops the watcher when no listener is left. */
class FileWatch(private val path: String, private val listener: FileChangeListener) {
    fun dispose() {
        synchronized(FileWatcher.lock) {
            val watcher = FileWatcher.map[path] ?: return
            watcher.listeners.remove(listener)
            if (watcher.listeners.isEmpty()) {
                FileWatcher.map.remove(path)
                watcher.stopWatching()
            }
        }
    }
}

class DisposeAction(private val watch: FileWatch, private val kind: Int) : () -> Unit {
    override fun invoke() {
        watch.dispose()
    }
}

/** Something that prepares its work before a block runs. */
interface Producer {
    suspend fun produce()
}
