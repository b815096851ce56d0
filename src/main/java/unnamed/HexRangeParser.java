/*
 * Extracts a pair of hexadecimal integers from the text of metadata entries and stores them in
 * firstValue and secondValue. Comment entries are searched before text-info entries, and the
 * search stops at the first string whose match parses into values that are not both zero or
 * negative. If no string qualifies, both fields keep their previous values, which start at -1.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HexRangeParser {
    public static final Pattern HEX_PATTERN = Pattern.compile("");
    public int firstValue = -1;
    public int secondValue = -1;

    public final void parseRanges(MetadataEntries entries) {
        ImmutableArrayList commentEntries = entries.getEntries(CommentEntry.class, EntryMatchers.COMMENT_MATCHER);
        int length = commentEntries.length;
        int i = 0;
        while (true) {
            // The text-info entries are searched only after every comment entry has failed to give
            // a usable pair.
            if (i >= length) {
                ImmutableArrayList textEntries = entries.getEntries(TextInfoEntry.class, EntryMatchers.TEXT_MATCHER);
                int length2 = textEntries.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    if (parseHexPair(((TextInfoEntry) textEntries.get(i2)).text)) {
                        return;
                    }
                }
                return;
            }
            if (parseHexPair(((CommentEntry) commentEntries.get(i)).text)) {
                return;
            } else {
                i++;
            }
        }
    }

    public final boolean parseHexPair(String str) {
        Matcher matcher = HEX_PATTERN.matcher(str);
        if (matcher.find()) {
            try {
                String firstGroup = matcher.group(1);
                String description = PlatformInfo.DESCRIPTION;
                // Both groups are parsed in base 16. A value beyond the int range, such as
                // FFFFFFFF, throws NumberFormatException, so false is returned and neither field
                // changes.
                int first = Integer.parseInt(firstGroup, 16);
                int second = Integer.parseInt(matcher.group(2), 16);
                // A pair is rejected only when both values are zero or negative. For example, 0
                // and 0x10 is accepted and stored.
                if (first <= 0 && second <= 0) {
                    return false;
                }
                this.firstValue = first;
                this.secondValue = second;
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }
}
