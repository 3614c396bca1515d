/*
 * Confirms a general-order deletion. When the yes/no dialog opened from a list item's delete
 * command reports the positive button, it asks storage to revoke that item's order by key, under
 * the item's list controller; any other button does nothing.
 */
package jalnomex;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.products.ProductType;

final class GeneralOrderDeleteListener implements DialogInterface.OnClickListener
{
	final JalnoMexListItem listItem;

	GeneralOrderDeleteListener(JalnoMexListItem listElement) {
		this.listItem = listElement;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (DialogInterface.BUTTON_POSITIVE == which) {
			eMobileBankingApp.getInstance().getStorage().revokeOperation(listItem.controller.getController(), ProductType.GENERAL_ORDERS, listItem.order.getKey());
		}
	}
}
