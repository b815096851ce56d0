// Stand-in for the two-argument listener (com.google.android.gms.common.util.BiConsumer) that Firebase Remote Config calls as the recovered sources name it.
package unnamed;

public interface vn {
    void accept(Object first, Object second);
}
