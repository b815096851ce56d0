/*
 * Answers whether a user may use a premium style or feature, keeping nothing in memory: every call
 * reads the "EdgeLightingPrefs" store again. The stored purchase flag overrides everything.
 * Without it, each key has its own expiry time in wall-clock milliseconds, which a watched ad sets
 * to 24 hours ahead. Two fixed name sets decide which animation and clock styles count as premium.
 * Writes use apply(), which updates the in-memory preferences at once, so a later read sees them.
 */
package com.garlevel.edgelighting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Premium state. A bought unlock (any of BillingManager.ALL_PRODUCT_IDS) makes the user premium;
 * watching an ad unlocks one feature or style for 24 hours (the "24H" badge). Both are kept in
 * the app's preferences, so they hold without a billing connection.
 */
public final class PremiumManager {
    public static final PremiumManager INSTANCE = new PremiumManager();

    private static final String PREFS_NAME = "EdgeLightingPrefs";
    /** True once the billing answer showed an owned unlock; written by BillingListener. */
    private static final String KEY_PURCHASED = "pro_purchased";
    /** Prefix of the wall-clock time (ms) until which a feature key is unlocked by an ad. */
    private static final String KEY_UNLOCKED_UNTIL_PREFIX = "unlocked_until_";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long TEMPORARY_UNLOCK_MILLIS = 24L * 60L * 60L * 1000L;

    // Edge animation styles (anim_style keys) that need premium or an unlock; the others are free.
    private static final Set<String> PREMIUM_ANIM_STYLES = new HashSet<>(Arrays.asList(
            "FIREBALL", "SIDE_PULSE", "GALAXY", "STARFIELD", "BUBBLES", "PAW_PRINTS", "SIREN",
            "MATRIX_DROP", "LIQUID", "ELECTRIC", "RAIN", "HELIX", "NEON", "EMOJI"));
    // Clock styles (ClockStyle ids) that need premium or an unlock: the animated ones.
    private static final Set<String> PREMIUM_CLOCK_STYLES = new HashSet<>(Arrays.asList(
            "flip", "analog_lotus", "analog_origami", "analog_aurora", "analog_solaris"));

    private PremiumManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public final boolean isPremiumUser(Context context) {
        // Reads false when nothing has been stored yet.
        return prefs(context).getBoolean(KEY_PURCHASED, false);
    }

    /** Stores the purchase state the billing answer gave. */
    public final void setPremiumUser(Context context, boolean purchased) {
        prefs(context).edit().putBoolean(KEY_PURCHASED, purchased).apply();
    }

    /**
     * A feature key ("feature_…", "check_subscription"), an anim_style key or a clock style id is
     * unlocked for premium users, and for others while its 24-hour unlock has not expired.
     */
    public final boolean isFeatureUnlocked(Context context, String key) {
        if (isPremiumUser(context)) {
            return true;
        }
        // A key that was never unlocked reads 0, so it stays locked. The test uses the device wall
        // clock, so changing the clock moves the expiry. For example, an unlock at time T holds
        // until T + 86,400,000.
        return System.currentTimeMillis() < prefs(context).getLong(KEY_UNLOCKED_UNTIL_PREFIX + key, 0L);
    }

    /** Unlocks one key for 24 hours from now, after a watched ad. */
    public final void unlockFeatureTemporarily(Context context, String key) {
        // Unlocking again restarts the 24 hours from now; remaining time is not added to it.
        prefs(context).edit()
                .putLong(KEY_UNLOCKED_UNTIL_PREFIX + key, System.currentTimeMillis() + TEMPORARY_UNLOCK_MILLIS)
                .apply();
    }

    public final boolean isStylePremium(String animStyleKey) {
        // This is an exact, case-sensitive match against the fixed set, and any key not in the set
        // is free.
        return PREMIUM_ANIM_STYLES.contains(animStyleKey);
    }

    public final boolean isClockStylePremium(String clockStyleId) {
        return PREMIUM_CLOCK_STYLES.contains(clockStyleId);
    }
}
