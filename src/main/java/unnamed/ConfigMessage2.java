/*
 * A message type with three string fields and a boolean. Its shared default instance is registered
 * with the runtime when the class loads, and dynamicMethod answers the runtime's per-operation
 * requests.
 */
package unnamed;

public final class ConfigMessage2 extends BaseGeneratedMessage {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();

    private String label_ = "";
    private String description_ = "";
    private String link_ = "";
    private boolean enabled_ = false;
    
    private int bitField;
    
    // Register the default instance with the runtime
    static {
        BaseGeneratedMessage.register(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
    
    @Override
    public final Object dynamicMethod(
      int operation,
      BaseGeneratedMessage valName
      ) {
      // Kind 2 yields schema info, 3 a new empty instance, and 4 a builder seeded from the default
      // instance; any other kind returns null.
      switch (ProtoHelper.getMethodKind(operation)) {
        case 2: {
          Object[] paramArgs = new Object[] {
            "", 
            "", 
            "", 
            "", 
            "", 
          };
          return new MessageSchemaInfo(
              DEFAULT_INSTANCE, "",
              paramArgs);
        }
        case 3: {
          return new ConfigMessage2();
        }
        case 4: {
          return new ConfigMessage2Builder(
              DEFAULT_INSTANCE);
        }
        default: {
          return null;
        }
      }
    }
}
