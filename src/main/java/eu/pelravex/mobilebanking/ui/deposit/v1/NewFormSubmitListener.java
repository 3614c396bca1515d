/*
 * Submit handler for eDepositNewFormV1. It validates the amount and, if validation returns a
 * dialog, shows it instead of submitting. Otherwise it finds the rate tier for the amount among
 * the selected offer's rates. It then creates the deposit with that tier's name, the selected
 * account and the two checked radio tags. Any exception is reported with code 602.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import accountmodel.Account;
import pelmedor.OfferItem;
import pelmedor.OfferTier;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;

final class NewFormSubmitListener implements View.OnClickListener
{
	final eDepositNewFormV1 form;

	NewFormSubmitListener(eDepositNewFormV1 eDepositNewFormV1)
	{
		super();
		this.form = eDepositNewFormV1;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			OfferItem offer = form.getSelectedOffer();
			MessageDialog dialog = eDepositNewFormV1.validateAmount(form);
			if (dialog == null)
			{
				double amount = form.amountField.getDoubleValue();

				OfferTier tier = OfferTier.findTierFor(form.getModel().getRates(offer), amount);

				Account account = form.getSelectedAccount();
				// The checked tags are cast to RenewalMode and PayoutMode, so the radio items must
				// carry those enum values.
				form.getModel().createDeposit(tier.getName(), amount, account.getTitle(), (RenewalMode) form.typeField.getCheckedTag(),
					(PayoutMode) form.interestField.getCheckedTag());
			}
			else
				dialog.show(form);
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 602);
		}
	}
}
