package unnamed

class PreferenceMigrationLoop(
  private val steps: List<PreferenceMigration>,
  private val collected: ArrayList<MigrationRecord>
) {
  // Runs every applicable step in order, passing the data from one step to the next.
  public suspend operator fun invoke(initial: Any?): Any? {
      var origin = initial
      for (step in steps) {
          val stepState = origin
          if (step.shouldMigrate(stepState)) {
              // Only steps whose check passes are recorded, in the order they ran.
              collected.add(MigrationRecord(step, null, 0.toByte()))
              origin = step.migrate.invoke(PreferenceStoreWrapper(step.preferences.value, step.keys), stepState)
          } else {
              // A skipped step leaves the data unchanged, so the next step sees the last migrated
              // result.
              origin = stepState
          }
      }
      return origin
  }
}
