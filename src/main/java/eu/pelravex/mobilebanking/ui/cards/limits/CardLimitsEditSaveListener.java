/*
 * Save button handler for eCardLimitsEditForm. It submits only when validateLimits returns no
 * dialog; otherwise it shows that dialog over the form and sends nothing.
 */
package eu.pelravex.mobilebanking.ui.cards.limits;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

final class CardLimitsEditSaveListener implements View.OnClickListener {

	final eCardLimitsEditForm form;
	CardLimitsEditSaveListener(eCardLimitsEditForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(View view) {
		MessageDialog messageDialog = this.form.validateLimits();
		if (messageDialog == null) {
			this.form.submitLimits();
		} else {
			messageDialog.show(this.form);
		}
	}

}
