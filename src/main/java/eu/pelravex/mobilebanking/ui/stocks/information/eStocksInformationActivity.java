/*
 * Shows the information menu of one stock as a tappable list. onViewRefresh inflates the layout
 * and finds the list view. onStateChanged sets the title and, once the controller holds stock
 * info, fills the list with a MenuListAdapter whose actions InformationItemClickListener runs.
 * Both controller getters return the same StocksInformationRequest.
 */
package eu.pelravex.mobilebanking.ui.stocks.information;

import android.widget.ListView;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.stocks.ui.MenuListAdapter;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.stocks.eStocksBankingActivity;

public class eStocksInformationActivity extends eStocksBankingActivity {

	public eStocksInformationActivity() {
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {

		actionBarBottom.selectTab(4);
		setTitle(getResources().getString(StringIds.IDS_STOCKS_MENU_INFO));

		if (((StocksInformationRequest) super.getBankingController()).getStockInfo() != null) {
			// The rows come from a new loadStockInfo call; the stored stock info only decides
			// whether the list gets built.
			adapter = new MenuListAdapter(this, ((StocksInformationRequest) super.getBankingController()).loadStockInfo().copyItems());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new InformationItemClickListener(this));
		}
	}

	@Override
	protected final void onViewRefresh(boolean bindViews) {
		super.onViewRefresh(bindViews);
		setContentView(LayoutIds.stocks_edit_list);
		bindViews();
		// onStateChanged calls setAdapter on this field, so this lookup must have run before a
		// state change that has stock info.
		listView = (ListView) findViewById(ViewIds.stocks_edit_list_listview);

	}

	private ListView listView;
	MenuListAdapter adapter;

	@Override
	public final BaseController getController() {
		return (StocksInformationRequest) super.getBankingController();
	}

	@Override
	public final int getWindowId() {
		return 0;
	}

	@Override
	public final WindowController getWindowController() {
		return (StocksInformationRequest) super.getBankingController();
	}

}
