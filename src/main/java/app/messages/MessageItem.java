/*
 * Builds one row of the message list from a payment wallet record. bindViews fills the title and
 * date, then picks an icon name from the record's direction and from bit 0 of its limit flags. The
 * icon is looked up by name, and the secondary visibility rules are applied last.
 */
package app.messages;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

import app.ixdenia.IxdeNiaData;
import app.messages2.MessageListItem;
import app.messages2.ViewHelper;
import app.messages2.ViewVisibility;

import payment.wallet.PaymentDirection;
import payment.wallet.PaymentWalletRecord;
import eu.pelravex.mobilebanking.R;

public final class MessageItem extends MessageListItem {
	/**
	 * These four fields are public and not final, so outside code can reassign them. Each is
	 * passed to the icon lookup as a drawable name, not as a resource id.
	 */
	public static String incomingReadIcon = "ic_message_incoming_read";
	public static String incomingUnreadIcon = "ic_message_incoming_unread";
	public static String outgoingReadIcon = "ic_message_outgoing_read";
	public static String outgoingUnreadIcon = "ic_message_outgoing_unread";

	private ViewVisibility layoutHelper = new ViewVisibility();

	/**
	 * Evaluated during construction, from the flags of the record as it is then.
	 */
	private boolean useReadIcons = record.getLimit().getBit(0);

	public MessageItem(IxdeNiaData owner, Context context, PaymentWalletRecord payment) {
		super(owner, context, payment);
	}

	@Override
	protected final void bindViews() {
		ViewHelper.setTextById(itemView, R.id.eMessages_itemTitle, subject);
		ViewHelper.setTextById(itemView, R.id.eMessages_itemDate, dateText);
		PaymentDirection direction = record.getDirection();
		// Directions other than RECEIVED and SENT leave iconName at its initial value.
		String iconName = "";
		switch (direction) {
		case RECEIVED:
			// Example: a received record whose limit has bit 0 set gets incomingReadIcon. With bit
			// 0 clear, it gets incomingUnreadIcon.
			iconName = this.useReadIcons ? incomingReadIcon : incomingUnreadIcon;
			break;
		case SENT:
			iconName = this.useReadIcons ? outgoingReadIcon : outgoingUnreadIcon;
			break;
		}

		helper.setIconByName(iconName, itemView, R.id.eMessages_itemIcon);
		layoutHelper.applySecondary(itemView);
	}

	@Override
	protected final int getLayoutRes() {
		return R.layout.twolines_item;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}
}
