package eu.pelravex.mobilebanking.ui.authorization;

import android.widget.CompoundButton;

/**
 * Any toggle of the checkbox, on or off, updates the OK button's state.
 */
final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    CheckChangeListener(eSummaryDialogForm eSummaryDialogForm) {
        form = eSummaryDialogForm;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        form.updateButtonState();
    }

    final eSummaryDialogForm form;
}
