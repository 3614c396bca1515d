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
	/** alerts.AlertMode ordinals. */
	static final int INDICATOR_ON = 0;
	static final int INDICATOR_OFF = 2;

	/** Bits of a message's flags (the "PW" row's limit): read, may be opened, deleted, answered. */
	static final int READ = 0;
	static final int DETAILS = 1;
	static final int DELETABLE = 23;
	static final int REPLY = 52;

	private final Bank bank;
	/** The balance indicator of each profile that set one: account number and amount. */
	private final Map<String, String[]> indicators = new HashMap<String, String[]>();

	private final Packages packages;

	Services(Bank bank, Packages packages) {
		this.bank = bank;
		this.packages = packages;
	}

	static boolean writes(String name) {
		return name.equals("PW") || name.equals("PD") || name.equals("IS");
	}

	/** A post this class carries out: the actions on messages and profiles, the settings. */
	static boolean handles(BankRequest r) {
		if (r.postId.startsWith("OBJECTS_EXECUTE_ACTION")) {
			return r.param(1).equals(Integer.toString(MESSAGE)) || r.param(1).equals(Integer.toString(PROFILE_HISTORY));
		}
		return r.postId.equals("SET_INDICATOR");
	}

	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		if (name.equals("PW")) {
			a.beginPage(name, version, stamp);
			mailbox(a, s, version, pageNumber(params));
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
	 * reference, direction (1 received), status; newest first. The version names the folder, none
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
			a.row(m.id, m.id, m.title, flags, m.senderName, m.text, Bank.date(m.sent), m.id, "1", m.read ? "READ" : "NEW");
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
		if (r.param(1).equals(Integer.toString(PROFILE_HISTORY))) {
			return autoLogin(r, a, s);
		}
		return messages(r, a, s);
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
