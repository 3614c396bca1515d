/*
 * Controller for the balance history list, window 112: it requests "BH" pages and queues the "AA"
 * accounts package; readPage keeps the page's payment entries, source record and the account
 * service, and populate turns each flagged entry that matches an account into a list item.
 */
package eu.pelravex.mobilebanking.ui.corporate.balance.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import app.offline.Page;
import app.offline.PackageKey;
import app.payment.PaymentInfo;
import app.payment.PaymentInfoSection;
import app.payment.PaymentSection;
import app.products.ServiceLocator;

import eu.pelravex.mobilebanking.ui.corporate.balance.details.BalanceHistoryDetailsList;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import menu.MenuRecord;
import menu.WindowDescription;

import java.util.List;

/**
 * History List of balances
 */
public final class BalanceHistoryListForm extends PagedListPage
{
	protected PaymentInfoSection balanceTable;
	protected MenuRecord summary;
	protected AccountDescriptor accountTable;

	public BalanceHistoryListForm(Bundle args)
	{
		super(args);
		setRequest(new PackageKey("BH"));
		// Queued with no group set, unlike the details controller, which groups the same package
		// by account reference.
		PackageKey pack =new PackageKey("AA");
		loader.enqueue(pack);
	}


	public static void showDetails(PaymentInfo paymentInfo){
		BalanceHistoryDetailsList det = new BalanceHistoryDetailsList(paymentInfo);
		det.open();
    }

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eBalanceHistoryCorpList.class);
	}

	@Override
	protected final void populate(List gridmodel)
	{
		// Nothing is listed until readPage has supplied entries and the account service holds at
		// least one account.
		if(balanceTable != null && accountTable != null && accountTable.size() > 0)
		{

			getActivityContext().getContext();

			for( int i=0; i < balanceTable.size(); i++)
			{
				PaymentInfo balance = (PaymentInfo)balanceTable.getRow(i);
				// Only entries for which hasFlag with 0 is true are listed, and of those, entries
				// whose reference matches no account are skipped.
				if(balance.hasFlag((byte) 0)){
					String reference = balance.getReference();

					Account account= accountTable.getAccountByKey(reference);
					if(account != null){
						gridmodel.add(new BalanceHistoryListItem(this, balance, account));
					}
				}
			}

		}
	}

	@Override
	public final void readPage(Page page)
	{
		// The page must be a PaymentSection; any other page type fails this cast.
		balanceTable = ((PaymentSection)page).getPaymentInfo();
		summary = ((PaymentSection)page).getSource();
		accountTable = ServiceLocator.getAccountsService();

	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(112);
	}
}
