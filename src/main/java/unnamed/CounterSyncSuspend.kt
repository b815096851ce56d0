/*
 * Loads the count into the holder, emits the key, then optionally posts an event with the key's
 * hash (null gives 0).
 */
package unnamed

class CounterSyncSuspend(
  private val counter: IntHolder,
  private val source: CounterSource,
  private val key: Any?,
  private val notify: Boolean
) {

  public suspend operator fun invoke(collector: ValueCollector) {
      counter.value = source.countLoader().load()
      collector.emit(key)
      if (notify) {
          source.events.post(CounterEvent(key?.hashCode() ?: 0, counter.value, key))
      }
  }
}
