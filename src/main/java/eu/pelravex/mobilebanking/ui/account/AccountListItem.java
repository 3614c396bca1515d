/*
 * Builds one row of the account list and handles the actions on it. The constructor works out the
 * title, the two description lines, the icon and the search strings once from the Account, and
 * bindViews copies them into a three-line icon layout. A long press builds a context menu whose
 * entries depend on the account's flags, on a non-empty alias and on whether the device has
 * telephony. onContextItemSelected maps each item id to a window launch through the host list, an
 * SMS, an email or a QR code display. A plain tap opens details for investment accounts and
 * history for all other kinds, and both paths check the account's flags again before launching.
 */
package eu.pelravex.mobilebanking.ui.account;

import app.util.AmountFormatter;
import app.util.CommunicationActions;
import app.util.ResourceHelper;
import app.util.StringUtils;

import accountmodel.Account;
import accountmodel.AccountKind;

import android.content.pm.PackageManager;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import app.config4.CurrencyRegistry;
import app.messages2.ViewHelper;
import app.products.ProductType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util2.BidiTextUtils;

import eu.pelravex.base.mobilebanking.ui.base.list.FilterableList;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.BaseListItem;

import qrcode.QrCodeLauncher;

public class AccountListItem extends BaseListItem {
	/**
	 * Static and shared by every instance, so every account row inflates the same three-line icon
	 * layout through getLayoutRes.
	 */
	private static int layoutResId = LayoutIds.pelravex_triple_line_icon_text_list_item;

	/**
	 * Read only by hasHistoryAndDetails; this class never assigns it or hasDetails, so both stay
	 * false unless a subclass sets them.
	 */
	protected boolean hasHistory;
	protected boolean hasDetails;
	protected String iconKey;
	/**
	 * Source of every displayed value and of the flags checked by the menu, the click handlers and
	 * the open methods.
	 */
	protected Account account;

	/**
	 * Owning list, used for the context, the telephony check, window launches and caution dialogs.
	 */
	protected FilterableList host;
	/**
	 * Decimal places of the account currency from CurrencyRegistry, passed to every
	 * AmountFormatter call in the constructor.
	 */
	protected int fractionDigits;
	protected String amount;
	protected String amountLabel;
	protected String detailText;
	protected String currency;
	protected String availableFundsText;
	protected String title;
	protected int iconRes;
	protected int labelRes;

	/**
	 * Uses the account's branch as the icon key.
	 */
	public AccountListItem(FilterableList list, Account account) {
		this(list, account, account.getBranch());
	}

	public AccountListItem(FilterableList list, Account account, String iconKey) {
		super(list.getActivityContext().getContext(), account);
		this.iconKey = iconKey;
		this.account = account;
		this.host = list;
		this.currency = account.getCurrencyCode();
		// Must run before the switch, because every amount formatted below uses fractionDigits.
		this.fractionDigits = CurrencyRegistry.getInstance().getCurrency(currency).getDigits();

		AccountKind accKind = account.getKind();

		new BidiTextUtils();
		// Title is the account code followed by the currency code in parentheses, built with
		// BidiTextUtils.concat.
		this.title = BidiTextUtils.concat(account.getCode(), "(", currency, ")");
		switch (accKind) {
		// Investment accounts: the first description line shows getAmount as funds available for
		// orders, and the second shows the investment value as funds available for withdrawal;
		// amountLabel holds that investment value plus the currency for searching.
		case INVESTMENT_ACCOUNT:
			this.iconRes = AttrIds.ic_dynamic_list_invaccico;
			this.amount = AmountFormatter.format(account.getAmount(), fractionDigits);
			this.availableFundsText = BidiTextUtils.joinLabel(ResourceHelper.getString(StringIds.IDS_FUNDS_AVAILABLE_FOR_ORDER), amount, currency);
			this.labelRes = StringIds.IDS_FUNDS_AVAILABLE_FOR_WITHDRAWAL;
			this.amountLabel = AmountFormatter.format(account.getInvestmentValue(), fractionDigits) + " " + currency;
			this.detailText = BidiTextUtils.joinLabel(ResourceHelper.getString(labelRes), AmountFormatter.format(account.getInvestmentValue(), fractionDigits), currency);
			break;
		// All other kinds: the first line shows the money amount as the balance, and the second
		// shows getAmount as the available amount, which amountLabel also carries with the
		// currency.
		default:
			this.iconRes = AttrIds.ic_dynamic_list_accico;
			this.amount = AmountFormatter.format(account.getMoney().getAmount(), fractionDigits);
			this.availableFundsText = BidiTextUtils.joinLabel(ResourceHelper.getString(StringIds.IDS_ACC_LIST_BALANCE), amount, currency);
			this.amountLabel = AmountFormatter.format(account.getAmount(), fractionDigits) + " " + currency;
			this.labelRes = StringIds.IDS_ACC_LIST_AVAILABLE;
			this.detailText = BidiTextUtils.joinLabel(String.format(ResourceHelper.getString(labelRes), "XXXX"), AmountFormatter.format(account.getAmount(), fractionDigits), currency);
			break;
		}

	}

