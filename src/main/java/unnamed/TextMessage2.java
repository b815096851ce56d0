/*
 * Generated-style message with a single string field, text, which defaults to the empty string.
 * One default instance is created and registered when the class loads, and parseFrom, newBuilder
 * and dynamicMethod all start from it.
 */
package unnamed;

import java.util.Objects;

public final class TextMessage2 extends BaseGeneratedMessage {
  private static final TextMessage2 DEFAULT_INSTANCE;
  static {
    TextMessage2 defaultInstance = new TextMessage2();
    registerDefaultInstance(TextMessage2.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private String text;
  
  public TextMessage2() {
    this.text = "";
  }
  
  public static TextMessage2 parseFrom(ProtoBytes data, SharedInstanceHolder extensionRegistry)
      {
    return (TextMessage2) parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static TextMessage2Builder newBuilder() {
    return (TextMessage2Builder) DEFAULT_INSTANCE.createBuilder();
  }
  
  public static TextMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * @param value The text to set.
   */
  public final void setText(String value) {
    // A null value throws NullPointerException and leaves the current text unchanged.
    Objects.requireNonNull(value);
    
    text = value;
  }
  
  // Answers the schema info, a new instance or a builder for the requested method index.
  @Override
  public final Object dynamicMethod(int method, BaseGeneratedMessage arg) {
    // Ordinals other than 2, 3 and 4 return null, so callers must handle a null result for any
    // other request.
    switch (ProtoHelper.toMethodOrdinal(method)) {
      case 2:
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {
          "",
        });
      case 3:
        return new TextMessage2();
      case 4:
        return new TextMessage2Builder(DEFAULT_INSTANCE);
      default:
        return null;
    }
  }
  
  /**
   * @return The text.
   */
  public final String getText() {
    return text;
  }
  
  
}
