// Stand-in for the Kotlin string-template and small arithmetic helpers R8 outlined, as the recovered sources call them.
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilders {
    /** Checks the value the caller just built, then reads the string resource. */
    public static String requireAndGetString(Object checked, Context context, int resId) {
        Intrinsics.checkNotNull(checked);
        return context.getString(resId);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildMessage(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** (value * scale + offset) * size. */
    public static float remap(float value, float scale, float offset, float size) {
        return (value * scale + offset) * size;
    }

    /** factor * (base - scale * value); with (p, 2, 3, p * p) this is the smoothstep 3p² − 2p³. */
    public static float scaleDifference(float value, float scale, float base, float factor) {
        return factor * (base - scale * value);
    }

    /** Appends prefix, value and suffix to the builder. */
    public static void appendLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /** Appends value and suffix, then returns the built string. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
