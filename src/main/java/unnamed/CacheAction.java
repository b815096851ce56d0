/*
 * Three commands for a cache: start it, stop it, or stop it and reset its replay cache.
 */
package unnamed;

public enum CacheAction {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
