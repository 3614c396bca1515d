/*
 * Radio selection listener that, whatever value is chosen, has LegacyDepositNewForm update the
 * capitalization option for its form.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioSelectionListener;

final class DepositOfferRefresher implements RadioSelectionListener
{
	final LegacyDepositNewForm form;

	DepositOfferRefresher(LegacyDepositNewForm depositNewForm)
	{
		super();
		this.form = depositNewForm;
	}

	@Override
	public final void onSelected(final int value)
	{
		LegacyDepositNewForm.updateCapitalizationOption(form);
	}
}
