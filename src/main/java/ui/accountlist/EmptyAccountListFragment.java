package ui.accountlist;

import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.account.eAccountListFragment;

/**
 * Account list screen. It creates AccountListPresenter as its controller, shows that controller's
 * first balance summary, replaces the bottom control bar's contents with a newly inflated layout
 * on each refresh, and sets the list title after the superclass builds the content.
 */
public class EmptyAccountListFragment extends eAccountListFragment {

    @Override
    protected final String getEmptyText() {
	return ResourceHelper.getString(StringIds.IDS_ACC_LIST_EMPTY_LIST);
    }

    @Override
    protected final void refreshBalanceSummary() {
	// This cast relies on createController returning an AccountListPresenter.
	AccountListPresenter controller = (AccountListPresenter) getModel();
	// Only summary 0 is shown; when there is none, getSummaryText returns "" and the view is left
	// blank.
	String text = controller.getSummaryText(0);
	((TextView) findView(2131296596)).setText(text);
    }

    @Override
    protected final void onViewRefresh(boolean c) throws CodedException {
	super.onViewRefresh(c);
	LinearLayout layout = (LinearLayout) findView(ViewIds.simple_list_bottom_control_bar);
	// Clearing the bar first stops repeated refreshes from piling up copies of the inflated
	// layout.
	layout.removeAllViews();
	layout.addView((RelativeLayout) LayoutInflater.from(getActivity()).inflate(2130903118, null), new ViewGroup.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected final BaseController createController(Bundle b) {
	return new AccountListPresenter(b);
    }

    @Override
    protected final void buildContent(BuildReason buildReason) throws CodedException {
	super.buildContent(buildReason);
	setTitleRes(StringIds.IDS_ACC_LIST_FORM_TITLE);
    }
}
