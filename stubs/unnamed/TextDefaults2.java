// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaces.Unspecified as the recovered sources call it.
package unnamed;

public final class TextDefaults2 {
    public static final UnitSpec colorSpace = new UnitSpec(16);
}
