/*
 * When a TimeFormItem's field gains focus, it asks the host's window controller, cast to
 * FormController, to post pending messages. Only when that call returns false does it open the
 * time picker with the item's date.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.form.FormController;

final class PickerFocusListener implements View.OnFocusChangeListener {
    final TimeFormItem view;

    PickerFocusListener(TimeFormItem view) {
        this.view = view;
    }

    @Override
    public final void onFocusChange(View focused, boolean hasFocus) {
        if (hasFocus && !((FormController) this.view.host.getWindowController()).postPendingMessages()) {
            TimeFormItem.showTimePicker(this.view, this.view.getDate());
        }

    }
}
