/*
 * DelegateBase subclass that hands its SuspendFunction straight to the superclass constructor.
 */
package unnamed;

public final class DelegatingHelper extends DelegateBase {
  public DelegatingHelper(SuspendFunction delegate) {
    super(delegate);
  }
}
