/*
 * Shows the checkbook request form. buildContent reads from CheckbookRequestState and fills the
 * account spinner. onVisibilityChanged builds a panel holding either a fixed label for a
 * preselected account or a spinner, plus the order button. The preselected and accountSelector
 * fields are read by OrderClickListener at order time. When no account can be offered, a dialog
 * closes the window through CloseDialogListener.
 */
package checkbook;

import accountmodel.Account;

import app.resources.StringIds;

import app.util.ResourceHelper;

import android.content.Context;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;

import eu.pelravex.base.system.exceptions.CodedException;

import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

public class CheckbookRequestActivity extends BankingFragmentBase
{
	@Override
	protected final BaseController createController(Bundle data)
	{
		return new CheckbookRequestState(data);
	}

	protected boolean preselected;
	protected LabelFormItem selectedItem;
	protected SpinnerFormItem accountSelector;
	private SequenceCounter formBuilder;
	protected PanelFormItem itemGroup;

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException
	{
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_REQUEST_CHECKBOOK_TITLE);
		CheckbookRequestState bankingForm = (CheckbookRequestState) getBankingForm();

		// Preselected means an account id arrived under "PARAMETR". onVisibilityChanged uses it to
		// choose between label and spinner, and sees false if it runs before this line.
		preselected = bankingForm.hasAccountId();

		CheckbookRequestState stateForm = (CheckbookRequestState) getBankingForm();
		// accountSelector is only created in onVisibilityChanged when nothing is preselected, so
		// it may not exist yet here.
		if (accountSelector != null)
		{
			// Clearing first keeps repeated builds from duplicating rows.
			accountSelector.getAdapter().clear();
		}
		Account[] accounts = stateForm.getAccounts();
		Account selectedAccount = stateForm.getSelectedAccount();

		// With no accounts service, nothing is added and no dialog is shown.
		if (stateForm.getAccountRepository() != null)
		{
			// A resolved selected account becomes the only spinner row; otherwise every account
			// the state filtered with flag 13 is listed.
			if (selectedAccount != null)
			{
				if (accountSelector != null)
				{
					accountSelector.getAdapter().add(new LabeledValue(selectedAccount.describe(), selectedAccount));
				}
			}
			else if (accounts != null && accounts.length > 0)
			{
				for (Account da : accounts)
				{
					String message = da.describe();
					LabeledValue row = new LabeledValue(message, da);
					if (accountSelector != null)
					{
						accountSelector.getAdapter().add(row);
					}
				}
			}
			else
			{
				// Reached when the service exists but there is neither a selected account nor any
				// eligible account. The dialog has id 2002, and its button finishes the window.
				getNavigator().showDialogWithId(
						StringIds.IDS_CAUTION,
						StringIds.IDS_REQUEST_CHECKBOOK_NO_ACC,
						new CloseDialogListener(this),
						Integer.valueOf(2002));
			}
		}
	}

	@Override
	protected final void onVisibilityChanged(boolean visible)
	{
		// The visible flag is not checked. Each call starts a new counter, so item ids restart,
		// and adds another panel and order button.
		formBuilder = new SequenceCounter();

		itemGroup = new PanelFormItem(this, null, formBuilder.next());
		addItem(itemGroup);

		PanelFormItem itemContainer = itemGroup;
		Context ctx = getActivity();
		String headerText = ResourceHelper.getContextString(ctx, StringIds.IDS_REQUEST_CHECKBOOK_CHOOSE_ACC);

		if (preselected)
		{
			Account preselectedAccount = getRequestState().getSelectedAccount();
			// An id that matched no account, or a missing service, leaves the label empty.
			String accountText = preselectedAccount != null ? preselectedAccount.describe() : "";
			selectedItem = new LabelFormItem(this, headerText, accountText, formBuilder.next());
			itemContainer.addItem(selectedItem);
		}
		else
		{
			accountSelector = new SpinnerFormItem(this, headerText, formBuilder.next());
			itemContainer.addItem(accountSelector);
			// Row choice is not tracked here; the value is read when the order button is pressed.
			accountSelector.setItemSelectedListener(new AccountSelectListener(this));
		}

		OrderClickListener listener = new OrderClickListener(this);
		addButton(ResourceHelper.getContextString(ctx, StringIds.IDS_REQUEST_CHECKBOOK_ORDER), listener);
	}

	@Override
	public final int getWindowId()
	{
		// Matches the window id AccountDetailsForm launches for its checkbook item and the one
		// CheckbookRequestState describes.
		return 140;
	}

	public final CheckbookRequestState getRequestState()
	{
		return (CheckbookRequestState) getBankingForm();
	}
}
