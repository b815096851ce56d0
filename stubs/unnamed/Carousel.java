// Stand-in for androidx.constraintlayout.helper.widget.Carousel's internals as the recovered sources call it.
package unnamed;

public class Carousel {
    public Progressable x;

    /** The carousel's motion layout. */
    public interface Progressable {
        void setProgress(float progress);
    }
}
