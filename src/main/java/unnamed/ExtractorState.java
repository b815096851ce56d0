/*
 * Holds reader state for one sample: its time, size, flags and output, plus a queue of pending
 * samples, a varint reader and an 8-byte scratch buffer. readBigEndianLong fills that scratch
 * buffer from the input and builds a number from it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class ExtractorState {
	public long timeUs;
	public int sampleSize;
	public byte sampleFlags;
	public ElementOutput output;

	public final byte[] scratch = new byte[8];
	public final ArrayDeque pendingSamples = new ArrayDeque();
	public final VarintReader buffer = new VarintReader();

	/**
	 * length must be at most 8, the scratch size; for example bytes 0x01 0x02 with length 2 give
	 * 258.
	 */
	public final long readBigEndianLong(MediaInput input, int length) throws IOException {
		byte[] bArr = this.scratch;
		input.readFully(bArr, 0, length, false);
		long value = 0;
		for (int i = 0; i < length; i++) {
			value = (value << 8) | (bArr[i] & 255);
		}
		return value;
	}
}
