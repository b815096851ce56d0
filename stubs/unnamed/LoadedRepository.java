// Stand-in for androidx.emoji2 MetadataRepo as the recovered sources call it: it holds the served one.
package unnamed;

import androidx.emoji2.text.MetadataRepo;

public final class LoadedRepository {
    public final MetadataRepo metadataRepo;

    public LoadedRepository(MetadataRepo metadataRepo) {
        this.metadataRepo = metadataRepo;
    }
}
