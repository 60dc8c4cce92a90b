/* Small replacement for the time zone picker that the app names timezone.* (no served library
 * has it): one time zone of the picker's list. */
package timezone;

/**
 * A time zone as the picker lists it: its java.util.TimeZone id and its long display name.
 */
public class TimeZoneItem {

    public final String timeZoneId;
    public final String displayName;

    public TimeZoneItem(String timeZoneId, String displayName) {
        this.timeZoneId = timeZoneId;
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return timeZoneId + " (" + displayName + ")";
    }
}
