/*
 * Float property that reads and writes one View attribute chosen by its id: 0 alpha, 1 translation
 * X, 2 translation Y, 3 scale X, 4 scale Y, 5 rotation, 6 rotation X, and any other id rotation Y.
 * getValue and setValue use the same mapping, so an animator reads back the same attribute it
 * sets.
 */
package unnamed;

import android.view.View;

public final class ViewAnimatedProperty extends AnimatableFloatProperty {
  public final byte propertyId;

  public ViewAnimatedProperty(byte propertyId) {
    super();
    this.propertyId = propertyId;
  }

  /**
   * Ids outside 0 to 6, negative bytes included, fall to rotation Y rather than failing.
   */
  @Override
  public final float getValue(Object obj) {
    switch (this.propertyId) {
      case 0:
        return ((View) obj).getAlpha();
      case 1:
        return ((View) obj).getTranslationX();
      case 2:
        return ((View) obj).getTranslationY();
      case 3:
        return ((View) obj).getScaleX();
      case 4:
        return ((View) obj).getScaleY();
      case 5:
        return ((View) obj).getRotation();
      case 6:
        return ((View) obj).getRotationX();
      default:
        return ((View) obj).getRotationY();
    }
  }

  @Override
  public final void setValue(Object obj, float f) {
    switch (this.propertyId) {
      case 0:
        ((View) obj).setAlpha(f);
        break;
      case 1:
        ((View) obj).setTranslationX(f);
        break;
      case 2:
        ((View) obj).setTranslationY(f);
        break;
      case 3:
        ((View) obj).setScaleX(f);
        break;
      case 4:
        ((View) obj).setScaleY(f);
        break;
      case 5:
        ((View) obj).setRotation(f);
        break;
      case 6:
        ((View) obj).setRotationX(f);
        break;
      default:
        ((View) obj).setRotationY(f);
        break;
    }
  }
}
