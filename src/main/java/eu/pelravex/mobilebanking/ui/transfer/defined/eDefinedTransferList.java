/*
 * Activity that shows the defined transfer list with a custom layout, a cascade-scale animation
 * and a refreshable list. A click on a LoginParams row opens that item; other rows go to the base
 * click handling. addSpecialMenuItem is overridden with an empty body, so this screen adds no
 * special menu items.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.config4.DefinedMoneyTransferListConfig;
import app.login2.LoginParams;
import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

public class eDefinedTransferList extends eMobileBankingExtendList {
	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);

		// The animation and title are set after the base state change has run.
		LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
		getListView().setLayoutAnimation(anim);

		setTitle(StringIds.IDS_DEF_TRANSFERS_FORM_TITLE);

		// Looks up the list config every time the state changes. The result of the enabled check
		// is ignored.
		eMobileBankingApp.getModules().get(DefinedMoneyTransferListConfig.definedTransferConfigName);
		DefinedMoneyTransferListConfig.isDefinedTransferListEnabled();

		// The page title is applied last, after the title and the config lookup.
		applyPageTitle();
	}

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getContextString(this, StringIds.IDS_DEF_TRANSFERS_EMPTY_LIST);
	}

	@Override
	public void onItemClick(AdapterView<?> av, View view, int position, long id) {
		Object item = av.getItemAtPosition(position);
		if (item instanceof LoginParams) {
			LoginParams cp = (LoginParams) item;
			// LoginParams rows are opened directly instead of going through the base click
			// handling.
			super.openItem(cp);
		} else {
			super.onItemClick(av, view, position, id);
		}
	}

	@Override
	public final int getWindowId() {
		return 27;
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected final void addSpecialMenuItem(Menu from, LoginParams entry, String res, int id) {
	}

	@Override
	protected final int getLayoutResId() {
		// Replaces the base list layout with the defined transfer list layout.
		return LayoutIds.pelravex_simple_list_define_transfer;
	}
	
}
