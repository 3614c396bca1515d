// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer's services beside the products: the mailbox, the settings kept by the bank, the
 * operation history, e-invoices and promotions. Packages: "PW" the messages of a folder, "PD" one
 * message and "MC" a message's text (reading either marks it read), "DF" the reply form, "IS" the
 * balance indicator, "CL" the shortcuts, "OH" the operations done in the app, "EI" the e-invoices
 * and "GD" one's details, the services menu ("SM" EMB_Services_Menu), the assistance menu ("SM"
 * EMB_AC, with "CA"), promotions ("NF"), the search form ("DF" EMB_Search) and its results ("SR"),
 * the search of the app's windows ("DF" EMB_App_Search) and its results ("RS"), the forms that
 * send or change a defined transfer and send, change or make regular a saved top-up ("DF"
 * EMB_DefTran_Execute, EMB_DefTran_Edit, EMB_DefPrep_Execute, EMB_DefPrep_Edit,
 * EMB_CreateCyclicPrepaid), a message to the bank ("DF" EMB_Message_New) and a loan application
 * ("DF" EMB_Loan_Apply).
 * Posts: OBJECTS_EXECUTE_ACTION deletes messages and marks or unmarks a profile for automatic
 * log-in, MESSAGE_REPLY answers a message, MESSAGE_NEW writes one, LOAN_APPLY applies for a loan,
 * SET_INDICATOR sets the balance indicator, SET_CL the shortcuts.
 */
final class Services {
	/** menu.MenuCommand ordinals. */
	static final int DELETE = 0;
	static final int MARK = 6;
	static final int UNMARK = 7;
	/** app.products.ProductType ordinals: a message, a profile the app logs in to. */
	static final int MESSAGE = 48;
	static final int PROFILE_HISTORY = 29;
	static final int E_INVOICE = 16;
	/** alerts.AlertMode ordinals. */
	static final int INDICATOR_ON = 0;
	static final int INDICATOR_OFF = 2;

	/** Bits of a message's flags (the "PW" row's limit): read, may be opened, deleted, answered. */
	static final int READ = 0;
	static final int DETAILS = 1;
	static final int DELETABLE = 23;
	static final int REPLY = 52;

	private final Bank bank;
	/**
	 * The shortcuts the app offers: id, title, group (null at the top), kept on (read only), icon.
	 * The customer picks at least SHORTCUTS_MIN and at most SHORTCUTS_MAX.
	 */
	static final String[][] SHORTCUTS = {
			{ "ACCOUNTS", "Accounts", null, "1", "accounts" },
			{ "PAYMENTS", "Payments", null, "0", "transfers" },
			{ "OWN_TRANSFER", "Own transfer", "PAYMENTS", "0", "transfers" },
			{ "PAYMENT", "Payment", "PAYMENTS", "0", "transfers" },
			{ "HISTORY", "History", null, "0", "history" },
			{ "RATES", "Exchange rates", null, "0", "rates" },
			{ "MESSAGES", "Messages", null, "0", "messages" } };
	static final String SERVICES_MENU = "EMB_Services_Menu";
	static final String ASSISTANCE_MENU = "EMB_AC";
	/** The search form of the bookings (window 189) and its results ("SR", window -1501). */
	static final String SEARCH_FORM = "EMB_Search";
	/** The payment of an e-invoice (window -150 from the e-invoices' menu), and its post. */
	static final String INVOICE_FORM = "EMB_Invoice_Execute";
	static final String INVOICE_POST = "EINVOICE_PAY";
	/** A SEPA transfer from one account (window 251 from the accounts' menu; the account its second parameter), and its post. */
	static final String SEPA_FORM = "EMB_AccOneOffTran_Execute";
	static final String SEPA_POST = "SEPA_TRANSFER";
	/**
	 * A SEPA transfer to another bank is signed by the device's certificate: from a device without
	 * one (Certificates) it waits for the device's certificate signing request, this post.
	 */
	static final String CERTIFICATE_POST = "CERTIFICATE";
	/** A transfer to a defined recipient (window 251 from the recipients' list, 217; the recipient its second parameter), and its post. */
	static final String RECIPIENT_FORM = "EMB_BenefTran_Execute";
	static final String RECIPIENT_POST = "BENEF_TRANSFER";
	/**
	 * A defined transfer sent or changed (window -150 from the defined transfers' list, 27; the
	 * transfer its second parameter), and their posts (Payments carries them out).
	 */
	static final String DEFINED_FORM = "EMB_DefTran_Execute";
	static final String DEFINED_POST = "DEFTRAN_EXECUTE";
	static final String DEFINED_EDIT_FORM = "EMB_DefTran_Edit";
	static final String DEFINED_EDIT_POST = "DEFTRAN_EDIT";
	/**
	 * A standing order changed (window -150 from the standing orders' list, 179; the order its
	 * second parameter), and its post (Payments keeps the change until the customer signs it).
	 */
	static final String STANDING_EDIT_FORM = "EMB_CyclicTran_Edit";
	static final String STANDING_EDIT_POST = "CYCLICTRAN_EDIT";
	/** A saved top-up sent (window -150 from the saved top-ups' list, 184; the top-up its second parameter), and its post. */
	static final String TOP_UP_FORM = "EMB_DefPrep_Execute";
	static final String TOP_UP_POST = "DEFPREP_EXECUTE";
	/** A saved top-up changed, or made a regular top-up (window -150 from its menu in 184), and their posts (Payments carries them out). */
	static final String TOP_UP_EDIT_FORM = "EMB_DefPrep_Edit";
	static final String TOP_UP_EDIT_POST = "DEFPREP_EDIT";
	static final String CYCLIC_TOP_UP_FORM = "EMB_CreateCyclicPrepaid";
	static final String CYCLIC_TOP_UP_POST = "CYCLIC_PREPAID_CREATE";
	/** A regular top-up changed (window -150 from its menu in the regular top-ups' list, 180), and its post (Payments carries it out). */
	static final String CYCLIC_TOP_UP_EDIT_FORM = "EMB_CyclicPrep_Edit";
	static final String CYCLIC_TOP_UP_EDIT_POST = "CYCLIC_PREPAID_EDIT";
	/** The search of the app's windows (window 264, its results "RS" window 265): id, title, description, window, parameter. */
	static final String APP_SEARCH_FORM = "EMB_App_Search";
	static final String[][] WINDOWS = {
			{ "ACCOUNTS", "Accounts", "Your accounts and their balances", "7", null },
			{ "HISTORY", "History", "The bookings of your accounts", "11", null },
			{ "RATES", "Exchange rates", "The bank's rates of the currencies", "48", null },
			{ "CASH_RATES", "Cash exchange rates", "The rates of cash at the bank's branches", "171", null },
			{ "MESSAGES", "Messages", "Your mailbox at the bank", "242", null },
			{ "SHORTCUTS", "Shortcuts", "The shortcuts of the start screen", "-119", "EMB_SHORTCUTS" } };
	/** The filter of the operation history (window -170, named by the "OH" page row), its window. */
	static final String OPERATIONS_FILTER = "EMB_Operations_Filter";
	static final String FILTER_WINDOW = "-170";
	/** The form of a reply to a message (its id the form's second parameter), and its post. */
	static final String REPLY_FORM = "EMB_Message_Reply";
	static final String REPLY_POST = "MESSAGE_REPLY";
	/** A message to the bank (window -156 from the services menu, beside the mailbox), and its post. */
	static final String MESSAGE_FORM = "EMB_Message_New";
	static final String MESSAGE_POST = "MESSAGE_NEW";
	/** An application for a consumer loan (window 244 from the main menu), and its post. */
	static final String LOAN_FORM = "EMB_Loan_Apply";
	static final String LOAN_POST = "LOAN_APPLY";
	/**
	 * A new payment copied from the operation awaiting authorization (window -150 from the pending
	 * operations, 144; the operation its second parameter), and its post (Payments carries it out).
	 */
	static final String COPY_FORM = "EMB_Copy_Operation";
	static final String COPY_POST = "COPY_OPERATION";
	/** What a deposit does at maturity changed (window -150 from the deposits' menu, 37; the deposit its second parameter), and its post (Products carries it out). */
	static final String DEPOSIT_EDIT_FORM = "EMB_Deposit_Edit";
	static final String DEPOSIT_EDIT_POST = "DEPOSIT_EDIT";
	/** An account, card, deposit, loan or investment holding renamed (window -150 from its list's menu; the product its second parameter), and its post (Products carries it out). */
	static final String RENAME_FORM = "EMB_RenameProduct";
	static final String RENAME_POST = "RENAME_PRODUCT";
	/** A transfer from an account to an own account in another currency (window -150 from the account's menu; the account its second parameter), and its post (AccountServices carries it out). */
	static final String CURRENCY_FORM = "EMB_AccCurrTran_Execute";
	static final String CURRENCY_POST = "ACC_CURR_TRANSFER";
	/** The consumer loan the bank lends: its yearly rate, the most it lends, its shortest and longest term in months. */
	static final double LOAN_RATE = 7.9;
	static final double LOAN_MAX = 25000;
	static final int LOAN_MIN_MONTHS = 6;
	static final int LOAN_MAX_MONTHS = 84;
	static final int SHORTCUTS_MIN = 1;
	static final int SHORTCUTS_MAX = 5;
	/** The shortcuts each customer chose (by login); a customer who never chose has ACCOUNTS and HISTORY. */
	private final Map<String, List<String>> shortcuts = new HashMap<String, List<String>>();
	/** The balance indicator of each profile that set one: account number and amount. */
	private final Map<String, String[]> indicators = new HashMap<String, String[]>();
	private final Certificates certificates = new Certificates();
	/** The SEPA transfer of each session that waits for its device's certificate. */
	private final Map<Session, BankRequest> awaitingCertificate = new HashMap<Session, BankRequest>();
	/** Replies sent so far, for their ids. */
	private int replies;

