// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Payments that need the customer's authorization, and the authorization itself. A payment post
 * is checked at once (Bank.checkOnly); when it could be carried out, the bank keeps it as awaiting
 * authorization and answers Auth (app.query.ResultCode 3) with the pages the app's summary window
 * (-59) shows: "AT"/"AUT" what it asks for, and "SU" the payment ("GDH" its section, "GDI" one row
 * a detail). The post AUTH (p0 the operation's id, p1 the code) carries it out. A payment to
 * someone else asks for a code of the customer's code card, by its number; a wrong code asks again
 * for another one, and the third wrong code cancels the payment.
 */
public final class Payments {
	static final int AUTH = 3;
	static final int MAX_TRIES = 3;
	static final int CODE_CARD_SIZE = 24;

	/** app.query.StatusKind ordinals. */
	static final int TEXT_INPUT = 1;
	static final int SUMMARY = 2;

	/** app.fields.FieldType ordinals. */
	static final int TEXT = 0;
	static final int DECIMAL = 4;

	private final Bank bank;
	private final Map<Session, Pending> pending = new HashMap<Session, Pending>();
	private final java.util.Random random = new java.util.Random();
	private int operations = 0;

	Payments(Bank bank) {
		this.bank = bank;
	}

	/** The posts this class carries out. */
	static boolean handles(String id) {
		return id.equals("AUTH") || id.equals("LOCAL");
	}

	/**
	 * The code number of the customer's code card. The cards are made from the login, so a test
	 * may read the code of the number the summary window asks for.
	 */
	public static String code(String login, int number) {
		int value = Math.abs((login.toLowerCase(Locale.ROOT) + "#" + number).hashCode()) % 10000;
		return String.format(Locale.ROOT, "%04d", value);
	}

	String post(BankRequest r, Answer a, Session s) {
		String id = r.postId;
		if (id.equals("AUTH")) {
			return authorize(a, s, r.param(0), r.param(1));
		}
		// LOCAL: p0 source, p1 recipient's account, p2 recipient, p3 address, p4 amount, p5 title,
		// p6 date
		final String from = r.param(0);
		final String to = r.param(1);
		final String owner = r.param(2);
		final String amount = r.param(4);
		final String title = r.param(5);
		final String date = r.param(6);
		final Session session = s;
		Callable<String> payment = new Callable<String>() {
			@Override
			public String call() {
				return bank.transferLocal(session, from, to, owner, amount, title, date);
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("From account", from));
		rows.add(row("To account", to == null ? "" : to.replace(" ", "").toUpperCase(Locale.ROOT)));
		rows.add(row("Recipient", owner));
		rows.add(row("Title", title));
		rows.add(amountRow("Amount", amount, currencyOf(s, from)));
		return ask(a, s, "Payment", rows, payment, "The payment has been sent.", true);
	}

	/**
	 * Checks the operation without booking; if it could be carried out, keeps it for the session
	 * and answers Auth with its summary. With a code, the code card is asked, else the summary is
	 * only to be confirmed.
	 */
	String ask(Answer a, Session s, String section, List<String[]> rows, Callable<String> operation, String done, boolean code) {
		synchronized (bank) {
			String refused;
			bank.checkOnly = true;
			try {
				refused = operation.call();
			} catch (Exception e) {
				refused = e.getMessage();
			} finally {
				bank.checkOnly = false;
			}
			if (refused != null) {
				return refused;
			}
			Pending p = new Pending();
			p.id = "OP" + (++operations);
			p.section = section;
			p.rows = rows;
			p.operation = operation;
			p.done = done;
			p.code = code;
			pending.put(s, p);
			challenge(a, s, p);
			return null;
		}
	}

	/** AUTH: checks the code and carries the operation out. */
	private String authorize(Answer a, Session s, String operationId, String code) {
		synchronized (bank) {
			Pending p = pending.get(s);
			if (p == null || !p.id.equals(operationId)) {
				return "There is no operation awaiting your authorization.";
			}
			if (p.code && !code(s.customer.login, p.codeNumber).equals(code)) {
				p.tries++;
				if (p.tries >= MAX_TRIES) {
					pending.remove(s);
					return "The code is wrong " + MAX_TRIES + " times; the operation is cancelled.";
				}
				challenge(a, s, p);
				a.setStatus(AUTH, "The code is wrong. Please enter code no. " + p.codeNumber + ".");
				return null;
			}
			pending.remove(s);
			String refused;
			try {
				refused = p.operation.call();
			} catch (Exception e) {
				refused = e.getMessage();
			}
			if (refused == null) {
				a.setStatus(Answer.OK, p.done);
			}
			return refused;
		}
	}

	/** The Auth answer: "AT" what is asked for and "SU" the operation's summary. */
	private void challenge(Answer a, Session s, Pending p) {
		a.setStatus(AUTH, null);
		a.beginPage("AT", null, null);
		a.beginTable("AUT");
		if (p.code) {
			p.codeNumber = 1 + random.nextInt(CODE_CARD_SIZE);
			// id, kind, label (app.form.StringArrays: the text and the code's number), hint, min and
			// max length, input mode (0 numeric), masked
			a.row(p.id, Integer.toString(TEXT_INPUT), "1|Code from your code card no.|" + p.codeNumber, "Confirm the " + p.section.toLowerCase(Locale.ROOT),
					"4", "4", "0", "1");
		} else {
			a.row(p.id, Integer.toString(SUMMARY), "1|Confirm|", "Confirm the " + p.section.toLowerCase(Locale.ROOT), "0", "0", "0", "0");
		}
		a.beginTable("AAT");
		a.beginPage("SU", null, null);
		a.beginTable("GDI");
		for (String[] row : p.rows) {
			a.row(row[0], row[1], row[2], row[3], "2", p.section);
		}
		a.beginTable("GDH");
		a.row(p.section, p.rows.get(p.rows.size() - 1)[1], p.rows.get(p.rows.size() - 1)[2], p.rows.get(p.rows.size() - 1)[3], "2", null);
		a.endPage();
	}

	static String[] row(String label, String value) {
		return new String[] { label, value == null ? "" : value, Integer.toString(TEXT), null };
	}

	static String[] amountRow(String label, String amount, String currency) {
		double value = Bank.parseAmount(amount);
		return new String[] { label, Bank.amount(value), Integer.toString(DECIMAL), currency };
	}

	private String currencyOf(Session s, String account) {
		BankAccount source = bank.ownAccount(s, account);
		return source == null ? null : source.currency;
	}

	/** An operation awaiting the customer's authorization. */
	private static final class Pending {
		String id;
		String section;
		List<String[]> rows;
		Callable<String> operation;
		String done;
		boolean code;
		int codeNumber;
		int tries;
	}
}
