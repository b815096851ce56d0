/*
 * Runs one marker call on the drawable with the stored string: type 0 sets the start marker, type
 * 1 sets the end marker, and any other type sets the marker range.
 */
package unnamed;

public final class StringActionRunnable implements Task2 {
  public final byte actionType;
  public final ShapeAnimationDrawable target;
  public final String argument;

  public StringActionRunnable(ShapeAnimationDrawable target, String argument, byte actionType) {
    this.actionType = actionType;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    switch (actionType) {
      case 0:
        target.setStartMarker(argument);
        return;
      case 1:
        target.setEndMarker(argument);
        return;
      default:
        target.setMarkerRange(argument);
        return;
    }
  }
}
