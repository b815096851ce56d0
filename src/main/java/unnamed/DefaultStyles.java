/*
 * Builds the shared DEFAULT_STYLE once, at class load, by copying TextStyleSpec.DEFAULT with a
 * LineStyle made from 0.5F after AlignmentChecks.validate accepts that value.
 */
package unnamed;

public abstract class DefaultStyles {
  public static final TextStyleSpec DEFAULT_STYLE;

  static {
    Object defaultLineStyle = LineStyle.DEFAULT;
    AlignmentChecks.validate(0.5F);
    LineStyle lineStyle = new LineStyle(0, 0.5F, 0);
    DEFAULT_STYLE = TextStyleSpec.copy(TextStyleSpec.DEFAULT, 0L, null, null, 0L, 0L, lineStyle, 15204351);
  }
}