	private final Packages packages;

	Services(Bank bank, Packages packages) {
		this.bank = bank;
		this.packages = packages;
	}

	static boolean writes(String name, String version, List<String> params) {
		if (name.equals("CL")) {
			// The currency pairs of the markets come in a list of the same package.
			return !"FX_CURR_PAIRS".equals(version);
		}
		if (name.equals("GD")) {
			return !params.isEmpty() && (params.get(0).equals(Integer.toString(E_INVOICE)) || params.get(0).equals(Integer.toString(Payments.PENDING_OPERATION))
					|| params.get(0).equals(Integer.toString(Payments.CYCLIC_TRANSFER)) || params.get(0).equals(Integer.toString(Payments.DEFINED_TRANSFER))
					|| params.get(0).equals(Integer.toString(Payments.CYCLIC_PREPAID)) || params.get(0).equals(Integer.toString(Payments.REJECTED_TRANSACTION))
					|| params.get(0).equals(Integer.toString(Payments.DIRECT_DEBIT)));
		}
		if (name.equals("DF")) {
			return version != null && (version.startsWith(REPLY_FORM) || version.equals(SEARCH_FORM) || version.equals(APP_SEARCH_FORM)
					|| version.equals(OPERATIONS_FILTER) || version.startsWith(INVOICE_FORM) || version.startsWith(SEPA_FORM) || version.startsWith(RECIPIENT_FORM)
					|| version.startsWith(DEFINED_FORM) || version.startsWith(DEFINED_EDIT_FORM) || version.startsWith(TOP_UP_FORM)
					|| version.startsWith(STANDING_EDIT_FORM)
					|| version.startsWith(TOP_UP_EDIT_FORM) || version.startsWith(CYCLIC_TOP_UP_FORM) || version.startsWith(CYCLIC_TOP_UP_EDIT_FORM)
					|| version.equals(MESSAGE_FORM) || version.equals(LOAN_FORM) || version.startsWith(COPY_FORM)
					|| version.startsWith(DEPOSIT_EDIT_FORM) || version.startsWith(RENAME_FORM) || version.startsWith(CURRENCY_FORM));
		}
		if (name.equals("SR")) {
			return SEARCH_FORM.equals(version);
		}
		if (name.equals("RS")) {
			return params.size() > 2 && APP_SEARCH_FORM.equals(params.get(2));
		}
		if (name.equals("MC")) {
			// A message's text; the stock news have their own ids.
			return version != null && !version.startsWith("SN-");
		}
		return name.equals("EI") || name.equals("PW") || name.equals("PD") || name.equals("IS") || name.equals("OH") && !Markets.isBrokerAccount(version);
	}

