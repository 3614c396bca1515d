/*
 * Builds display text for list entries: an account shows only its code, and a balance item shows
 * its code followed by a bracketed amount and nickname.
 */
package eu.pelravex.mobilebanking.ui;

import app.util.AmountFormatter;

import accountmodel.Account;
import balance.view.BalanceItem;

public class ItemFormatter {

  public String getItemText(Account account) {
    return account.getCode();
  }

	public CharSequence formatLabel(BalanceItem item) {
		StringBuilder  builder = new StringBuilder();
		// The result reads as code (amount nickname), where AmountFormatter builds the amount text
		// from the item's total and count.
		builder.append(item.getCode()).append(" (").append(AmountFormatter.format(item.getTotal(), item.getCount())).append(" " + item.getNickname()).append(")");
		return builder;
	}

}
