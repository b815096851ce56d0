/*
 * Static registry of codec instances, built once when the class initializes. Each entry pairs an
 * encode-side object with a decode-side object. TypedHolder entries also carry a third byte, 18 in
 * every case, while FunctionCodec entries take only the pair. The encode side is an
 * EncodeFunction, a SemanticsKey or a default singleton, and the code-tagged ones take a byte
 * code. getOrFalse is a separate helper that runs a Codec and maps a missing result to
 * Boolean.FALSE.
 */
package unnamed;

public abstract class FieldCodecs {
	public static final TypedHolder STRING_CODEC;
	public static final TypedHolder BYTES_CODEC;
	public static final TypedHolder INT_CODEC;
	public static final TypedHolder LONG_CODEC;
	public static final TypedHolder FLOAT_CODEC;
	public static final TypedHolder DOUBLE_CODEC;
	public static final TypedHolder BOOL_CODEC;
	public static final TypedHolder ENUM_CODEC;
	public static final TypedHolder MESSAGE_CODEC;
	public static final TypedHolder LIST_CODEC;
	public static final TypedHolder MAP_CODEC;
	public static final TypedHolder SET_CODEC;
	public static final TypedHolder TIME_CODEC;
	public static final TypedHolder DURATION_CODEC;
	public static final TypedHolder URI_CODEC;
	public static final TypedHolder NULL_CODEC;
	public static final FunctionCodec ANY_CODEC;
	public static final FunctionCodec STRUCT_CODEC;
	public static final FunctionCodec WRAPPER_CODEC;
	public static final FunctionCodec RAW_CODEC;
	public static final TypedHolder UNSIGNED_CODEC;
	public static final TypedHolder SIGNED_CODEC;
	public static final FunctionCodec FIXED_CODEC;
	public static final FunctionCodec SFIXED_CODEC;
	public static final FunctionCodec ZIGZAG_CODEC;
	public static final TypedHolder GROUP_CODEC;
	public static final TypedHolder EXTENSION_CODEC;
	public static final TypedHolder UNKNOWN_CODEC;
	public static final FunctionCodec OPTIONAL_CODEC;
	public static final FunctionCodec REPEATED_CODEC;
	public static final FunctionCodec PACKED_CODEC;

	/**
	 * Never returns null: a null input and a null encode result both become Boolean.FALSE, and any
	 * other result is returned as is.
	 */
	public static final Object getOrFalse(Object value, Codec poly, CodecScope messageCodec) {
		Object result;
		// A null value is never passed to poly.encode, so the codec need not handle null here.
		if(value == null) {
			result = Boolean.FALSE;
		} else {
			Object encoded = poly.encode(messageCodec, value);
			result = (encoded == null ? Boolean.FALSE : encoded);
		}

		return result;
	}

