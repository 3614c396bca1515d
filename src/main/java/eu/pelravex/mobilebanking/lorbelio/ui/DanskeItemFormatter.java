/*
 * Builds display text for balance items and account list rows. formatLabel returns styled text
 * parsed from an HTML string. getItemText returns the raw HTML string with <br> breaks and leaves
 * parsing to the caller.
 */
package eu.pelravex.mobilebanking.lorbelio.ui;

import android.text.Html;

import accountmodel.Account;
import app.products.ProductType;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import balance.view.BalanceItem;

import eu.pelravex.mobilebanking.ui.ItemFormatter;

public final class DanskeItemFormatter extends ItemFormatter {

	@Override
	public final CharSequence formatLabel(BalanceItem item) {
		String balance="";
		String total="";
		String code=item.getCode();
		String currencyName=item.getNickname();
		// The value from getRate goes on the balance line and the value from getTotal goes on the
		// available-funds line.
		balance = AmountFormatter.format(item.getRate());
		total = AmountFormatter.format(item.getTotal());
		// Layout: the code on the first line, then a small block holding available funds and
		// balance, each followed by the item's nickname as the currency text.
		StringBuilder strBuild=new StringBuilder(code);
		strBuild.append("<br/>");
		strBuild.append("<small>");
		strBuild.append(ResourceHelper.getString(StringIds.IDS_AVAILABLE_FUNDS));
		strBuild.append(": ");
		strBuild.append(total);
		strBuild.append(" ");
		strBuild.append(currencyName);
		strBuild.append("<br/>");
		// Only the label differs between the branches: accounts get the account balance label and
		// every other product type gets the portfolio label.
		if (item.getProductType() == ProductType.ACCOUNT) {
			strBuild.append(ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_BALANCE_ITEM_LABEL));
			strBuild.append(": ");
			strBuild.append(balance);
			strBuild.append(" ");
			strBuild.append(currencyName);
		} else {
			strBuild.append(ResourceHelper.getString(StringIds.IDS_PORTFOLIO_CCD_ACC_BALANCE));
			strBuild.append(": ");
			strBuild.append(balance);
			strBuild.append(" ");
			strBuild.append(currencyName);
		}
		strBuild.append("</small>");

		// Html.fromHtml turns the tags into spans, so the caller receives styled text rather than
		// markup.
		return Html.fromHtml(strBuild.toString());
	}
	
	@Override
    public final String getItemText(Account account) {
            // For code "123" and currency "EUR", the text starts "123 (EUR)<br>", followed by the
            // ledger line and the available line, each ending in " EUR".
            String code = account.getCode() + " (" + account.getCurrencyCode()
                            + ")";
            String ledgerBal = ResourceHelper.getString(StringIds.IDS_ACC_LIST_BALANCE)
                            + ": "
                            + AmountFormatter.format(account
                                            .getLedgerBalance()) + " "
                            + account.getCurrencyCode();
            String avalBal = ResourceHelper.getString(StringIds.IDS_ACC_LIST_AVAILABLE)
                            + ": "
                            + AmountFormatter.format(account.getAmount()) + " "
                            + account.getCurrencyCode();
            return new StringBuilder(code).append("<br>").append(ledgerBal)
                            .append("<br>").append(avalBal).toString();
    }

}
