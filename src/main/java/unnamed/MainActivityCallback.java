/*
 * Kotlin callback that takes a string and posts a task carrying that string, the text view and the
 * activity to the activity's UI thread. The byte only selects which of the task's two constructor
 * argument orders is used, and every call returns Unit.
 */
package unnamed;

import android.widget.TextView;

import com.garlevel.edgelighting.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityCallback implements Function1 {
  public final byte type;
  public final MainActivity activity;
  public final TextView textView;

  public MainActivityCallback(MainActivity mainActivity, TextView textView, byte b) {
    this.type = b;
    this.activity = mainActivity;
    this.textView = textView;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0:
        String text = (String) obj;
        boolean active = MainActivity.isActive;
        activity.runOnUiThread(new PriceTextTask(text, textView, activity));
        return Unit.INSTANCE;
      default:
        String label = (String) obj;
        boolean activeState = MainActivity.isActive;
        activity.runOnUiThread(new PriceTextTask(activity, label, textView));
        return Unit.INSTANCE;
    }
  }
}
