// Stand-in for androidx.constraintlayout.motion.widget.MotionLayout's internals as the recovered sources call it.
package unnamed;

public class MotionLayout {
    public Transition C0;

    /** MotionLayout's transition runnable. */
    public interface Transition {
        void a();
    }
}
