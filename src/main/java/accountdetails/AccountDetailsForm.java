/*
 * Builds the account details screen. loadDetails fetches the Account from service package "AA" by
 * detailsKey. inflateMenu then adds option items according to the account's own flags, the login
 * profile and the configuration's permission flags. onOptionSelected turns the chosen item id into
 * a window launch or a text share. Menu ids 200 to 208 link the two methods, so an id added in one
 * must also be handled in the other. Item 208 opens window 140, the id CheckbookRequestActivity
 * reports, and getCacheKey points at the same "AA" package with detailsKey as its group.
 */
package accountdetails;

import accountmodel.Account;

import app.config4.OptionsMenuConfig;
import app.config4.PermissionFlags;

import app.offline.PackageKey;
import app.offline.PackageRegistry;

import app.products.ProductType;
import app.products.ServiceCalls;

import app.resources.AttrIds;
import app.resources.StringIds;

import app.util.CommunicationActions;
import app.util.ResourceHelper;

import app.util2.StringUtils;

import services.ServiceLocator;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.genericdetails.DelegatingDetailsContext;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsContext;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import app.records.RecordEntry;

import java.util.HashMap;
import java.util.List;

/**
 * Szczegóły produktu typu konto
 */
public class AccountDetailsForm extends GenericDetailsContext
{
	boolean loaded = false;

