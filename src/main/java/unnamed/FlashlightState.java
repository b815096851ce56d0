/*
 * A single volatile field holds the current session, so a write made on one thread is seen at once
 * by readers on any other.
 */
package unnamed;

/**
 * The running blink session of FlashlightController; a session that is no longer current stops
 * scheduling toggles.
 */
public final class FlashlightState {
    public volatile Object current;
}
