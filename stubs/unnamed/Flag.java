// Stand-in for androidx.compose.runtime.MutableState as the recovered sources call it (the same state under another name).
package unnamed;

public class Flag extends MutableState {
    public Flag(Object value) {
        super(value);
    }
}
