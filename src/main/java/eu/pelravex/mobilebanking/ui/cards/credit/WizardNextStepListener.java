/*
 * Handles a controller result for the installment screen. On status code 9 it takes the first
 * record of the "NS" registry entry, unregisters that entry and dispatches a MenuRequest built
 * from the record's entity, label and code. A missing entry or record is reported with code 6015,
 * and other codes do nothing.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import app.nsdata.NsRecord;
import app.nsdata.NsSection;
import app.offline.Registry;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;
import menu.MenuRequest;

final class WizardNextStepListener extends AuthPostHandler
{
	final InstallmentLoanView loanView;

	WizardNextStepListener(InstallmentLoanView view, WindowController windowController)
	{
		super(windowController);
		this.loanView = view;
	}

	@Override
	protected final void onVirtual(QueryContext queryContext)
	{
		int actionCode = queryContext.getHandler().getStatusCode();
		try
		{
			switch (actionCode)
			{
			case 9:

				Registry dataCache = Registry.getInstance();
				NsSection section = (NsSection) dataCache.find("NS");
				if (section != null)
				{
					NsRecord record = section.getFirstRecord();
					if (record != null)
					{
						MenuRequest item = new MenuRequest(record.getEntity(), record.getLabel(), record.getCode());

						// The entry is removed before dispatching, so a later result cannot pick
						// up the same record again.
						Registry.getInstance().unregister("NS");
						ActionDispatcher.performAction(item, getScreen());
					}
					else
					{
						Throwable e = new NullPointerException("WizardNextStepDefinitionDataSet is null");
						ErrorReporter.showError(e, 6015);
					}
				}
				else
				{
					Throwable e = new NullPointerException("WizardNextStepDefinitionDataSet is null");
					ErrorReporter.showError(e, 6015);
				}
				break;
			}
		}
		catch (Exception e)
		{
			// Do nothing
		}
	}
}
