/*
 * A protobuf-lite message holding a version, an optional config message and two byte fields.
 * Instances are parsed from and built against the shared default instance, and the runtime calls
 * dynamicMethod for schema info, new instances and builders. The static block registers that
 * default instance when the class loads, so parsing and building can find it.
 */
package unnamed;

import java.util.Objects;

public final class DeviceSettings extends GeneratedMessageLite {
   /**
    * Bit 1 records that config was set, and setConfig turns it on; the other setters leave this
    * field unchanged.
    */
   private int bitField0_;
   private int version;
   private DeviceConfig config;
   private ByteData keyBytes;
   private ByteData valueBytes;

   public DeviceSettings() {
      // The byte fields start as ByteData.EMPTY rather than null, so their getters on a fresh
      // message return an empty value instead of null.
      this.keyBytes = ByteData.EMPTY;
      this.valueBytes = ByteData.EMPTY;
   }

   public static DeviceSettings parseFrom(ByteData data, SharedInstanceHolder registry) {
      return (DeviceSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static ForwardingHelper newBuilder() {
      return (ForwardingHelper) DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final DeviceConfig getConfig() {
      DeviceConfig config = this.config;
      // An unset config reads as DeviceConfig's default instance, so callers never get null here.
      return config == null ? DeviceConfig.getDefaultInstance() : config;
   }

   public final int getVersion() {
      return this.version;
   }

   public final ByteData getKeyBytes() {
      return this.keyBytes;
   }

   public final ByteData getValueBytes() {
      return this.valueBytes;
   }

   public final void setConfig(DeviceConfig config) {
      this.config = config;
      this.bitField0_ |= 1;
   }

   public final void setKeyBytes(ByteDataChunk value) {
      Objects.requireNonNull(value);
      this.keyBytes = value;
   }

   public final void setValueBytes(ByteDataChunk value) {
      Objects.requireNonNull(value);
      this.valueBytes = value;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageLite message) {
      // Dispatch case 2 yields the schema info, 3 a fresh instance and 4 a builder tied to the
      // default instance; any other case returns null.
      switch (ProtoHelper.dispatchCase(method)) {
      case 2:
         return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 3:
         return new DeviceSettings();
      case 4:
         return new ForwardingHelper(DEFAULT_INSTANCE);
      default:
         return null;
      }
   }

   public static final int STATE_NONE = 0;
   private static final DeviceSettings DEFAULT_INSTANCE;

   static {
      DeviceSettings defaultInstance = new DeviceSettings();
      DEFAULT_INSTANCE = defaultInstance;
      // Registration maps this class to its default instance inside GeneratedMessageLite before
      // any parse or builder call can run.
      GeneratedMessageLite.registerDefaultInstance(DeviceSettings.class, DEFAULT_INSTANCE);
   }
}
