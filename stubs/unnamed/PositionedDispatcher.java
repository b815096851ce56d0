// Stand-in for androidx.compose.ui's on-positioned dispatcher as the recovered sources call it.
package unnamed;

public class PositionedDispatcher {
    public Object pending;

    public void dispatch() {
    }
}
