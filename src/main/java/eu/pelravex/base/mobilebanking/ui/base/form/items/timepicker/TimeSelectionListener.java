/*
 * Receives hour, minute and second when the dialog's Done button is pressed.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

public interface TimeSelectionListener {
    void onTimeSelected(int hour, int minute, int second);
}
