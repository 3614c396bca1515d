/*
 * Submit handler for LegacyDepositNewForm. It first asks the form to validate the amount and shows
 * the returned dialog if there is one. Only when validation returns no dialog does it pick the
 * rate tier that fits the amount from the selected offer's rates. It then creates the deposit with
 * that tier's name, the selected account and the two checked radio tags. Any exception is reported
 * with code 602.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import accountmodel.Account;
import pelmedor.OfferItem;
import pelmedor.OfferTier;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;

final class DepositOfferClickListener implements View.OnClickListener
{
	final LegacyDepositNewForm form;

	DepositOfferClickListener(LegacyDepositNewForm depositNewForm)
	{
		super();
		this.form = depositNewForm;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			OfferItem offer = form.getSelectedOffer();
			MessageDialog dialog = LegacyDepositNewForm.validateAmount(form);

			if (dialog == null)
			{
				double amount = form.amountField.getDoubleValue();

				OfferTier tier = OfferTier.findTierFor(form.getModel().getRates(offer), amount);

				Account account = form.getSelectedAccount();

				// The checked tags are cast to RenewalMode and PayoutMode, so those radio items
				// must be tagged with these enum values.
				form.getModel().createDeposit(tier.getName(), amount, account.getTitle(), (RenewalMode) form.typeField.getCheckedTag(), (PayoutMode) form.interestField.getCheckedTag());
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
