/*
 * Declares five static flag definitions keyed by string: a session sample rate with default 0.03,
 * built with the plain constructor, and four boolean enable flags, each defaulting to true.
 */
package unnamed;

public abstract class CuiMonitorFlags {
    public static final FlagDefinition sessionSampleRate = new FlagDefinition("gads:cui_monitoring_session_sample_rate", 0.03d, 3);
    public static final FlagDefinition monitoringEnabled = FlagDefinition.ofBoolean("gads:cui_monitoring_enabled", true);
    public static final FlagDefinition monitoringV2Enabled = FlagDefinition.ofBoolean("gads:cui_monitoring_v2_enabled", true);
    public static final FlagDefinition monitoringV3Enabled = FlagDefinition.ofBoolean("gads:cui_monitoring_v3_enabled", true);
    public static final FlagDefinition monitoringV4Enabled = FlagDefinition.ofBoolean("gads:cui_monitoring_v4_enabled", true);
}
