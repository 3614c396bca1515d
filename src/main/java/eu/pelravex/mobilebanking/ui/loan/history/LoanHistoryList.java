/*
 * Screen for a loan's history list. It supplies the empty-list text, enables refresh, and on every
 * state change sets the title and a fade-in layout animation. Its window id, -145, is the same id
 * LoanHistoryLoader.createDataSource passes to WindowDescription. Clicking a row whose adapter
 * object is a ContractRecord opens a CreditHistoryDetailsFragment for that record's key, and any
 * failure to open is reported through ErrorReporter instead of being thrown.
 */
package eu.pelravex.mobilebanking.ui.loan.history;

import app.credit.history.CreditHistoryDetailsFragment;
import contract.ContractRecord;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class LoanHistoryList extends eMobileBankingExtendList {

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_LOAN_HISTORY_EMPTY_LIST);
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		// The base state change runs first, so the title and animation are applied on top of the
		// base list's own setup.
		super.onStateChanged(reason);
		this.setTitle(StringIds.IDS_LOAN_HISTORY_LIST_TITLE);
		this.applyPageTitle();
		// The animation is reloaded on every state change and replaces the list's previous
		// controller.
		LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this,
				AnimationIds.layout_fade_in);
		getListView().setLayoutAnimation(controller);
	}

	@Override
	public final int getWindowId() {
		return -145;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		super.onContextItemSelected(item);
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
	}

	@Override
	public void onItemClick(AdapterView parent, View item, int position,
							long id) {
		Object listItem = parent.getItemAtPosition(position);
		// Any adapter object that is not a ContractRecord is ignored, so the click does nothing.
		if (listItem instanceof ContractRecord) {
			String contractNumber = ((ContractRecord) listItem).getKey();
			CreditHistoryDetailsFragment fragment = new CreditHistoryDetailsFragment(
					contractNumber);
			try {
				fragment.open();
			} catch (Exception e) {
				// Opening errors are reported with code 445 and do not propagate out of the click
				// handler.
				ErrorReporter.showError(e, 445);
			}
		}
	}

}
