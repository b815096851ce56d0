/*
 * Named, possibly hidden group of shapes that acts as a factory for ShapeGroupContent.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ContentFactory {
    public final String name;
    public final List shapes;
    public final boolean hidden;

    public ShapeGroup(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override //unnamed.ContentFactory
    public final ContentModel createContent(DrawableHost lottieDrawable, LayerInfo baseLayer, Layer keyframeAnimation) {
        // Mind the argument order: keyframeAnimation goes second and baseLayer fourth, with this
        // group third.
        return new ShapeGroupContent(lottieDrawable, keyframeAnimation, this, baseLayer);
    }

    @Override
    public final String toString() {
        // Prints the shapes through Arrays.toString on the array from toArray, e.g.
        // ShapeGroup{name='a' Shapes: [x, y]}.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
