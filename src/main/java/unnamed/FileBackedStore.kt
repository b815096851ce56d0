/*
 * Reads a value from a file through a DataStore Serializer. If the file is missing, it returns the
 * serializer's default value instead. readData first checks the closed flag and then opens the
 * file. close only sets that flag, so once it runs, every later read fails.
 */
package unnamed

import androidx.datastore.core.ReadScope
import androidx.datastore.core.Serializer
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileBackedStore<T : Any>(
    val file: File, private val serializer: Serializer<T>
) : ReadScope<T> {

    private val closed = AtomicBoolean(false)

    override suspend fun readData(): T {
        // check throws IllegalStateException, so a read after close fails before the file is
        // touched.
        check(!closed.get()) {
            "This scope has already been closed."
        }

        try {
            return file.inputStream().use { stream ->
                serializer.readFrom(stream)
            }
        } catch (ex: FileNotFoundException) {
            // The file may have appeared after the first open failed, so this opens it a second
            // time rather than returning the default.
            if (file.exists()) {
                return file.inputStream().use { stream ->
                    serializer.readFrom(stream)
                }
            } else {
                @Suppress("UNCHECKED_CAST")
                return serializer.defaultValue as T
            }
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
