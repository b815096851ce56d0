// Stand-in for the Google Mobile Ads current-context holder as the recovered sources call it.
package unnamed;

public final class ContextHolder {
    public final Object lock = new Object();
    public Object current;
}
