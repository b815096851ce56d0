// Stand-in for androidx.fragment.app.FragmentActivity's back-press super call as the recovered sources call it.
package unnamed;

public class BackPressActivity {
    public static void access$001(BackPressActivity activity) {
    }
}
