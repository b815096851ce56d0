/*
 * Reassembles sections from chunked payloads and passes each complete one to `packetSink`. A
 * 3-byte header gives the section length and whether a CRC follows, and the body builds up in a
 * growing buffer. Bit 0 of `flags` marks a chunk that begins with a pointer byte to where a new
 * section starts. `resync` is set by `initTracks`, `markDiscontinuity`, a 0xFF table id or a
 * failed CRC. While it is set, `consume` drops data until a flagged chunk arrives.
 */
package unnamed;

public final class SectionAssembler implements PayloadReader {

    private static final int SECTION_HEADER_LENGTH = 3;

    /** Upper bound for the size of the section buffer. */
    private static final int MAX_SECTION_LENGTH = 4098;

    public final SectionConsumer packetSink;

    /* Holds the section header and then the section body. */
    public final ByteReader buffer;

    /**
     * `bytesRead` counts bytes of the current section already in the buffer, header included.
     * `payloadLength` is the full section size, header included.
     */
    public int bytesRead;
    public int payloadLength;
    public boolean hasCrc;
    public boolean resync;

    public SectionAssembler(SectionConsumer packetSink) {
        this.packetSink = packetSink;
        this.buffer = new ByteReader(32);
    }

    @Override
    public final void initTracks(TimestampSource output, ExtractorSink trackIdGenerator, TrackIdSource trackId) {
        packetSink.init(output, trackIdGenerator, trackId);
        resync = true;
    }

    @Override
    public final void consume(int flags, ByteReader chunk) {
        int newSectionOffset = -1;
        boolean payloadUnitStartFlag = (flags & 1) != 0;

        if (payloadUnitStartFlag) {
            int pointerField = chunk.readUnsignedByte();
            // The start offset is only used when resyncing; otherwise reading continues right
            // after the pointer byte.
            newSectionOffset = chunk.position + pointerField;
        }

        if (resync) {
            if (!payloadUnitStartFlag) {
                return;
            }
            resync = false;
            chunk.setPosition(newSectionOffset);
            bytesRead = 0;
        }

        while (chunk.bytesLeft() > 0) {
            if (bytesRead < SECTION_HEADER_LENGTH) {
                if (bytesRead == 0) {
                    int tableId = chunk.readUnsignedByte();
                    // Peeks at the table id by reading it and stepping back, so the header copy
                    // below still includes it.
                    chunk.setPosition(chunk.position - 1);
                    // A table id of 0xFF: skip until the next payload unit start.
                    if (tableId == 255) {
                        resync = true;
                        return;
                    }
                }
                int toRead = Math.min(chunk.bytesLeft(), SECTION_HEADER_LENGTH - bytesRead);
                chunk.readBytes(buffer.data, bytesRead, toRead);
                bytesRead += toRead;
                if (bytesRead == SECTION_HEADER_LENGTH) {
                    buffer.setPosition(0);
                    buffer.setLimit(SECTION_HEADER_LENGTH);
                    buffer.skipBytes(1);
                    int b1 = buffer.readUnsignedByte();
                    int b2 = buffer.readUnsignedByte();
                    hasCrc = (b1 & 0x80) != 0;
                    // Example: b1 = 0xB0 and b2 = 0x11 give `hasCrc` true and a length of 17 + 3 =
                    // 20.
                    payloadLength = (((b1 & 0x0F) << 8) | b2) + SECTION_HEADER_LENGTH;
                    byte[] data = buffer.data;
                    if (data.length < payloadLength) {
                        // The buffer grows to the larger of the section size and double its
                        // current size, capped at the maximum. Example: from 32 for a 100-byte
                        // section, max(100, 64) = 100.
                        buffer.ensureCapacity(Math.min(
                                MAX_SECTION_LENGTH,
                                Math.max(payloadLength, data.length * 2)));
                    }
                }
            } else {
                int toRead = Math.min(chunk.bytesLeft(), payloadLength - bytesRead);
                chunk.readBytes(buffer.data, bytesRead, toRead);
                bytesRead += toRead;
                if (bytesRead == payloadLength) {
                    if (!hasCrc) {
                        buffer.setLimit(payloadLength);
                        buffer.setPosition(0);
                        packetSink.consume(buffer);
                        // Resetting the count lets the loop start the next section within the same
                        // chunk.
                        bytesRead = 0;
                    } else if (Checksums.compute(0, buffer.data, payloadLength, -1) != 0) {
                        resync = true;
                        return;
                    } else {
                        // The last 4 bytes, the CRC, are left out of what the sink sees.
                        buffer.setLimit(payloadLength - 4);
                        buffer.setPosition(0);
                        packetSink.consume(buffer);
                        bytesRead = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void markDiscontinuity() {
        resync = true;
    }
}
