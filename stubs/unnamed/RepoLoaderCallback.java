// Stand-in for androidx.emoji2 EmojiCompat.MetadataRepoLoaderCallback as the recovered sources call it.
package unnamed;

public abstract class RepoLoaderCallback {
    public abstract void onSuccess(LoadedRepository repository);

    public abstract void onFailure(Throwable error);
}
