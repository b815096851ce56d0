/*
 * After a SharedPreferences migration, removes the migrated keys, or every entry when no keys are
 * given. It then deletes the preferences file once nothing remains.
 */
package unnamed

object MigrationRecord {

    suspend fun cleanUp(migration: PreferencesMigration) {
        val editor = migration.sharedPreferences.value.edit()
        val keys = migration.keys

        // Without a key list every entry is removed
        if (keys == null) {
            editor.clear()
        } else {
            for (key in keys) {
                editor.remove(key)
            }
        }

        // A failed commit only logs a warning. The emptiness check and file deletion still run.
        if (!editor.commit()) {
            Logger.warn("Unable to delete migrated keys from SharedPreferences.")
        }

        if (migration.sharedPreferences.value.all.isEmpty()) {
            val name = migration.name
            if (name != null) {
                Cleaner.delete(migration.context, name)
            }
        }

        // Empties the key collection in place after cleanup.
        keys?.clear()
    }

    suspend fun loadPreferences(producer: PreferencesProducer): Any? {
        return producer.invoke()
    }
}
