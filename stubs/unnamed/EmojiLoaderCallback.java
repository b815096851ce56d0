// Stand-in for androidx.emoji2 EmojiCompat's metadata loader callback and DefaultEmojiCompatConfig as the recovered sources call them: it hands on to the served callback.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.util.Log;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiLoaderCallback extends RepoLoaderCallback {
    private final EmojiCompat.MetadataRepoLoaderCallback callback;

    public EmojiLoaderCallback(EmojiCompat.MetadataRepoLoaderCallback callback) {
        this.callback = callback;
    }

    /**
     * The config for the first system app's emoji font provider, found as DefaultEmojiCompatConfig
     * finds it; null when there is none.
     */
    public static FontResult resolveFontProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = resolveInfo.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                try {
                    List<byte[]> certificates = new ArrayList<>();
                    for (Signature signature : packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                        certificates.add(signature.toByteArray());
                    }
                    return new FontResult(context, new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certificates)));
                } catch (PackageManager.NameNotFoundException e) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                    return null;
                }
            }
        }
        return null;
    }

    public void notifyFailure(Throwable error) {
        onFailure(error);
    }

    @Override
    public void onSuccess(LoadedRepository repository) {
        callback.onLoaded(repository.metadataRepo);
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailed(error);
    }
}
