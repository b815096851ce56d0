/*
 * Generated message whose default instance is created and registered when the class loads.
 */
package unnamed;

public final class ValueMessage extends g17 {
	private static final ValueMessage defaultInstance;

	static {
		ValueMessage valueMessage = new ValueMessage();
		defaultInstance = valueMessage;
		g17.registerDefaultInstance(ValueMessage.class, valueMessage);
	}

	@Override
	public final Object dynamicMethod(int i) {
		// Indexes by i minus one: 0 returns byte 1, 2 descriptor info, 3 a new message, 4 a
		// builder and 5 the default instance.
		switch (i - 1) {
			case 0 :
				return (byte) 1;
			case 1 :
			default :
				throw null;
			case 2 :
				return new a37(defaultInstance, "", null);
			case 3 :
				return new ValueMessage();
			case 4 :
				return new ValueBuilder(defaultInstance);
			case 5 :
				return defaultInstance;
		}
	}
}
