/*
 * Hour wheel listener: copies the new value into the owning TimePicker's hour field, then fires
 * its time-changed listener with all three fields.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

import android.widget.NumberPicker;

final class HourChangeListener implements NumberPicker.OnValueChangeListener {
    final TimePicker picker;

    HourChangeListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int prevValue, int newValue) {
        this.picker.hour = newValue;
        this.picker.notifyListener();
    }
}
