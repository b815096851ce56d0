/*
 * Holds a message's default instance, an info string and an object table, and decodes a flags
 * integer from the start of the info string.
 */
package unnamed;

public final class MessageInfoParser {
    public final MessageInstance defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public MessageInfoParser(MessageInstance defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // A first char below 0xD800 is the flags value itself; otherwise each char at or above
        // 0xD800 contributes its low 13 bits at increasing 13-bit shifts, and the first smaller
        // char supplies the top bits.
        int first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
        } else {
            int value = first & 8191;
            int shift = 13;

            int next;
            for (int index = 1; (next = info.charAt(index++)) >= '\ud800'; shift += 13) {
                value |= (next & 8191) << shift;
            }

            this.flags = value | next << shift;
        }
    }

    /**
     * Flag bit 1 gives 1; otherwise flag bit 4 gives 3 and its absence gives 2.
     */
    public final int getSyntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        } else {
            return (flags & 4) == 4 ? 3 : 2;
        }
    }

}
