/*
 * Action callback that refreshes the interest preview of an eDepositNewFormV1; exceptions are
 * printed, not rethrown.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;

final class OfferRefreshListener implements ActionCallback
{
	final eDepositNewFormV1 form;

	OfferRefreshListener(eDepositNewFormV1 eDepositNewFormV1)
	{
		super();
		this.form = eDepositNewFormV1;
	}

	@Override
	public final void execute()
	{
		try
		{
			form.updateInterestPreview();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
