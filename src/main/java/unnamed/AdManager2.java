/*
 * Lazily creates a shared AdManager, runs Mobile Ads startup once while callbacks queue up, and
 * caches a flag taken from a SHA-256 check of the app's signing certificates. The static state all
 * lives on AdManager, and each path guards it with double-checked reads or a lock. initialize
 * queues callbacks in AdManager.pendingCallbacks and posts them to AdManager.mainHandler. toHex
 * XORs bytes with a fixed key through AdManager.helper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AdManager2 {
    /**
     * Uses double-checked locking on this helper. The read without a lock skips the monitor once
     * the instance exists, and the second read inside the lock stops two threads from each
     * building one. The application context is stored so the manager does not keep the activity
     * alive.
     */
    public final AdManager getInstance(LocaleAwareActivity context) {
        AdManager instance = AdManager.instance;
        if (instance == null) {
            synchronized (this) {
                instance = AdManager.instance;
                if (instance == null) {
                    instance = new AdManager(Objects.requireNonNull(context.getApplicationContext()));
                    AdManager.instance = instance;
                }
            }
        }

        return instance;
    }

    public static String toHex(byte[] bytes) {
        AdManager2 helper = AdManager.helper;
        return helper.xorDecode(bytes);
    }

    /**
     * XORs every byte with the same constant, so applying it twice gives back the input. The
     * result is then built as a String with Charsets.DEFAULT.
     */
    private final String xorDecode(byte[] bytes) {
        byte[] result = new byte[bytes.length];

        for (int i = 0, length = bytes.length; i < length; ++i) {
            result[i] = (byte) ((byte) bytes[i] ^ 66);
        }

        return new String(result, Charsets.DEFAULT);
    }

    /**
     * Computes isSignatureValid once and caches it in AdManager.testDeviceFlag under flagLock;
     * later calls read the cache without locking. A true result maps to 1.0F and false to 0.0F.
     */
    public static float getTestDeviceFlag(ContextWrapper context) {
        Boolean cached = AdManager.testDeviceFlag;
        boolean flag;
        if (cached == null) {
            synchronized (AdManager.flagLock) {
                cached = AdManager.testDeviceFlag;
                if (cached == null) {
                    Context applicationContext = context.getApplicationContext();
                    flag = isSignatureValid(applicationContext);
                    AdManager.testDeviceFlag = flag;
                } else {
                    flag = cached.booleanValue();
                }
            }
        } else {
            flag = cached.booleanValue();
        }

        float result;
        if (flag) {
            result = 1.0F;
        } else {
            result = 0.0F;
        }

        return result;
    }

    public static void initialize(Context context, Function0 callback) {
        AtomicBoolean initialized = AdManager.initialized;
        // Once initialization is done, the callback is posted to the main handler rather than run
        // on the calling thread.
        if (initialized.get()) {
            AdManager.mainHandler.post(new PostedAction(callback, (byte) 1));
        } else {
            synchronized (AdManager.initLock) {
                // Checked again under the lock because initialization may finish between the first
                // check and taking initLock.
                if (initialized.get()) {
                    AdManager.mainHandler.post(new PostedAction(callback, (byte) 2));
                } else {
                    AdManager.pendingCallbacks.add(callback);
                    // Only the caller that flips initializing from false to true starts MobileAds;
                    // other callers just leave their callback queued.
                    if (AdManager.initializing.compareAndSet(false, true)) {
                        try {
                            MobileAds.initialize(context.getApplicationContext(), new AdInitCallback());
                        } catch (Exception e) {
                            Log.e("AdManager", "MobileAds initialization failed", e);
                            // Clearing the flag lets a later initialize call retry. The monitor is
                            // reentrant, so taking initLock again does not deadlock. The list is
                            // copied and then cleared so each queued callback reaches the failure
                            // notifier once.
                            AdManager.initializing.set(false);
                            ObjectRef failed = new ObjectRef();
                            synchronized (AdManager.initLock) {
                                failed.element = new ArrayList(AdManager.pendingCallbacks);
                                AdManager.pendingCallbacks.clear();
                            }

                            AdManager.mainHandler.post(new InitFailureNotifier(failed, (byte) 0));
                        }
                    }
                }
            }
        }
    }

    public static boolean isSignatureValid(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            int sdkInt = Build.VERSION.SDK_INT;
            Signature[] signatures;
            // API 28 and up read SigningInfo. With several signers the current APK signers are
            // used; otherwise the certificate history is used, so past rotated certificates count
            // too.
            if (sdkInt >= 28) {
                SigningInfo signingInfo = (sdkInt >= 33
                        ? packageManager.getPackageInfo(packageName, FlagsProvider.signingCertificates())
                        : packageManager.getPackageInfo(packageName, 134217728)).signingInfo;
                if (signingInfo == null) {
                    return false;
                }

                if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                signatures = packageManager.getPackageInfo(packageName, 64).signatures;
            }

            if (signatures != null && signatures.length != 0) {
                int i = 0;
                int length = signatures.length;
                while (i < length) {
                    Signature signature = signatures[i];
                    // Each certificate is hashed and written as uppercase hex, two characters per
                    // byte. For byte 0xA7 the high nibble 10 gives 'A' and the low nibble gives
                    // '7'.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = digest.digest(signature.toByteArray());
                    StringBuilder builder = new StringBuilder(bytes.length << 1);
                    for (byte b : bytes) {
                        builder.append("0123456789ABCDEF".charAt((b & 0xff) >>> 4));
                        builder.append("0123456789ABCDEF".charAt(b & 0xf));
                    }
                    String hex = builder.toString();
                    if (hex.equalsIgnoreCase("") || hex.equalsIgnoreCase("")) {
                        return true;
                    }
                    ++i;
                }
            }

            return false;
        } catch (Exception e) {
            Log.e("AdManager", "Signature verification failed", e);
            return false;
        }
    }
}
