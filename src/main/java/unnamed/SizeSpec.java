/*
 * Holds a width, a height and a fluid-height flag, and reads a JSON array of such objects from an
 * android.util.JsonReader.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

public final class SizeSpec {
    public final int width;
    public final int height;
    public final boolean fluid;

    /**
     * Argument order is width, fluid, height, which differs from the field order.
     */
    public SizeSpec(int width, boolean fluid, int height) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }

    /**
     * The reader must be positioned at an array of objects. Keys width, height and is_fluid_height
     * are read, other keys are skipped, and missing keys default to 0, 0 and false. Example:
     * [{"width":320,"height":50,"x":1}] gives one SizeSpec(320, false, 50), and an empty array
     * gives an empty list.
     */
    public static ArrayList<SizeSpec> parseList(JsonReader parser) {
        try {
            ArrayList<SizeSpec> result = new ArrayList<SizeSpec>();
            parser.beginArray();
            while (parser.hasNext()) {
                parser.beginObject();
                int width = 0;
                int height = 0;
                boolean isFluid = false;
                while (parser.hasNext()) {
                    var element = parser.nextName();
                    if ("width".equals(element)){
                        width = parser.nextInt();
                    } else if ("height".equals(element)) {
                        height = parser.nextInt();
                    } else if ("is_fluid_height".equals(element)) {
                        isFluid = parser.nextBoolean();
                    } else {
                        parser.skipValue();
                    }
                }
                parser.endObject();
                result.add(new SizeSpec(width, isFluid, height));
            }
            parser.endArray();
            return result;
        } catch (Throwable thrown) {
            // The reader's checked IOException is rethrown without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked at runtime, so the original Throwable, even a checked one, is
     * thrown unchanged. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
