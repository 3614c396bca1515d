/*
 * Click handler for the date button: opens the item's date picker, preset to the date the button
 * currently shows, if any.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.view.View;

final class DateButtonClickListener implements View.OnClickListener {
    final DateTimeFormItem item;

    DateButtonClickListener(DateTimeFormItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.item.showDatePicker(this.item.dateButton.getDisplayDate());
    }
}
