package eu.pelravex.mobilebanking.lorbelio.ui;

import android.text.Html;

import accountmodel.Account;
import app.products.ProductType;
import app.util.AmountFormatter2;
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
		balance = AmountFormatter2.format(item.getRate());
		total = AmountFormatter2.format(item.getTotal());
		StringBuilder strBuild=new StringBuilder(code);
		strBuild.append("<br/>");
		strBuild.append("<small>");
		strBuild.append(ResourceHelper.getString(2131165346));
		strBuild.append(": ");
		strBuild.append(total);
		strBuild.append(" ");
		strBuild.append(currencyName);
		strBuild.append("<br/>");
		if (item.getDetails() == ProductType.ACCOUNT) {
			strBuild.append(ResourceHelper.getString(2131165353));
			strBuild.append(": ");
			strBuild.append(balance);
			strBuild.append(" ");
			strBuild.append(currencyName);
		} else {
			strBuild.append(ResourceHelper.getString(2131165355));
			strBuild.append(": ");
			strBuild.append(balance);
			strBuild.append(" ");
			strBuild.append(currencyName);
		}
		strBuild.append("</small>");

		return Html.fromHtml(strBuild.toString());
	}
	
	@Override
    public final String getItemText(Account account) {
            String code = account.getCode() + " (" + account.getCurrencyCode()
                            + ")";
            String ledgerBal = ResourceHelper.getString(2131165354)
                            + ": "
                            + AmountFormatter2.format(account
                                            .getLedgerBalance()) + " "
                            + account.getCurrencyCode();
            String avalBal = ResourceHelper.getString(2131165351)
                            + ": "
                            + AmountFormatter2.format(account.getAmount()) + " "
                            + account.getCurrencyCode();
            return new StringBuilder(code).append("<br>").append(ledgerBal)
                            .append("<br>").append(avalBal).toString();
    }

}
