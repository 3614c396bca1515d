package eu.pelravex.mobilebanking.ui.authorization;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Updates the OK button's state after every edit; the before and on-change callbacks are
 * deliberately empty.
 */
final class RecalculateTextWatcher implements TextWatcher {

    RecalculateTextWatcher(eSummaryDialogForm eSummaryDialogForm) {
        form = eSummaryDialogForm;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        form.updateButtonState();
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final eSummaryDialogForm form;
}
