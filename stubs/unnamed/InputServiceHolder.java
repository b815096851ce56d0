// Stand-in for a holder of the Compose view whose input method manager is looked up (DispatchTask kind 13) as the recovered sources call it.
package unnamed;

public class InputServiceHolder {
    public Object view;
}
