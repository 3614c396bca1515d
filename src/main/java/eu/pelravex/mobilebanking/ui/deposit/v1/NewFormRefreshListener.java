/*
 * Radio selection listener that, for any value chosen, has eDepositNewFormV1 update the
 * capitalization option of its form.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioSelectionListener;

final class NewFormRefreshListener implements RadioSelectionListener
{
	final eDepositNewFormV1 form;

	NewFormRefreshListener(eDepositNewFormV1 eDepositNewFormV1)
	{
		super();
		this.form = eDepositNewFormV1;
	}

	@Override
	public final void onSelected(final int value)
	{
		eDepositNewFormV1.updateCapitalizationOption(form);
	}
}
