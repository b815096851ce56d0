/*
 * ByteString base whose subclasses test a match against another ByteString range.
 */
package unnamed;

public abstract class MatchingComparator extends ByteString {
    public abstract boolean matches(ByteString other, int wantLen, int offset);
}
