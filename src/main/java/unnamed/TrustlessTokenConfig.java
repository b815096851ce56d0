/*
 * Holds two shared config flags: one turns a token feature on or off, one gives its timeout.
 */
package unnamed;

public abstract class TrustlessTokenConfig {
  public static final ConfigFlag trustlessTokenEnabled = ConfigFlag.ofBoolean("gads:trustless_token_for_decagon:enabled", true);
  
  /**
   * Unlike ofBoolean above, ofLong takes the number before the key string.
   */
  public static final ConfigFlag trustlessTokenTimeoutMillis = ConfigFlag.ofLong(2000L, "gads:timeout_for_trustless_token:millis");
}