	static {
		// Every field of the class is final and is assigned exactly once in this block.
		new TypedHolder(new SemanticsKey((byte) 17), new SharedDecodeFunction((byte) 22),  (byte)18);
		// No two DecodeFunction instances here share a code; the codes 0 through 22 each appear
		// once, and EncodeFunction codes 0 through 18 likewise each appear once.
		STRING_CODEC = new TypedHolder(new SemanticsKey((byte) 24), new DecodeFunction((byte) 4),  (byte)18);
		BYTES_CODEC = new TypedHolder(new EncodeFunction((byte) 6), new DecodeFunction((byte) 16),  (byte)18);
		INT_CODEC = new TypedHolder(new EncodeFunction((byte) 15), new DecodeFunction((byte) 19),  (byte)18);
		LONG_CODEC = new TypedHolder(new EncodeFunction((byte) 16), new DecodeFunction((byte) 20),  (byte)18);
		// Some entries take a SemanticsKey in place of an EncodeFunction as their first argument.
		// The SemanticsKey codes 17 through 29 are each used once, as are the SharedDecodeFunction
		// codes 21 through 29.
		FLOAT_CODEC = new TypedHolder(new SemanticsKey((byte) 22), new DecodeFunction((byte) 1),  (byte)18);
		DOUBLE_CODEC = new TypedHolder(new EncodeFunction((byte) 3), new DecodeFunction((byte) 12),  (byte)18);
		BOOL_CODEC = new TypedHolder(new EncodeFunction((byte) 14), new DecodeFunction((byte) 21),  (byte)18);
		ENUM_CODEC = new TypedHolder(new EncodeFunction((byte) 17), new DecodeFunction((byte) 22),  (byte)18);
		MESSAGE_CODEC = new TypedHolder(new EncodeFunction((byte) 18), new SharedDecodeFunction((byte) 21),  (byte)18);
		LIST_CODEC = new TypedHolder(new SemanticsKey((byte) 18), new SharedDecodeFunction((byte) 23),  (byte)18);
		MAP_CODEC = new TypedHolder(new SemanticsKey((byte) 19), new SharedDecodeFunction((byte) 24),  (byte)18);
		SET_CODEC = new TypedHolder(new SemanticsKey((byte) 20), new SharedDecodeFunction((byte) 25),  (byte)18);
		TIME_CODEC = new TypedHolder(new SemanticsKey((byte) 21), new SharedDecodeFunction((byte) 26),  (byte)18);
		DURATION_CODEC = new TypedHolder(new SemanticsKey((byte) 23), new SharedDecodeFunction((byte) 27),  (byte)18);
		URI_CODEC = new TypedHolder(new SemanticsKey((byte) 25), new SharedDecodeFunction((byte) 28),  (byte)18);
		new TypedHolder(new SemanticsKey((byte) 26), new SharedDecodeFunction((byte) 29),  (byte)18);
		NULL_CODEC = new TypedHolder(new SemanticsKey((byte) 27), new DecodeFunction((byte) 0),  (byte)18);
		// ANY_CODEC is the only entry built from the shared default encode and decode singletons
		// rather than from code-tagged instances.
		ANY_CODEC = new FunctionCodec(DefaultEncodeFunction.INSTANCE, DefaultDecodeFunction.INSTANCE);	
		STRUCT_CODEC = new FunctionCodec(new SemanticsKey((byte) 28), new DecodeFunction((byte) 2));
		WRAPPER_CODEC = new FunctionCodec(new SemanticsKey((byte) 29), new DecodeFunction((byte) 3));
		RAW_CODEC = new FunctionCodec(new EncodeFunction((byte) 0), new DecodeFunction((byte) 5));
		UNSIGNED_CODEC = new TypedHolder(new EncodeFunction((byte) 1), new DecodeFunction((byte) 6),  (byte)18);
		SIGNED_CODEC = new TypedHolder(new EncodeFunction((byte) 2), new DecodeFunction((byte) 7),  (byte)18);
		FIXED_CODEC = new FunctionCodec(new EncodeFunction((byte) 4), new DecodeFunction((byte) 8));
		SFIXED_CODEC = new FunctionCodec(new EncodeFunction((byte) 5), new DecodeFunction((byte) 9));
		ZIGZAG_CODEC = new FunctionCodec(new EncodeFunction((byte) 7), new DecodeFunction((byte) 10));
		GROUP_CODEC = new TypedHolder(new EncodeFunction((byte) 8), new DecodeFunction((byte) 11),  (byte)18);
		EXTENSION_CODEC = new TypedHolder(new EncodeFunction((byte) 9), new DecodeFunction((byte) 13),  (byte)18);
		UNKNOWN_CODEC = new TypedHolder(new EncodeFunction((byte) 10), new DecodeFunction((byte) 14),  (byte)18);
		OPTIONAL_CODEC = new FunctionCodec(new EncodeFunction((byte) 11), new DecodeFunction((byte) 15));
		REPEATED_CODEC = new FunctionCodec(new EncodeFunction((byte) 12), new DecodeFunction((byte) 17));
		PACKED_CODEC = new FunctionCodec(new EncodeFunction((byte) 13), new DecodeFunction((byte) 18));
	}
}
