// Stand-in for androidx.compose.material3.windowsizeclass's window size (pixels and dp, packed) as the recovered sources call it.
package unnamed;

public class WindowSize {
    public WindowSize(long size, long dpSize) {
    }
}
