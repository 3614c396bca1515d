/*
 * Callback TimePicker fires with hour, minute and second after each change.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

public interface OnTimeChangedListener {
	void onTimeChanged(int hour, int minute, int second);
}
