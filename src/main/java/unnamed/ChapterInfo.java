package unnamed;

import java.util.Objects;

/** Representation of a chapter in a media item. */
public final class ChapterInfo implements oq3 {
   /** The start time of the chapter in milliseconds, or -9223372036854775807 if not available. */
   public final long startTimeMs;
   /** The end time of the chapter in milliseconds, or -9223372036854775807 if not available. */
   public final long endTimeMs;
   public final boolean hidden;
   /** The chapter title, or {@code null} if not available. */
   public final r67 title;

   /**
    * Creates a new instance.
    *
    * @param startTimeMs The start time in milliseconds.
    * @param endTimeMs The end time in milliseconds or -9223372036854775807 if not available.
    * @param hidden a boolean specifying if the chapter is hidden
    * @param title the title of the chapter
    */
   public ChapterInfo(long startTimeMs, long endTimeMs, boolean hidden, r67 title) {
      MathUtils.j0(startTimeMs == -9223372036854775807L || endTimeMs == -9223372036854775807L || startTimeMs <= endTimeMs);
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.hidden = hidden;
      this.title = title;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && getClass() == o.getClass()) {
         ChapterInfo that = (ChapterInfo)o;
         return startTimeMs == that.startTimeMs && endTimeMs == that.endTimeMs && hidden == that.hidden && Objects.equals(title, that.title);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 17;
      result = result * 31 + Long.hashCode(startTimeMs);
      result = result * 31 + Long.hashCode(endTimeMs);
      result = result * 31 + (hidden ? 1 : 0);
      result = result * 31 + (title != null ? title.hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      String startText = startTimeMs == -9223372036854775807L ? "UNSET" : String.valueOf(startTimeMs);
      String endText = endTimeMs == -9223372036854775807L ? "" : ", endTimeMs=" + endTimeMs;
      String titleText = title == null ? "" : ", title=" + title;
      String hiddenText = hidden ? ", hidden" : "";
      StringBuilder builder = new StringBuilder(startText.length() + 21 + endText.length() + hiddenText.length() + titleText.length());
      ProtoHelper.x(builder, "Chapter: startTimeMs=", startText, endText, hiddenText);
      return builder.append(titleText).toString();
   }
}
