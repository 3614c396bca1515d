/*
 * One row of the beneficiary list, built from a TransferDetails record. It shows the recipient and
 * the reference, and opens the execute window on click when the record allows it. It also offers a
 * context menu whose entries depend on the record's flags. Menu ids added in onCreateContextMenu
 * are handled in onContextItemSelected. A delete goes through a yes/no dialog whose
 * DeleteConfirmListener reads this item's list and item fields.
 */
package app.beneficiary;

import android.content.DialogInterface;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import app.messages2.ViewHelper;
import app.messages2.ViewVisibility;
import app.payments.TransferDetails;
import app.products.ProductType;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.mobilebanking.R;

public final class BeneficiaryItem extends BaseListItem
{
	/**
	 * Beneficiary name.
	 */
	protected String title;
	protected String subtitle;

	protected TransferDetails item;
	/**
	 * Owning list, used to launch windows and reach the navigator, and used by
	 * DeleteConfirmListener to reach the controller.
	 */
	protected BaseMobileBankingList list;

	private ViewVisibility analytics;

	public BeneficiaryItem(BaseMobileBankingList list, TransferDetails item)
	{
		super(list.getActivityContext().getContext(), item);
		this.item = item;
		this.list = list;

		this.title = item.getRecipient();
		this.subtitle = item.getReference();
    analytics = new ViewVisibility();
	}

	private void openExecuteWindow()
	{
    eWindowManager.WindowLauncherBuilder launcher = eWindowManager.newBuilder(251);
    launcher.withObject("PARAMETR", "EMB_BenefTran_Execute");
    launcher.withObject("PARAMETR_SECOND", item.getKey());

    // Launched for a result, unlike the details window in onContextItemSelected, which uses a
    // plain launch.
    list.launchWindowForResult(launcher, 6146);
	}

	@Override
	protected final void bindViews()
	{
    ViewHelper.setTextById(itemView, R.id.secondaryText, title);
    ViewHelper.setTextById(itemView, R.id.tertiaryText, subtitle);
    helper.setIcon(2130772688, itemView, R.id.principalIcon);

    analytics.applySecondary(itemView);
	}

	@Override
	protected final int getLayoutRes()
	{
		return LayoutIds.defined_recipient_list_item;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		menu.setHeaderTitle(item.getRecipient());

		// Each menu entry appears only when its flag is set; flag 36 also gates the row click, so
		// both ways to execute follow the same rule.
		if (item.hasFlag((byte) 23))
			menu.add(1, 1002, 0, context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_MENU_DELETE));

		if (item.hasFlag((byte) 1))
			menu.add(1, 1003, 0, context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_MENU_DETAILS));

		if (item.hasFlag((byte) 36))
		{
			menu.add(1, 1001, 0, ResourceHelper.getString(StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL));
		}
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if (item.hasFlag((byte) 36))
		{
			openExecuteWindow();
		}
	}

	@Override
	public final boolean onContextItemSelected(MenuItem arg0)
	{
		// Ids 1001 to 1003 match those added in onCreateContextMenu; any other id does nothing but
		// is still reported as handled by the final return of true.
		switch (arg0.getItemId())
		{
			case 1001:
				openExecuteWindow();
				break;

			case 1002:
		    // This local hides the title field inside this case; the field keeps the recipient
		    // name.
		    String title = context.getString(StringIds.IDS_INFORMATION);

		    String message = context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_DELETE_QUESTION);
		    DialogInterface.OnClickListener onClickListener = new DeleteConfirmListener(this);
		    list.getNavigator().showYesNo(title, message, onClickListener);
        break;

			case 1003:
		    eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-167);

        builder.withString("PARAMETR", item.getKey());
        builder.withInt("ITEM_TYPE", ProductType.DEFINED_ACCOUNTS.ordinal());
        list.launchWindow(builder);
		}

		return true;
	}





	@Override
	public final boolean matchesQuery(String find)
	{
		// Search matches against the recipient and the reference through the inherited
		// containsAny.
		return containsAny(find, title, subtitle);
	}
}
