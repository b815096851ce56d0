/*
 * Generated message type holding a map of fields, with a default instance created and registered
 * in the static initializer. parseFrom parses a file stream against that default and checks that
 * the result is initialized. Reads go through an unmodifiable view of the field map.
 * getMutableFields replaces a map not marked mutable with its mutableCopy on first write.
 * dynamicMethod answers the runtime's requests for descriptor data, new instances and builders.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.Map;

public final class StructMessage extends BaseGeneratedMessage {
	private static final StructMessage defaultInstance;
	/**
	 * Starts as the shared empty map; writers go through getMutableFields.
	 */
	private FieldMap fields = FieldMap.EMPTY;

	static {
		StructMessage structMessage = new StructMessage();
		defaultInstance = structMessage;
		BaseGeneratedMessage.registerDefaultInstance(StructMessage.class, structMessage);
	}

	public static StructMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static StructMessage parseFrom(FileInputStream fileInputStream) {
		StructMessage structMessage = defaultInstance;
		StreamInput input = new StreamInput(fileInputStream);
		SharedInstanceHolder registry = SharedInstanceHolder.INSTANCE;
		int level = ProtoRuntime.level;
		BaseGeneratedMessage message = BaseGeneratedMessage.parsePartialFrom(structMessage, input,
				SharedInstanceHolder.DEFAULT);
		BaseGeneratedMessage.checkInitialized(message);
		return (StructMessage) message;
	}

	public final Map getFieldMap() {
		// A read-only view, so callers cannot change fields through it.
		return Collections.unmodifiableMap(fields);
	}

	public final FieldMap getMutableFields() {
		FieldMap fieldMap = fields;
		if (!fieldMap.mutable) {
			fieldMap = fieldMap.mutableCopy();
			fields = fieldMap;
		}
		return fieldMap;
	}

	public final int getFieldCount() {
		return fields.size();
	}

	@Override
	public final Object dynamicMethod(int i, BaseGeneratedMessage baseGeneratedMessage) {
		// Index 2 returns descriptor info for a string-to-message map field, 3 a new message and 4
		// a builder on the default; every other index returns null.
		switch (ProtoHelper.methodIndex(i)) {
			case 0 :
				return null;
			case 1 :
				return null;
			case 2 :
				Object[] objArr = new Object[2];
				objArr[0] = "";
				dp6 fieldType = dp6.STRING;
				dp6 fieldType2 = dp6.MESSAGE;
				objArr[1] = new MessageWriter(fieldType, fieldType2,
						AdQualityData.getDefaultInstance());
				return new DescriptorInfo(defaultInstance, "", objArr);
			case 3 :
				return new StructMessage();
			case 4 :
				return new StructBuilder(defaultInstance);
			case 5 :
				return null;
			default :
				return null;
		}
	}
}
