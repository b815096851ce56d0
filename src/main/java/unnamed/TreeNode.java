/*
 * Binary node whose left link updateChild reconciles against a ListUpdateProxy: the left child is
 * kept if it equals the update's target, otherwise a replacement is searched for. A newly attached
 * child is reserved and then updated, and a dropped child is released, recursing down the tree.
 * onTimeout stores the weight.
 */
package unnamed;

public final class TreeNode extends AbstractNode implements TreeHandle, TimedListener {
    public TreeNode left;
    public TreeNode right;
    public long weight;

    @Override
    public final void clearLinks() {
        right = null;
        left = null;
    }

    @Override
    public final Object getKey() {
        return SemanticsProps.KEY;
    }

    @Override
    public final void onTimeout(final long weight) {
        this.weight = weight;
    }

    /**
     * True when either link is set, false only for a leaf.
     */
    public final boolean hasDescendant() {
        if (left == null)
            return right != null;
        else
            return true;
    }

    /**
     * Follows right when present, else left, until a node with neither link.
     */
    public final void reserveFirst() {
        if (right != null)
            right.reserveFirst();
        else if (left != null)
            left.reserveFirst();
    }

    /**
     * Recurses into both links before clearing left; right stays linked.
     */
    public final void releaseChildren() {
        if (right != null)
            right.releaseChildren();

        if (left != null)
            left.releaseChildren();

        left = null;
    }

    public final void updateChild(final ListUpdateProxy update) {
        final TreeNode newChild;
        final TreeNode oldChild = left;

        // Keep the current child if it still matches, otherwise search for a new one.
        if (oldChild == null || !Comparisons.equal(oldChild, TypefaceBase.targetOf(update))) {
            final TreeNode candidate;

            // With Features.enabled false no search runs, so a non-matching child becomes null and
            // is released below.
            if (!Features.enabled)
                candidate = null;
            else {
                final BooleanHolder found = new BooleanHolder();
                CoroutineUtils.traverse(this, new ResolveAction(found, this, update, (byte) 0));
                candidate = (TreeNode) found.value;
            }

            newChild = candidate;
        } else
            newChild = oldChild;

        // A child appears where none was: it is reserved and updated, and right's children are
        // released.
        if (newChild != null && oldChild == null) {
            newChild.reserveFirst();
            newChild.updateChild(update);

            if (right != null)
                right.releaseChildren();
        } else if (oldChild != null && newChild == null) {
            // Child removed: the update goes to right instead, then the old subtree is released.
            if (right != null) {
                right.reserveFirst();
                right.updateChild(update);
            }

            oldChild.releaseChildren();
        } else {
            if (!Checks2.same(newChild, oldChild)) {
                if (newChild != null) {
                    newChild.reserveFirst();
                    newChild.updateChild(update);
                }

                if (oldChild != null)
                    oldChild.releaseChildren();
            } else {
                if (newChild != null)
                    newChild.updateChild(update);
                else if (right != null)
                    right.updateChild(update);
            }
        }

        // Assigned last so oldChild stays reachable for the release above.
        left = newChild;
    }

    public final void reserveLast() {
        if (right != null)
            right.reserveLast();
        else if (left != null)
            left.reserveLast();
    }
}
