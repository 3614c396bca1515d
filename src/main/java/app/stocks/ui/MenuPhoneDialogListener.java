package app.stocks.ui;

import android.content.DialogInterface;

import app.util.CommunicationActions;

import menuitems.ItemInfo;

/**
 * Starts a phone call to the item's value when the confirm dialog is accepted.
 */
final class MenuPhoneDialogListener implements DialogInterface.OnClickListener
{
    final MenuListAdapter adapter;

    final ItemInfo item;

    MenuPhoneDialogListener(MenuListAdapter adapter, ItemInfo item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Negative or neutral buttons do nothing.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
			 String phone = this.item.getValue();
			 CommunicationActions.callPhone(adapter.context, phone);
        }
    }
}
