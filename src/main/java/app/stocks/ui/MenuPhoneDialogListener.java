/*
 * Confirms a phone call from the menu's yes/no dialog. Only the positive button dials, using the
 * item value as the number and the adapter's context; any other button does nothing.
 */
package app.stocks.ui;

import android.content.DialogInterface;

import app.util.CommunicationActions;

import app.items.ItemData;

final class MenuPhoneDialogListener implements DialogInterface.OnClickListener
{
    final MenuListAdapter adapter;

    final ItemData item;

    MenuPhoneDialogListener(MenuListAdapter adapter, ItemData item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
			 String phone = this.item.getValue();
			 CommunicationActions.call(adapter.context, phone);
        }
    }
}
