/*
 * Supplies a rounded-rectangle outline sized to the button, not to the view argument. shapeType 0
 * derives the radius from a fraction of the shorter side; any other value uses the button's fixed
 * corner radius.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class MotionButtonOutlineProvider extends ViewOutlineProvider {

    public final byte shapeType;
    public final MotionButton button;

    public MotionButtonOutlineProvider(MotionButton mbutton, byte shapeType){
        this.shapeType = shapeType;
        this.button = mbutton;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.shapeType) {
            case 0:
                int width = this.button.getWidth();
                int height = this.button.getHeight();
                // The radius is min(width, height) times roundPercent over 2, so a 200 by 100
                // button with roundPercent 1 gets radius 50, making the short ends fully round;
                // 0.5 gives 25.
                outline.setRoundRect(0, 0, width, height, (float) Math.min(width, height) * this.button.getRoundPercent() / 2.0F);
                return;
            default:
                outline.setRoundRect(0, 0, this.button.getWidth(), this.button.getHeight(), this.button.getRound());
        }
    }

}
