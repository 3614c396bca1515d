// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's services beside the products: the mailbox. Packages: "PW" the messages of a
 * folder, "PD" one message (reading it marks it read). Posts: OBJECTS_EXECUTE_ACTION deletes
 * messages.
 */
final class Services {
	/** menu.MenuCommand ordinals. */
	static final int DELETE = 0;
	/** app.products.ProductType ordinal of a message. */
	static final int MESSAGE = 48;

	/** Bits of a message's flags (the "PW" row's limit): read, may be opened, deleted, answered. */
	static final int READ = 0;
	static final int DETAILS = 1;
	static final int DELETABLE = 23;
	static final int REPLY = 52;

	private final Bank bank;

	Services(Bank bank) {
		this.bank = bank;
	}

	static boolean writes(String name) {
		return name.equals("PW") || name.equals("PD");
	}

	/** A post this class carries out: the actions on messages. */
	static boolean handles(BankRequest r) {
		return r.postId.startsWith("OBJECTS_EXECUTE_ACTION") && r.param(1).equals(Integer.toString(MESSAGE));
	}

	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		if (name.equals("PW")) {
			a.beginPage(name, version, stamp);
			mailbox(a, s, version, pageNumber(params));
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

	/** OBJECTS_EXECUTE_ACTION: p0 the command, p1 the kind of object, p2 ... the objects' ids. */
	String post(BankRequest r, Answer a, Session s) {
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
