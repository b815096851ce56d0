/*
 * Queues move and change animations for PagerItem views and can end any of them at once. Entry a
 * records a change, or a plain move when old and new are the same item, after offsetting the views
 * so they are drawn at their start positions. State lives in four pending lists, three lists of
 * batches, and four lists of items currently animating. d ends everything queued for one item, e
 * does the same for all items, and both restore view alpha and translation and pass each finished
 * item to c. f reports whether any of the eleven lists still holds anything.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public final class ListItemAnimator extends ua2 {
    /**
     * Shared by all instances and created lazily, on the first prepareAnimation, from a new
     * ValueAnimator's default interpolator.
     */
    public static TimeInterpolator sDefaultInterpolator;
    public boolean active;
    /**
     * Queued work that has not started. Removals and additions hold PagerItem, moves hold la0
     * records, and changes hold ka0 records.
     */
    public ArrayList pendingRemovals;
    public ArrayList pendingAdditions;
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;
    /**
     * Started batches. Each entry is an ArrayList of the same element type as the matching pending
     * list.
     */
    public ArrayList additionsList;
    public ArrayList movesList;
    public ArrayList changesList;
    /**
     * Items whose view animations are running. e cancels their animators.
     */
    public ArrayList removalsAnimating;
    public ArrayList additionsAnimating;
    public ArrayList movesAnimating;
    public ArrayList changesAnimating;

    public static void cancelAll(ArrayList items) {
        // Walks backwards, so entries removed from this list during a cancel do not shift the
        // indices still to visit.
        for (int index = items.size() - 1; index >= 0; index--) {
            ((PagerItem) items.get(index)).a.animate().cancel();
        }
    }

    @Override
    public final boolean a(PagerItem oldItem, PagerItem newItem, ItemBounds preBounds, ItemBounds postBounds) {
        ItemBounds toBounds;
        int fromX = preBounds.a;
        int fromY = preBounds.b;
        int toX;
        if (newItem.q()) {
            toX = preBounds.a;
            toBounds = preBounds;
        } else {
            toBounds = postBounds;
            toX = postBounds.a;
        }
        int toY = toBounds.b;
        if (oldItem == newItem) {
            return animateMoveImpl(oldItem, fromX, fromY, toX, toY);
        }
        // Read first because prepareAnimation calls d, which may reset this view's translation and
        // alpha while ending its queued work. The values are put back right after.
        float translationX = oldItem.a.getTranslationX();
        float translationY = oldItem.a.getTranslationY();
        float alpha = oldItem.a.getAlpha();
        prepareAnimation(oldItem);
        oldItem.a.setTranslationX(translationX);
        oldItem.a.setTranslationY(translationY);
        oldItem.a.setAlpha(alpha);
        prepareAnimation(newItem);
        // Offsets the new view so it is drawn where the old one is. For example, fromX 10, toX 50
        // and an old translationX of 5 give -((50-10)-5) = -35, so the new view is drawn at 50-35
        // = 15, which equals 10+5.
        newItem.a.setTranslationX(-((int) ((toX - fromX) - translationX)));
        newItem.a.setTranslationY(-((int) ((toY - fromY) - translationY)));
        newItem.a.setAlpha(0.0f);
        ArrayList changes = this.pendingChanges;
        ka0 changeInfo = new ka0();
        changeInfo.a = oldItem;
        changeInfo.b = newItem;
        changeInfo.c = fromX;
        changeInfo.d = fromY;
        changeInfo.e = toX;
        changeInfo.f = toY;
        changes.add(changeInfo);
        return true;
    }

    @Override
    public final void d(PagerItem item) {
        ArrayList additionLists = this.additionsList;
        ArrayList moveLists = this.movesList;
        ArrayList changeLists = this.changesList;
        View view = item.a;
        view.animate().cancel();
        ArrayList moves = this.pendingMoves;
        // Every matching pending move is cleared. In each move batch below, only the first match
        // is cleared before the break.
        for (int index = moves.size() - 1; index >= 0; index--) {
            if (((la0) moves.get(index)).a == item) {
                view.setTranslationY(0.0f);
                view.setTranslationX(0.0f);
                c(item);
                moves.remove(index);
            }
        }
        endChangeAnimationsFor(this.pendingChanges, item);
        if (this.pendingRemovals.remove(item)) {
            view.setAlpha(1.0f);
            c(item);
        }
        if (this.pendingAdditions.remove(item)) {
            view.setAlpha(1.0f);
            c(item);
        }
        for (int index = changeLists.size() - 1; index >= 0; index--) {
            ArrayList changes = (ArrayList) changeLists.get(index);
            endChangeAnimationsFor(changes, item);
            if (changes.isEmpty()) {
                changeLists.remove(index);
            }
        }
        for (int index = moveLists.size() - 1; index >= 0; index--) {
            ArrayList moveList = (ArrayList) moveLists.get(index);
            for (int inner = moveList.size() - 1; inner >= 0; inner--) {
                if (((la0) moveList.get(inner)).a == item) {
                    view.setTranslationY(0.0f);
                    view.setTranslationX(0.0f);
                    c(item);
                    moveList.remove(inner);
                    if (moveList.isEmpty()) {
                        moveLists.remove(index);
                    }
                    break;
                }
            }
        }
        for (int index = additionLists.size() - 1; index >= 0; index--) {
            ArrayList additions = (ArrayList) additionLists.get(index);
            if (additions.remove(item)) {
                view.setAlpha(1.0f);
                c(item);
                if (additions.isEmpty()) {
                    additionLists.remove(index);
                }
            }
        }
        this.movesAnimating.remove(item);
        this.removalsAnimating.remove(item);
        this.changesAnimating.remove(item);
        this.additionsAnimating.remove(item);
        dispatchFinishedWhenDone();
    }

    @Override
    public final boolean f() {
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty() || !this.additionsAnimating.isEmpty() || !this.movesAnimating.isEmpty() || !this.removalsAnimating.isEmpty() || !this.changesAnimating.isEmpty() || !this.movesList.isEmpty() || !this.additionsList.isEmpty() || !this.changesList.isEmpty();
    }

    @Override
    public final void e() {
        ArrayList changes = this.pendingChanges;
        ArrayList changeLists = this.changesList;
        ArrayList additionLists = this.additionsList;
        ArrayList moveLists = this.movesList;
        ArrayList additions = this.pendingAdditions;
        ArrayList removals = this.pendingRemovals;
        ArrayList moves = this.pendingMoves;
        for (int index = moves.size() - 1; index >= 0; index--) {
            la0 moveInfo = (la0) moves.get(index);
            PagerItem item = moveInfo.a;
            item.a.setTranslationY(0.0f);
            item.a.setTranslationX(0.0f);
            c(moveInfo.a);
            moves.remove(index);
        }
        for (int index = removals.size() - 1; index >= 0; index--) {
            c((PagerItem) removals.get(index));
            removals.remove(index);
        }
        for (int index = additions.size() - 1; index >= 0; index--) {
            PagerItem item = (PagerItem) additions.get(index);
            item.a.setAlpha(1.0f);
            c(item);
            additions.remove(index);
        }
        for (int index = changes.size() - 1; index >= 0; index--) {
            ka0 changeInfo = (ka0) changes.get(index);
            PagerItem oldItem = changeInfo.a;
            if (oldItem != null) {
                endChangeAnimation(changeInfo, oldItem);
            }
            PagerItem newItem = changeInfo.b;
            if (newItem != null) {
                endChangeAnimation(changeInfo, newItem);
            }
        }
        // Change records are cleared in one go, because endChangeAnimation nulls their sides but
        // never removes the records from this list.
        changes.clear();
        // The pending lists are empty by this point, so f() here reflects only the batch lists and
        // the animating lists.
        if (f()) {
            for (int index = moveLists.size() - 1; index >= 0; index--) {
                ArrayList moveList = (ArrayList) moveLists.get(index);
                for (int inner = moveList.size() - 1; inner >= 0; inner--) {
                    la0 moveInfo = (la0) moveList.get(inner);
                    PagerItem item = moveInfo.a;
                    item.a.setTranslationY(0.0f);
                    item.a.setTranslationX(0.0f);
                    c(moveInfo.a);
                    moveList.remove(inner);
                    if (moveList.isEmpty()) {
                        // Removes the batch by identity once it is empty. The inner loop then ends
                        // because inner drops to -1.
                        moveLists.remove(moveList);
                    }
                }
            }
            for (int index = additionLists.size() - 1; index >= 0; index--) {
                ArrayList additionList = (ArrayList) additionLists.get(index);
                for (int inner = additionList.size() - 1; inner >= 0; inner--) {
                    PagerItem item = (PagerItem) additionList.get(inner);
                    item.a.setAlpha(1.0f);
                    c(item);
                    additionList.remove(inner);
                    if (additionList.isEmpty()) {
                        additionLists.remove(additionList);
                    }
                }
            }
            for (int index = changeLists.size() - 1; index >= 0; index--) {
                ArrayList changeList = (ArrayList) changeLists.get(index);
                for (int inner = changeList.size() - 1; inner >= 0; inner--) {
                    ka0 changeInfo = (ka0) changeList.get(inner);
                    PagerItem oldItem = changeInfo.a;
                    if (oldItem != null) {
                        endChangeAnimation(changeInfo, oldItem);
                    }
                    PagerItem newItem = changeInfo.b;
                    if (newItem != null) {
                        endChangeAnimation(changeInfo, newItem);
                    }
                    if (changeList.isEmpty()) {
                        changeLists.remove(changeList);
                    }
                }
            }
            cancelAll(this.movesAnimating);
            cancelAll(this.additionsAnimating);
            cancelAll(this.removalsAnimating);
            cancelAll(this.changesAnimating);
            ArrayList listeners = this.b;
            if (listeners.size() > 0) {
                // If b has any entries, the throwable built by ProtoHelper.l is thrown and e exits
                // here.
                throw ProtoHelper.l(0, listeners);
            }
            listeners.clear();
        }
    }

    public final boolean animateMoveImpl(PagerItem item, int fromX, int fromY, int toX, int toY) {
        View view = item.a;
        // Start is the laid-out position plus the current translation, read before
        // prepareAnimation can reset it through d. For example, fromX 100, translationX 20 and toX
        // 160 give startX 120 and deltaX 40, and the view is set to translationX -40 so it stays
        // drawn at 120 until the move runs.
        int startX = fromX + ((int) view.getTranslationX());
        int startY = fromY + ((int) item.a.getTranslationY());
        prepareAnimation(item);
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // With no distance on either axis, the item is passed to c and nothing is queued.
        if (deltaX == 0 && deltaY == 0) {
            c(item);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ArrayList moves = this.pendingMoves;
        la0 moveInfo = new la0();
        moveInfo.a = item;
        moveInfo.b = startX;
        moveInfo.c = startY;
        moveInfo.d = toX;
        moveInfo.e = toY;
        moves.add(moveInfo);
        return true;
    }

    public final void dispatchFinishedWhenDone() {
        // Does nothing while f() reports work. Otherwise b must be empty, or the throwable from
        // ProtoHelper.l is thrown.
        if (f()) {
            return;
        }
        ArrayList listeners = this.b;
        if (listeners.size() > 0) {
            throw ProtoHelper.l(0, listeners);
        }
        listeners.clear();
    }

    public final void endChangeAnimationsFor(ArrayList changes, PagerItem item) {
        for (int index = changes.size() - 1; index >= 0; index--) {
            ka0 changeInfo = (ka0) changes.get(index);
            // A record is dropped only when both of its sides are null, so a change that still
            // holds its other item stays queued.
            if (endChangeAnimation(changeInfo, item) && changeInfo.a == null && changeInfo.b == null) {
                changes.remove(changeInfo);
            }
        }
    }

    /**
     * Sets the shared interpolator on the view's animator, then calls d so earlier queued work for
     * the item ends before new work is queued. Because d calls dispatchFinishedWhenDone, the b
     * check runs here too.
     */
    public final void prepareAnimation(PagerItem item) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        item.a.animate().setInterpolator(sDefaultInterpolator);
        d(item);
    }

    public final boolean endChangeAnimation(ka0 changeInfo, PagerItem item) {
        // The new side is matched first. If the item is on neither side, the method returns false
        // and changes nothing.
        if (changeInfo.b == item) {
            changeInfo.b = null;
        } else {
            if (changeInfo.a != item) {
                return false;
            }
            changeInfo.a = null;
        }
        View view = item.a;
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        c(item);
        return true;
    }
}
