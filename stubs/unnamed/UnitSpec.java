// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpace as the recovered sources call it.
package unnamed;

public final class UnitSpec {
    /** The colour space id Compose packs into a colour's low bits (0 = sRGB, 16 = Unspecified). */
    final int id;

    UnitSpec(int id) {
        this.id = id;
    }
}
