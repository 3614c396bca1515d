/*
 * Do-nothing listener, used as TimePicker's default so its listener starts non-null.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

final class NoOpTimeChangedListener implements OnTimeChangedListener {
    @Override
    public final void onTimeChanged(int hour, int minute, int second) {
    }
}
