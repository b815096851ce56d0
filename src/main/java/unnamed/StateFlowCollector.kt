/*
 * Runs one of three suspending jobs chosen by the kind byte, each entered through create and then
 * invokeSuspend. Kind 0 reacts to a ShareCommand for a shared flow, kind 1 runs an ObserveBlock
 * against a target through ScopeRunner, and kind 2 runs a LifecycleTask on its dispatcher and then
 * removes a lifecycle observer. The first, second and third fields hold the per-kind captures, and
 * input holds the argument given to create. started records that the single suspending call has
 * been made, so a resume only checks its result.
 */
package unnamed

class StateFlowCollector : SuspendLambdaBase, BinaryFunction {

    /**
     * Set just before the one suspending call; true on entry means this run is a resume.
     */
    @JvmField
    var started: Boolean = false

    @JvmField
    val kind: Byte

    /**
     * Per kind: first holds the upstream flow, target or task; second holds the shared flow,
     * settings or host; third holds the initial value, callback or watcher.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var input: Any? = null

    /**
     * Kind 2 only: the ValueHolder is kept in input, and create later carries it over in place of
     * the create argument.
     */
    constructor(
        ref: ValueHolder?,
        task: LifecycleTask?,
        host: LifecycleHost?,
        watcher: LifecycleWatcher?,
        completion: ContinuationHandle?
    ) : super(2, completion) {
        kind = 2
        input = ref
        first = task
        second = host
        third = watcher
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: ContinuationHandle?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        val state = kind
        val third = this.third
        val second = this.second
        val first = this.first
        // Kinds 0 and 1 store the create argument as input; kind 2 ignores it and reuses its own
        // input.
        return when (state.toInt()) {
            0 -> {
                val collector = StateFlowCollector(
                    first as UpstreamFlow?,
                    second as MutableValueFlow?,
                    third as Float?,
                    completion,
                    0.toByte()
                )
                collector.input = value
                collector
            }
            1 -> {
                val collector = StateFlowCollector(
                    first as ObservedTarget?,
                    second as ObserverSettings?,
                    third as ChangeCallback?,
                    completion,
                    1.toByte()
                )
                collector.input = value
                collector
            }
            else -> StateFlowCollector(
                input as ValueHolder?,
                first as LifecycleTask?,
                second as LifecycleHost?,
                third as LifecycleWatcher?,
                completion
            )
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (kind.toInt()) {
            0 -> (create(o as ShareCommand?, o1 as ContinuationHandle?) as StateFlowCollector).invokeSuspend(unit)
            1 -> (create(o as TaskScope?, o1 as ContinuationHandle?) as StateFlowCollector).invokeSuspend(unit)
            else -> (create(o as TaskScope?, o1 as ContinuationHandle?) as StateFlowCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val state = kind
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val first = this.first
        val unit = UnitValue.INSTANCE
        val second = this.second
        val third = this.third
        when (state.toInt()) {
            0 -> {
                val shared = second as MutableValueFlow?
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Ordinal 0 collects upstream into the shared flow, ordinal 1 does nothing,
                    // and ordinal 2 sets the shared state back to the initial value. Any other
                    // ordinal reaches noWhenBranchMatched.
                    val ordinal = (input as ShareCommand).ordinal
                    if (ordinal == 0) {
                        val upstream = first as UpstreamFlow
                        this.started = true
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.noWhenBranchMatched()
                            return null
                        }
                        val initial = third as Float?
                        // Without an initial value the replay cache would have to be reset.
                        if ((initial as Any?) === FlowSymbols.NO_VALUE) {
                            Failures.unsupported("MutableStateFlow.resetReplayCache is not supported")
                            return null
                        }
                        shared!!.updateState(null, initial)
                    }
                }
                return unit
            }
            1 -> {
                val target = first as ObservedTarget?
                val scope = input as TaskScope?
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val wrapper = TargetWrapper(target)
                    val block = ObserveBlock(scope, wrapper, second as ObserverSettings?, third as ChangeCallback?, null)
                    // Input is dropped once the scope has been handed to the block, so the
                    // suspended frame keeps no reference to it.
                    input = null
                    this.started = true
                    if (ScopeRunner.run(target, block, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val watcher = third as LifecycleWatcher?
                val host = second as LifecycleHost?
                val task = first as LifecycleTask?
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failed resume still removes the watcher before rethrowing.
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        host!!.getLifecycle().removeObserver(watcher)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // When the holder carries a session, that session receives a snapshot of the
                    // task's tracked state before the task runs.
                    val session = (input as ValueHolder).value as SessionHolder?
                    if (session != null) {
                        session.snapshot = Snapshots.capture(task!!.trackedState)
                    }
                    try {
                        this.started = true
                        val body = TaskBody(task, null)
                        val job = JobLookup.jobOf(getContext())
                        // withContext switches to the task's dispatcher and runs a TaskRunner
                        // built from the task, the body and this coroutine's job.
                        val result = ContextSwitch.withContext(task!!.dispatcher, TaskRunner(task, body, job, null), this)
                        if (result === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        host!!.getLifecycle().removeObserver(watcher)
                        throw e
                    }
                }
                // Normal completion, whether or not it suspended first, ends by removing the
                // watcher from the host's lifecycle.
                host!!.getLifecycle().removeObserver(watcher)
                return unit
            }
        }
    }
}
