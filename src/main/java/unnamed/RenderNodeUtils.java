/*
 * Static one-line wrappers over RenderNode property setters and over the gradient constructors
 * that take long colour arrays, both platform APIs from level 29. The reset methods set rotation
 * or translation to zero instead of taking a value. The two compositing methods differ only in the
 * flag they pass.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;

public abstract class RenderNodeUtils {
    public static void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0F);
    }

    public static void resetRotationZ(RenderNode renderNode) {
        renderNode.setRotationZ(0.0F);
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0F);
    }

    public static void resetTranslationY(RenderNode renderNode) {
        renderNode.setTranslationY(0.0F);
    }

    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void setAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    public static void setPosition(
            RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        // The paint may be null; when present, it is applied when the layer is composited.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void disableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }

    public static LinearGradient createLinearGradient(
            float startX,
            float startY,
            float endX,
            float endY,
            long[] colors,
            float[] stops,
            Shader.TileMode tileMode) {
        // When stops is not null it must have the same length as colors. Each long is a packed
        // colour value that carries its colour space.
        return new LinearGradient(startX, startY, endX, endY, colors, stops, tileMode);
    }

    public static RadialGradient createRadialGradient(
            float centerX,
            float centerY,
            float radius,
            long[] colors,
            float[] stops,
            Shader.TileMode tileMode) {
        return new RadialGradient(centerX, centerY, radius, colors, stops, tileMode);
    }

    public static SweepGradient createSweepGradient(
            float cx, float cy, long[] colors, float[] stops) {
        // Unlike the other two constructors, this one takes no tile mode.
        return new SweepGradient(cx, cy, colors, stops);
    }
}
