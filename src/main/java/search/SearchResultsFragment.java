/*
 * Window 265, which lists search results through a paged list whose model is SearchResultsPage.
 * Building the content reloads the items after the base build. A child window that returns the OK
 * close result closes this window too.
 */
package search;

import app.util.ResourceHelper;
import app.util.StringUtils;
import app.resources.StringIds;
import app.config4.BankingActivityConfig;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class SearchResultsFragment extends PagedListActivity {

	@Override
	protected final BaseController createController( Bundle state ) {
		return new SearchResultsPage( state );
	}

	@Override
	public final int getWindowId() {
		return 265;
	}

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString( StringIds.IDS_STANDALONE_SEARCH_RESULT_EMPTY_LIST_TEXT );
	}

	@Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        super.buildContent( reason );
        eMobileBankingApp.getInstance().getModuleRegistry().get( BankingActivityConfig.bankingActivityConfigName );
        BankingActivityConfig.isBankingEnabled();
        this.reloadItems();
    }

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		// A result with no data intent is dropped without reaching super.
		if (data != null) {
			String closeResult = data.getStringExtra( "eu.pelravex.CloseResult" );
			// Only the exact CloseResultOk value closes this window with
			// After_Communication_Ok_Status; any other or empty value goes to the default
			// handling.
			if (StringUtils.isNotEmpty( closeResult ) && closeResult.equals( "eu.pelravex.CloseResultOk" )) {
				this.getModel().closeWithReason( CloseReason.After_Communication_Ok_Status );
			} else {
				super.onActivityResult( requestCode, resultCode, data );
			}
		}
	}

}
