// Stand-in for a Compose layout holder with a lazily made graphics layer (DispatchTask kind 8) as the recovered sources call it.
package unnamed;

public class ViewHolder {
    public DrawLayer layer;
}
