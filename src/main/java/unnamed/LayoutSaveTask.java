/*
 * Runnable that writes a fixed set of layout values into the editor activity's preferences in one
 * commit, then closes the activity on the UI thread. The position values are captured at
 * construction. The element scales are read from the activity when the task runs.
 */
package unnamed;

import android.content.SharedPreferences;

import com.garlevel.edgelighting.AmbientEditorActivity;

/**
 * Saves the edited layout off the main thread, then closes the editor. Left edges and centres are
 * fractions of the canvas width and tops fractions of the usable height below the top inset, as
 * the ambient screen reads them; the element scales are saved with them and the layout mode
 * becomes CUSTOM.
 */
public final class LayoutSaveTask implements Runnable {
    public final AmbientEditorActivity activity;
    /**
     * Each element comes as three values: left edge, centre and top. For example, a clock left
     * edge at 270 px on a 1080-px-wide canvas is 0.25.
     */
    public final float clockLeft;
    public final float clockCenterX;
    public final float clockTop;
    public final float dateLeft;
    public final float dateCenterX;
    public final float dateTop;
    public final float weatherLeft;
    public final float weatherCenterX;
    public final float weatherTop;
    public final float iconsLeft;
    public final float iconsCenterX;
    public final float iconsTop;
    /**
     * The icon alignment is stored as the given string, unchecked.
     */
    public final String iconsAlign;
    public final float messageLeft;
    public final float messageCenterX;
    public final float messageTop;

    public LayoutSaveTask(AmbientEditorActivity activity, float clockLeft, float clockCenterX, float clockTop, float dateLeft, float dateCenterX, float dateTop, float weatherLeft, float weatherCenterX, float weatherTop, float iconsLeft, float iconsCenterX, float iconsTop, String iconsAlign, float messageLeft, float messageCenterX, float messageTop) {
        this.activity = activity;
        this.clockLeft = clockLeft;
        this.clockCenterX = clockCenterX;
        this.clockTop = clockTop;
        this.dateLeft = dateLeft;
        this.dateCenterX = dateCenterX;
        this.dateTop = dateTop;
        this.weatherLeft = weatherLeft;
        this.weatherCenterX = weatherCenterX;
        this.weatherTop = weatherTop;
        this.iconsLeft = iconsLeft;
        this.iconsCenterX = iconsCenterX;
        this.iconsTop = iconsTop;
        this.iconsAlign = iconsAlign;
        this.messageLeft = messageLeft;
        this.messageCenterX = messageCenterX;
        this.messageTop = messageTop;
    }

    @Override
    public final void run() {
        AmbientEditorActivity activity = this.activity;
        SharedPreferences.Editor editor = activity.getPrefs().edit();
        editor.putFloat("pos_clock_x_pct", this.clockLeft);
        editor.putFloat("pos_clock_center_x_pct", this.clockCenterX);
        editor.putFloat("pos_clock_y_pct", this.clockTop);
        editor.putFloat("pos_date_x_pct", this.dateLeft);
        editor.putFloat("pos_date_center_x_pct", this.dateCenterX);
        editor.putFloat("pos_date_y_pct", this.dateTop);
        editor.putFloat("pos_weather_x_pct", this.weatherLeft);
        editor.putFloat("pos_weather_center_x_pct", this.weatherCenterX);
        editor.putFloat("pos_weather_y_pct", this.weatherTop);
        editor.putFloat("pos_icons_x_pct", this.iconsLeft);
        editor.putFloat("pos_icons_center_x_pct", this.iconsCenterX);
        editor.putFloat("pos_icons_y_pct", this.iconsTop);
        editor.putString("pos_icons_align", this.iconsAlign);
        editor.putFloat("pos_messages_x_pct", this.messageLeft);
        editor.putFloat("pos_messages_center_x_pct", this.messageCenterX);
        editor.putFloat("pos_messages_y_pct", this.messageTop);
        // Scales are read from the activity fields at run time, so a change made after the task
        // was created is the value that gets saved.
        editor.putFloat("scale_clock", activity.scaleClock);
        editor.putFloat("scale_date", activity.scaleDate);
        editor.putFloat("scale_weather", activity.scaleWeather);
        editor.putFloat("scale_icons", activity.scaleIcons);
        editor.putFloat("scale_messages", activity.scaleMessages);
        editor.putString("ambient_layout_mode", "CUSTOM");
        // commit writes synchronously, which is why this task runs off the main thread. The write
        // has ended before finish is posted, whether it succeeded or not.
        editor.commit();
        // finish is posted to the UI thread because the task itself runs on another thread.
        activity.runOnUiThread(activity::finish);
    }
}
