// Stand-in for androidx.fragment.app.FragmentActivity's back-press super call as the recovered sources call it: Activity.onBackPressed, past the activity's own override.
package unnamed;

import android.app.Activity;

public class BackPressActivity extends Activity {
    public static void access$001(BackPressActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
