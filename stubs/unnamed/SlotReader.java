// Stand-in for androidx.compose.runtime.SlotReader as the recovered sources call it.
package unnamed;

public class SlotReader {
}
