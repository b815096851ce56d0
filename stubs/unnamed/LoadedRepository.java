// Stand-in for androidx.emoji2 MetadataRepo as the recovered sources call it.
package unnamed;

public final class LoadedRepository {
}
