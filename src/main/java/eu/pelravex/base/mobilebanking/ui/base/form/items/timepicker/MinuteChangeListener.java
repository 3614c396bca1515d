/*
 * Minute wheel listener: copies the new value into the owning TimePicker's minute field, then
 * fires its time-changed listener with all three fields.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

import android.widget.NumberPicker;

final class MinuteChangeListener implements NumberPicker.OnValueChangeListener {
    final TimePicker picker;

    MinuteChangeListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int prevValue, int newValue) {
        this.picker.minute = newValue;
        this.picker.notifyListener();
    }
}