	/** A post this class carries out: the actions on messages and profiles, the settings. */
	static boolean handles(BankRequest r) {
		if (r.postId.startsWith("OBJECTS_EXECUTE_ACTION")) {
			return r.param(1).equals(Integer.toString(MESSAGE)) || r.param(1).equals(Integer.toString(PROFILE_HISTORY));
		}
		// SET_CL of the currency pairs is the markets'.
		return r.postId.equals("SET_INDICATOR") || r.postId.equals("SET_CL") && !"FX_CURR_PAIRS".equals(r.param(0))
				|| r.postId.equals(REPLY_POST) || r.postId.equals(INVOICE_POST) || r.postId.equals(SEPA_POST) || r.postId.equals(RECIPIENT_POST)
				|| r.postId.equals(MESSAGE_POST) || r.postId.equals(LOAN_POST) || r.postId.equals(CERTIFICATE_POST);
	}

	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		if (name.equals("PW")) {
			a.beginPage(name, version, stamp);
			mailbox(a, s, version, pageNumber(params));
		} else if (name.equals("DF") && version.equals(SEARCH_FORM)) {
			// The search of the bookings (window 189): its text field and its button.
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("QUERY", "CONTROL", "TEXTBOX", "1");
			a.row("SEARCH", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Search the history");
			a.row("QUERY", "LABEL", "Text");
			a.row("QUERY", "ALLOW_EMPTY", "0");
			a.row("QUERY", "MAX_LENGTH", "40");
			a.row("SEARCH", "LABEL", "Search");
			a.row("SEARCH", "POST_FIELDS", "1;QUERY");
		} else if (name.equals("DF") && version.equals(OPERATIONS_FILTER)) {
			// The filter of the operation history: the text its operations must hold.
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("TEXT", "CONTROL", "TEXTBOX", "1");
			a.row("FILTER", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Filter the operations");
			a.row("TEXT", "LABEL", "Recipient or title");
			a.row("TEXT", "ALLOW_EMPTY", "0");
			a.row("TEXT", "MAX_LENGTH", "40");
			a.row("FILTER", "LABEL", "Filter");
			a.row("FILTER", "POST_FIELDS", "1;TEXT");
		} else if (name.equals("DF") && version.equals(APP_SEARCH_FORM)) {
			// The search of the app's windows (window 264).
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("QUERY", "CONTROL", "TEXTBOX", "1");
			a.row("SEARCH", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Find in the app");
			a.row("QUERY", "LABEL", "Text");
			a.row("QUERY", "ALLOW_EMPTY", "0");
			a.row("QUERY", "MAX_LENGTH", "40");
			a.row("SEARCH", "LABEL", "Find");
			a.row("SEARCH", "POST_FIELDS", "1;QUERY");
		} else if (name.equals("DF") && version.startsWith(INVOICE_FORM)) {
			// The e-invoice (p0) to pay: its creditor and amount, the account to pay from, and Pay.
			String[] invoice = invoice(s, params.isEmpty() ? "" : params.get(0));
			if (invoice == null) {
				return "Unknown e-invoice.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("ACCOUNT", "CONTROL", "SRC_ACCOUNT", "1");
			a.row("CREDITOR", "CONTROL", "LABEL", "1");
			a.row("AMOUNT", "CONTROL", "LABEL", "1");
			a.row("PAY", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Pay the e-invoice");
			a.row("ACCOUNT", "LABEL", "From account");
			a.row("ACCOUNT", "ACCOUNTS", Services.accountChoices(s));
			a.row("CREDITOR", "LABEL", "Creditor");
			a.row("CREDITOR", "STR_VALUE", invoice[1]);
			a.row("CREDITOR", "VISIBLE", "1");
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "STR_VALUE", invoice[3] + " " + invoice[4]);
			a.row("AMOUNT", "VISIBLE", "1");
			a.row("PAY", "LABEL", "Pay");
			a.row("PAY", "POST_ID", INVOICE_POST);
			a.row("PAY", "POST_FIELDS", "1;ACCOUNT");
			a.row("PAY", "POST_PARAM", invoice[0]);
		} else if (name.equals("DF") && version.startsWith(SEPA_FORM)) {
			// The account (p0) to pay from, the recipient, its account, the amount, the purpose, and Send.
			if (params.isEmpty() || bank.ownAccount(s, params.get(0)) == null) {
				return "Choose one of your accounts to pay from.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("FROM", "CONTROL", "LABEL", "1");
			a.row("NAME", "CONTROL", "TEXTBOX", "1");
			a.row("IBAN", "CONTROL", "TEXTBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("PURPOSE", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "SEPA transfer");
			a.row("FROM", "LABEL", "From account");
			a.row("FROM", "STR_VALUE", params.get(0));
			a.row("FROM", "VISIBLE", "1");
			a.row("NAME", "LABEL", "Recipient");
			a.row("NAME", "ALLOW_EMPTY", "0");
			a.row("IBAN", "LABEL", "Recipient's account");
			a.row("IBAN", "ALLOW_EMPTY", "0");
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("PURPOSE", "LABEL", "Purpose");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", SEPA_POST);
			a.row("SEND", "POST_FIELDS", "1;NAME;IBAN;AMOUNT;PURPOSE");
			a.row("SEND", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(RECIPIENT_FORM)) {
			// The recipient (p0) to pay, the account to pay from, the amount, the purpose, and Send.
			String[] recipient = recipient(params.isEmpty() ? "" : params.get(0));
			if (recipient == null) {
				return "Unknown recipient.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("FROM", "CONTROL", "SRC_ACCOUNT", "1");
			a.row("RECIPIENT", "CONTROL", "LABEL", "1");
			a.row("ACCOUNT", "CONTROL", "LABEL", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("PURPOSE", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Pay the recipient");
			a.row("FROM", "LABEL", "From account");
			a.row("FROM", "ACCOUNTS", Services.accountChoices(s));
			a.row("RECIPIENT", "LABEL", "Recipient");
			a.row("RECIPIENT", "STR_VALUE", recipient[1]);
			a.row("RECIPIENT", "VISIBLE", "1");
			a.row("ACCOUNT", "LABEL", "Recipient's account");
			a.row("ACCOUNT", "STR_VALUE", recipient[2]);
			a.row("ACCOUNT", "VISIBLE", "1");
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("PURPOSE", "LABEL", "Purpose");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", RECIPIENT_POST);
			a.row("SEND", "POST_FIELDS", "1;FROM;AMOUNT;PURPOSE");
			a.row("SEND", "POST_PARAM", recipient[0]);
		} else if (name.equals("DF") && version.startsWith(DEFINED_FORM)) {
			// The defined transfer (p0) to send: its recipient and account, the account to pay from,
			// the title and the amount as saved, and Send.
			String[] t = packages.payments.definedTransfer(s, params.isEmpty() ? "" : params.get(0));
			if (t == null) {
				return "The defined transfer no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("FROM", "CONTROL", "SRC_ACCOUNT", "1");
			a.row("RECIPIENT", "CONTROL", "LABEL", "1");
			a.row("ACCOUNT", "CONTROL", "LABEL", "1");
			a.row("PURPOSE", "CONTROL", "TEXTBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", t[0]);
			a.row("FROM", "LABEL", "From account");
			a.row("FROM", "ACCOUNTS", Services.accountChoices(s));
			a.row("FROM", "STR_VALUE", t[1]);
			a.row("RECIPIENT", "LABEL", "Recipient");
			a.row("RECIPIENT", "STR_VALUE", t[3]);
			a.row("RECIPIENT", "VISIBLE", "1");
			a.row("ACCOUNT", "LABEL", "Recipient's account");
			a.row("ACCOUNT", "STR_VALUE", t[2]);
			a.row("ACCOUNT", "VISIBLE", "1");
			a.row("PURPOSE", "LABEL", "Title");
			a.row("PURPOSE", "STR_VALUE", t[4]);
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "STR_VALUE", t[5]);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", DEFINED_POST);
			a.row("SEND", "POST_FIELDS", "1;FROM;PURPOSE;AMOUNT");
			a.row("SEND", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(DEFINED_EDIT_FORM)) {
			// The defined transfer (p0) to change: its name, title and amount, and Save.
			String[] t = packages.payments.definedTransfer(s, params.isEmpty() ? "" : params.get(0));
			if (t == null) {
				return "The defined transfer no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("NAME", "CONTROL", "TEXTBOX", "1");
			a.row("PURPOSE", "CONTROL", "TEXTBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SAVE", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Change the defined transfer");
			a.row("NAME", "LABEL", "Name");
			a.row("NAME", "STR_VALUE", t[0]);
			a.row("NAME", "ALLOW_EMPTY", "0");
			a.row("PURPOSE", "LABEL", "Title");
			a.row("PURPOSE", "STR_VALUE", t[4]);
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "STR_VALUE", t[5]);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SAVE", "LABEL", "Save");
			a.row("SAVE", "POST_ID", DEFINED_EDIT_POST);
			a.row("SAVE", "POST_FIELDS", "1;NAME;PURPOSE;AMOUNT");
			a.row("SAVE", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(STANDING_EDIT_FORM)) {
			// The standing order (p0) to change: its title and amount, and Save.
			String[] o = packages.payments.standingOrder(s, params.isEmpty() ? "" : params.get(0));
			if (o == null) {
				return "The standing order no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("PURPOSE", "CONTROL", "TEXTBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SAVE", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", o[0]);
			a.row("PURPOSE", "LABEL", "Title");
			a.row("PURPOSE", "STR_VALUE", o[1]);
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "STR_VALUE", o[2]);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SAVE", "LABEL", "Save");
			a.row("SAVE", "POST_ID", STANDING_EDIT_POST);
			a.row("SAVE", "POST_FIELDS", "1;PURPOSE;AMOUNT");
			a.row("SAVE", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(TOP_UP_FORM)) {
			// The saved top-up (p0) to send: the operator and the phone, the account to pay from,
			// the amount as saved, and Top up.
			String[] t = packages.payments.savedTopUp(s, params.isEmpty() ? "" : params.get(0));
			if (t == null) {
				return "The saved top-up no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("FROM", "CONTROL", "SRC_ACCOUNT", "1");
			a.row("OPERATOR", "CONTROL", "LABEL", "1");
			a.row("PHONE", "CONTROL", "LABEL", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", t[1]);
			a.row("FROM", "LABEL", "From account");
			a.row("FROM", "ACCOUNTS", Services.accountChoices(s));
			a.row("OPERATOR", "LABEL", "Operator");
			a.row("OPERATOR", "STR_VALUE", t[2]);
			a.row("OPERATOR", "VISIBLE", "1");
			a.row("PHONE", "LABEL", "Phone number");
			a.row("PHONE", "STR_VALUE", t[4]);
			a.row("PHONE", "VISIBLE", "1");
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "STR_VALUE", t[3]);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SEND", "LABEL", "Top up");
			a.row("SEND", "POST_ID", TOP_UP_POST);
			a.row("SEND", "POST_FIELDS", "1;FROM;AMOUNT");
			a.row("SEND", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(TOP_UP_EDIT_FORM)) {
			// The saved top-up (p0) to change: its name and amount, and Save.
			String[] t = packages.payments.savedTopUp(s, params.isEmpty() ? "" : params.get(0));
			if (t == null) {
				return "The saved top-up no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("NAME", "CONTROL", "TEXTBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SAVE", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Change the saved top-up");
			a.row("NAME", "LABEL", "Name");
			a.row("NAME", "STR_VALUE", t[1]);
			a.row("NAME", "ALLOW_EMPTY", "0");
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "STR_VALUE", t[3]);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SAVE", "LABEL", "Save");
			a.row("SAVE", "POST_ID", TOP_UP_EDIT_POST);
			a.row("SAVE", "POST_FIELDS", "1;NAME;AMOUNT");
			a.row("SAVE", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && (version.startsWith(CYCLIC_TOP_UP_FORM) || version.startsWith(CYCLIC_TOP_UP_EDIT_FORM))) {
			// A regular top-up of the saved top-up (p0) to create, or the regular top-up (p0) to
			// change: its operator and phone, the amount, for how many months (from now), and the
			// form's button: Create or Save.
			boolean create = version.startsWith(CYCLIC_TOP_UP_FORM);
			String key = params.isEmpty() ? "" : params.get(0);
			String[] t = create ? packages.payments.savedTopUp(s, key) : packages.payments.topUpOrder(s, key);
			if (t == null) {
				return create ? "The saved top-up no longer exists." : "The regular top-up no longer exists.";
			}
			// name, operator, phone, amount, months: of the saved top-up, else of the regular one
			String[] o = create ? new String[] { t[1], t[2], t[4], t[3], null } : new String[] { t[0], t[1], t[2], t[3], t[6] };
			String button = create ? "CREATE" : "SAVE";
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("OPERATOR", "CONTROL", "LABEL", "1");
			a.row("PHONE", "CONTROL", "LABEL", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("MONTHS", "CONTROL", "TEXTBOX", "1");
			a.row(button, "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Regular top-up of " + o[0]);
			a.row("OPERATOR", "LABEL", "Operator");
			a.row("OPERATOR", "STR_VALUE", o[1]);
			a.row("OPERATOR", "VISIBLE", "1");
			a.row("PHONE", "LABEL", "Phone number");
			a.row("PHONE", "STR_VALUE", o[2]);
			a.row("PHONE", "VISIBLE", "1");
			a.row("AMOUNT", "LABEL", "Amount each month");
			a.row("AMOUNT", "STR_VALUE", o[3]);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("MONTHS", "LABEL", "For how many months");
			if (o[4] != null) {
				a.row("MONTHS", "STR_VALUE", o[4]);
			}
			a.row("MONTHS", "ALLOW_EMPTY", "0");
			a.row(button, "LABEL", create ? "Create" : "Save");
			a.row(button, "POST_ID", create ? CYCLIC_TOP_UP_POST : CYCLIC_TOP_UP_EDIT_POST);
			a.row(button, "POST_FIELDS", "1;AMOUNT;MONTHS");
			a.row(button, "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.equals(MESSAGE_FORM)) {
			// A message to the bank: its subject and text, and Send.
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("SUBJECT", "CONTROL", "TEXTBOX", "1");
			a.row("TEXT", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Write to the bank");
			a.row("SUBJECT", "LABEL", "Subject");
			a.row("SUBJECT", "ALLOW_EMPTY", "0");
			a.row("SUBJECT", "MAX_LENGTH", "60");
			a.row("TEXT", "LABEL", "Message");
			a.row("TEXT", "MULTILINE", "1");
			a.row("TEXT", "ALLOW_EMPTY", "0");
			a.row("TEXT", "MAX_LENGTH", "1000");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", MESSAGE_POST);
			a.row("SEND", "POST_FIELDS", "1;SUBJECT;TEXT");
		} else if (name.equals("DF") && version.equals(LOAN_FORM)) {
			// The account the loan is paid to, the amount, the term in months, and Apply.
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("ACCOUNT", "CONTROL", "SRC_ACCOUNT", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("TERM", "CONTROL", "TEXTBOX", "1");
			a.row("APPLY", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Consumer loan at " + Bank.amount(LOAN_RATE) + "% a year");
			a.row("ACCOUNT", "LABEL", "Pay it to account");
			a.row("ACCOUNT", "ACCOUNTS", Services.accountChoices(s));
			a.row("AMOUNT", "LABEL", "Amount");
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("TERM", "LABEL", "Term in months");
			a.row("TERM", "ALLOW_EMPTY", "0");
			a.row("APPLY", "LABEL", "Apply");
			a.row("APPLY", "POST_ID", LOAN_POST);
			a.row("APPLY", "POST_FIELDS", "1;ACCOUNT;AMOUNT;TERM");
		} else if (name.equals("DF") && version.startsWith(COPY_FORM)) {
			// The payment awaiting authorization (p0) as a new one: the account to pay from, the
			// recipient's account, the recipient, the title and the amount as they were, and Send.
			List<String[]> rows = packages.payments.pendingRows(s, params.isEmpty() ? "" : params.get(0));
			if (rows == null) {
				return "There is no operation awaiting your authorization.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("FROM", "CONTROL", "SRC_ACCOUNT", "1");
			a.row("ACCOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("RECIPIENT", "CONTROL", "TEXTBOX", "1");
			a.row("PURPOSE", "CONTROL", "TEXTBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Copy of the payment");
			String[][] fields = { { "FROM", "From account" }, { "ACCOUNT", "To account" }, { "RECIPIENT", "Recipient" }, { "PURPOSE", "Title" },
					{ "AMOUNT", "Amount" } };
			for (String[] field : fields) {
				a.row(field[0], "LABEL", field[1]);
				for (String[] row : rows) {
					if (row[0].equals(field[1])) {
						a.row(field[0], "STR_VALUE", row[1]);
					}
				}
			}
			a.row("FROM", "ACCOUNTS", Services.accountChoices(s));
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", COPY_POST);
			a.row("SEND", "POST_FIELDS", "1;FROM;ACCOUNT;RECIPIENT;PURPOSE;AMOUNT");
		} else if (name.equals("DF") && version.startsWith(DEPOSIT_EDIT_FORM)) {
			// The deposit (p0): renewed or paid out at maturity, and Save.
			Deposit d = Products.deposit(s, params.isEmpty() ? "" : params.get(0));
			if (d == null) {
				return "The deposit no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("DEPOSIT", "CONTROL", "LABEL", "1");
			a.row("RENEW", "CONTROL", "COMBOBOX", "1");
			a.row("SAVE", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Change the deposit");
			a.row("DEPOSIT", "LABEL", "Deposit");
			a.row("DEPOSIT", "STR_VALUE", d.name);
			a.row("DEPOSIT", "VISIBLE", "1");
			a.row("RENEW", "LABEL", "At maturity");
			a.row("RENEW", "ITEM_NAMES", "1;Renewed for the same term;Paid out to the account");
			a.row("RENEW", "ITEM_VALUES", "1;1;0");
			a.row("RENEW", "STR_VALUE", d.renewable ? "1" : "0");
			a.row("SAVE", "LABEL", "Save");
			a.row("SAVE", "POST_ID", DEPOSIT_EDIT_POST);
			a.row("SAVE", "POST_FIELDS", "1;RENEW");
			a.row("SAVE", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(CURRENCY_FORM)) {
			// The account (p0), the own accounts in other currencies to transfer to, the amount
			// charged, and Send.
			BankAccount from = bank.ownAccount(s, params.isEmpty() ? "" : params.get(0));
			if (from == null) {
				return "Choose one of your accounts.";
			}
			StringBuilder to = new StringBuilder("1");
			for (BankAccount account : s.profile.accounts) {
				if (!account.currency.equals(from.currency)) {
					to.append(';').append(account.number);
				}
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("FROM", "CONTROL", "LABEL", "1");
			a.row("TO", "CONTROL", "COMBOBOX", "1");
			a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Currency transfer");
			a.row("FROM", "LABEL", "From account");
			a.row("FROM", "STR_VALUE", from.number);
			a.row("FROM", "VISIBLE", "1");
			a.row("TO", "LABEL", "To account");
			a.row("TO", "ITEM_NAMES", to.toString());
			a.row("TO", "ITEM_VALUES", to.toString());
			a.row("AMOUNT", "LABEL", "Amount in " + from.currency);
			a.row("AMOUNT", "ALLOW_EMPTY", "0");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", CURRENCY_POST);
			a.row("SEND", "POST_FIELDS", "1;TO;AMOUNT");
			a.row("SEND", "POST_PARAM", params.get(0));
		} else if (name.equals("DF") && version.startsWith(RENAME_FORM)) {
			// The product (p0) and its name, and Save.
			String current = packages.products.productName(s, params.isEmpty() ? "" : params.get(0));
			if (current == null) {
				return "The product no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("NAME", "CONTROL", "TEXTBOX", "1");
			a.row("SAVE", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Change the name");
			a.row("NAME", "LABEL", "Name");
			a.row("NAME", "STR_VALUE", current);
			a.row("NAME", "ALLOW_EMPTY", "0");
			a.row("SAVE", "LABEL", "Save");
			a.row("SAVE", "POST_ID", RENAME_POST);
			a.row("SAVE", "POST_FIELDS", "1;NAME");
			a.row("SAVE", "POST_PARAM", params.get(0));
		} else if (name.equals("RS")) {
			a.beginPage(name, version, stamp);
			findWindows(a, params.get(1));
		} else if (name.equals("SR")) {
			a.beginPage(name, version, stamp);
			search(a, s, params.size() > 1 ? params.get(1) : "");
		} else if (name.equals("DF")) {
			// A dynamic form (app.form.DynamicForm): "ELM" its elements (id, ACTION or CONTROL, code,
			// screen), "PRM" their parameters (element, name, value); lists are written "1;a;b".
			Message m = message(s, params.isEmpty() ? "" : params.get(0));
			if (m == null) {
				return "The message no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("ELM");
			a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
			a.row("SUBJECT", "CONTROL", "TEXTBOX", "1");
			a.row("TEXT", "CONTROL", "TEXTBOX", "1");
			a.row("SEND", "ACTION", "SUBMIT", "1");
			a.beginTable("PRM");
			a.row("TITLE", "LABEL", "Reply");
			a.row("SUBJECT", "LABEL", "Subject");
			a.row("SUBJECT", "STR_VALUE", "Re: " + m.title);
			a.row("SUBJECT", "MAX_LENGTH", "60");
			a.row("TEXT", "LABEL", "Message");
			a.row("TEXT", "MULTILINE", "1");
			a.row("TEXT", "ALLOW_EMPTY", "0");
			a.row("TEXT", "MAX_LENGTH", "1000");
			a.row("SEND", "LABEL", "Send");
			a.row("SEND", "POST_ID", REPLY_POST);
			a.row("SEND", "POST_FIELDS", "1;SUBJECT;TEXT");
			a.row("SEND", "POST_PARAM", m.id);
		} else if (name.equals("MC")) {
			// "MC"/"MSC" (message.MessageSummaryFields): a message's id, title and text (HTML);
			// reading it marks it read.
			Message m = message(s, version);
			if (m == null) {
				return "The message no longer exists.";
			}
			m.read = true;
			a.beginPage(name, version, stamp);
			a.beginTable("MSC");
			a.row(m.id, m.title, "<p>" + Answer.escape(m.text) + "</p>");
		} else if (name.equals("EI")) {
			a.beginPage(name, version, stamp);
			a.beginTable("EII");
			for (String[] invoice : invoices(s)) {
				a.row(invoice[0], invoice[0], invoice[1], invoice[2], invoice[3], invoice[4], invoice[5], Bank.bits(0, 1));
			}
		} else if (name.equals("GD") && params.get(0).equals(Integer.toString(Payments.CYCLIC_PREPAID))) {
			// "GD" of a regular top-up: label, value, kind (0 text, 1 date, 4 amount), unit, decimals.
			String[] o = packages.payments.topUpOrder(s, version);
			if (o == null) {
				return "The regular top-up no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("GDI");
			a.row("Operator", o[1], "0");
			a.row("Phone number", o[2], "0");
			a.row("Amount each month", o[3], "4", "EUR", "2");
			a.row("Status", o[4], "0");
			a.row("Until", o[5], "1");
			a.beginTable("PDS");
			a.row("1", "1", "5", o[0]);
		} else if (name.equals("GD") && !params.get(0).equals(Integer.toString(E_INVOICE))) {
			// "GD" of the operation awaiting authorization (the rows of its summary), or of a standing
			// order, a defined transfer, a direct debit or a rejected transfer (the rows of its details).
			boolean pendingOperation = params.get(0).equals(Integer.toString(Payments.PENDING_OPERATION));
			List<String[]> rows = pendingOperation ? packages.payments.pendingRows(s, version) : packages.payments.details(s, params.get(0), version);
			if (rows == null) {
				return pendingOperation ? "There is no operation awaiting your authorization." : "It no longer exists.";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("GDI");
			for (String[] row : rows) {
				a.row(row[0], row[1], row[2], row[3], "2");
			}
			a.beginTable("PDS");
			a.row("1", "1", Integer.toString(rows.size()), pendingOperation ? "Awaiting authorization" : rows.get(0)[1]);
		} else if (name.equals("GD")) {
			// "GD" of an e-invoice (app.fields.FormModule): label, value, kind (0 text, 1 date, 4 amount), unit, decimals.
			String[] invoice = null;
			for (String[] i : invoices(s)) {
				invoice = i[0].equals(version) ? i : invoice;
			}
			if (invoice == null) {
				return "Unknown e-invoice " + version + ".";
			}
			a.beginPage(name, version, stamp);
			a.beginTable("GDI");
			a.row("Creditor", invoice[1], "0");
			a.row("Amount", invoice[3], "4", invoice[4], "2");
			a.row("Payment deadline", invoice[2], "1");
			a.row("Status", invoice[5], "0");
			a.row("Creditor's account", invoice[6], "0");
			a.beginTable("PDS");
			a.row("1", "1", "5", invoice[1]);
		} else if (name.equals("CL")) {
			// "CL" (loyalty.LoyaltyCardSet): "CLI" the shortcuts (id, title, chosen, group, flags: 0
			// kept on, icon), "CLS" the fewest and the limit of shortcuts, "PDS" the list's title.
			List<String> chosen = chosenShortcuts(s);
			a.beginPage(name, version, stamp);
			a.beginTable("CLI");
			for (String[] shortcut : SHORTCUTS) {
				a.row(shortcut[0], shortcut[1], Bank.flag(chosen.contains(shortcut[0])), shortcut[2],
						"1".equals(shortcut[3]) ? Bank.bits(0) : "0", shortcut[4]);
			}
			a.beginTable("CLS");
			a.row(Integer.toString(SHORTCUTS_MIN), Integer.toString(SHORTCUTS_MAX));
			a.beginTable("PDS");
			a.row("1", "1", Integer.toString(SHORTCUTS.length), null, null, null, "0");
		} else if (name.equals("OH")) {
			a.beginPage(name, version, stamp);
			operations(a, s, pageNumber(params), params.size() > 1 ? params.get(1) : "");
		} else if (name.equals("IS")) {
			// "IS"/"ISS" (alerts.AlertSettingsSection): mode, account, amount, note.
			String[] indicator = indicators.get(s.profile.id);
			a.beginPage(name, version, stamp);
			a.beginTable("ISS");
			if (indicator == null) {
				a.row(Integer.toString(INDICATOR_OFF), null, null, null);
			} else {
				a.row(Integer.toString(INDICATOR_ON), indicator[0], indicator[1], null);
			}
		} else {
			Message m = message(s, version);
			if (m == null) {
				return "The message no longer exists.";
			}
			m.read = true;
			a.beginPage(name, version, stamp);
			a.beginTable("PDD");
			a.row("<html><body><h3>" + Answer.escape(m.title) + "</h3><p>" + Answer.escape(m.text) + "</p><p>"
					+ Answer.escape(m.senderName) + ", " + Bank.date(m.sent) + "</p></body></html>");
		}
		return null;
	}

	/**
	 * "PW"/"PWH" (payment.wallet.PaymentWalletGroup): id, key, subject, flags, sender, text, sent,
	 * reference, direction (0 sent, 1 received), status; newest first. The version names the folder, none
	 * gives every message.
	 */
	private void mailbox(Answer a, Session s, String folder, int page) {
		List<Message> list = new ArrayList<Message>();
		for (Message m : s.profile.messages) {
			if (Bank.empty(folder) || m.inbox.equals(folder)) {
				list.add(m);
			}
		}
		a.beginTable("PWH");
		for (Message m : Packages.slice(list, page)) {
			String flags = m.read ? Bank.bits(READ, DETAILS, DELETABLE, REPLY) : Bank.bits(DETAILS, DELETABLE, REPLY);
			a.row(m.id, m.id, m.title, flags, m.senderName, m.text, Bank.date(m.sent), m.id, m.outgoing ? "0" : "1", m.read ? "READ" : "NEW");
		}
		Packages.pages(a, page, list.size());
	}

	String post(BankRequest r, Answer a, Session s) {
		if (r.postId.equals("SET_INDICATOR")) {
			String refused = setIndicator(s, r.param(0), r.param(1), r.param(2));
			if (refused == null) {
				packages.write(a, s, "IS", null, new ArrayList<String>());
			}
			return refused;
		}
		if (r.postId.equals(REPLY_POST) || r.postId.equals(MESSAGE_POST)) {
			return reply(r, a, s);
		}
		if (r.postId.equals(LOAN_POST)) {
			return applyForLoan(r.fields(1), a, s);
		}
		if (r.postId.equals(INVOICE_POST)) {
			return payInvoice(r, a, s);
		}
		if (r.postId.equals(RECIPIENT_POST)) {
			// p1 the form's fields, p2 the recipient
			String[] recipient = recipient(r.param(2));
			if (recipient == null) {
				return "Unknown recipient.";
			}
			java.util.Map<String, String> fields = r.fields(1);
			String refused = bank.transferLocal(s, fields.get("FROM"), recipient[2], recipient[1], fields.get("AMOUNT"), fields.get("PURPOSE"), null);
			if (refused == null) {
				a.setStatus(Answer.OK, "The transfer to " + recipient[1] + " has been sent.");
			}
			return refused;
		}
		if (r.postId.equals(CERTIFICATE_POST)) {
			// p0 the device's certificate signing request; the transfer that asked for it goes on
			BankRequest transfer;
			synchronized (bank) {
				transfer = awaitingCertificate.remove(s);
			}
			String refused = transfer == null ? "There is no transfer awaiting a certificate." : certificates.certify(r.device, r.param(0));
			return refused != null ? refused : post(transfer, a, s);
		}
		if (r.postId.equals(SEPA_POST)) {
			// p1 the form's fields, p2 the account to pay from
			java.util.Map<String, String> fields = r.fields(1);
			String iban = fields.get("IBAN") == null ? "" : fields.get("IBAN").replace(" ", "");
			if (iban.length() > 9 && !iban.substring(4, 9).equals(Bank.BANK_CODE) && !certificates.has(r.device)) {
				// checked, then kept until the device's certificate signing request comes (Virtual 13)
				synchronized (bank) {
					bank.checkOnly = true;
					String refused = bank.transferLocal(s, r.param(2), fields.get("IBAN"), fields.get("NAME"), fields.get("AMOUNT"), fields.get("PURPOSE"), null);
					bank.checkOnly = false;
					if (refused == null) {
						awaitingCertificate.put(s, r);
						a.setStatus(Answer.VIRTUAL, null);
						a.setSubstatus(13);
					}
					return refused;
				}
			}
			String refused = bank.transferLocal(s, r.param(2), fields.get("IBAN"), fields.get("NAME"), fields.get("AMOUNT"), fields.get("PURPOSE"), null);
			if (refused == null) {
				a.setStatus(Answer.OK, "The SEPA transfer to " + fields.get("NAME") + " has been sent.");
			}
			return refused;
		}
		if (r.postId.equals("SET_CL")) {
			return setShortcuts(r, a, s);
		}
		if (r.param(1).equals(Integer.toString(PROFILE_HISTORY))) {
			return autoLogin(r, a, s);
		}
		return messages(r, a, s);
	}

	/**
	 * "OH"/"OHT" (app.invoice.InvoiceFields, shown by the operation history): the operations the
	 * customer carried out in the app on the profile's accounts, newest first: number, id, -, -, -,
	 * counterparty, operation, amount, currency, -, status, date, -, -, -, flags (0 listed).
	 * The filter (p1, the fields of the filter form as "id=value" lines) keeps those whose
	 * counterparty or title holds its TEXT; the "PDS" row names the filter form and its window.
	 */
	private void operations(Answer a, Session s, int page, String filter) {
		String text = "";
		for (String line : filter.split("\n")) {
			text = line.startsWith("TEXT=") ? line.substring(5).trim().toLowerCase() : text;
		}
		List<Booking> done = new ArrayList<Booking>();
		for (BankAccount account : s.profile.accounts) {
			for (Booking b : account.bookings) {
				if (b.id.startsWith("T") && (b.counterparty.toLowerCase().contains(text) || b.description.toLowerCase().contains(text))) {
					done.add(b);
				}
			}
		}
		java.util.Collections.sort(done, new java.util.Comparator<Booking>() {
			@Override
			public int compare(Booking x, Booking y) {
				int c = y.booked.compareTo(x.booked);
				return c != 0 ? c : y.id.compareTo(x.id);
			}
		});
		a.beginTable("OHT");
		for (Booking b : Packages.slice(done, page)) {
			a.row(b.id, b.id, null, null, null, b.counterparty, b.description, Bank.amount(b.amount), b.currency, "0",
					"Done", Bank.date(b.booked), null, null, null, Bank.bits(0));
		}
		a.beginTable("PDS");
		a.row(Integer.toString(page), Integer.toString(Math.max(1, (done.size() + Packages.PAGE_SIZE - 1) / Packages.PAGE_SIZE)),
				Integer.toString(done.size()), null, OPERATIONS_FILTER, FILTER_WINDOW, "0");
	}

	/** A promotion (window -93 asks for it as "NF" by its id): title and text. */
	static void promotion(Answer a, String id) {
		if ("PROMO_DEPOSIT".equals(id)) {
			a.row("Deposit offer", "Open a 6-month term deposit at 3.4% a year, from 500 EUR.", null);
		} else if ("PROMO_CARD".equals(id)) {
			a.row("Card limits", "Raise your daily card limit to 2000 EUR in the app's card settings.", null);
		}
	}

	/**
	 * "EI"/"EII" (product.ei.EiSchema): the e-invoices the profile's creditors sent: id, creditor,
	 * payment deadline, amount, currency, status, flags (0 listed, 1 details); the creditor's
	 * account is shown in the details.
	 */
	/**
	 * The menu of these services (window 149 asks for it as "SM"): each entry (id, action, title,
	 * description, window, information id, the window's parameter, icons, code, flags) opens its
	 * window.
	 */
	static void servicesMenu(Answer a, String flags) {
		String window = Integer.toString(Packages.SHOW_WINDOW);
		a.row("MESSAGES", window, "Messages", null, "242", "MESSAGES", null, null, null, "MESSAGES", flags);
		a.row("WRITE", window, "Write to the bank", MESSAGE_FORM, "-156", "WRITE", MESSAGE_FORM, null, null, "WRITE", flags);
		a.row("OPERATIONS", window, "Operation history", null, "201", "OPERATIONS", null, null, null, "OPERATIONS", flags);
		a.row("E_INVOICES", window, "E-invoices", null, "181", "E_INVOICES", null, null, null, "E_INVOICES", flags);
		a.row("SHORTCUTS", window, "Shortcuts", null, "-119", "SHORTCUTS", "EMB_SHORTCUTS", null, null, "SHORTCUTS", flags);
		a.row("INDICATOR", window, "Balance indicator", null, "-3947", "INDICATOR", null, null, null, "INDICATOR", flags);
		a.row("SETTINGS", window, "Settings", null, "-56", "SETTINGS", null, null, null, "SETTINGS", flags);
		// the windows of a form or menu the bank names: in a submenu the description travels as
		// their parameter, on tiles the parameter
		a.row("SEARCH", window, "Search the history", SEARCH_FORM, "189", "SEARCH", SEARCH_FORM, null, null, "SEARCH", flags);
		a.row("APP_SEARCH", window, "Find in the app", APP_SEARCH_FORM, "264", "APP_SEARCH", APP_SEARCH_FORM, null, null, "APP_SEARCH", flags);
		a.row("ASSISTANCE", window, "Assistance", ASSISTANCE_MENU, "168", "ASSISTANCE", ASSISTANCE_MENU, null, null, "ASSISTANCE", flags);
		// the menu's title (the tiles of window 256 show it)
		a.beginTable("PDS");
		a.row("1", "1", "9", "Services");
	}

	/**
	 * The assistance menu (window 168 asks for it as "SM" EMB_AC): each concierge service opens its
	 * details (window 169, by the service's id, the description, as the parameter; the app carries their texts in
	 * its demo package "SS"); "CA"/"CAS" the signed-in client's number the list shows at its foot.
	 */
	static void assistanceMenu(Answer a, Session s, String version, String stamp) {
		String flags = Bank.bits(25, 26);
		String window = Integer.toString(Packages.SHOW_WINDOW);
		a.beginPage("SM", version, stamp);
		a.beginTable("SMT");
		a.row("TRAVEL", window, "Travel assistance", "TRAVEL", "169", "TRAVEL", null, null, null, "TRAVEL", flags);
		a.row("HOME", window, "Home assistance", "HOME", "169", "HOME", null, null, null, "HOME", flags);
		a.beginTable("PDS");
		if (s != null && s.profile != null) {
			a.beginPage("CA", null, stamp);
			a.beginTable("CAS");
			a.row(s.profile.number);
		}
	}

	/** The accounts of the session's profile offered by a form's account field. */
	static String accountChoices(Session s) {
		StringBuilder accounts = new StringBuilder("1");
		for (BankAccount account : s.profile.accounts) {
			accounts.append(';').append(account.number);
		}
		return accounts.toString();
	}

	private String[] invoice(Session s, String id) {
		for (String[] invoice : invoices(s)) {
			if (invoice[0].equals(id)) {
				return invoice;
			}
		}
		return null;
	}

	private final java.util.Set<String> paidInvoices = new java.util.HashSet<String>();

	/**
	 * EINVOICE_PAY: p0 the form, p1 its fields (ACCOUNT), p2 the e-invoice; pays the creditor the
	 * invoice's amount in its currency, charged from an account in another currency at the bank's
	 * rates.
	 */
	private String payInvoice(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			String[] invoice = invoice(s, r.param(2));
			if (invoice == null) {
				return "Unknown e-invoice.";
			}
			if (paidInvoices.contains(invoice[0])) {
				return "The e-invoice has already been paid.";
			}
			BankAccount source = bank.ownAccount(s, r.fields(1).get("ACCOUNT"));
			double amount = Bank.parseAmount(invoice[3]);
			if (source != null && !source.currency.equals(invoice[4])) {
				amount = Bank.round(amount / bank.convert(1.0, source.currency, invoice[4]));
			}
			String refused = bank.transferLocal(s, r.fields(1).get("ACCOUNT"), invoice[6], invoice[1], Bank.amount(amount), "E-invoice " + invoice[0], null);
			if (refused != null) {
				return refused;
			}
			paidInvoices.add(invoice[0]);
			a.setStatus(Answer.OK, "The e-invoice of " + invoice[1] + " has been paid.");
			// the list the app holds comes again, with the invoice paid
			for (List<String> key : r.held) {
				if (key.get(0).equals("EI")) {
					write(a, s, "EI", key.get(1), new ArrayList<String>(), bank.revision());
				}
			}
			return null;
		}
	}

	/** A defined recipient (Payments.RECIPIENTS) by its id, or null. */
	private static String[] recipient(String id) {
		for (String[] recipient : Payments.RECIPIENTS) {
			if (recipient[0].equals(id)) {
				return recipient;
			}
		}
		return null;
	}

	/** The profile's e-invoices (id, creditor, deadline, amount, currency, status, creditor's account); paid ones say so. */
	private List<String[]> invoices(Session s) {
		List<String[]> list = new ArrayList<String[]>();
		if (s.profile.isDefault || s.profile.kind.equals("0")) {
			java.util.Calendar due = java.util.Calendar.getInstance();
			due.add(java.util.Calendar.DAY_OF_MONTH, 10);
			String id = "EI" + s.profile.number + "1";
			list.add(new String[] { id, "Energija", Bank.date(due.getTime()), "48.12", "EUR", paidInvoices.contains(id) ? "Paid" : "Unpaid",
					Bank.iban("LT", Bank.BANK_CODE, "00099990002") });
			due.add(java.util.Calendar.DAY_OF_MONTH, 5);
			id = "EI" + s.profile.number + "2";
			list.add(new String[] { id, "Namu valdos", Bank.date(due.getTime()), "750.00", "EUR", paidInvoices.contains(id) ? "Paid" : "Unpaid",
					Bank.iban("LT", Bank.BANK_CODE, "00099990001") });
		}
		return list;
	}

	/**
	 * MESSAGE_REPLY: p0 the form, p1 its fields (SUBJECT, TEXT), p2 the message answered. The reply
	 * joins the mailbox as a message sent, and the bank answers with a notice.
	 */
	private String reply(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			// a new message (MESSAGE_NEW) answers none
			Message answered = message(s, r.param(2));
			if (answered == null && !r.postId.equals(MESSAGE_POST)) {
				return "The message no longer exists.";
			}
			java.util.Map<String, String> fields = r.fields(1);
			String text = fields.get("TEXT");
			if (Bank.empty(text)) {
				return "Enter the text of your message.";
			}
			if (answered == null && Bank.empty(fields.get("SUBJECT"))) {
				return "Enter the subject of your message.";
			}
			String subject = Bank.empty(fields.get("SUBJECT")) ? "Re: " + answered.title : fields.get("SUBJECT");
			replies++;
			Message reply = new Message("R" + replies, answered == null ? "INBOX" : answered.inbox, subject, text.trim(), 1,
					s.customer.login.toUpperCase(), s.customer.name, new java.util.Date());
			reply.read = true;
			reply.outgoing = true;
			s.profile.messages.add(0, reply);
			a.setStatus(Answer.OK, "Your message was sent.");
			return null;
		}
	}

	/**
	 * An application for the consumer loan (the form's fields): the bank takes it for an amount up
	 * to LOAN_MAX in the currency of one of the customer's accounts, over a term it lends for, and
	 * answers the annuity it would be repaid in. It sends no "LC": the window that would show the
	 * loan (245) is not in the app.
	 */
	private String applyForLoan(java.util.Map<String, String> fields, Answer a, Session s) {
		BankAccount account = bank.ownAccount(s, fields.get("ACCOUNT"));
		if (account == null) {
			return "Choose one of your accounts for the loan.";
		}
		double amount = Bank.parseAmount(fields.get("AMOUNT"));
		if (Double.isNaN(amount) || amount <= 0 || amount > LOAN_MAX) {
			return "The bank lends from 0.01 to " + Bank.amount(LOAN_MAX) + " " + account.currency + ".";
		}
		int months;
		try {
			months = Integer.parseInt(fields.get("TERM").trim());
		} catch (RuntimeException e) {
			months = 0;
		}
		if (months < LOAN_MIN_MONTHS || months > LOAN_MAX_MONTHS) {
			return "The term is " + LOAN_MIN_MONTHS + " to " + LOAN_MAX_MONTHS + " months.";
		}
		Loan loan = new Loan(null, "Consumer loan", null, amount, account.currency, LOAN_RATE, months, new java.util.Date(), amount);
		a.setStatus(Answer.OK, "Your application for " + Bank.amount(amount) + " " + account.currency + " over " + months
				+ " months has been received: " + months + " monthly instalments of " + Bank.amount(loan.monthlyPayment()) + " "
				+ account.currency + ", " + Bank.amount(loan.totalCost()) + " " + account.currency + " in all.");
		return null;
	}

	/**
	 * "SR"/"SRL" (searchdata.SearchResultPage) of the search form: the bookings of the profile's
	 * accounts whose title or counterparty holds the text (p1, the form's fields as "id=value"
	 * lines, without regard to case), newest first: id, title, date and amount, flags.
	 */
	private static void search(Answer a, Session s, String fields) {
		String text = "";
		for (String line : fields.split("\n")) {
			text = line.startsWith("QUERY=") ? line.substring(6).trim().toLowerCase() : text;
		}
		List<String[]> found = new ArrayList<String[]>();
		for (BankAccount account : s.profile.accounts) {
			for (Booking b : account.bookings) {
				if (text.length() > 0 && (b.description.toLowerCase().contains(text) || b.counterparty.toLowerCase().contains(text))) {
					found.add(new String[] { b.id, b.description, Bank.day(b.booked) + " " + Bank.amount(b.amount) + " " + b.currency });
				}
			}
		}
		a.beginTable("SRL");
		for (String[] row : found) {
			a.row(row[0], row[1], row[2], Bank.bits(0));
		}
	}

	/**
	 * "RS"/"RSI" (app.receipt.ReceiptTags) of the app's search (p0 the page, p1 the form's fields as
	 * "id=value" lines, p2 the form): the windows whose title or description holds the text, without
	 * regard to case: id, title, description, icon, action (0 a window), window, parameter; "PDS"
	 * the one page.
	 */
	private static void findWindows(Answer a, String fields) {
		String text = "";
		for (String line : fields.split("\n")) {
			text = line.startsWith("QUERY=") ? line.substring(6).trim().toLowerCase() : text;
		}
		a.beginTable("RSI");
		int found = 0;
		for (String[] w : WINDOWS) {
			if (text.length() > 0 && (w[1].toLowerCase().contains(text) || w[2].toLowerCase().contains(text))) {
				a.row(w[0], w[1], w[2], w[0], Integer.toString(Packages.SHOW_WINDOW), w[3], w[4]);
				found++;
			}
		}
		a.beginTable("PDS");
		a.row("1", "1", Integer.toString(found));
	}

	private List<String> chosenShortcuts(Session s) {
		List<String> chosen = shortcuts.get(s.customer.login);
		return chosen != null ? chosen : java.util.Arrays.asList("ACCOUNTS", "HISTORY");
	}

	/**
	 * SET_CL: p0 the list, p1 ... the shortcuts chosen: only those offered (not a group), the ones
	 * kept on among them, at least SHORTCUTS_MIN and at most SHORTCUTS_MAX. The list comes back.
	 */
	private String setShortcuts(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			List<String> chosen = new ArrayList<String>();
			for (int i = 1; i < r.postParams.size(); i++) {
				String id = r.param(i);
				boolean offered = false;
				for (String[] shortcut : SHORTCUTS) {
					offered |= shortcut[0].equals(id);
				}
				for (String[] shortcut : SHORTCUTS) {
					offered &= !id.equals(shortcut[2]);
				}
				if (!offered) {
					return "There is no shortcut " + id + ".";
				}
				if (!chosen.contains(id)) {
					chosen.add(id);
				}
			}
			for (String[] shortcut : SHORTCUTS) {
				if ("1".equals(shortcut[3]) && !chosen.contains(shortcut[0])) {
					return "The shortcut " + shortcut[1] + " cannot be removed.";
				}
			}
			if (chosen.size() < SHORTCUTS_MIN || chosen.size() > SHORTCUTS_MAX) {
				return "Choose from " + SHORTCUTS_MIN + " to " + SHORTCUTS_MAX + " shortcuts.";
			}
			shortcuts.put(s.customer.login, chosen);
			packages.write(a, s, "CL", r.param(0), new ArrayList<String>());
			return null;
		}
	}

	/** SET_INDICATOR: p0 on (1) or off (0), p1 the account, p2 the amount the balance is shown against. */
	private String setIndicator(Session s, String on, String number, String amountText) {
		synchronized (bank) {
			if (!"1".equals(on)) {
				indicators.remove(s.profile.id);
				return null;
			}
			BankAccount account = bank.ownAccount(s, number);
			if (account == null || s.profile.account(account.number) == null) {
				return "Choose one of the accounts of this profile.";
			}
			double amount = Bank.parseAmount(amountText);
			if (!(amount > 0)) {
				return "Enter an amount greater than zero.";
			}
			indicators.put(s.profile.id, new String[] { account.number, Bank.amount(amount) });
			return null;
		}
	}

	/**
	 * OBJECTS_EXECUTE_ACTION on a profile (p2 its id): Mark makes it the one the app logs in to
	 * without asking, Unmark leaves the choice to the customer at each login. The profiles come
	 * back as the app holds them.
	 */
	private String autoLogin(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			Profile profile = s.customer.profile(r.param(2));
			if (profile == null) {
				return "Unknown profile.";
			}
			if (r.param(0).equals(Integer.toString(UNMARK))) {
				profile.isDefault = false;
			} else if (r.param(0).equals(Integer.toString(MARK))) {
				for (Profile p : s.customer.profiles) {
					p.isDefault = p == profile;
				}
			} else {
				return "This action is not offered for profiles.";
			}
		}
		packages.write(a, s, "PR", null, new ArrayList<String>());
		return null;
	}

	/** OBJECTS_EXECUTE_ACTION on messages: p0 the command, p1 the kind of object, p2 ... the messages' ids. */
	private String messages(BankRequest r, Answer a, Session s) {
		if (!r.param(0).equals(Integer.toString(DELETE))) {
			return "This action is not offered for messages.";
		}
		synchronized (bank) {
			for (int i = 2; i < r.postParams.size(); i++) {
				Message m = message(s, r.param(i));
				if (m == null) {
					return "The message no longer exists.";
				}
				s.profile.messages.remove(m);
			}
			for (List<String> key : r.held) {
				if (key.get(0).equals("PW")) {
					write(a, s, "PW", key.get(1), new ArrayList<String>(), bank.revision());
				}
			}
			a.endPage();
		}
		return null;
	}

	private static Message message(Session s, String id) {
		for (Message m : s.profile.messages) {
			if (m.id.equals(id)) {
				return m;
			}
		}
		return null;
	}

	private static int pageNumber(List<String> params) {
		try {
			return params.isEmpty() ? 1 : Math.max(1, Integer.parseInt(params.get(0).trim()));
		} catch (NumberFormatException e) {
			return 1;
		}
	}
}
