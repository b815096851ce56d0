/*
 * Adds nothing to `ConfiguredComponent`; the constructor passes owner and config straight through.
 */
package unnamed;

public final class ClockStyleSubclass extends ConfiguredComponent {
    public ClockStyleSubclass(ComponentOwner owner, ComponentConfig config) {
        super(owner, config);
    }
}
