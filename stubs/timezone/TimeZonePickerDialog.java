/* Small replacement for the time zone picker that the app names timezone.* (no served library
 * has it): a dialog listing the device's time zones. */
package timezone;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Lists every java.util.TimeZone id, ordered by UTC offset at the time the arguments give
 * (bundle_event_start_time, default now), with the zone of bundle_event_time_zone checked.
 * Picking a zone tells the select listener and dismisses; the dismiss listener hears every
 * dismissal.
 */
public class TimeZonePickerDialog extends DialogFragment {

    private static final String BUNDLE_START_TIME_MILLIS = "bundle_event_start_time";
    private static final String BUNDLE_TIME_ZONE = "bundle_event_time_zone";

    private TimeZoneSelectListener timeZoneSelectListener;
    private TimeZoneDismissListener dismissListener;

    public void setTimeZoneSelectListener(TimeZoneSelectListener listener) {
        timeZoneSelectListener = listener;
    }

    public void setDismissListener(TimeZoneDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final long time = args.getLong(BUNDLE_START_TIME_MILLIS, System.currentTimeMillis());
        String current = args.getString(BUNDLE_TIME_ZONE, TimeZone.getDefault().getID());

        final List<TimeZone> zones = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            zones.add(TimeZone.getTimeZone(id));
        }
        zones.sort(Comparator.comparingInt((TimeZone zone) -> zone.getOffset(time)).thenComparing(TimeZone::getID));

        final String[] labels = new String[zones.size()];
        int checked = -1;
        for (int i = 0; i < zones.size(); i++) {
            TimeZone zone = zones.get(i);
            labels[i] = gmtOffset(zone.getOffset(time)) + "  " + zone.getID();
            if (zone.getID().equals(current)) {
                checked = i;
            }
        }

        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TimeZone zone = zones.get(which);
                        boolean daylight = zone.inDaylightTime(new Date(time));
                        if (timeZoneSelectListener != null) {
                            timeZoneSelectListener.onTimeZoneSelected(new TimeZoneItem(zone.getID(),
                                    zone.getDisplayName(daylight, TimeZone.LONG, Locale.getDefault())));
                        }
                        dismiss();
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private static String gmtOffset(int offsetMillis) {
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }

    /**
     * Told of the zone the user picks.
     */
    public interface TimeZoneSelectListener {

        void onTimeZoneSelected(TimeZoneItem timeZone);
    }
}
