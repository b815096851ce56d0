/*
 * Single-method callback interface: callers run an action through perform.
 */
package unnamed;

public interface ActionListener {
   void perform();
}
