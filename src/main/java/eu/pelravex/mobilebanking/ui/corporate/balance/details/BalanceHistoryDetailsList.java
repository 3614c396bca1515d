/*
 * Controller for the balance history details list: it takes one PaymentInfo entry, queues the
 * account package for that entry's reference, and in populate turns the entry into a fixed
 * sequence of label and value rows. The account is looked up again on each populate and supplies
 * the account code, name and currency; the entry supplies the date and the amounts. The window
 * description it returns uses the entry's key as its code.
 */
package eu.pelravex.mobilebanking.ui.corporate.balance.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;

import app.offline.PackageKey;
import app.payment.PaymentInfo;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.DoubleLineItem;

import menu.WindowDescription;

import java.util.List;

public final class BalanceHistoryDetailsList extends BaseMobileBankingList
{
	/**
	 * The entry shown; the Bundle constructor reads it under "PARAMETR", the other constructor
	 * takes it directly.
	 */
	private PaymentInfo balance;
	/**
	 * The entry's reference, used both as the group of the queued account package and as the key
	 * of the direct account lookup in populate.
	 */
	private String accountKey;


	public BalanceHistoryDetailsList(Bundle args)
	{
		super(args);
		// A missing "PARAMETR" value leaves balance null, and the next line then throws
		// NullPointerException.
		balance = ((PaymentInfo)args.get("PARAMETR"));
		accountKey =  balance.getReference();
		// Queues the "AA" package with this account reference as its group; populate later looks
		// the account up under the same "AA" code and key.
		PackageKey pack =new PackageKey("AA");
		pack.setGroup(accountKey);
        loader.enqueue(pack);
	}

	/**
	 * Used by BalanceHistoryListForm.showDetails; it takes no Bundle, so the superclass is built
	 * through its no-argument constructor.
	 */
	public BalanceHistoryDetailsList(PaymentInfo balance)
	{
		this.balance = balance;
		accountKey =  this.balance.getReference();
		PackageKey pack =new PackageKey("AA");
		pack.setGroup(accountKey);
        loader.enqueue(pack);
	}

	@Override
	public final Intent createIntent(Context context)
	{
		return new Intent(context, eBalanceHistoryDetailsCorpList.class);
	}

	@Override
    protected final void populate(List gridmodel)
    {
		// With no entry nothing is added and the list stays empty.
		if(balance != null){
			Context ctx = getActivityContext().getContext();
			
			DoubleLineItem accName = new DoubleLineItem(ctx, balance);
			// When this lookup returns null every row is still added, but only with its label; the
			// value lines stay unset.
			Account curAc = (Account) ServiceCalls.invokeDirect("AA", "ACC", accountKey);
			accName.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_ACC_NAME_ITEM_LABEL));
			if(curAc != null)
				accName.setSecondLine(curAc.getCode());
			gridmodel.add(accName);
	
			DoubleLineItem date = new DoubleLineItem(ctx, balance);
			date.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_DATE_ITEM_LABEL));
			// Shown as day-month-year joined by dashes; any time of day is dropped.
			date.setSecondLine(DateFormatter.format(balance.getDate(), "dd-MM-yyyy"));
			gridmodel.add(date);
	
			DoubleLineItem accNumber = new DoubleLineItem(ctx, balance);
			accNumber.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_FULL_ACC_NUM_ITEM_LABEL));
			if(curAc != null)
				accNumber.setSecondLine(curAc.getName());
			gridmodel.add(accNumber);
	
			// Each amount row formats to two decimals plus the account currency, e.g. 1234.5 with
			// PLN reads "1234.50 PLN", assuming AmountFormatter pads as its digits argument
			// implies.
			DoubleLineItem openBalance = new DoubleLineItem(ctx, balance);
			openBalance.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_OPEN_BALANCE_ITEM_LABEL));
			if(curAc != null)
				openBalance.setSecondLine(AmountFormatter.format(balance.getAmount(), 2) + " " + curAc.getCurrencyCode());
			gridmodel.add(openBalance);
	
			DoubleLineItem closeBalance = new DoubleLineItem(ctx, balance);
			closeBalance.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_CLOSE_BALANCE_ITEM_LABEL));
			if(curAc != null)
				closeBalance.setSecondLine(AmountFormatter.format(balance.getFee(), 2) + " " + curAc.getCurrencyCode());
			gridmodel.add(closeBalance);
			
			DoubleLineItem closeBalanceCur = new DoubleLineItem(ctx, balance);
			closeBalanceCur.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_CLOSE_BALANCE_CUR_ITEM_LABEL));
			if(curAc != null)
				closeBalanceCur.setSecondLine(AmountFormatter.format(balance.getTotal(), 2) + " " + curAc.getCurrencyCode());
			gridmodel.add(closeBalanceCur);
	
			DoubleLineItem debit = new DoubleLineItem(ctx, balance);
			debit.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_DEBIT_TURNOVER_ITEM_LABEL));
			if(curAc != null)
				debit.setSecondLine(AmountFormatter.format(balance.getDiscount(), 2) + " " + curAc.getCurrencyCode());
			gridmodel.add(debit);
	
			DoubleLineItem credit = new DoubleLineItem(ctx, balance);
			credit.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_CREDIT_TURNOVER_ITEM_LABEL));
			if(curAc != null)
				credit.setSecondLine(AmountFormatter.format(balance.getTax(), 2) + " " + curAc.getCurrencyCode());
			gridmodel.add(credit);
	
			DoubleLineItem overnight = new DoubleLineItem(ctx, balance);
			overnight.setFirstLine(ResourceHelper.getString(StringIds.IDS_BAL_HIST_DETAILS_OVERNIGHT_ITEM_LABEL));
			if(curAc != null)
				overnight.setSecondLine(AmountFormatter.format(balance.getBalance(), 2) + " " + curAc.getCurrencyCode());
			gridmodel.add(overnight);
		}
	}

	@Override
	public final void showForm(QueryCollection query) throws CodedException {
		super.showForm(query);
	}

	@Override
	public final WindowDescription createDataSource() {
		// Needs a non-null balance; its key becomes the code of window 120, the same id the form
		// and activity report.
		String code = balance.getKey();
		return new WindowDescription(120,code);
	}

}
