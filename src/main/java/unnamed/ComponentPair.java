/*
 * Holds a file system together with a DiskStore built over that same file system and the given
 * options.
 */
package unnamed;

public final class ComponentPair {
    public final JvmFileSystem fileSystem;
    public final DiskStore store;

    public ComponentPair(long values, CachePath keys, JvmFileSystem jvmFileSystem, StoreOptions options) {
        this.fileSystem = jvmFileSystem;
        this.store = new DiskStore(values, keys, jvmFileSystem, options);
    }
}
