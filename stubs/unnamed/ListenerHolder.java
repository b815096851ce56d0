// Stand-in for media3's ListenerSet entry holding the player as the recovered sources call it.
package unnamed;

public final class ListenerHolder {
    public Object secondary;
}
