/*
 * Details screen for one cyclic transfer record. The constructor registers it with the details
 * framework under the record's secondary key and the cyclic-transfer product type, and installs a
 * DetailsListener as the controller's failure handler. prepareMenu offers actions gated by flags
 * on the record. onMenuItemSelected either confirms an action with a yes/no dialog or opens the
 * edit window.
 */
package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import app.postprocess.AuthPostHandler;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import cn.CniRecord;
import cn.FundType;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsListContext;

public final class CyclicTransferDetails extends DetailsListContext {
	CniRecord transfer;
	private AuthPostHandler detailsListener;

	public CyclicTransferDetails(CniRecord transfer) {
		super(transfer.getSecondaryKey(), ProductType.CYCLIC_TRANSFER.ordinal());
		// The listener gets this screen twice: as the owner it closes and as the window controller
		// for its base handler. It is created before the transfer field is assigned and only keeps
		// a reference.
		this.detailsListener = new DetailsListener(this, this);
		this.transfer = transfer;
		getController().setFailureHandler(this.detailsListener);
	}

	@SuppressWarnings("deprecation")
	private void openEditWindow() {
		// Opens the edit window through builder code -150, passing a fixed window key and the
		// transfer's reference, which identifies the order to edit.
		eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(-150);
		builder.withObject("PARAMETR", (Object) "EMB_CyclicTran_Edit");
		builder.withObject("PARAMETR_SECOND", (Object) transfer.getReference());
		builder.start();
	}

	@Override
	public boolean prepareMenu(Menu menu) {
		
		
		// Each action is added only when the record carries its flag. Flag 21 adds Modify (301),
		// or Manage (302) for investment-fund records, and both open the same edit window. Ids 300
		// to 304 match the cases handled in onMenuItemSelected.
		if (transfer.hasFlag((byte) 3)) {
			menu.add(1, 300, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_ACTIVATE))
					.setIcon(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_menu_option_activate));
		}

		if (transfer.hasFlag((byte) 21)) {
			if (transfer.getFundType() != FundType.INVESTMENT_FUND) {
				menu.add(1, 301, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_MODIFY))
						.setIcon(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_menu_option_modify));
			} else {
				menu.add(1, 302, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_MANAGE))
						.setIcon(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_menu_option_modify));
			}
		}

		if (transfer.hasFlag((byte) 23)) {
			menu.add(1, 303, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_DELETE))
					.setIcon(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_menu_option_delete_orders));

		}

		if (transfer.hasFlag((byte) 35)) {
			menu.add(1, 304, 0, ResourceHelper.getString(StringIds.IDS_CYCLE_TRANSFER_LIST_MENU_SUSPEND))
					.setIcon(ResourceHelper.getThemeResourceId(getContext(), AttrIds.ic_menu_option_stop));
		}

		return true;
	}

	@Override
	public boolean onMenuItemSelected(MenuItem item, Context context) {
		try {
			switch (item.getItemId()) {
			case 300:
				// Activate, delete and suspend each show a yes/no dialog, and the listener given
				// to the dialog is built around this screen.
				getNavigator().showYesNo(getActivityContext().getContext().getString(StringIds.IDS_INFORMATION),
						getActivityContext().getContext().getString(StringIds.IDS_CYCLE_TRANSFER_ACTIVATE_QUESTION),
						new CyclicTransferConfirmListener(this));
				break;
			case 301:
				openEditWindow();
				break;
			case 302:
				openEditWindow();
				break;
			case 303:

				getNavigator().showYesNo(getActivityContext().getContext().getString(StringIds.IDS_INFORMATION),
						getActivityContext().getContext().getString(StringIds.IDS_CYCLE_TRANSFER_DELETE_QUESTION),
						new CyclicTransferCancelListener(this));
	    		break;
			case 304:
				
				getNavigator().showYesNo(getActivityContext().getContext().getString(StringIds.IDS_INFORMATION),
						getActivityContext().getContext().getString(StringIds.IDS_CYCLE_TRANSFER_SUSPEND_QUESTION),
				
				new CyclicTransferExecuteListener(this));
	    		break;
			default:
				break;
			}
		} catch (Exception e) {
			// Any exception while showing a dialog or launching the edit window is reported with
			// code 5427 and the item counts as unhandled. Unknown ids still return true.
			ErrorReporter.showError(e, 5427);
			return false;
		}
		return true;
	}
}
