/*
 * Builds an ellipse path for an animated shape from animated size and position values, and caches
 * it until one of those values changes. The constructor registers both animations with the layer
 * and listens to them. onValueChanged clears the cache flag and asks the drawable to redraw, and
 * the next getPath rebuilds the ellipse from four cubic Bezier arcs around the origin, shifts it
 * to the position and applies the trim modifiers. Trims gathered by setContents take effect the
 * next time the path is rebuilt.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContentPath implements PathProvider, AnimationValueListener, KeyPathElement {
  public final KeyframeAnimation positionAnimation;
  public final PointKeyframeAnimation sizeAnimation;
  public final String name;
  public final ShapeAnimationDrawable callback;
  public final Path path = new Path();
  public final PathModifierGroup pathModifiers = new PathModifierGroup((byte)7);
  public final EllipseShapeData shapeData;
  /**
   * True while path holds the current shape, so getPath returns it without rebuilding. Value
   * changes from the animations or listened trims set it back to false.
   */
  public boolean dirty;

  public ShapeContentPath(ShapeAnimationDrawable drawable, AnimationLayer layer, EllipseShapeData shapeData) {
    this.name = shapeData.name;
    this.callback = drawable;
    KeyframeAnimation sizeKeyframes = shapeData.size.createAnimation();
    this.sizeAnimation = (PointKeyframeAnimation) sizeKeyframes;
    this.positionAnimation = shapeData.position.createAnimation();
    this.shapeData = shapeData;
    layer.addAnimation(sizeKeyframes);
    layer.addAnimation(this.positionAnimation);
    sizeKeyframes.addUpdateListener(this);
    this.positionAnimation.addUpdateListener(this);
  }

  @Override
  public final void onValueChanged() {
    this.dirty = false;
    this.callback.invalidateSelf();
  }

  @Override
  public final void setContents(List list, List list2) {
    // Keeps only trim contents of type 1: each one is added to the modifier group and listened to,
    // so its changes also invalidate the cached path. Other contents and the second list are
    // ignored, and the first list must be an ArrayList for the cast to succeed.
    for (int i = 0; i < ((ArrayList) list).size(); i++) {
      ShapeContent content = (ShapeContent) ((ArrayList) list).get(i);
      if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == 1) {
        ((ArrayList) this.pathModifiers.items).add((TrimPathContent) content);
        ((TrimPathContent) content).addListener(this);
      }
    }
  }

  @Override
  public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public final Path getPath() {
    float right;
    float bottom;
    if (this.dirty) {
      return this.path;
    }
    this.path.reset();
    EllipseShapeData shape = this.shapeData;
    // A hidden shape yields an empty path, and that empty path is cached as well.
    if (shape.hidden) {
      this.dirty = true;
      return this.path;
    }
    PointF size = (PointF) this.sizeAnimation.getValue();
    // Example: a size of 100 by 60 gives half sizes 50 and 30 and control offsets of about 27.6
    // and 16.6, so before the offset the ellipse spans x from -50 to 50 and y from -30 to 30.
    float halfWidth = size.x / 2.0f;
    float halfHeight = size.y / 2.0f;
    // 0.55228 approximates a quarter circle with one cubic Bezier segment
    float controlX = halfWidth * 0.55228f;
    float controlY = 0.55228f * halfHeight;
    this.path.reset();
    // Both branches start at the top point (0, -halfHeight). The reversed branch passes through
    // the left, bottom and right points, and the other through right, bottom and left, so the two
    // paths wind in opposite directions.
    if (shape.reversed) {
      float top = -halfHeight;
      this.path.moveTo(0.0f, top);
      float leftControl = 0.0f - controlX;
      float left = -halfWidth;
      float topControl = 0.0f - controlY;
      right = halfWidth;
      bottom = halfHeight;
      this.path.cubicTo(leftControl, top, left, topControl, left, 0.0f);
      float bottomControl = controlY + 0.0f;
      this.path.cubicTo(left, bottomControl, leftControl, bottom, 0.0f, bottom);
      float rightControl = 0.0f + controlX;
      this.path.cubicTo(rightControl, bottom, right, bottomControl, right, 0.0f);
      this.path.cubicTo(right, topControl, rightControl, top, 0.0f, top);
    } else {
      right = halfWidth;
      bottom = halfHeight;
      float top = -bottom;
      this.path.moveTo(0.0f, top);
      float topControl = 0.0f - controlY;
      float rightControl = controlX + 0.0f;
      this.path.cubicTo(rightControl, top, right, topControl, right, 0.0f);
      float bottomControl = controlY + 0.0f;
      this.path.cubicTo(right, bottomControl, rightControl, bottom, 0.0f, bottom);
      float left = -right;
      float leftControl = 0.0f - controlX;
      this.path.cubicTo(leftControl, bottom, left, bottomControl, left, 0.0f);
      this.path.cubicTo(left, topControl, leftControl, top, 0.0f, top);
    }
    PointF position = (PointF) this.positionAnimation.getValue();
    // The offset moves the ellipse, which was built around the origin, so that it is centered on
    // the animated position.
    this.path.offset(position.x, position.y);
    this.path.close();
    // Trims run last, on the closed and offset path, so they see the final outline.
    this.pathModifiers.apply(this.path);
    this.dirty = true;
    return this.path;
  }

  @Override
  public final void addValueCallback(ColorFilter property, PropertyValueCallback valueCallback) {
    // Properties are matched by identity against the two keys, and any other property is ignored.
    if (property == ShapeProperties.SIZE) {
      this.sizeAnimation.setValueCallback(valueCallback);
    } else if (property == ShapeProperties.POSITION) {
      this.positionAnimation.setValueCallback(valueCallback);
    }
  }

  @Override
  public final String getName() {
    return this.name;
  }
}
