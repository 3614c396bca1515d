/*
 * Turns each row of positions into a MessageItem, in row order, and alternates between two
 * background styles.
 */
package app.messages;

import android.os.Bundle;

import app.ixdenia.IxdeNiaData;
import app.messages2.MessageListItem;

import java.util.List;

import payment.wallet.PaymentWalletRecord;
import eu.pelravex.mobilebanking.R;

public final class MessageListModel extends IxdeNiaData {
	public MessageListModel(Bundle bundle) {
		super(bundle);
	}
	
	@Override
	protected final void populate(List dst) {
		// With no positions, dst is left unchanged.
		if (positions != null) {
			for (int i=0; i<positions.size(); i++) {
				PaymentWalletRecord record = (PaymentWalletRecord)positions.getRow(i);
				MessageListItem item = new MessageItem(this, getContext(), record);
				// Even indices get the first style and odd indices the second: rows 0, 2 and 4 use
				// backgroundStyle, and rows 1 and 3 use backgroundStyle2.
				if (i%2 == 0) {
					item.setBackgroundAttr(R.attr.ePostListItem_backgroundStyle);
				} else {
					item.setBackgroundAttr(R.attr.ePostListItem_backgroundStyle2);
				}
				dst.add(item);
			}
		}
	}
}