	@Override
	protected int getLayoutRes() {
		return layoutResId;
	}

	@Override
	protected void bindViews() {
		ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_text, title);
		ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_desc1, availableFundsText);
		ViewHelper.setTextById(itemView, ViewIds.triple_line_icon_text_list_item_desc2, detailText);
		// Passes both the icon key and the fallback attribute resource chosen in the constructor
		// to helper.setIconByKey.
		helper.setIconByKey(iconKey, iconRes, itemView, ViewIds.triple_line_icon_text_list_item_img);
	}

	@Override
	public boolean matchesQuery(String str) {
		// Search looks at the title, the first-line amount, amountLabel and the currency code, not
		// at the full description lines.
		return containsAny(str, title, amount, amountLabel, currency);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

		// The header shows the account code, while the actions below pass getTitle or getName.
		menu.setHeaderTitle(account.getCode());

		// Each entry is added only when its flag is set, and its item id must match a case in
		// onContextItemSelected; this one uses flag 2, the same check openHistory makes.
		if (account.hasFlag((byte) 2)) {
			menu.add(1, 300, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_HISTORY_MENU_LABEL));
		}
		if (account.hasFlag((byte) 12)) {
			menu.add(1, 301, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_LIST_DEBIT_CARDS_MENU_LABEL));
		}

		if (account.hasFlag((byte) 10)) {
			menu.add(1, 302, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_BLOCKED_TRANSACTION_MENU_LABEL));
		}

		// The SMS entry depends on telephony hardware rather than on an account flag.
		if (host.getActivityContext().getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			menu.add(1, 303, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_SEND_ACC_NO_MENU_LABEL));
		}

		if (account.hasFlag((byte) 1)) {
			menu.add(1, 304, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_LIST_DETAILS_MENU_LABEL));
		}

		if (account.hasFlag((byte) 14)) {
			eMobileBankingApp.getConfiguration();
			menu.add(1, 205, Menu.NONE, ResourceHelper.getString(StringIds.IDS_REQUEST_PRINTED_STATEMENT));
		}
		if (account.hasFlag((byte) 15)) {
			menu.add(1, 206, Menu.NONE, ResourceHelper.getString(StringIds.IDS_CRDTCARD_LIST_CARD_REPAYMENT_MENU_LABEL));
		}

		if (account.hasFlag((byte) 13)) {
			menu.add(1, 307, Menu.NONE, ResourceHelper.getString(StringIds.IDS_REQUEST_CHECKBOOK_TITLE));
		}

		// Shown when the alias is non-empty, and case 207 passes that alias instead of the title.
		if (StringUtils.isNotEmpty(account.getAlias())) {
			menu.add(1, 207, Menu.NONE, ResourceHelper.getString(StringIds.IDS_CORPO_ACC_LIST_NETBALANCE_MENU_LABEL));
		}

		if (account.hasFlag((byte) 7)) {
			menu.add(1, 310, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_LOCAL_TRANSFER_MENU_LABEL));
		}

		// Entries from here on go into group 100 instead of group 1.
		if (account.hasFlag((byte) 5)) {
			menu.add(100, 311, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_LIST_INTERNAL_TRANSFER_MENU_LABEL));
		}

		if (account.hasFlag((byte) 38)) {
			menu.add(100, 313, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_LIST_CURRENCY_TRANSFER_MENU_LABEL));
		}

		if (account.hasFlag((byte) 47)) {
			menu.add(100, 314, Menu.NONE, ResourceHelper.getString(StringIds.IDS_QR_CODE_TITLE_ACCOUNTS));
		}

		if (account.hasFlag((byte) 56)) {
			menu.add(100, 315, Menu.NONE, ResourceHelper.getString(StringIds.IDS_ACC_LIST_MENU_CHANGE_NAME));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		try {
			// Most cases launch a numbered window with the account title under "PARAMETR". Case
			// 206 uses "PARAMETR_SECOND". Cases 313 and 315 both open window -150, with an action
			// name in "PARAMETR" and the title in "PARAMETR_SECOND".
			switch (item.getItemId()) {
			case 300:
				openHistory(this.account.getTitle());
				return true;

			case 301:
				// Started for a result with request code 79, so the host list receives the
				// outcome.
				host.launchWindowForResult(eWindowManager.newBuilder(14).withString("PARAMETR", this.account.getTitle()), 79);
				return true;

			case 302:
				host.launchWindow(eWindowManager.newBuilder(13).withString("PARAMETR", this.account.getTitle()));
				return true;

			case 307:
				host.launchWindow(eWindowManager.newBuilder(140).withString("PARAMETR", this.account.getTitle()));
				return true;

			case 304:
				openAccountDetails(this.account.getTitle());
				return true;

			case 303:
				// Opens an SMS with an empty recipient and the account name as the text.
				CommunicationActions.sendSms(context, "", this.account.getName());
				return true;

			case 205:
				host.launchWindow(eWindowManager.newBuilder(141).withString("PARAMETR", this.account.getTitle()));
				return true;

			case 206:
				host.launchWindow(eWindowManager.newBuilder(31).withString("PARAMETR_SECOND", this.account.getTitle()));
				return true;

			case 310:
				host.launchWindow(eWindowManager.newBuilder(19).withString("PARAMETR", this.account.getTitle()));
				return true;

			case 207:
				host.launchWindow(eWindowManager.newBuilder(113).withString("PARAMETR", this.account.getAlias()));
				return true;

			case 316:
				CommunicationActions.sendEmail(context, "", "", this.account.getName());
				return true;

			case 311:
				host.launchWindow(eWindowManager.newBuilder(20).withString("PARAMETR", this.account.getTitle()));
				return true;

			case 313:
				host.launchWindow(eWindowManager.newBuilder(-150).withString("PARAMETR", "EMB_AccCurrTran_Execute").withString("PARAMETR_SECOND", this.account.getTitle()));
				return true;

			case 315:
				host.launchWindow(eWindowManager.newBuilder(-150).withString("PARAMETR", "EMB_RenameProduct").withString("PARAMETR_SECOND", this.account.getTitle()));
				return true;

			case 314:
				// The QR code is shown only when the host is a BaseMobileBankingList; for any
				// other host the item is still reported as handled.
				if (host instanceof BaseMobileBankingList) {
					QrCodeLauncher.getInstance().show(host, account, ProductType.ACCOUNT, account.getCode());
				}
				return true;
			}
			// Item ids with no case also return true.
			return true;
		} catch (Exception ex) {
			// Any exception from a launch is reported with code 173, and the method then returns
			// false.
			ErrorReporter.showError(ex, 173);
		}

		return false;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			Account accountItem = account;
			// Investment accounts open details on tap, and every other kind opens history.
			if (accountItem.getKind() == AccountKind.INVESTMENT_ACCOUNT) {
				openAccountDetails(accountItem.getTitle());
			} else {
				openHistory(accountItem.getTitle());
			}
		} catch (Exception ex) {
			// Errors on tap are reported with code 165 and not rethrown.
			ErrorReporter.showError(ex, 165);
		}
	}

	protected final boolean hasHistoryAndDetails() {
		return hasHistory && hasDetails;
	}

	private void openHistory(String accId) {
		// Rechecks flag 2 because a tap reaches this method without the context menu's check; when
		// the flag is not set, a caution dialog replaces the launch.
		boolean canHandle = account.hasFlag((byte) 2);

		if (canHandle) {
			host.launchWindow(eWindowManager.newBuilder(11).withString("PARAMETR", accId));
		} else {
			String title = ResourceHelper.getString(StringIds.IDS_CAUTION);
			host.getNavigator().showMessage(title, ResourceHelper.getString(StringIds.IDS_ACC_LIST_HISTORY_UNAVAILABLE));
		}
	}

	protected final void openAccountDetails(String accId) {
		// Flag 1 gates details in the same way as the menu entry 304; window -167 receives the
		// ACCOUNT ordinal under "ITEM_TYPE" to tell it what kind of product the key names.
		boolean canHandle = account.hasFlag((byte) 1);
		if (canHandle) {
			host.launchWindow(eWindowManager.newBuilder(-167).withString("PARAMETR", accId).withObject("ITEM_TYPE", ProductType.ACCOUNT.ordinal()));
		} else {
			String title = ResourceHelper.getString(StringIds.IDS_CAUTION);
			host.getNavigator().showMessage(title, ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY));
		}
	}
}
