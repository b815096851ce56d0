/*
 * Holds a separator string and a doubled form with a newline between two copies.
 */
package unnamed;

public abstract class LineSeparators {
   public static final String SEPARATOR = StringUtil.fromCode(10, "");
   public static final String DOUBLE_SEPARATOR = LineSeparators.SEPARATOR + "\n" + LineSeparators.SEPARATOR;
}
