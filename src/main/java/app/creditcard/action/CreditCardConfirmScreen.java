/*
 * Credit card details form whose restriction step shows an information dialog with a warning text,
 * with ConfirmClickListener handling the dialog's buttons and sending the request; its menu label
 * is empty.
 */
package app.creditcard.action;

import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardDetailsForm;
import eu.pelravex.mobilebanking.R;

public class CreditCardConfirmScreen extends CreditCardDetailsForm
{
	@Override
	public final String getMenuLabel()
	{
		return "";
	}

	@Override
	protected final void openRestriction()
	{
		parentList.getNavigator().showDialogWithListener(ResourceHelper.getString(R.string.txt_information), ResourceHelper.getString(R.string.warn_unable_to_add_card_without_restriction),
				new ConfirmClickListener(this));
	}
}
