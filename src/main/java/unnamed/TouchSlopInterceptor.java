/*
 * Decides whether the RecyclerView or its parent handles a drag, without ever intercepting itself:
 * onInterceptTouchEvent returns false for every event and only toggles the parent's
 * disallow-intercept flag. The start point lives in the two FloatRefs passed in, so it carries
 * over between events and is shared with any other holder of them. Because interception is never
 * claimed, the other two callbacks are left empty.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Ref.FloatRef;

public final class TouchSlopInterceptor implements RecyclerView.OnItemTouchListener{
    public final FloatRef xOrigin;
    public final FloatRef yOrigin;
    public final int touchSlop;

    public TouchSlopInterceptor(FloatRef xref, FloatRef yref, int touchSlop){
        this.xOrigin = xref;
        this.yOrigin = yref;
        this.touchSlop = touchSlop;
    }

    @Override //unnamed.TouchListener
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override //unnamed.TouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override //unnamed.TouchListener
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        ViewParent view;

        final FloatRef yOrigin = this.yOrigin;
        final FloatRef xOrigin = this.xOrigin;
        switch(motionEvent.getActionMasked()) {
            // Up and cancel end the gesture, so the parent may intercept again.
            case 1:
            case 3:
                view = recyclerView.getParent();
                if (view != null) {
                    view.requestDisallowInterceptTouchEvent(false);
                }
                return false;

            /**
             * Dikey hareket baskınsa üst görünümün dokunmayı yakalamasına izin veriyor, yataysa engelliyor.
             */
            case 2:
                float abs1 = Math.abs(motionEvent.getRawX() - xOrigin.element);
                float abs2 = Math.abs(motionEvent.getRawY() - yOrigin.element);
                // A move that stays within the slop on both axes changes nothing: with slop 8, a
                // move of 5 by 6 returns here.
                float touchSlop = this.touchSlop;
                if (!(abs1 > touchSlop) && !(abs2 > touchSlop)) {
                    return false;
                }
                // Vertical wins only when strictly larger: with slop 8, dx 5 and dy 12 hand the
                // gesture to the parent, while equal distances keep the parent blocked.
                if (abs2 > abs1) {
                    view = recyclerView.getParent();
                    if (view != null) {
                        view.requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    return false;
                }

                view = recyclerView.getParent();
                if (view != null) {
                    view.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                return false;

            /**
             * Başlangıç noktasını kaydedip üst görünümün dokunmayı yakalamasını engelliyor.
             */
            case 0:
                // Raw coordinates are relative to the screen, so the distance stays correct even
                // if the list moves under the finger.
                xOrigin.element = motionEvent.getRawX();
                yOrigin.element = motionEvent.getRawY();
                view = recyclerView.getParent();
                if (view != null) {
                    view.requestDisallowInterceptTouchEvent(true);
                }
            // A down event falls through to here and also returns false.
            default:
                return false;
        }
    }
}
