/*
 * Holds two prebuilt Lottie JSON option sets, one with one name and one with two.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PatternConstants {
    public static final JsonReader.Options EMPTY_PATTERN = JsonReader.Options.of("");
    public static final JsonReader.Options PAIR_PATTERN = JsonReader.Options.of("", "");
}
