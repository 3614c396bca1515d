/*
 * Shows one order basket item and offers sign, send, sign-and-send and delete menu entries only
 * for the actions the item's flags allow. A selection from the options or context menu reads the
 * item from the details context and passes its code, with the matching MenuCommand, to
 * performAction. When a child activity returns result code 1000 with the OK close-result extra,
 * the screen hides progress and asks its context to close the window.
 */
package eu.pelravex.mobilebanking.ui.ordersbasket.details;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import app.balance.BalanceRecord;
import app.resources.DrawableIds;
import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.genericdetails.eGenericDetailsList;

import menu.MenuCommand;

public class eOrderBasketItemDetails extends eGenericDetailsList
{
	/**
	 * The case values must match the item ids that onCreateOptionsMenu passes to menu.add, which
	 * are 70, 72, 73 and 74. Any other id does nothing. The item is read again from the context on
	 * every selection, so the code sent is always the item's current code.
	 */
	private void handleMenuItem(MenuItem item)
	{
		BalanceRecord bi = ((OrderBasketItemDetailsBase) getDetailsContext()).createDelegate();
		
		switch (item.getItemId()) 
		{
			case 70:
			{
				String id = bi.getCode();
				((OrderBasketItemDetailsBase) getDetailsContext()).performAction(id, 	MenuCommand.Sign);
			}			
			break;
					
			case 74:
			{
				String id = bi.getCode();
				((OrderBasketItemDetailsBase) getDetailsContext()).performAction(id,MenuCommand.Delete);
			}					
			break;
					
			case 72:
			{
				String id = bi.getCode();
				((OrderBasketItemDetailsBase) getDetailsContext()).performAction(id,MenuCommand.Send);
			}
			break;
			
			case 73:
			{
				String id = bi.getCode();
				((OrderBasketItemDetailsBase) getDetailsContext()).performAction(id,MenuCommand.SignAndSend);
			}
			break;
		}		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// The window closes only for result code 1000 with the OK close-result extra. Any other
		// result leaves the window open once the superclass has handled it.
		if (resultCode == 1000)
		{
			if (data.getStringExtra("eu.pelravex.CloseResult").equals("eu.pelravex.CloseResultOk"))
			{
				hideProgress();
				
				try 
				{
					// The close request goes through the details context as a FinishWindowMessage.
					// Any exception is shown to the user with code 5714 and is not rethrown.
					getDetailsContext().sendMessage(new FinishWindowMessage(CloseReason.After_Communication_Ok_Status));
				}
				catch (Exception e) 
				{
					ErrorReporter.showError(e, 5714);
				}
			}
		}		
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		// The superclass handles the item first, then any basket action runs. Returning true marks
		// the selection as consumed either way.
		super.onContextItemSelected(item);
		handleMenuItem(item);
		return true;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		
		BalanceRecord bi = ((OrderBasketItemDetailsBase) getDetailsContext()).createDelegate();
		// Until showForm has resolved the item, no basket entries are added, but the menu is still
		// shown because the method returns true.
		if(bi != null)
		{
			// action markers: 23 delete, 39 sign, 40 send, 41 sign and send
			boolean e_Delete = bi.hasFlag((byte) 23);
			boolean e_SignTransaction = bi.hasFlag((byte) 39);
			boolean e_Send = bi.hasFlag((byte) 40);
			boolean e_SignAndSend = bi.hasFlag((byte) 41);
		
		
			// Entries are added to group 1 with order 0, in this sequence: sign, send, sign and
			// send, delete. Only sign and delete get icons.
			if (e_SignTransaction)
			{
				menu.add(1, 70, 0, getString(StringIds.IDS_OPERATION_SIGN_MENU_LABEL)).setIcon(DrawableIds.ic_menu_option_sign_operation);
			}
			
			if(e_Send)
			{
				menu.add(1, 72, 0, getString(StringIds.IDS_ORDER_BASKET_SEND));
			}
			
			if(e_SignAndSend)
			{
				menu.add(1, 73, 0, getString(StringIds.IDS_ORDER_BASKET_SIGN_AND_SEND));
			}
			
			if (e_Delete)
			{
				menu.add(1, 74, 0, getString(StringIds.IDS_OPERATION_DELETE_MENU_LABEL)).setIcon(DrawableIds.ic_menu_option_revoke_pending_operation);
			}	
		}
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// This follows the same path as context menu selection: the superclass runs first, then
		// the shared handler.
		super.onOptionsItemSelected(item);
		handleMenuItem(item);
		return true;
	}
}
