/*
 * One row of the defined prepaid list, built from a QueueRecord. The constructor precomputes the
 * icon and four display strings, which bindViews writes into the row layout and matchesQuery
 * searches. A long press offers delete, edit, execute and cyclic prepaid entries according to the
 * record's flags, and a plain tap opens the execute window. Each window is launched through the
 * owning list with the record's key as PARAMETR_SECOND.
 */
package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import app.messages2.ViewHelper;
import app.queue.AuthMode;
import app.queue.QueueRecord;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.StringUtils;
import gridmodel.BaseListItem;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

/**
 * Defined prepaid entry on the list.
 */
public final class DefinePrepaidListItem extends BaseListItem {

	protected int iconRes;
	protected String title;
	protected String amount;
	protected String date;
	protected String description;

	/**
	 * The record shown. Its key identifies the entry in each window opened and in the delete
	 * request.
	 */
	protected QueueRecord item;
	protected BaseMobileBankingList list;

	public DefinePrepaidListItem(BaseMobileBankingList list, QueueRecord item) {
		super(list.getActivityContext().getContext(), item);
		this.item = item;
		this.list = list;

		double dAmount = item.getAmount();

		AuthMode type = item.getTerminal();

		// Only AuthMode.WITH_AUTH gets this icon; any other value, null included, gets the other
		// one.
		if (type == AuthMode.WITH_AUTH) {
			iconRes = AttrIds.ic_dynamic_list_preppredauthico;
		} else {
			iconRes = AttrIds.ic_dynamic_list_preppredico;
		}

		title = item.getOwner();

		// A NaN amount leaves both amount and date null, so those text views receive null.
		if (!Double.isNaN(dAmount)) {
			amount = AmountFormatter.format(dAmount);
			date = item.getCurrency();
		}

		if (!StringUtils.isNullOrEmpty(item.getIssuer())) {
			description = item.getIssuer();
		}

		// The reference goes first: reference "R1" and issuer "Shop" give "R1 Shop". Either one
		// alone gives itself, and with neither the description stays null.
		if (!StringUtils.isNullOrEmpty(item.getReference())) {
			description = description != null ? item.getReference() + " " + description : item.getReference();
		}

	}

	private void openExecuteWindow() {
		// Same launch pattern as the edit and cyclic entries, differing only in the PARAMETR
		// value.
		WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
		builder.withObject("PARAMETR", (Object) "EMB_DefPrep_Execute");
		builder.withObject("PARAMETR_SECOND", (Object) item.getKey());
		list.launchWindow(builder);
	}

	@Override
	protected final void bindViews() {
		helper = new ViewHelper(context);
		helper.setIcon(iconRes, itemView, ViewIds.defined_prepaid_list_item_img);

		ViewHelper.setTextById(itemView, ViewIds.defined_prepaid_list_item_topline_left, title);
		ViewHelper.setTextById(itemView, ViewIds.defined_prepaid_list_item_topline_center, amount);
		ViewHelper.setTextById(itemView, ViewIds.defined_prepaid_list_item_topline_right, date);
		ViewHelper.setTextById(itemView, ViewIds.defined_prepaid_list_item_middleline, description);
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(item.getOwner());

		// Each entry appears only when the record carries its flag, so the menu can hold nothing
		// but its header.
		if (item.hasFlag((byte) 23)) {
			menu.add(1, 1001, 0, StringIds.IDS_DEFINED_PREPAID_LIST_MENU_DELETE);
		}
		if (item.hasFlag((byte) 21)) {
			menu.add(1, 1002, 0, StringIds.IDS_DEFINED_PREPAID_LIST_MENU_EDIT);
		}
		if (item.hasFlag((byte) 36)) {
			menu.add(1, 1003, 0, StringIds.IDS_DEFINED_PREPAID_LIST_MENU_EXECUTE);
		}
		if (item.hasFlag((byte) 59)) {
			menu.add(1, 1004, 0, StringIds.IDS_DEFINED_PREPAID_LIST_MENU_CYCLIC_PREPAID);
		}

	}

	@Override
	public final boolean matchesQuery(String filter) {
		return containsAny(filter, title, amount, date, description);
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		// Inside this method item is the MenuItem, and the record is reached through this.item.
		// Unknown ids fall through and still return true.
		switch (item.getItemId()) {
			case 1001:
				// Deletion waits for the yes/no answer; DefinePrepaidDeleteListener reads this
				// row's list and record.
				list.getNavigator().showYesNo(context.getString(StringIds.IDS_INFORMATION), context.getString(StringIds.IDS_DEFINED_PREPAID_LIST_DELETE_QUESTION),
						new DefinePrepaidDeleteListener(this));
				break;
			case 1002:
				WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
				builder.withObject("PARAMETR", (Object) "EMB_DefPrep_Edit");
				builder.withObject("PARAMETR_SECOND", (Object) this.item.getKey());
				list.launchWindow(builder);
				break;
			case 1003:
				openExecuteWindow();
				break;
			case 1004:
				WindowLauncherBuilder builderCyclicPrepaid = eWindowManager.newBuilder(-150);
				builderCyclicPrepaid.withObject("PARAMETR", (Object) "EMB_CreateCyclicPrepaid");
				builderCyclicPrepaid.withObject("PARAMETR_SECOND", (Object) this.item.getKey());
				// Unlike the other entries, this launch goes through launchWindowForResult with
				// 1711.
				list.launchWindowForResult(builderCyclicPrepaid, 1711);
				break;
		}

		return true;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//makes the same as the default action and shows the form
		openExecuteWindow();
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.pelravex_defined_prepaid_list_item;
	}

}
