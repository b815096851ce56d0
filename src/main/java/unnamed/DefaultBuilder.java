/*
 * Concrete BuilderHandle that adds nothing and passes the message straight to the superclass.
 */
package unnamed;

public final class DefaultBuilder extends BuilderHandle {
	public DefaultBuilder(final BaseGeneratedMessage baseGeneratedMessage) {
		super(baseGeneratedMessage);
	}
}
