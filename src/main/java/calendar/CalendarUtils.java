/*
 * Supplies fixed grid layout values and weekday arithmetic, with toOffset giving a day's shift
 * relative to Monday and isWeekend picking weekend columns from the configured week start.
 */
package calendar;

public class CalendarUtils {
    public static int getWeekRowCount() {
        return 5;
    }

    public static int getFirstRowIndex() {
        return 1;
    }

    public static int toOffset(CalendarConfig.Weekday day) {
        switch (day) {
            case SUNDAY:
                // Sunday falls one column before Monday, so its offset is negative; TUESDAY gives
                // 1 and SATURDAY gives 5.
                return -1;
            case TUESDAY:
                return 1;
            case WEDNESDAY:
                return 2;
            case THRUSDAY:
                return 3;
            case FRIDAY:
                return 4;
            case SATURDAY:
                return 5;
            case MONDAY:
            default:
                return 0;
        }
    }

    /**
     * Columns count from the configured first day, so a SUNDAY start marks columns 0 and 6 and a
     * MONDAY start marks 5 and 6.
     */
    public static boolean isWeekend(int weekday) {
        switch (CalendarConfig.weekStart) {
            case SUNDAY:
                return weekday == 0 || weekday == 6;
            case MONDAY:
                return weekday == 5 || weekday == 6;
            default:
                return false;
        }
    }
}
