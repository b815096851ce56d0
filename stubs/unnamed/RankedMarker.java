// Stand-in for the marker node of kotlinx.coroutines' internal ranked lists as the recovered sources call it.
package unnamed;

public class RankedMarker extends Ranked {
}
