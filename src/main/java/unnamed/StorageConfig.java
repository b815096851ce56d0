/*
 * Bundles the storage directory, executor, entry serializer and logger into final fields set once
 * by the constructor.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class StorageConfig {

    public final File directory;
    public final ExecutorService executor;
    public final EntrySerializer serializer;
    public final StorageLogger logger;

    public StorageConfig(File directory, ExecutorService executor,
                         EntrySerializer serializer, StorageLogger logger) {
        this.directory = directory;
        this.executor = executor;
        this.serializer = serializer;
        this.logger = logger;
    }
}
