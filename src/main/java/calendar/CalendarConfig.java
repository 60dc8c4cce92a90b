/*
 * Holds calendar-wide settings as public static fields shared by every caller: parsed color
 * constants, the week-start day, the year range, the first and selected dates, and a start/end
 * index pair. DateStateCache reads and rewrites selectedDate whenever a day is selected.
 */
package calendar;

import android.graphics.Color;

import org.joda.time.DateTime;

public class CalendarConfig {
    public static final int TRANSPARENT_BLUE_A = Color.parseColor("#00223052");
    public static final int TRANSPARENT_BLUE_B = Color.parseColor("#00223052");
    public static final int COLOR_GREEN = Color.parseColor("#006837");
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");

    public enum Weekday {SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THRUSDAY, FRIDAY, SATURDAY}

    /*^^^^^^^^^^^^^^^^^^^^^^^^ Constants ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^*/
    /*------------------------ Static Variables ---------------------------*/
    public static int minYear;
    public static int maxYear;
    /**
     * CalendarUtils.isWeekend recognises only SUNDAY and MONDAY here; any other value makes it
     * report no weekend columns.
     */
    public static Weekday weekStart = Weekday.MONDAY;
    public static DateTime firstDate = new DateTime();
    public static DateTime selectedDate = new DateTime();
    public static int startIndex = 0;
    public static int endIndex = 0;

}
