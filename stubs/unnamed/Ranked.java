// Stand-in for a ranked node of kotlinx.coroutines' internal lists as the recovered sources call it.
package unnamed;

public class Ranked {
    public int rank;
}
