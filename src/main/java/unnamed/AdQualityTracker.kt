/*
 * Keeps one in-memory AdQualityData builder for the current session, guarded by `mutex`, and
 * mirrors snapshots of it into a session map held by `dataService`, guarded by `serviceMutex`.
 * coStartSession must run first because it creates the lateinit builder, and every other method
 * that reads the builder throws before then. coArmTimer and coFinishSession flip `scheduled` under
 * `reportMutex`, so each arm is matched by at most one finish. The submit methods close the
 * session, store a snapshot, hand it to the sink and drop the stored copy only once the sink
 * accepts it; coReadAndFlushEventsFromDataService replays any stored sessions later.
 */
package unnamed

import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// classe responsavel por tracker de anuncios
class AdQualityTracker(
    private val dataService: DataService,
    executorHolder: ExecutorHolder,
    private val dataSink: EventSink<AdQualityData>,
    contextHolder: ContextHolder,
) {
    /**
     * The cast throws ClassCastException when the holder's executor is not an ExecutorService.
     */
    private val scope = CoroutineScope((executorHolder.executor as ExecutorService).asCoroutineDispatcher())
    private val trackerState = TrackerState()
    private val mutex = Mutex()
    private val serviceMutex = Mutex()
    /**
     * Set by coStartSession and cleared by either submit method, always under `mutex`, so only one
     * submit proceeds per started session.
     */
    private var initialized = false
    private var scheduled = false
    private val reportMutex = Mutex()

    private lateinit var adQualityDataBuilder: AdQualityBuilder

    suspend fun coFlushPending() {
        serviceMutex.withLock {
            // Drops every stored session at once, whether or not it reached the sink.
            dataService.updateData { it.toBuilder().clearSessions().build() }
        }
    }

    suspend fun coAdjustTimestamps(timestamp: Long) {
        mutex.withLock {
            // Elapsed time since the session start minus the stored offset; with start 1000,
            // timestamp 4000 and offset 500, the offset becomes 3000 - 500 = 2500.
            val offsetMillis = timestamp - adQualityDataBuilder.obj.startTimestamp
            adQualityDataBuilder.edit().setOffsetMillis(offsetMillis - adQualityDataBuilder.obj.offsetMillis)
        }
    }

    suspend fun snapshotAndSend() {
        // The snapshot is taken and `mutex` released before `serviceMutex` is taken, so this
        // method never holds both locks at the same time.
        val snapshot = mutex.withLock {
            adQualityDataBuilder.build()
        }
        serviceMutex.withLock {
            dataService.updateData { it.toBuilder().putSessions(snapshot.sessionId, snapshot).build() }
        }
    }

    suspend fun coReadAndFlushEventsFromDataService() {
        val dataObject = serviceMutex.withLock {
            dataService.data.firstOrNull()
        }
        // firstOrNull yields null when the data flow ends without emitting.
        if (dataObject == null || dataObject.sessionsCount == 0) return

        for (entry in dataObject.sessionsMap) {
            val original = entry.value
            val builder = original.toBuilder()
            val lastTimestamp = original.timestamps?.lastOrNull()

            var shouldReset = false
            // An unsent session whose event count has passed its limit has its events reset.
            if (original.eventCount > original.eventLimit && !original.isSent) {
                shouldReset = true
            }
            // A gap of more than 5000 ms also resets, e.g. currentTimestamp 12000 against a last
            // timestamp of 6500 gives 5500.
            if (lastTimestamp != null && original.currentTimestamp - lastTimestamp > 5000) {
                shouldReset = true
            }
            if (shouldReset) {
                builder.edit().resetEvents()
            }

            val data = builder.build()

            // The sink's result is not checked here, so the stored session is removed even if the
            // sink rejects it.
            dataSink.accept(data)
            sendToService(entry.key)
        }
        // Each session that went to the sink is removed on its own; sessions stored while the loop
        // ran stay in the data service.
    }

    suspend fun coStartSession(sessionId: String) {
        val timestamp = System.currentTimeMillis()
        mutex.withLock {
            // While a session is open, later calls with another sessionId change nothing.
            if (!initialized) {
                initialized = true
                adQualityDataBuilder = AdQualityData.defaultInstance.toBuilder().apply {
                    edit().setSessionId(sessionId)
                    edit().setStartTimestamp(timestamp)
                }
            }
        }
    }

    suspend fun coArmTimer() {
        reportMutex.withLock {
            // Returning inside withLock releases the lock, so a second arm is a no-op until
            // coFinishSession runs.
            if (scheduled) return
            scheduled = true
        }
        val timestamp = System.currentTimeMillis()
        mutex.withLock {
            adQualityDataBuilder.edit().addStartTime(timestamp)
        }
        coAdjustTimestamps(timestamp)
        snapshotAndSend()
    }

    suspend fun coFinishSession() {
        reportMutex.withLock {
            if (!scheduled) return
            scheduled = false
        }
        val timestamp = System.currentTimeMillis()
        mutex.withLock {
            if (adQualityDataBuilder.obj.startTimeCount > 0) {
                // A start time less than 5000 ms old counts as a retry: a start at 10000 and a
                // finish at 13000 give 3000 ms.
                val millis = timestamp - adQualityDataBuilder.obj.startTimes.last()
                adQualityDataBuilder.edit().clearLastStartTime()
                if (millis < 5000) {
                    adQualityDataBuilder.edit().setRetries(adQualityDataBuilder.obj.retries + 1)
                }
            }
            if (adQualityDataBuilder.obj.eventCount > 0) {
                // Duration is the time since the last recorded timestamp plus the offset: 20000 -
                // 18000 + 2500 = 4500.
                val newDurationMillis = (timestamp - adQualityDataBuilder.obj.timestamps.last()) +
                        adQualityDataBuilder.obj.offsetMillis
                adQualityDataBuilder.edit().setDurationMillis(newDurationMillis)
            }
            adQualityDataBuilder.edit().setLastTimestamp(timestamp)
        }
    }

    suspend fun coSubmitCurrentState() {
        mutex.withLock {
            if (!initialized) return
            initialized = false
        }
        val timestamp = System.currentTimeMillis()
        val snapshot = mutex.withLock {
            val offsetMillis = timestamp - adQualityDataBuilder.obj.startTimestamp
            adQualityDataBuilder.edit()
                .setOffsetMillis(offsetMillis - adQualityDataBuilder.obj.offsetMillis)
                .setSubmittedAt(timestamp)

            adQualityDataBuilder.build()
        }
        // The snapshot is stored before the sink is tried, so a rejected session stays in the data
        // service for coReadAndFlushEventsFromDataService.
        snapshotAndSend()
        if (!dataSink.accept(snapshot)) return
        sendToService(snapshot.sessionId)
    }

    suspend fun coSubmitFinalState() {
        mutex.withLock {
            if (!initialized) return
            initialized = false
        }
        val timestamp = System.currentTimeMillis()
        val snapshot = mutex.withLock {
            val offsetMillis = timestamp - adQualityDataBuilder.obj.startTimestamp
            adQualityDataBuilder.edit().setOffsetMillis(offsetMillis - adQualityDataBuilder.obj.offsetMillis)
                .setFinishedAt(timestamp).finish()

            adQualityDataBuilder.build()
        }
        snapshotAndSend()
        if (!dataSink.accept(snapshot)) return
        sendToService(snapshot.sessionId)
    }

    suspend fun coRecordTimestamp() {
        val timestamp = System.currentTimeMillis()
        mutex.withLock {
            adQualityDataBuilder.edit().addTimestamp(timestamp)
        }
    }

    suspend fun sendToService(sessionId: String) {
        // Called only after the sink has taken the session, or unconditionally from the replay
        // loop.
        serviceMutex.withLock {
            dataService.updateData { it.toBuilder().removeSessions(sessionId).build() }
        }
    }
}
