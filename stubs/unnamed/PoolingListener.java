// Stand-in for androidx.customview.poolingcontainer.PoolingContainerListener as the recovered sources call it.
package unnamed;

public class PoolingListener {
}
