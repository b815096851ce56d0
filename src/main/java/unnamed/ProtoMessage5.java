/*
 * Generated message class whose class initializer creates the default instance and registers it
 * with BaseGeneratedMessage. dynamicMethod maps the ordinal of a requested operation to one of
 * three results: schema info built from that default, a new empty message, or a builder over the
 * default.
 */
package unnamed;

@SuppressWarnings({"unused", "unchecked"})
public final class ProtoMessage5 extends BaseGeneratedMessage {
  private static final ProtoMessage5 DEFAULT_INSTANCE;
  private int bitField;

  private String appId;
  private String appVersion;
  private ProtoList extras;
  private ProtoList pending;
  private ProtoList items;
  private int limit;
  private String locale;
  private ProtoHeader settings;

  public ProtoMessage5() {
    appId = "";
    appVersion = "";
    // All three list fields start out holding the same shared ProtoDefaults.EMPTY_LIST reference.
    extras = ProtoDefaults.EMPTY_LIST;
    pending = extras;
    items = pending;
    limit = -1;
    locale = "";
  }

  static {
    DEFAULT_INSTANCE = new ProtoMessage5();
    BaseGeneratedMessage.registerDefault(ProtoMessage5.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, BaseGeneratedMessage arg) {
    switch (Ordinals.ordinal(methodToInvoke)) {
      case 2:
        Object[] objects = {
          "",
          "",
          "",
          ExtraEntry.class,
          "",
          PendingEntry.class,
          "",
          "",
          "",
          ItemEntry.class,
          "",
          "",
        };
        return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProtoMessage5();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      // Ordinals other than 2, 3 and 4 get null.
      default:
        return null;
    }
  }
}
