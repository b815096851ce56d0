// Stand-in for the observed value holder whose observers a dispatch task notifies as the recovered sources call it.
package unnamed;

public class ValueSource {
    public volatile Object currentValue;
}
