/*
 * Click listener for the card information dialog; it opens the card's page on the list screen.
 */
package app.ui.credit;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final CardDetailsForm form;

    ConfirmDialogListener(CardDetailsForm cardDetailsForm) {
        this.form = cardDetailsForm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; other buttons do nothing.
        if (i == -1) {
            ((CreditCardListScreen) this.form.host).openPage(this.form.card.getTitle());
        }
    }
}
