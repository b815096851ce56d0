/*
 * Lays out one month as a fixed-size grid of day cells. Cells before the month's first weekday and
 * after its last day are hidden and have no item, and each cell in between maps to the
 * epoch-millisecond time of that day. A day offset, taken from the month calendar's weekday and
 * the configured first day of the week, drives every position-to-day conversion. The forward and
 * backward scans use those conversions, plus the lower bound held by dateSelector, to find the
 * nearest selectable day.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlevel.edgelighting.R;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarDayAdapter extends BaseAdapter {
    /**
     * Field 4 of Calendar is WEEK_OF_MONTH, so this is the largest number of week rows any month
     * can need in that calendar.
     */
    public static final int MAX_WEEKS = CalendarUtils.calendarFor(null).getMaximum(4);
    /**
     * Fields 7 and 5 are DAY_OF_WEEK and DAY_OF_MONTH, so for a Gregorian calendar this gives 7 +
     * 31 - 1 = 37 cells: a worst-case leading offset of six blanks plus 31 days.
     */
    public static final int MAX_CELLS = CalendarUtils.calendarFor(null).getMaximum(7) + (CalendarUtils.calendarFor(null).getMaximum(5) - 1);
    public RequestHolder dayDecorator;
    public final CalendarMonth month;
    public final CalendarBounds dateSelector;

    public CalendarDayAdapter(CalendarMonth calendarMonth, CalendarBounds calendarBounds) {
        this.month = calendarMonth;
        this.dateSelector = calendarBounds;
        throw null;
    }

    /**
     * Starts at the cell after startPosition and returns -1 once it passes the last day cell.
     * Leading blank cells have no item, so the scan passes over them without returning them.
     */
    public final int nextSelectableDay(int startPosition) {
        while (true) {
            startPosition++;
            if (startPosition > getLastCellPosition()) {
                return -1;
            }
            if (isSelectable(startPosition)) {
                return startPosition;
            }
        }
    }

    /**
     * Stops at the day offset, so leading blank cells are never visited and -1 means no selectable
     * day precedes startPosition.
     */
    public final int previousSelectableDay(int startPosition) {
        for (int position = startPosition - 1; position >= getDayOffset(); position--) {
            if (isSelectable(position)) {
                return position;
            }
        }
        return -1;
    }

    public final int getDayOffset() {
        int firstDayOfWeek = this.dateSelector.firstDayOfWeek;
        CalendarMonth calendarMonth = this.month;
        Calendar calendar = calendarMonth.calendar;
        // Field 7 is DAY_OF_WEEK. A firstDayOfWeek of zero or less falls back to the calendar's
        // own first day. For example, a Sunday (1) with Monday (2) first gives -1, which wraps to
        // -1 + 7 = 6.
        int offset = calendar.get(7) - (firstDayOfWeek > 0 ? firstDayOfWeek : calendar.getFirstDayOfWeek());
        return offset < 0 ? offset + calendarMonth.daysInWeek : offset;
    }

    @Override
    public final Long getItem(int position) {
        // Blank cells before the first day and after the last day return null. Callers rely on
        // this to treat such cells as not selectable.
        if (position < getDayOffset() || position > getLastCellPosition()) {
            return null;
        }
        // For example, with an offset of 2, position 2 is day 1 and position 5 is day 4.
        int dayOfMonth = (position - getDayOffset()) + 1;
        // Works on a copy so that setting field 5 (DAY_OF_MONTH) leaves the shared month calendar
        // unchanged.
        Calendar calendar = CalendarUtils.copyOf(this.month.calendar);
        calendar.set(5, dayOfMonth);
        return calendar.getTimeInMillis();
    }

    public final boolean isSelectable(int position) {
        Long item = getItem(position);
        // A day is selectable only if it lies inside the month and its time is at or after
        // dateSelector.start.millis.
        return item != null && item.longValue() >= this.dateSelector.start.millis;
    }

    public final int getLastCellPosition() {
        // For example, an offset of 2 and 30 days puts the last day at position 2 + 30 - 1 = 31.
        return getDayOffset() + this.month.daysInMonth - 1;
    }

    @Override
    public final int getCount() {
        // Always reports the worst-case cell count, so every month fills a grid of the same size
        // and surplus cells are hidden in getView.
        return MAX_CELLS;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final long getItemId(int position) {
        // Cells in the same week row share an id. With seven-day weeks, positions 0 to 6 get id 0
        // and positions 7 to 13 get id 1.
        return position / this.month.daysInWeek;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Context context = parent.getContext();
        // The decorator is created lazily from the parent's context on the first getView call and
        // reused afterwards.
        if (this.dayDecorator == null) {
            this.dayDecorator = new RequestHolder(context, (byte) 3);
        }
        TextView dayView = (TextView) view;
        // Reuses the recycled view when one is passed in and inflates a new cell only when it is
        // null.
        if (view == null) {
            dayView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day, parent, false);
        }
        int dayOffset = position - getDayOffset();
        if (dayOffset >= 0) {
            CalendarMonth calendarMonth = this.month;
            if (dayOffset < calendarMonth.daysInMonth) {
                // Only day cells get the month as their tag. Blank cells keep whatever tag a
                // recycled view already had.
                dayView.setTag(calendarMonth);
                Locale locale = dayView.getResources().getConfiguration().locale;
                dayView.setText(String.format(locale, "", dayOffset + 1));
                // 0 is View.VISIBLE. Hidden cells below use 8, which is View.GONE, and are also
                // disabled so they cannot take clicks.
                dayView.setVisibility(0);
                dayView.setEnabled(true);
            } else {
                dayView.setVisibility(8);
                dayView.setEnabled(false);
            }
        } else {
            dayView.setVisibility(8);
            dayView.setEnabled(false);
        }
        if (getItem(position) != null && dayView != null) {
            dayView.getContext();
            CalendarUtils.today().getTimeInMillis();
            throw null;
        }
        return dayView;
    }
}
