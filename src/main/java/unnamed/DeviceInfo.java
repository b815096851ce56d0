/*
 * Protocol-buffer-style message for device and app details (times, strings, a repeated entry list,
 * extras and three int fields), where each setter stores its value and sets a presence bit in
 * bitField0_. The static block builds one default instance and registers it with
 * BaseGeneratedMessage, and newBuilder and dispatch derive builders and new instances from it.
 * Both repeated lists start as shared EMPTY lists and are replaced before an in-place addition
 * whenever the current one reports isMutable false.
 */
package unnamed;

import android.os.Build;

import java.util.Objects;

public final class DeviceInfo extends BaseGeneratedMessage {
    private long bootTime_;
    private long duration_;
    private ProtoList entries_ = ArrayProtoList.EMPTY;
    private ValueList extras_ = ArrayValueList.EMPTY;
    private int kind_;
    private int level_;
    private long startTime_;
    private int state_;
    private long uptime_;
    /**
     * Presence bits, one per setter: 1 startTime, 2 deviceModel, 4 packageName, 8 appVersion, 16
     * kind, 32 locale, 64 duration, 128 region, 256 carrier, 512 bootTime, 1024 uptime, 2048
     * level, 4096 state.
     */
    private int bitField0_;
    private String deviceModel_ = "";
    private String packageName_ = "";
    private String appVersion_ = "";
    private String locale_ = "";
    private String region_ = "";
    private String carrier_ = "";
    private static final DeviceInfo DEFAULT_INSTANCE;


    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DeviceInfo protoInstance = new DeviceInfo();
        DEFAULT_INSTANCE = protoInstance;
        BaseGeneratedMessage.registerDefault(DeviceInfo.class, protoInstance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, BaseGeneratedMessage other) {
        // Maps the method index to: 2, layout info built from the default instance and a table
        // holding the EntryMessage class and EnumValidator; 3, a fresh empty instance; 4, a
        // builder on the default instance; any other index, null.
        switch (ProtoHelper.methodIndex(methodToInvoke)) {
            case 2:
                Object[] objects = {"", "", EntryMessage.class, "", "", "", "", "", EnumValidator.INSTANCE, "", "", "", "",
                        "", "", "", "", ""};
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DeviceInfo();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final void addEntry(EntryMessage value) {
        ProtoList entries = this.entries_;
        if (!((FreezableList) entries).isMutable) {
            // A frozen list is swapped for the result of withCapacity at twice the current size (3
            // entries ask for 6) and stored back, so later adds go to that list.
            entries = entries.withCapacity(entries.size() << 1);
            this.entries_ = entries;
        }
        entries.add(value);
    }

    public final void clearEntries() {
        this.entries_ = ArrayProtoList.EMPTY;
    }

    public final void setStartTime(long ms) {
        bitField0_ |= 1;
        startTime_ = ms;
    }

    // always records Build.MODEL; the argument is not used
    public final void setDeviceModel(String value) {
        final String model = android.os.Build.MODEL;
        Objects.requireNonNull(model);
        this.bitField0_ |= 2;
        this.deviceModel_ = model;
    }

    public final void setPackageName(String value) {
        // requireNonNull throws NullPointerException before the bit is set, so a rejected null
        // leaves both field and bit unchanged; the other string setters use the same order.
        Objects.requireNonNull(value);
        this.bitField0_ |= 4;
        packageName_ = value;
    }

    public final void setAppVersion(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 8;
        appVersion_ = value;
    }

    public final void setLocale(String locale) {
        Objects.requireNonNull(locale);
        this.bitField0_ |= 32;
        locale_ = locale;
    }

    public final void setDuration(long duration) {
        this.bitField0_ |= 64;
        duration_ = duration;
    }

    public final void setRegion(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 128;
        region_ = value;
    }

    public final void setCarrier(String carrier) {
        Objects.requireNonNull(carrier);
        this.bitField0_ |= 256;
        carrier_ = carrier;
    }

    public final void setBootTime(long ms) {
        this.bitField0_ |= 512;
        bootTime_ = ms;
    }

    public final void setUptime(long uptimeMs) {
        this.bitField0_ |= 1024;
        uptime_ = uptimeMs;
    }

    public final void addExtras(ValueList value) {
        ValueList valueList = this.extras_;
        if (!((FreezableList) valueList).isMutable) {
            valueList = BaseGeneratedMessage.mutableCopy(valueList);
            this.extras_ = valueList;
        }
        BuilderHandle.addAll(value, valueList);
    }

    public final void setKind(int value) {
        // Stores one less than the argument, so 3 is kept as 2; setLevel likewise subtracts two.
        this.kind_ = value - 1;
        this.bitField0_ |= 16;
    }

    public final void setLevel(int value) {
        this.level_ = value - 2;
        this.bitField0_ |= 2048;
    }

    public final void setState(int value) {
        this.state_ = 1;
        this.bitField0_ |= 4096;
    }
}
