/*
 * Delegates factory lookups across an array of providers. hasFactory reports whether any element
 * supports a message type, and getFactory returns the factory of the first element that does, so
 * array order decides which provider wins when several match.
 */
package unnamed;

public final class CompositeMessageInfoFactory implements ServiceProvider {
  public ServiceProvider[] factories;

  @Override
  public final boolean hasFactory(Class<?> messageType) {
    ServiceProvider[] factories = this.factories;
    for (ServiceProvider factory : factories) {
      if (factory.hasFactory(messageType)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfoParser getFactory(Class<?> messageType) {
    for (ServiceProvider factory : factories) {
      if (factory.hasFactory(messageType)) {
        return factory.getFactory(messageType);
      }
    }
    // Reached only when no provider supports the type; the null after it is returned only if the
    // fail call comes back normally.
    ErrorHelper.fail("No factory is available for message type: ".concat(messageType.getName()));
    return null;
  }
}
