/*
 * Holds the data behind the checkbook form. The constructor queues package "AA". showForm then
 * fetches the accounts service, keeps the accounts filtered with flag 13, and resolves the account
 * named by the "PARAMETR" id. The getters expose these to CheckbookRequestActivity, and
 * saveAccount hands the chosen account number to the app storage together with this form's
 * controller.
 */
package checkbook;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import menu.WindowDescription;

import util.BundleField;

import app.products.ServiceLocator;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import app.offline.PackageKey;

import app.query.QueryCollection;

public final class CheckbookRequestState extends BankingFormBase
{
	private Account selectedAccount;
	private Account[] accounts;
	private AccountDescriptor accountRepository;
	@BundleField(value = "PARAMETR")
	private String accountId;

	public CheckbookRequestState(Bundle data)
	{
		super(data);
		// Queues package "AA", the same package the account details screen reads.
		commandChannel.enqueue(new PackageKey("AA"));
	}

	@Override
	public final Intent createIntent(Context context)
	{
		return new Intent(context, CheckbookRequestActivity.class);
	}

	public final void saveAccount(String accountNumber)
	{
		eMobileBankingApp.getInstance().getStorage().checkBook(getController(), accountNumber);
	}

	@Override
	public final void showForm(QueryCollection results)
	{
		accountRepository = ServiceLocator.getAccountsService();
		if (accountRepository != null)
			accounts = (Account[]) accountRepository.filterToArray((byte) 13);
		// This lookup runs whenever an account id is present and accountRepository is available;
		// otherwise the selected account stays null.
		if (hasAccountId() && accountRepository != null)
			selectedAccount = accountRepository.getAccountByKey(accountId);

	}

	public final boolean hasAccountId()
	{
		return accountId != null;
	}

	public final AccountDescriptor getAccountRepository()
	{
		return accountRepository;
	}

	public final Account[] getAccounts()
	{
		return accounts;
	}

	public final Account getSelectedAccount()
	{
		return selectedAccount;
	}

	@Override
	public final WindowDescription getWindowDescription()
	{
		// Describes this window as 140 with the current account id, which is null when no
		// "PARAMETR" value was given.
		return new WindowDescription(140, accountId);
	}
}
