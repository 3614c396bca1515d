// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer's services beside the products: the mailbox and the settings kept by the bank.
 * Packages: "PW" the messages of a folder, "PD" one message (reading it marks it read), "IS" the
 * balance indicator. Posts: OBJECTS_EXECUTE_ACTION deletes messages and takes a profile off
 * automatic log-in, SET_INDICATOR sets the balance indicator.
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
	 * The customer picks at least SHORTCUTS_MIN and fewer than SHORTCUTS_MAX.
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
	/** The form of a reply to a message (its id the form's second parameter), and its post. */
	static final String REPLY_FORM = "EMB_Message_Reply";
	static final String REPLY_POST = "MESSAGE_REPLY";
	static final int SHORTCUTS_MIN = 1;
	static final int SHORTCUTS_MAX = 5;
	/** The shortcuts each customer chose (by login); a customer who never chose has ACCOUNTS and HISTORY. */
	private final Map<String, List<String>> shortcuts = new HashMap<String, List<String>>();
	/** The balance indicator of each profile that set one: account number and amount. */
	private final Map<String, String[]> indicators = new HashMap<String, String[]>();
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
			return !params.isEmpty() && params.get(0).equals(Integer.toString(E_INVOICE));
		}
		if (name.equals("DF")) {
			return version != null && version.startsWith(REPLY_FORM);
		}
		if (name.equals("MC")) {
			// A message's text; the stock news have their own ids.
			return version != null && !version.startsWith("SN-");
		}
		return name.equals("EI") || name.equals("PW") || name.equals("PD") || name.equals("IS") || name.equals("OH");
	}

	/** A post this class carries out: the actions on messages and profiles, the settings. */
	static boolean handles(BankRequest r) {
		if (r.postId.startsWith("OBJECTS_EXECUTE_ACTION")) {
			return r.param(1).equals(Integer.toString(MESSAGE)) || r.param(1).equals(Integer.toString(PROFILE_HISTORY));
		}
		return r.postId.equals("SET_INDICATOR") || r.postId.equals("SET_CL") || r.postId.equals(REPLY_POST);
	}

	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		if (name.equals("PW")) {
			a.beginPage(name, version, stamp);
			mailbox(a, s, version, pageNumber(params));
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
			operations(a, s, pageNumber(params));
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
		if (r.postId.equals(REPLY_POST)) {
			return reply(r, a, s);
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
	 */
	private void operations(Answer a, Session s, int page) {
		List<Booking> done = new ArrayList<Booking>();
		for (BankAccount account : s.profile.accounts) {
			for (Booking b : account.bookings) {
				if (b.id.startsWith("T")) {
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
		Packages.pages(a, page, done.size());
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
		a.row("OPERATIONS", window, "Operation history", null, "201", "OPERATIONS", null, null, null, "OPERATIONS", flags);
		a.row("E_INVOICES", window, "E-invoices", null, "181", "E_INVOICES", null, null, null, "E_INVOICES", flags);
		a.row("SHORTCUTS", window, "Shortcuts", null, "-119", "SHORTCUTS", "EMB_SHORTCUTS", null, null, "SHORTCUTS", flags);
		a.row("INDICATOR", window, "Balance indicator", null, "-3947", "INDICATOR", null, null, null, "INDICATOR", flags);
		a.row("SETTINGS", window, "Settings", null, "-56", "SETTINGS", null, null, null, "SETTINGS", flags);
		a.beginTable("PDS");
	}

	private static List<String[]> invoices(Session s) {
		List<String[]> list = new ArrayList<String[]>();
		if (s.profile.isDefault || s.profile.kind.equals("0")) {
			java.util.Calendar due = java.util.Calendar.getInstance();
			due.add(java.util.Calendar.DAY_OF_MONTH, 10);
			list.add(new String[] { "EI" + s.profile.number + "1", "Energija", Bank.date(due.getTime()), "48.12", "EUR", "Unpaid",
					Bank.iban("LT", Bank.BANK_CODE, "00099990002") });
			due.add(java.util.Calendar.DAY_OF_MONTH, 5);
			list.add(new String[] { "EI" + s.profile.number + "2", "Namu valdos", Bank.date(due.getTime()), "750.00", "EUR", "Unpaid",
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
			Message answered = message(s, r.param(2));
			if (answered == null) {
				return "The message no longer exists.";
			}
			java.util.Map<String, String> fields = r.fields(1);
			String text = fields.get("TEXT");
			if (Bank.empty(text)) {
				return "Enter the text of your message.";
			}
			String subject = Bank.empty(fields.get("SUBJECT")) ? "Re: " + answered.title : fields.get("SUBJECT");
			replies++;
			Message reply = new Message("R" + replies, answered.inbox, subject, text.trim(), 1,
					s.customer.login.toUpperCase(), s.customer.name, new java.util.Date());
			reply.read = true;
			reply.outgoing = true;
			s.profile.messages.add(0, reply);
			a.setStatus(Answer.OK, "Your message was sent.");
			return null;
		}
	}

	private List<String> chosenShortcuts(Session s) {
		List<String> chosen = shortcuts.get(s.customer.login);
		return chosen != null ? chosen : java.util.Arrays.asList("ACCOUNTS", "HISTORY");
	}

	/**
	 * SET_CL: p0 the list, p1 ... the shortcuts chosen: only those offered (not a group), the ones
	 * kept on among them, at least SHORTCUTS_MIN and fewer than SHORTCUTS_MAX. The list comes back.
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
			if (chosen.size() < SHORTCUTS_MIN || chosen.size() >= SHORTCUTS_MAX) {
				return "Choose from " + SHORTCUTS_MIN + " to " + (SHORTCUTS_MAX - 1) + " shortcuts.";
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
