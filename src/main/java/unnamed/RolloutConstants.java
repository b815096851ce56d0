/*
 * Holds a prebuilt Lottie JSON option set with three names.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class RolloutConstants {
    public static final JsonReader.Options UNIT_PATTERN = JsonReader.Options.of("", "mm", "");
}
