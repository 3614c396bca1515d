/*
 * Shows the defined-beneficiary list: it supplies the empty-list text, creates a
 * BeneficiaryListScreen as its controller, which fills the rows with BeneficiaryItem entries,
 * turns the options menu on and builds no context menu of its own at window level.
 */
package app.beneficiary;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.list.ListFeature;

import app.recipients.defined.DefinedRecipientListWindow;
import app.resources.StringIds;
import app.util.ResourceHelper;

public class BeneficiaryActivity extends DefinedRecipientListWindow
{
	@Override
	protected final String getEmptyText()
	{
		return ResourceHelper.getString(StringIds.IDS_DEFINED_ACCOUNT_LIST_EMPTY_LIST);
	}

	@Override
	protected final BaseController createController(Bundle content)
	{
		return new BeneficiaryListScreen();
	}

	@Override
	protected final boolean isFeatureEnabled(ListFeature feature)
	{
		if (feature == ListFeature.OPTIONS_MENU)
			return true;

		// Every feature other than the options menu keeps the inherited setting.
		return super.isFeatureEnabled(feature);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo adapterContextMenuInfo)
	{
		// intentionally empty: the inherited context menu is not built here
	}

}
