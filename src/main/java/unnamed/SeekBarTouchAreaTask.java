/*
 * Widens the slider's touch area to the parent's full height while keeping the slider's horizontal
 * hit bounds. It relies on measured sizes, so it gives a useful area only after layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lets a slider be grabbed anywhere over the full height of its parent row: the parent hands
 * touches in that band to the slider.
 */
public final class SeekBarTouchAreaTask implements Function0 {
    public final byte kind;
    public final SeekBar seekBar;
    public final View parent;

    public SeekBarTouchAreaTask(SeekBar seekBar, View parent, byte kind) {
        this.kind = kind;
        this.seekBar = seekBar;
        this.parent = parent;
    }

    @Override
    public final Object invoke() {
        Rect area = new Rect();
        // getHitRect gives the slider's bounds in the parent's coordinates, which is the space
        // TouchDelegate expects; only the top and bottom are then stretched.
        this.seekBar.getHitRect(area);
        area.top = 0;
        area.bottom = this.parent.getHeight();
        this.parent.setTouchDelegate(new TouchDelegate(area, this.seekBar));
        return Unit.INSTANCE;
    }
}