	@Override
	public final String getMenuLabel()
	{
		return ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_FORM_TITLE);
	}

	/**
	 * do dodawania niestandardowych guzików
	 */
	@Override
	public final void inflateMenu(Menu menu, MenuInflater inflater, final Context context)
	{
		ServiceLocator.createService(OptionsMenuConfig.class);
		OptionsMenuConfig.isOptionsMenuEnabled();

		super.inflateMenu(menu, inflater, context);
		// With no login handler record, only the items added by the superclass appear.
		RecordEntry profile = eMobileBankingApp.getSettings().getLoginHandler();
		if(profile != null) {
			// Profiles whose description is "2" lose the transfer submenu and the debit card,
			// blocked transaction, printed statement and checkbook items, while history and send
			// account number stay.
			boolean hasAdvisoryProfile = profile.getDescription().equals("2");
			PermissionFlags flags = eMobileBankingApp.getConfiguration().getSyncConfig();
			boolean canSeeHistory = flags.hasFlag(1);
			boolean canSeeDebetCards = flags.hasFlag(2);
			boolean canSeePrintedStatement = flags.hasFlag(32);
			boolean canSeeBlockedTransactions = flags.hasFlag(4);
			boolean canSendAccountNo = flags.hasFlag(8);
			boolean canSeeCheckbook = flags.hasFlag(512);
			boolean canExternal = flags.hasFlag(64);
			boolean canInternal = flags.hasFlag(128);
			// Example: if the configuration has 64 but not 128, canAnyTransfer is true, and an
			// account with flag 7 gets a submenu holding only the local transfer item 205.
			boolean canAnyTransfer = (canExternal || canInternal);
			// Each item needs both an account flag, checked on the loaded details, and a
			// configuration flag, so getDetails must already hold an Account here.
			if (((Account)getDetails()).hasFlag((byte) 2) && canSeeHistory)
				menu.add(65536, 200, 0, StringIds.IDS_ACC_DETAILS_HISTORY_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_history));
			if (!profile.getDescription().equals("2")) {
				if (((Account)getDetails()).hasFlag((byte) 7) || ((Account)getDetails()).hasFlag((byte) 5))
					if (canAnyTransfer && (((Account)getDetails()).hasFlag((byte) 7) || ((Account)getDetails()).hasFlag((byte) 5))) {
						ServiceLocator.createService(OptionsMenuConfig.class);
						OptionsMenuConfig.isOptionsMenuEnabled();
						// Submenu 201 itself has no case in onOptionSelected; only its children
						// 205 and 206 trigger actions.
						SubMenu more = menu.addSubMenu(65536, 201, 0, StringUtils.getMoreText(StringIds.IDS_ACC_DETAILS_TRANSFER_MENU_LABEL));
						more.setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_history));
						if (((Account)getDetails()).hasFlag((byte) 7) && canExternal)
							more.add(65536, 205, 0, StringIds.IDS_ACC_DETAILS_LOCAL_TRANSFER_MENU_LABEL);
						if (((Account)getDetails()).hasFlag((byte) 5) && canInternal)
							more.add(65536, 206, 0, StringIds.IDS_ACC_DETAILS_INTERNAL_TRANSFER_MENU_LABEL);
				}
			}
			if (((Account)getDetails()).hasFlag((byte) 12) && canSeeDebetCards && !hasAdvisoryProfile)
				menu.add(65536, 202, 0, StringIds.IDS_ACC_DETAILS_DEBIT_CARDS_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_debit_cards));
			if (((Account)getDetails()).hasFlag((byte) 10) && canSeeBlockedTransactions && !hasAdvisoryProfile)
				menu.add(65536, 203, 0, StringIds.IDS_ACC_DETAILS_BLOCKED_TRANSACTION_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_blocked_trans));
			// Send account number depends on the configuration flag alone, so it is offered for
			// every account and profile.
			if (canSendAccountNo)
				menu.add(65536, 204, 0, StringIds.IDS_ACC_LIST_SEND_ACC_NO_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_send_acc_no));
			if (((Account)getDetails()).hasFlag((byte) 14) && canSeePrintedStatement && !hasAdvisoryProfile)
				menu.add(65536, 207, 0, StringIds.IDS_REQUEST_PRINTED_STATEMENT).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_request_printed_statement));
			if (((Account)getDetails()).hasFlag((byte) 13) && canSeeCheckbook && !hasAdvisoryProfile)
				menu.add(65536, 208, 0, StringIds.IDS_REQUEST_CHECKBOOK_TITLE).setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_menu_option_request_checkbook));
		}
	}

	@Override
	public final void buildDetailsItems(DelegatingDetailsContext ctx, List sourceIt, List sourceRaw, HashMap items)
	{
		super.buildDetailsItems(ctx, sourceIt, sourceRaw, items);
	}

	@Override
	public final void setup(String tableName, Bundle arguments)
	{
		super.setup(tableName, arguments);
	}

	@Override
	public final void loadDetails(PackageRegistry registry)
	{

		// The registry argument is not consulted. The account comes from a direct service call on
		// package "AA" and object "ACC", the same name getObjectName returns, keyed by detailsKey.
		Account account = (Account) ServiceCalls.invokeDirect("AA",
				"ACC", detailsKey);
		setDetails(account);
	}

	/**
	 * Reakcja na zdarzenie wybrania opcji
	 *
	 * @param itemId  ID opcji menu do obsłużenia
	 * @param context kontekst akcji (lista danych z fraimu)
	 * @return czy opcja menu została obsłużona
	 */
	@Override
	public final boolean onOptionSelected(int itemId, BaseMobileBankingList context)
	{
		// Ids without a case, such as 201, leave ok at true. Any exception from a launch is
		// reported with code 152 and makes the result false.
		boolean ok = true;
		try
		{
			switch (itemId)
			{
				case 200:
					// Every window launch passes the account title under "PARAMETR", and for 208
					// that key matches the @BundleField on CheckbookRequestState.accountId. Only
					// history is launched for a result, with request code 69.
					WindowLauncherBuilder builder = eWindowManager.newBuilder(11).withString("PARAMETR", ((Account) getDetails()).getTitle());
					parentList.launchWindowForResult(builder, 69);
					break;
				case 202:
					WindowLauncherBuilder builder1 = eWindowManager.newBuilder(14);
					builder1.withString("PARAMETR", ((Account) getDetails()).getTitle());
					parentList.launchWindow(builder1);
					break;
				case 203:
					parentList.launchWindow(eWindowManager.newBuilder(13).withString("PARAMETR", ((Account) getDetails()).getTitle()));
					break;
				case 204:

					// Shares the account name, not the title used by the window launches, through
					// the list's activity context.
					CommunicationActions.shareText(context.getActivityContext().getContext(), ((Account) getDetails()).getName());
					break;
				case 205:
					parentList.launchWindow(eWindowManager.newBuilder(19).withString("PARAMETR", ((Account) getDetails()).getTitle()));
					break;
				case 206:
					parentList.launchWindow(eWindowManager.newBuilder(20).withString("PARAMETR", ((Account) getDetails()).getTitle()));
					break;
				case 207:
					final String accountNo1 = ((Account) getDetails()).getTitle();
					parentList.launchWindow(eWindowManager.newBuilder(141).withString("PARAMETR", accountNo1));
					break;
				case 208:
					final String accountNo2 = ((Account) getDetails()).getTitle();
					parentList.launchWindow(eWindowManager.newBuilder(140).withString("PARAMETR", accountNo2));
					break;
			}
		}
		catch (Exception e)
		{
			ok = false;
			ErrorReporter.showError(e, 152);
		}
		return ok;
	}

	@Override
	public final boolean onMenuItemSelected(MenuItem item)
	{
		// Menu selections are routed through parentList, so the 204 share uses the parent list's
		// activity context.
		return onOptionSelected(item.getItemId(), parentList);
	}

	/**
	 * @return Typ produktu
	 */
	@Override
	public final Integer getTypeOrdinal()
	{
		return ProductType.ACCOUNT.ordinal();
	}

	/**
	 * @return Nazwa obiektu w pakiecie do zapytania
	 */
	@Override
	public final String getObjectName()
	{
		return "ACC";
	}

	/**
	 * @return Nagłówek okna
	 */
	@Override
	public final String getHeaderText()
	{
		// Returns null until loadDetails has set the details.
		return getDetails() != null ? ((Account) getDetails()).getCode() : null;
	}

	/**
	 * @return Kontekst okna
	 */
	@Override
	public final int getContextId()
	{
		return 8;
	}

	/**
	 * @return Identyfikator magazynu danych pakietu
	 */
	@Override
	public final PackageKey getCacheKey()
	{
		// Uses the same package name as loadDetails and CheckbookRequestState, grouped by the
		// detailsKey that loadDetails sends.
		PackageKey key = new PackageKey("AA");
		key.setGroup(detailsKey);
		return key;
	}
}
