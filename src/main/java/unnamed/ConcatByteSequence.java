/*
 * Joins two byte sequences into one without copying their bytes, caching the left length and the
 * total length so every positional call can route to the left child, the right child or both.
 * byteAt, slice, copyTo and partialHashCode split an offset range at leftLength, while writeTo and
 * newReader visit the leaves in left-to-right order. Depth grows by one per join, and isBalanced
 * compares the total length against the Fibonacci table for that depth. contentEquals walks both
 * operands piece by piece through PieceCursor instead of byte by byte.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class ConcatByteSequence extends ByteSequence {
    // Minimum total length for a sequence of the given depth to count as balanced.
    public static final int[] FIBONACCI =
            new int[]{
                    1, 1, 2, 3, 5, 8, 13, 21, 34, 55,
                    89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765,
                    10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040,
                    1346269, 2178309, 3524578, 5702887, 9227465, 14930352, 24157817, 39088169,
                    63245986, 102334155, 165580141, 267914296, 433494437, 701408733, 1134903170,
                    1836311903, Integer.MAX_VALUE
            };
    public final ByteSequence left;
    public final ByteSequence right;
    /**
     * Sum of both child sizes, computed once so size() needs no recursion.
     */
    public final int totalLength;
    /**
     * One more than the deeper child; a leaf child contributes its own getDepth().
     */
    public final int depth;
    public final int leftLength;

    public ConcatByteSequence(ByteSequence left, ByteSequence right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
    }

    public static int fibonacci(int depth) {
        // The table holds 47 entries, indexes 0 to 46, so any depth of 47 or more maps to
        // Integer.MAX_VALUE, like index 46, and such a sequence counts as balanced only at that
        // length.
        if (depth >= 47) {
            return Integer.MAX_VALUE;
        } else {
            return FIBONACCI[depth];
        }
    }

    @Override
    public final byte byteAt(int index) {
        int leftLen;
        leftLen = this.leftLength;
        // Indexes below leftLength read the left child; others are shifted, for example with
        // leftLength 5, index 7 reads right.byteAt(2).
        if (index < leftLen) {
            return this.left.byteAt(index);
        }
        return this.right.byteAt(index - leftLen);
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final ByteSequence subSequence(int start, int end) {
        return this.slice(start, end);
    }

    @Override
    public final ByteSequence slice(int start, int end) {
        int total;
        ByteSequence b;
        ByteSequence byteString;
        total = this.totalLength;
        // checkRange returns the range length; an empty range gives EMPTY and the full range
        // returns this node itself.
        int length = ByteSequence.checkRange(start, end, total);
        if (length == 0) {
            return ByteSequence.EMPTY;
        }
        if (length == total) {
            return this;
        }
        byteString = this.left;
        int leftLen = this.leftLength;
        // A range inside one child delegates to it; one that straddles leftLength becomes a new
        // join of the left tail and the right head. With children of 5 and 5 bytes, slice(3, 8)
        // joins left[3,5) and right[0,3).
        if (end <= leftLen) {
            return byteString.subSequence(start, end);
        } else {
            int rightEnd = end - leftLen;
            b = this.right;
            if (start >= leftLen) {
                return b.subSequence((start - leftLen), rightEnd);
            } else {
                return new ConcatByteSequence(byteString.subSequence(start, byteString.size()), b.subSequence(0, rightEnd));
            }
        }
    }

    @Override
    public final Iterator iterator() {
        return new RopeIterator(this);
    }

    @Override
    public final void copyTo(int sourceOffset, byte[] target, int targetOffset, int length) {
        ByteSequence byteString = this.left;
        int leftLen = this.leftLength;
        // Splits the copy at leftLength: with leftLength 5, sourceOffset 3 and length 4, two bytes
        // come from the left at offset 3 and two from the right at offset 0, written from
        // targetOffset plus 2.
        if (sourceOffset + length <= leftLen) {
            byteString.copyTo(sourceOffset, target, targetOffset, length);
        } else {
            ByteSequence byteString2 = this.right;
            if (sourceOffset >= leftLen) {
                byteString2.copyTo(sourceOffset - leftLen, target, targetOffset, length);
                return;
            }
            int leftPart = leftLen - sourceOffset;
            byteString.copyTo(sourceOffset, target, targetOffset, leftPart);
            byteString2.copyTo(0, target, (targetOffset + leftPart), length - leftPart);
        }
    }

    @Override
    public final void writeTo(CodedWriter codedWriter) throws IOException {
        // Left before right keeps the written bytes in sequence order.
        this.left.writeTo(codedWriter);
        this.right.writeTo(codedWriter);
    }

    @Override
    public final boolean contentEquals(ByteSequence byteString) {
        // Walk both sequences piece by piece, comparing the overlapping parts.
        PieceCursor thisPieces = new PieceCursor(this);
        MatchingComparator thisPiece = thisPieces.next();
        PieceCursor otherPieces = new PieceCursor(byteString);
        MatchingComparator otherPiece = otherPieces.next();
        int thisOffset = 0;
        int otherOffset = 0;
        int compared = 0;
        // Each round compares min bytes, up to where one piece ends; the exhausted side resets to
        // offset 0, so at least one offset is always 0 and matches is called on that piece with
        // the other's offset. Pieces of 3 and 5 bytes against 4 and 4 take rounds of 3, 1 and 4
        // bytes.
        while (true) {
            int thisRemaining = thisPiece.size() - thisOffset;
            int otherRemaining = otherPiece.size() - otherOffset;
            int min = Math.min(thisRemaining, otherRemaining);
            if (thisOffset == 0) {
                if (!thisPiece.matches(otherPiece, otherOffset, min)) {
                    return false;
                }
            } else {
                if (!otherPiece.matches(thisPiece, thisOffset, min)) {
                    return false;
                }
            }
            compared += min;
            int total = this.totalLength;
            // Only this sequence's totalLength ends the loop; reaching it exactly returns true,
            // and going past it goes to StateChecks.fail().
            if (compared >= total) {
                if (compared == total) {
                    return true;
                }
                StateChecks.fail();
                return false;
            }
            if (min == thisRemaining) {
                thisPiece = thisPieces.next();
                thisOffset = 0;
            } else {
                thisOffset += min;
            }
            if (min == otherRemaining) {
                otherPiece = otherPieces.next();
                otherOffset = 0;
            } else {
                otherOffset += min;
            }
        }
    }

    @Override
    public final int partialHashCode(int hash, int offset, int length) {
        ByteSequence byteString = this.left;
        int leftLen = this.leftLength;
        if (offset + length <= leftLen) {
            return byteString.partialHashCode(hash, offset, length);
        }
        ByteSequence byteString2 = this.right;
        if (offset >= leftLen) {
            return byteString2.partialHashCode(hash, offset - leftLen, length);
        }
        int leftFirst = leftLen - offset;
        // The left part's hash seeds the right part, so a straddling range hashes as if its bytes
        // were contiguous.
        return byteString2.partialHashCode(
                byteString.partialHashCode(hash, offset, leftFirst), 0, length - leftFirst);
    }

    @Override
    public final ByteReader newReader() {
        ConcatByteSequence concatByteSequence = this;
        ArrayList list = new ArrayList<>();
        // The deque starts sized to depth, the longest chain of join nodes; the loop pushes the
        // left spine down to the first leaf.
        ArrayDeque arrayDeque = new ArrayDeque<>(this.depth);
        arrayDeque.push(this);
        ByteSequence byteString;
        while (true) {
            byteString = concatByteSequence.left;
            if (!(byteString instanceof ConcatByteSequence)) {
                break;
            }
            concatByteSequence = (ConcatByteSequence) byteString;
            arrayDeque.push(concatByteSequence);
        }
        // Collect the non-empty leaf pieces in order.
        ByteSequence nextPiece;
        for (ByteSequence piece = (MatchingComparator) byteString; piece != null; piece = nextPiece) {
            nextPiece = null;
            if (piece == null) {
                IterationChecks.fail();
                return null;
            }
            // Pops ancestors, descends the left spine of each right child and stops at the next
            // non-empty leaf, so empty leaves are skipped, though the first leaf is added whatever
            // its size. When the deque empties, nextPiece stays null and collection ends.
            while (!arrayDeque.isEmpty()) {
                ByteSequence nextRope;
                ConcatByteSequence concat;
                for (nextRope = ((ConcatByteSequence) arrayDeque.pop()).right; nextRope instanceof ConcatByteSequence; nextRope = concat.left) {
                    concat = (ConcatByteSequence) nextRope;
                    arrayDeque.push(concat);
                }
                ByteSequence leaf = (MatchingComparator) nextRope;
                if (leaf.size() != 0) {
                    nextPiece = leaf;
                    break;
                }
            }
            list.add(piece.asReadOnlyByteBuffer());
        }
        BufferCursor cursor = new BufferCursor();
        cursor.iterator = list.iterator();
        cursor.bufferCount = 0;
        int size = list.size();
        int i = 0;
        // Counts the collected buffers into bufferCount.
        while (i < size) {
            Object item = list.get(i);
            i++;
            ByteBuffer buffer = (ByteBuffer) item;
            cursor.bufferCount++;
        }
        // Starts before the first buffer; if nextBuffer finds none, the cursor sits on
        // EMPTY_BUFFER at position 0.
        cursor.currentIndex = -1;
        if (!cursor.nextBuffer()) {
            cursor.currentBuffer = ByteConstants.EMPTY_BUFFER;
            cursor.currentPosition = 0;
        }
        return new IterableByteReader(cursor);
    }

    @Override
    public final int getDepth() {
        return this.depth;
    }

    @Override
    public final boolean isBalanced() {
        // For example depth 5 needs at least FIBONACCI[5], which is 8 bytes, to count as balanced.
        return this.totalLength >= ConcatByteSequence.fibonacci(this.depth);
    }

    @Override
    public final ListIteratorImpl byteIterable() {
        return new RopeIterator(this);
    }
}
