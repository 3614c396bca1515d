/*
 * One row of the defined-transfers list. It shows the sender as the title and the note as the
 * description, and picks its icon by beneficiary type. Its context menu is built from flags on the
 * transfer. Menu choices and taps lead to one of three things: windows launched through the owning
 * list, a delete confirmation answered by DefinedTransferDeleteListener, or a storage Activate
 * action keyed by the transfer key. matchesQuery filters on the title and description captured at
 * construction.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import app.messages2.ViewHelper;
import app.payments.BeneficiaryType;
import app.payments.TransferItem;
import app.products.ProductType;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import qrcode.QrCodeLauncher;

import menu.MenuCommand;

final public class DefinedTransferListItem extends BaseListItem
{
	protected TransferItem transfer;
	/**
	 * Owning list; it supplies the context, controller, navigator and window launching that the
	 * menu actions use.
	 */
	protected BaseMobileBankingList list;
	protected String title;
	protected String description;

	public DefinedTransferListItem(BaseMobileBankingList list, TransferItem transfer)
	{
		super(list.getActivityContext().getContext(), transfer);
		this.transfer = transfer;
		this.list = list;
		// Title and description are read once here, so later changes to the transfer do not reach
		// bindViews or matchesQuery.
		this.title = transfer.getSender();
		this.description = transfer.getNote();
	}

	@Override
	protected int getLayoutRes()
	{
		return LayoutIds.defined_transfer_list_item;
	}

    @Override
	protected void bindViews()
    {
	    ViewHelper.setTextById(itemView, ViewIds.double_line_icon_text_list_item_text, title);
	    ViewHelper.setTextById(itemView, ViewIds.double_line_icon_text_list_item_desc, description);

	    // Beneficiaries of type WITH_AUTHORIZATION get their own icon; every other beneficiary
	    // type uses the plain one.
	    this.helper.setIcon((transfer.getBeneficiaryType() == BeneficiaryType.WITH_AUTHORIZATION) ? DrawableIds.ic_dynamic_list_define_trans_autorize_icon : DrawableIds.ic_dynamic_list_define_trans_icon,
				itemView, ViewIds.double_line_icon_text_list_item_img);

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
    {
    	menu.setHeaderTitle(transfer.getSender());
    	
    	// Each menu entry is added only when the transfer carries the matching flag. The ids added
    	// here (1001 to 1005 and 314) are the cases handled in onContextItemSelected.
    	if (transfer.hasFlag((byte) 36))
    	{
    		menu.add(1, 1001, 0,  context.getString(StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL));
    	}
    	if (transfer.hasFlag((byte) 3))
    	{
        	menu.add(1, 1005, 0, context.getString(StringIds.IDS_DEFINED_TRANSFER_MENU_ACTIVE));	    		
    	}
    	if (transfer.hasFlag((byte) 21))
        	menu.add(1, 1002, 0,  context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_MENU_EDIT));
    	if (transfer.hasFlag((byte) 23))
    		menu.add(1, 1003, 0,  context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_MENU_DELETE));
    	if (transfer.hasFlag((byte) 1))
    		menu.add(1, 1004, 0,  context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_MENU_DETAILS));
		if (transfer.hasFlag((byte) 47))
			menu.add(1, 314, 0, ResourceHelper.getContextString(context, StringIds.IDS_QR_CODE_TITLE_RECIPIENTS));
    }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
	{
    	// A tap activates the transfer when flag 3 is set, and otherwise opens the execute window
    	// when flag 36 is set. Flag 3 wins when both are set, and with neither flag a tap does
    	// nothing.
    	if (transfer.hasFlag((byte) 3))
		{
			activateTransfer();		
		}
    	else if (transfer.hasFlag((byte) 36))
			openExecuteWindow();

	}

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        switch(item.getItemId())
		{
			case 314:
			{
				QrCodeLauncher.getInstance().show(list, transfer, ProductType.DEFINED_TRANSFER, transfer.getSender());
				break;
			}
			case 1001:
				openExecuteWindow();
				break;
			case 1002:
			{
				// Edit and execute both open window -150 with a mode string and the transfer key.
				// They differ only in the mode string and the request code: 5018 here, 5017 for
				// execute.
				eWindowManager.WindowLauncherBuilder wBuilder = eWindowManager.newBuilder(-150);
	            wBuilder.withObject("PARAMETR", "EMB_DefTran_Edit");
	            wBuilder.withObject("PARAMETR_SECOND", transfer.getKey());
	            list.launchWindowForResult(wBuilder, 5018);
				break;
			}
			case 1003:
			{
				// Nothing is deleted here: a yes/no dialog is shown, and
				// DefinedTransferDeleteListener revokes the transfer on the positive button.
				list.getNavigator().showYesNo(context.getString(StringIds.IDS_INFORMATION),																
								context.getString(StringIds.IDS_DEF_TRANSFERS_LIST_DELETE_QUESTION),
								new DefinedTransferDeleteListener(this));
				break;
			}
			case 1004:
			{
				eWindowManager.WindowLauncherBuilder wBuilder = eWindowManager.newBuilder(-167);
	    		wBuilder.withString("PARAMETR", transfer.getKey());
	    		// The product type is passed as its enum ordinal, so the receiving window must
	    		// read ordinals against the same ProductType declaration order.
	    		wBuilder.withInt("ITEM_TYPE", ProductType.DEFINED_TRANSFER.ordinal());
	    		list.launchWindow(wBuilder); 
				break;				
			}
			case 1005:
				activateTransfer();
				break;
		}
        // Every selection is reported as handled, including ids with no case above.
        return true;
    }

    private void openExecuteWindow()
    {    	
		eMobileBankingApp.getConfiguration();

		eWindowManager.WindowLauncherBuilder wBuilder = eWindowManager.newBuilder(-150);
        wBuilder.withObject("PARAMETR", "EMB_DefTran_Execute");
        wBuilder.withObject("PARAMETR_SECOND", transfer.getKey());
        list.launchWindowForResult(wBuilder, 5017);
    }
    
    private void activateTransfer()
    {
    	// The Activate command takes its arguments as a string array; here the array holds only
    	// the transfer key.
    	String[] paramForMenuWithStringParameters = new String[1];
		paramForMenuWithStringParameters[0] = transfer.getKey();

		eMobileBankingApp.getInstance().getStorage().executeObjectAction(this.list.getController(), MenuCommand.Activate, ProductType.DEFINED_TRANSFER, paramForMenuWithStringParameters);  
    }

	@Override
	public boolean matchesQuery(final String filter)
	{
			// Case-insensitive substring match on the title or the description; a null field never
			// matches. An empty filter matches any row whose title or description is non-null.
			String f = filter.toLowerCase();
			return (this.title != null && this.title.toLowerCase().contains(f)) ||
					(this.description != null && this.description.toLowerCase().contains(f));
	}
}
