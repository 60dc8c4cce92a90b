/*
 * Keeps per-day DayState flags in a static map keyed by year-month-day strings, so different times
 * on the same day share one entry. initCache must run before any other call, because the map is
 * only created there. refresh and select guard themselves with the updating flag: a call made
 * while it is set returns without change, and each clears it through endUpdate when done.
 */
package calendar;

import java.util.HashMap;
import java.util.Map;

import model.DayState;

import org.joda.time.DateTime;

public class DateStateCache {
    private static Map<String, DayState> entries;
    private static boolean updating;

    private static void store(DateTime date, DayState entry) {
        entries.put(keyOf(date), entry);
    }

    public static void clearCache() {
        entries.clear();
    }

    /**
     * Fields are not zero-padded, yet the dashes keep month 1 day 12 and month 11 day 2 distinct.
     */
    private static String keyOf(DateTime date) {
        return date.getYear() + "-" + date.getMonthOfYear() + "-" + date.getDayOfMonth();
    }

    public static DayState lookup(DateTime date) {
        return entries.get(keyOf(date));
    }

    public static void initCache() {
        entries = new HashMap<>();
    }

    public static boolean isUpdating() {
        return updating;
    }

    public static void beginUpdate() {
        updating = true;
    }

    public static void refresh() {
        if (DateStateCache.isUpdating()) {
            return;
        }
        DateStateCache.beginUpdate();
        DateTime date = new DateTime();
        DayState dateCache = DateStateCache.lookup(date);
        if (dateCache == null) {
            DateStateCache.store(new DateTime(), new DayState(true, false));
        } else {
            dateCache.setToday(true);
        }
        DateStateCache.endUpdate();
    }

    public static void select(DateTime date) {
        if (DateStateCache.isUpdating()) {
            return;
        }
        DateStateCache.beginUpdate();
        // Remove old selection
        DayState dateCache =
                DateStateCache.lookup(CalendarConfig.selectedDate);
        if (dateCache != null) {
            dateCache.setSelected(false);
            // An entry that DayState reports as empty is removed, so the map keeps only days that
            // still carry state.
            if (dateCache.isEmpty()) {
                entries.remove(DateStateCache.keyOf(
                        CalendarConfig.selectedDate));
            }
        }
        // Add new selection
        dateCache = DateStateCache.lookup(date);
        if (dateCache == null) {
            dateCache = new DayState();
            entries.put(DateStateCache.keyOf(date), dateCache);
        }
        dateCache.setSelected(true);
        // Stored last so the next select can find and clear this entry.
        CalendarConfig.selectedDate = date;
        DateStateCache.endUpdate();
    }

    public static void endUpdate() {
        updating = false;
    }
}
