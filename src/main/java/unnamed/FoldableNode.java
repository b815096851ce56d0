/*
 * Single-node defaults: test applies the predicate to this node and unboxes its Boolean, and fold
 * applies the operation once to the initial value and this node.
 */
package unnamed;

public interface FoldableNode extends FoldableBase {
    @Override
    default boolean test(FloatCallback predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    default Object fold(SuspendFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }
}
