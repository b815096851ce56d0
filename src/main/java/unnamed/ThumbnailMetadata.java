/*
 * A value object identified only by a presentation time in microseconds. Two instances are equal
 * when they have exactly the same class and the same time, and equal times give equal hash codes.
 */
package unnamed;

public final class ThumbnailMetadata implements ResultListener {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && this.presentationTimeUs == ((ThumbnailMetadata) obj).presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode plus 527; for example, time 5 hashes to 532.
        return Long.hashCode(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + this.presentationTimeUs;
    }
}
