/*
 * Click handler for the time button: opens the item's time picker, preset to the time the button
 * currently shows, if any.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

final class TimeButtonClickListener implements View.OnClickListener {
    final DateTimeFormItem item;

    TimeButtonClickListener(DateTimeFormItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.item.showTimePicker(this.item.timeButton.getDisplayDate());
    }
}
