/*
 * Holds one of two records, chosen by kind. Kind 0 comes from the first constructor and is an
 * animation state: the value lives in mutable state, the velocity is an AnimVector converted
 * through the owner's toVector and fromVector, and toString prints it. Kind 1 is a header record
 * with sent and received times, a body flag and headers. It is built from a response or parsed
 * from lines in the same order writeTo emits them. getValue reads lazyBody in both kinds.
 */
package unnamed;

import android.graphics.Bitmap;

public final class CacheEntry implements ValueSource {

    public final byte kind;

    public final Object lazyMetadata;

    public final Object lazyBody;

    /**
     * These fields mean different things per kind: for kind 0, sentAtMillis and receivedAtMillis
     * hold the last-frame and finished times in nanoseconds, and hasBody holds the running flag.
     */
    public long sentAtMillis;

    public long receivedAtMillis;

    /**
     * Kind 0 keeps the velocity vector here; kind 1 keeps the headers, which writeTo casts to
     * HeaderSet.
     */
    public Object data;

    public boolean hasBody;

    public CacheEntry(TaskOwner taskOwner, Object initialValue, AnimVector velocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        kind = 0;
        this.lazyMetadata = taskOwner;
        this.lazyBody = StateFactory.mutableState(initialValue);
        // A supplied velocity is copied; otherwise one is derived from the initial value through
        // toVector and then reset.
        AnimVector info2 = velocity != null ? TypefaceBase.copyVector(velocity) : (AnimVector) ((FloatCallback) taskOwner.toVector).invoke(initialValue);
        if (!(velocity != null)) {
            info2.reset();
        }
        this.data = info2;
        this.sentAtMillis = lastFrameTimeNanos;
        this.receivedAtMillis = finishedTimeNanos;
        this.hasBody = isRunning;
    }

    public CacheEntry(HttpResponse response) {
        kind = 1;
        CacheEntryField metadataInit = new CacheEntryField(this, (byte) 0);
        LazyMode mode = LazyMode.NONE;
        this.lazyMetadata = LazyFactory.create(mode, metadataInit);
        this.lazyBody = LazyFactory.create(mode, new CacheEntryField(this, (byte) 1));
        this.sentAtMillis = response.sentAt;
        this.receivedAtMillis = response.receivedAt;
        this.hasBody = response.body != null;
        this.data = response.headers;
    }

    public CacheEntry(LineSource source) {
        this.kind = 1;
        CacheEntryField metadataInit = new CacheEntryField(this, (byte) 0);
        LazyMode mode = LazyMode.NONE;
        lazyMetadata = LazyFactory.create(mode, metadataInit);
        lazyBody = LazyFactory.create(mode, new CacheEntryField(this, (byte) 1));
        // Each field is one line; a body count above 0 means true, and a non-numeric line throws
        // NumberFormatException.
        sentAtMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        receivedAtMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        hasBody = Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0;

        int readInt = Integer.parseInt(source.readLine(Long.MAX_VALUE));
        HeadersBuilder builder = new HeadersBuilder();
        for (int i = 0; i < readInt; i++) {
            String line = source.readLine(Long.MAX_VALUE);
            Bitmap.Config config = BitmapDefaults.CONFIG;
            // The name before the first colon is trimmed, and the rest of the line after the colon
            // goes to the builder untrimmed; a line with no colon is rejected through
            // ErrorReporter.fail.
            int colon = StringUtils.indexOf(line, ':', 0, 6);
            if (colon != -1) {
                String name = StringUtils.trim(line.substring(0, colon)).toString();
                builder.add(name, line.substring(colon + 1));
            } else {
                ErrorReporter.fail("Unexpected header: ".concat(line));
                throw null;
            }
        }
        data = builder.build();
    }

    public final void writeTo(LineSink sink) {
        HeaderSet headers = (HeaderSet) data;
        sink.writeDecimal(this.sentAtMillis);
        sink.writeByte(10);
        sink.writeDecimal(this.receivedAtMillis);
        sink.writeByte(10);
        sink.writeDecimal(hasBody ? 1L : 0L);
        sink.writeByte(10);

        sink.writeDecimal(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            sink.writeText(headers.name(i));
            sink.writeText(": ");
            sink.writeText(headers.value(i));
            sink.writeByte(10);
        }
    }

    @Override
    public final Object getValue() {
        return ((ValueHolder) this.lazyBody).getValue();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0: {
                Object value = ((ValueHolder) this.lazyBody).getValue();
                Object velocity = ((FloatCallback) ((TaskOwner) this.lazyMetadata).fromVector).invoke((AnimVector) this.data);
                boolean running = this.hasBody;
                long lastFrame = this.sentAtMillis;
                long finished = this.receivedAtMillis;
                return "AnimationState(value=" + value + ", velocity=" + velocity + ", isRunning=" + running
                        + ", lastFrameTimeNanos=" + lastFrame + ", finishedTimeNanos=" + finished + ")";
            }
            default:
                return super.toString();
        }
    }
}
