/*
 * Asks the owning toolbar host to set its panel's state to 2.
 */
package unnamed;

public final class ToolbarController {
    public final ToolbarHost owner;

    public ToolbarController(ToolbarHost owner) {
        this.owner = owner;
    }

    public final void hidePanel() {
        owner.panel.setState(2);
    }
}
