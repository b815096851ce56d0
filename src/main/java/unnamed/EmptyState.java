/*
 * A State with no result: getResult always returns null, and only the active flag varies, which
 * toString shows as Empty{Active} or Empty{New}.
 */
package unnamed;

/** An empty state doesn't have an associated {@link Result}. */
public final class EmptyState implements State {
  public final boolean active;

  public EmptyState(boolean active) {
    this.active = active;
  }

  @Override
  public final boolean isActive() {
    return active;
  }

  @Override
  public final Result getResult() {
    return null;
  }

  @Override
  public final String toString() {
    return new StringBuilder("Empty{").append(active ? "Active" : "New").append('}').toString();
  }
}
