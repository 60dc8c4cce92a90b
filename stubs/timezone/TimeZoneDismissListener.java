/* Small replacement for the time zone picker that the app names timezone.* (no served library
 * has it): told when the picker goes away. */
package timezone;

import android.content.DialogInterface;

/**
 * Told when the picker dialog is dismissed, whether or not a zone was picked.
 */
public interface TimeZoneDismissListener {

    void onDismiss(DialogInterface dialog);
}
