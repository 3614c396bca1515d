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

	/** app.products.ProductType ordinals of what is revoked or suspended here. */
	static final int PENDING_OPERATION = 7;
	static final int QUEUED_TRANSFER = 8;
	static final int CYCLIC_TRANSFER = 9;
	static final int CYCLIC_PREPAID = 10;
	static final int DEFINED_TRANSFER = 11;
	static final int DEFINED_PREPAID = 12;
	static final int REJECTED_TRANSACTION = 18;
	static final int HISTORY_OPERATION = 19;
	static final int ORDER_BASKET_ITEM = 20;
	static final int DIRECT_DEBIT = 53;

	/** menu.MenuCommand ordinals. */
	static final int DELETE = 0;
	static final int ACTIVATE = 1;
	static final int SIGN = 3;
	static final int SEND = 4;
	static final int SIGN_AND_SEND = 5;

	/** The posts this class carries out; REVOKE_OPERATION and SUSPEND of queued and standing orders. */
	static boolean handles(BankRequest r) {
		String id = r.postId;
		if (id.equals("REVOKE_OPERATION")) {
			return r.param(0).equals(Integer.toString(CYCLIC_TRANSFER)) || r.param(0).equals(Integer.toString(QUEUED_TRANSFER))
					|| r.param(0).equals(Integer.toString(PENDING_OPERATION)) || r.param(0).equals(Integer.toString(DIRECT_DEBIT))
					|| r.param(0).equals(Integer.toString(CYCLIC_PREPAID)) || r.param(0).equals(Integer.toString(DEFINED_PREPAID))
					|| r.param(0).equals(Integer.toString(DEFINED_TRANSFER)) || r.param(0).equals(Integer.toString(HISTORY_OPERATION));
		}
		if (id.equals("SUSPEND") || id.equals("ACTIVATE")) {
			return r.param(1).equals(Integer.toString(CYCLIC_TRANSFER)) || r.param(1).equals(Integer.toString(CYCLIC_PREPAID));
		}
		if (id.startsWith("OBJECTS_EXECUTE_ACTION")) {
			return r.param(1).equals(Integer.toString(ORDER_BASKET_ITEM))
					|| r.param(1).equals(Integer.toString(CYCLIC_TRANSFER)) || r.param(1).equals(Integer.toString(DEFINED_TRANSFER));
		}
		return id.equals("AUTH") || id.equals("INIT_AUTH") || id.equals("LOCAL") || id.equals("FX_INTERNAL") || id.equals("PREDE") || id.equals("PREPAID") || id.equals("QUEUED")
				|| id.equals(Services.STANDING_EDIT_POST)
				|| id.equals("SET_KH") || id.equals(Services.COPY_POST) || id.equals(Services.DEFINED_POST) || id.equals(Services.DEFINED_EDIT_POST) || id.equals(Services.TOP_UP_POST)
				|| id.equals(Services.TOP_UP_EDIT_POST) || id.equals(Services.CYCLIC_TOP_UP_POST) || id.equals(Services.CYCLIC_TOP_UP_EDIT_POST);
	}

	/** The packages this class writes: "DT" the customer's defined (saved) transfers. */
	static boolean writes(String name, String version) {
		return name.equals("OH") && !Bank.empty(version) && !Markets.isBrokerAccount(version) || name.equals("DT") || name.equals("PL") || name.equals("QT") || name.equals("RT") || name.equals("CN") || name.equals("PO") || name.equals("OB") || name.equals("PZ") || name.equals("CP") || name.equals("DQ") || name.equals("DR") || name.equals("KH");
	}

	/**
	 * The operators' top-up offers ("PL"/"PLI", app.payload.PayloadRecord): key, operator, what is
	 * loaded, reference, the largest amount and the smallest (an operator with several offers
	 * loads each offer's fixed amount).
	 */
	static final String[][] TOP_UPS = {
		{ "TELE2", "Tele2", "Any amount", "TELE2", "100.00", "5.00" },
		{ "TELIA10", "Telia", "10 EUR", "TELIA", "10.00", "10.00" },
		{ "TELIA20", "Telia", "20 EUR", "TELIA", "20.00", "20.00" },
	};

	private static String[] topUp(String key) {
		for (String[] offer : TOP_UPS) {
			if (offer[0].equals(key)) {
				return offer;
			}
		}
		return null;
	}

	/**
	 * PREPAID, a mobile phone topped up: p0 the offer, p1 amount, p2 phone number, p3 the account
	 * to pay from, p4 demo, p5 the name to save it under, p6 save authorized. A Lithuanian mobile
	 * number is +3706 and seven digits (or 86 and seven digits). A saved top-up asks for a code
	 * unless it was saved authorized.
	 */
	private String prepaid(Answer a, Session s, String offerKey, String amount, String phoneText, String account, String name,
			boolean authorized, boolean code) {
		final String[] offer = topUp(offerKey);
		if (offer == null) {
			return "Choose an operator's offer.";
		}
		String phone = phoneText.replace(" ", "").replace("-", "");
		if (phone.matches("86[0-9]{7}")) {
			phone = "+370" + phone.substring(1);
		}
		if (!phone.matches("\\+3706[0-9]{7}")) {
			return "The phone number " + phoneText + " is not a mobile number.";
		}
		final double value = Bank.parseAmount(amount);
		double max = Bank.parseAmount(offer[4]);
		double min = Bank.parseAmount(offer[5]);
		if (!(value >= min && value <= max)) {
			return min == max ? offer[1] + " loads " + offer[4] + " EUR with this offer."
					: offer[1] + " loads from " + offer[5] + " to " + offer[4] + " EUR.";
		}
		final Session session = s;
		final String from = account;
		final String number = phone;
		final String savedName = name;
		final boolean savedAuthorized = authorized;
		Callable<String> topUp = new Callable<String>() {
			@Override
			public String call() {
				synchronized (bank) {
					BankAccount source = bank.ownAccount(session, from);
					if (source == null) {
						return "Choose one of your accounts to pay from.";
					}
					String refused = bank.checkDebit(source, value);
					if (refused == null) {
						bank.book(source, "Top-up " + offer[1] + " " + number, -value, offer[1] + " " + number, new java.util.Date());
					}
					if (refused == null && !Bank.empty(savedName) && !bank.checkOnly) {
						savedTopUps(session.profile).add(new String[] { "DQ" + (++operations), savedName, offer[1], Bank.amount(value), number,
								savedAuthorized ? "0" : "1" });
					}
					return refused;
				}
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("Operator", offer[1]));
		rows.add(row("Phone number", number));
		rows.add(row("From account", from));
		rows.add(amountRow("Amount", amount, currencyOf(s, from)));
		return ask(a, s, "Top-up", rows, topUp, "The phone " + number + " has been topped up.", code);
	}

	/**
	 * The saved top-up of the profile (id, name, operator, amount, phone number, AuthMode) as its
	 * form (Services.TOP_UP_FORM) shows it, or null.
	 */
	String[] savedTopUp(Session s, String id) {
		synchronized (bank) {
			for (String[] t : savedTopUps(s.profile)) {
				if (t[0].equals(id)) {
					return t;
				}
			}
			return null;
		}
	}

	/**
	 * Services.TOP_UP_EDIT_POST (p1 the form's fields NAME, AMOUNT) changes the saved top-up (p2);
	 * Services.CYCLIC_TOP_UP_POST (p1 AMOUNT, MONTHS) makes it a regular top-up, monthly for the
	 * months; Services.CYCLIC_TOP_UP_EDIT_POST (the same fields) changes the regular top-up (p2). An
	 * offer of the operator must load the amount. The lists the app holds come again.
	 */
	private String changeTopUp(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			TopUpOrder o = r.postId.equals(Services.CYCLIC_TOP_UP_EDIT_POST) ? order(s.profile, r.param(2)) : null;
			String[] t = o != null ? new String[] { o.id, o.name, o.operator } : savedTopUp(s, r.param(2));
			if (t == null) {
				return r.postId.equals(Services.CYCLIC_TOP_UP_EDIT_POST) ? "The regular top-up no longer exists." : "The saved top-up no longer exists.";
			}
			Map<String, String> fields = r.fields(1);
			double value = Bank.parseAmount(fields.get("AMOUNT"));
			String[] offer = topUp(offerOf(t[2], value));
			if (!(value >= Bank.parseAmount(offer[5]) && value <= Bank.parseAmount(offer[4]))) {
				return t[2] + " does not load " + fields.get("AMOUNT") + " EUR.";
			}
			if (r.postId.equals(Services.TOP_UP_EDIT_POST)) {
				if (Bank.empty(fields.get("NAME"))) {
					return "Enter the name of the saved top-up.";
				}
				t[1] = fields.get("NAME").trim();
				t[3] = Bank.amount(value);
				a.setStatus(Answer.OK, "The saved top-up " + t[1] + " has been changed.");
			} else {
				int months;
				try {
					months = Integer.parseInt(fields.get("MONTHS").trim());
				} catch (RuntimeException e) {
					months = 0;
				}
				if (months < 1) {
					return "Enter for how many months to top up.";
				}
				java.util.Calendar until = java.util.Calendar.getInstance();
				until.add(java.util.Calendar.MONTH, months);
				if (o != null) {
					o.amount = value;
					o.until = until.getTime();
					a.setStatus(Answer.OK, "The regular top-up " + t[1] + " has been changed.");
				} else {
					// an id apart from the built-in one's (CP1)
					topUpOrders(s.profile).add(new TopUpOrder("CPO" + (++operations), t[1], t[2], t[4], value, until.getTime()));
					a.setStatus(Answer.OK, "The regular top-up " + t[1] + " has been created.");
				}
			}
			for (List<String> key : r.held) {
				if (key.get(0).equals("DQ") || key.get(0).equals("CP")) {
					write(a, s, key.get(0), key.get(1), new ArrayList<String>(), bank.revision());
				}
			}
			return null;
		}
	}

	/**
	 * The regular top-up of the profile (id) as its details and its form (Services.CYCLIC_TOP_UP_EDIT_FORM)
	 * show it: name, operator, phone number, amount, status, until, the months left; or null.
	 */
	String[] topUpOrder(Session s, String id) {
		synchronized (bank) {
			TopUpOrder o = order(s.profile, id);
			if (o == null) {
				return null;
			}
			java.util.Calendar now = java.util.Calendar.getInstance();
			java.util.Calendar until = java.util.Calendar.getInstance();
			until.setTime(o.until);
			int months = (until.get(java.util.Calendar.YEAR) - now.get(java.util.Calendar.YEAR)) * 12
					+ until.get(java.util.Calendar.MONTH) - now.get(java.util.Calendar.MONTH);
			return new String[] { o.name, o.operator, o.phone, Bank.amount(o.amount), o.suspended ? "Suspended" : "Active",
					Bank.date(o.until), Integer.toString(months) };
		}
	}

	/** The rows of the operation awaiting the customer's authorization (id), as its summary shows them, or null. */
	List<String[]> pendingRows(Session s, String id) {
		synchronized (bank) {
			Pending p = pending.get(s);
			return p == null || !p.id.equals(id) ? null : p.rows;
		}
	}

	/** The operator's offer that loads the amount, else the operator's first one. */
	private static String offerOf(String operator, double value) {
		String key = null;
		for (String[] offer : TOP_UPS) {
			if (offer[1].equals(operator) && (key == null || value >= Bank.parseAmount(offer[5]) && value <= Bank.parseAmount(offer[4]))) {
				key = offer[0];
			}
		}
		return key;
	}

	/**
	 * "DT"/"DFT" (app.payments.TransferFormDetails, read by TransferItem.apply): id, id, name,
	 * account to pay from, recipient's account, recipient, address, title, amount,
	 * BeneficiaryType (3 authorized when saved: paid without a code), reference, status (0
	 * active, 1 inactive), flags (0 listed, 1 details, 3 may be activated, 21 may be changed, 23
	 * may be deleted, 36 may be paid, 47 its QR code); and "PDS".
	 */
	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		synchronized (bank) {
			a.beginPage(name, version, stamp);
			if (name.equals("CN")) {
				// "CN"/"CNI" (cn.CniRecord, shown by CyclicTransferListItem): reference, id, name,
				// title, amount, currency, how often, next payment, FundType (0), state, recipient's
				// account, AccountStatus (0 active, 1 suspended), end (none), flags (0 listed, 1
				// details, 3 may be activated, 21 may be changed, 23 may be cancelled, 35 may be
				// suspended, 39 a change to sign); and "PDS"
				a.beginTable("CNI");
				List<Standing> list = standing(s.profile);
				for (Standing o : list) {
					a.row(o.id, o.id, o.name, o.title, Bank.amount(o.amount), "EUR", o.frequency, Bank.date(o.next), "0",
							o.unsigned ? "Awaiting signature" : o.suspended ? "Suspended" : "Active", o.to, o.suspended ? "1" : "0", null,
							o.unsigned ? Bank.bits(0, 1, 21, 23, 39) : o.suspended ? Bank.bits(0, 1, 3, 21, 23) : Bank.bits(0, 1, 21, 23, 35));
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
				return null;
			}
			if (name.equals("RT")) {
				// "RT"/"RET" (app.payments.TransferEntry): id, id, account paid from, recipient's
				// account, the account again, recipient, the reason, amount, title, date, reference,
				// flags (0 listed, 1 details); and "PDS"
				a.beginTable("RET");
				List<Rejected> list = rejected(s.profile);
				for (Rejected r : list) {
					a.row(r.id, r.id, r.from, r.to, r.to, r.owner, r.reason, Bank.amount(r.amount), r.title, Bank.date(r.date), r.id,
							Bank.bits(0, 1));
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
				return null;
			}
			if (name.equals("QT")) {
				// "QT"/"QUT" (app.payments.TransferSummary): id, id, account paid from, recipient's
				// account, recipient, status, title, amount, currency, date, flags (0 listed, 1
				// details, 21 may be changed, 23 may be revoked); and "PDS"
				a.beginTable("QUT");
				List<Queued> list = queued(s.profile);
				for (Queued q : list) {
					a.row(q.id, q.id, q.from, q.to, q.owner, "QUEUED", q.title, Bank.amount(q.amount), currencyOf(s, q.from), Bank.date(q.date),
							Bank.bits(0, 1, 21, 23));
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
				return null;
			}
			if (name.equals("KH")) {
				// "KH"/"KHI" (app.checking.SecondaryRecord, shown by InstallmentLoanItem): the
				// purchases of the credit card (version) that may be repaid in installments: id, id,
				// shop, amount, date, date, what, currency, rate, kind, note; and "PDS". With the
				// chosen ids (p2, joined by "_") only those, without "PDS": the app then shows them
				// unchecked.
				a.beginTable("KHI");
				List<String[]> list = purchases(s.profile, version);
				List<String> chosen = params.size() > 2 ? java.util.Arrays.asList(params.get(2).split("_")) : null;
				for (String[] p : list) {
					if (chosen == null || chosen.contains(p[0])) {
						a.row(p[0], p[0], p[1], p[2], p[3], p[3], "Purchase", "EUR", null, null, null);
					}
				}
				if (chosen != null) {
					return null;
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
				return null;
			}
			if (name.equals("DR")) {
				// "DR"/"DRI" (app.payments.TransferDetails, shown by BeneficiaryItem): id, id,
				// recipient, account, account as shown, bank, flags (0 listed, 1 details, 36 may be
				// paid); and "PDS"
				a.beginTable("DRI");
				for (String[] t : RECIPIENTS) {
					a.row(t[0], t[0], t[1], t[2], t[2], t[3], Bank.bits(0, 1, 36));
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(RECIPIENTS.length), null, null, null, "0");
				return null;
			}
			if (name.equals("DQ")) {
				// "DQ"/"DQI" (app.queue.QueueRecord, shown by DefinePrepaidListItem): id, id, name,
				// operator, amount, currency, phone number, AuthMode (0 paid without a code), flags
				// (0 listed, 21 may be changed, 23 may be deleted, 59 may be made a regular top-up)
				a.beginTable("DQI");
				for (String[] t : savedTopUps(s.profile)) {
					a.row(t[0], t[0], t[1], t[2], t[3], "EUR", t[4], t[5], Bank.bits(0, 21, 23, 59));
				}
				return null;
			}
			if (name.equals("CP")) {
				// "CP"/"CPI" (app.card2.CardProfile, shown by CyclicPrepaidListItem): name, id, name,
				// operator, phone number, amount, currency, status, until, how often, since, note,
				// flags (0 listed, 1 details, 3 may be activated, 21 may be changed, 23 may be
				// deleted, 35 may be suspended); and "PDS"
				a.beginTable("CPI");
				List<TopUpOrder> list = topUpOrders(s.profile);
				for (TopUpOrder o : list) {
					a.row(o.name, o.id, o.name, o.operator, o.phone, Bank.amount(o.amount), "EUR", o.suspended ? "Suspended" : "Active",
							Bank.date(o.until), "Monthly", null, null, o.suspended ? Bank.bits(0, 1, 3, 23) : Bank.bits(0, 1, 21, 23, 35));
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
				return null;
			}
			if (name.equals("OH")) {
				collections(a, s, version);
				return null;
			}
			if (name.equals("PZ")) {
				// "PZ"/"PZL" (pz.PzRecord, shown by DirectDebitItem): id, id, account charged,
				// creditor, creditor's address, since, flags (1 details, 46 may be revoked)
				a.beginTable("PZL");
				for (DirectDebit d : directDebits(s.profile)) {
					a.row(d.id, d.id, d.account, d.creditor, d.address, Bank.date(d.since), Bank.bits(1, 46));
				}
				return null;
			}
			if (name.equals("OB")) {
				// "OB"/"OBT" (app.balance.BalanceRecord, shown by OrdersBasketListItem): id, id,
				// title, recipient's account, account paid from, recipient, kind, amount, currency,
				// title, status, saved, date, TransferType, flags (0 listed, 1 details, 39 may be
				// signed, 41 signed and sent, 40 sent once signed, 23 may be deleted); and "PDS"
				a.beginTable("OBT");
				List<Queued> list = basket(s.profile);
				for (Queued o : list) {
					a.row(o.id, o.id, o.title, o.to, o.from, o.owner, "Payment", Bank.amount(o.amount), currencyOf(s, o.from), o.title,
							o.signed ? "To send" : "To sign", null, Bank.date(o.date), null, o.signed ? Bank.bits(0, 40, 23) : Bank.bits(0, 39, 41, 23));
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
				return null;
			}
			if (name.equals("PO")) {
				// "PO"/"POI" (po.PoRecord): the operation awaiting the customer's authorization: id,
				// id, currency, product, comment, recipient, what it is, amount, fund type, bank code,
				// status, start, end, TransferType, flags (0 listed, 1 details, 23 may be revoked, 34 a
				// payment, may be copied)
				a.beginTable("POI");
				Pending p = pending.get(s);
				if (p != null) {
					String[] amount = p.rows.get(p.rows.size() - 1);
					String recipient = p.section;
					for (String[] row : p.rows) {
						if (row[0].equals("Recipient")) {
							recipient = row[1];
						}
					}
					a.row(p.id, p.id, amount[3], null, null, recipient, p.section, amount[1], null, Bank.BANK_CODE,
							"Awaiting authorization", null, Bank.date(new java.util.Date()), null,
							p.section.equals("Payment") ? Bank.bits(0, 1, 23, 34) : Bank.bits(0, 1, 23));
				}
				a.beginTable("PDS");
				a.row("1", "1", p == null ? "0" : "1", null, null, null, "0");
				return null;
			}
			if (name.equals("PL")) {
				a.beginTable("PLI");
				for (String[] offer : TOP_UPS) {
					a.row((Object[]) offer);
				}
				return null;
			}
			a.beginTable("DFT");
			List<Template> list = templates(s.profile);
			for (Template t : list) {
				a.row(t.id, t.id, t.name, t.from, t.to, t.owner, null, t.title, Bank.amount(t.amount),
						t.authorized ? "3" : "1", t.id, t.inactive ? "1" : "0", t.inactive ? Bank.bits(0, 1, 3, 21, 23, 47) : Bank.bits(0, 1, 21, 23, 36, 47));
			}
			a.beginTable("PDS");
			a.row("1", "1", Integer.toString(list.size()), null, null, null, "0");
			return null;
		}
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
		if (id.equals("INIT_AUTH")) {
			return consent(a, s);
		}
		if (id.equals("FX_INTERNAL")) {
			return exchange(r, a, s);
		}
		if (id.equals("PREDE")) {
			return payTemplate(a, s, r.param(0), r.param(1), r.param(2), r.param(3), r.param(4));
		}
		if (id.equals(Services.DEFINED_POST)) {
			// p1 the form's fields, p2 the defined transfer
			Map<String, String> fields = r.fields(1);
			return payTemplate(a, s, r.param(2), fields.get("AMOUNT"), fields.get("PURPOSE"), null, fields.get("FROM"));
		}
		if (id.equals(Services.DEFINED_EDIT_POST)) {
			return changeTemplate(r, a, s);
		}
		if (id.equals("PREPAID")) {
			return prepaid(a, s, r.param(0), r.param(1), r.param(2), r.param(3), r.param(5), "1".equals(r.param(6)), true);
		}
		if (id.equals(Services.TOP_UP_POST)) {
			// p1 the form's fields (FROM, AMOUNT), p2 the saved top-up
			String[] t = savedTopUp(s, r.param(2));
			if (t == null) {
				return "The saved top-up no longer exists.";
			}
			Map<String, String> fields = r.fields(1);
			String amount = fields.get("AMOUNT");
			return prepaid(a, s, offerOf(t[2], Bank.parseAmount(amount)), amount, t[4], fields.get("FROM"), null, false, !"0".equals(t[5]));
		}
		if (id.equals(Services.TOP_UP_EDIT_POST) || id.equals(Services.CYCLIC_TOP_UP_POST) || id.equals(Services.CYCLIC_TOP_UP_EDIT_POST)) {
			return changeTopUp(r, a, s);
		}
		if (id.equals(Services.STANDING_EDIT_POST)) {
			return changeStanding(r, a, s);
		}
		if ((id.equals("ACTIVATE") || id.startsWith("OBJECTS_EXECUTE_ACTION")) && r.param(1).equals(Integer.toString(CYCLIC_TRANSFER))) {
			return standingAction(r, a, s);
		}
		if (id.startsWith("OBJECTS_EXECUTE_ACTION") && r.param(1).equals(Integer.toString(DEFINED_TRANSFER))) {
			return activateTemplate(r, a, s);
		}
		if (id.startsWith("OBJECTS_EXECUTE_ACTION")) {
			return basketAction(r, a, s);
		}
		if (id.equals("QUEUED")) {
			return changeQueued(r, a, s);
		}
		if (id.equals("SET_KH")) {
			// p0 the credit card, p1 ... the purchases to repay in installments
			synchronized (bank) {
				List<String[]> list = purchases(s.profile, r.param(0));
				int chosen = 0;
				for (int i = 1; i < r.postParams.size(); i++) {
					for (String[] p : list) {
						if (p[0].equals(r.param(i))) {
							list.remove(p);
							chosen++;
							break;
						}
					}
				}
				if (chosen == 0) {
					return "Choose the purchases to repay in installments.";
				}
				a.setStatus(Answer.OK, chosen + " purchase(s) will be repaid in 6 monthly installments.");
				return null;
			}
		}
		if (id.equals("REVOKE_OPERATION") || id.equals("SUSPEND") || id.equals("ACTIVATE")) {
			// REVOKE_OPERATION: p0 the ProductType, p1 the id; SUSPEND and ACTIVATE: p0 the id, p1 the ProductType
			boolean revoke = id.equals("REVOKE_OPERATION");
			String what = revoke ? r.param(0) : r.param(1);
			String key = revoke ? r.param(1) : r.param(0);
			synchronized (bank) {
				if (what.equals(Integer.toString(DEFINED_PREPAID))) {
					for (String[] t : savedTopUps(s.profile)) {
						if (t[0].equals(key)) {
							savedTopUps(s.profile).remove(t);
							a.setStatus(Answer.OK, "The saved top-up " + t[1] + " has been deleted.");
							return null;
						}
					}
					return "The saved top-up no longer exists.";
				}
				if (what.equals(Integer.toString(DEFINED_TRANSFER))) {
					Template t = template(s.profile, key);
					if (t == null) {
						return "The defined transfer no longer exists.";
					}
					templates(s.profile).remove(t);
					a.setStatus(Answer.OK, "The defined transfer " + t.name + " has been deleted.");
					return null;
				}
				if (what.equals(Integer.toString(CYCLIC_PREPAID))) {
					for (TopUpOrder o : topUpOrders(s.profile)) {
						if (o.id.equals(key)) {
							if (revoke) {
								topUpOrders(s.profile).remove(o);
								a.setStatus(Answer.OK, "The regular top-up " + o.name + " has been deleted.");
							} else if (id.equals("ACTIVATE")) {
								o.suspended = false;
								a.setStatus(Answer.OK, "The regular top-up " + o.name + " has been activated.");
							} else if (o.suspended) {
								return "The regular top-up " + o.name + " is already suspended.";
							} else {
								o.suspended = true;
								a.setStatus(Answer.OK, "The regular top-up " + o.name + " has been suspended.");
							}
							return null;
						}
					}
					return "The regular top-up no longer exists.";
				}
				if (what.equals(Integer.toString(DIRECT_DEBIT))) {
					for (DirectDebit d : directDebits(s.profile)) {
						if (d.id.equals(key)) {
							directDebits(s.profile).remove(d);
							a.setStatus(Answer.OK, "The direct debit of " + d.creditor + " has been revoked.");
							return null;
						}
					}
					return "The direct debit has already been revoked.";
				}
				if (what.equals(Integer.toString(HISTORY_OPERATION))) {
					// a direct debit's collection: its amount comes back to the account it was collected from
					for (BankAccount acc : s.profile.accounts) {
						for (Booking b : acc.bookings) {
							DirectDebit d = collector(s.profile, acc.number, b);
							if (b.id.equals(key) && d != null && b.amount < 0 && refunded.add(b.id)) {
								bank.book(acc, "Refund: " + b.description, -b.amount, b.counterparty, new java.util.Date());
								a.setStatus(Answer.OK, "The collection of " + d.creditor + " has been revoked: " + Bank.amount(-b.amount) + " " + b.currency
										+ " is back on the account.");
								return null;
							}
						}
					}
					return "The collection can no longer be revoked.";
				}
				if (what.equals(Integer.toString(PENDING_OPERATION))) {
					Pending p = pending.get(s);
					if (p == null || !p.id.equals(key)) {
						return "There is no operation awaiting your authorization.";
					}
					pending.remove(s);
					a.setStatus(Answer.OK, "The operation has been revoked.");
					return null;
				}
				if (what.equals(Integer.toString(QUEUED_TRANSFER))) {
					for (Queued q : queued(s.profile)) {
						if (q.id.equals(key)) {
							queued(s.profile).remove(q);
							a.setStatus(Answer.OK, "The queued transfer has been revoked.");
							return null;
						}
					}
					return "The queued transfer has already been sent or revoked.";
				}
				for (Standing o : standing(s.profile)) {
					if (o.id.equals(key)) {
						if (revoke) {
							standing(s.profile).remove(o);
							a.setStatus(Answer.OK, "The standing order " + o.name + " has been cancelled.");
						} else if (o.suspended) {
							return "The standing order " + o.name + " is already suspended.";
						} else {
							o.suspended = true;
							a.setStatus(Answer.OK, "The standing order " + o.name + " has been suspended.");
						}
						return null;
					}
				}
				return "The standing order no longer exists.";
			}
		}
		// LOCAL: p0 source, p1 recipient's account, p2 recipient, p3 address, p4 amount, p5 title,
		// p6 date; Services.COPY_POST: p1 the form's fields
		Map<String, String> copy = id.equals(Services.COPY_POST) ? r.fields(1) : null;
		final String from = copy == null ? r.param(0) : copy.get("FROM");
		final String to = copy == null ? r.param(1) : copy.get("ACCOUNT");
		final String owner = copy == null ? r.param(2) : copy.get("RECIPIENT");
		final String amount = copy == null ? r.param(4) : copy.get("AMOUNT");
		final String title = copy == null ? r.param(5) : copy.get("PURPOSE");
		final String date = r.param(6);
		final Session session = s;
		// p7 the name to save the payment under as a defined transfer, p8 "1" to save it authorized
		final String templateName = r.param(7);
		final boolean authorized = "1".equals(r.param(8));
		final java.util.Date later = later(date);
		Callable<String> payment = new Callable<String>() {
			@Override
			public String call() {
				if (later != null) {
					// Checked now, sent on its date: kept as queued
					boolean checking = bank.checkOnly;
					bank.checkOnly = true;
					String refused = bank.transferLocal(session, from, to, owner, amount, title, date);
					bank.checkOnly = checking;
					if (refused == null && !checking) {
						queued(session.profile).add(new Queued("QT" + (++operations), from, to.replace(" ", "").toUpperCase(Locale.ROOT), owner,
								title, Bank.parseAmount(amount), later));
					}
					return refused;
				}
				String refused = bank.transferLocal(session, from, to, owner, amount, title, date);
				if (refused == null && !bank.checkOnly) {
					returnIfUnknown(session, from, to, owner, Bank.parseAmount(amount), title);
				}
				if (refused == null && !Bank.empty(templateName) && !bank.checkOnly) {
					// an id no defined transfer of the profile holds (the built-in ones are DT1 and DT2)
					String id = "DT" + (++operations);
					while (template(session.profile, id) != null) {
						id = "DT" + (++operations);
					}
					Template t = new Template(id, templateName, from, to.replace(" ", "").toUpperCase(Locale.ROOT),
							owner, title, Bank.parseAmount(amount), authorized);
					templates(session.profile).add(t);
				}
				return refused;
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("From account", from));
		rows.add(row("To account", to == null ? "" : to.replace(" ", "").toUpperCase(Locale.ROOT)));
		rows.add(row("Recipient", owner));
		rows.add(row("Title", title));
		rows.add(amountRow("Amount", amount, currencyOf(s, from)));
		String done = later == null ? "The payment has been sent." : "The payment is queued for " + Bank.date(later).substring(0, 10) + ".";
		return ask(a, s, "Payment", rows, payment, done, true);
	}

	/**
	 * A payment to an account number of this bank that no customer holds cannot be credited: it
	 * comes back to the account it left, and is listed among the rejected transfers.
	 */
	private void returnIfUnknown(Session s, String from, String to, String owner, double amount, String title) {
		String number = to.replace(" ", "").toUpperCase(Locale.ROOT);
		if (number.startsWith("LT") && number.substring(4).startsWith(Bank.BANK_CODE) && bank.findAccount(number) == null) {
			BankAccount source = bank.ownAccount(s, from);
			String reason = "The recipient's account does not exist";
			bank.book(source, "Returned: " + title, amount, number + " " + owner, new java.util.Date());
			rejected(s.profile).add(new Rejected("RT" + (++operations), from, number, owner, reason, title, amount, new java.util.Date()));
		}
	}

	/**
	 * QUEUED, a queued transfer changed before its date: p0 the transfer, p1 recipient, p3 amount,
	 * p4 title, p5 date; checked as the payment was.
	 */
	private String changeQueued(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			for (Queued q : queued(s.profile)) {
				if (q.id.equals(r.param(0))) {
					java.util.Date date = later(r.param(5));
					if (date == null) {
						return "A queued transfer must stay dated after today.";
					}
					bank.checkOnly = true;
					String refused;
					try {
						refused = bank.transferLocal(s, q.from, q.to, r.param(1), r.param(3), r.param(4), r.param(5));
					} finally {
						bank.checkOnly = false;
					}
					if (refused != null) {
						return refused;
					}
					queued(s.profile).set(queued(s.profile).indexOf(q), new Queued(q.id, q.from, q.to, r.param(1), r.param(4),
							Bank.parseAmount(r.param(3)), date));
					a.setStatus(Answer.OK, "The queued transfer has been changed.");
					return null;
				}
			}
			return "The queued transfer has already been sent or revoked.";
		}
	}

	private final Map<Profile, List<Rejected>> rejected = new HashMap<Profile, List<Rejected>>();

	private List<Rejected> rejected(Profile p) {
		List<Rejected> list = rejected.get(p);
		if (list == null) {
			list = new ArrayList<Rejected>();
			rejected.put(p, list);
		}
		return list;
	}

	/** The date of a payment when it is after today, else null (the payment goes now). */
	private static java.util.Date later(String dateText) {
		java.util.Date date = Bank.empty(dateText) ? null : Bank.parseDate(dateText);
		java.util.Calendar today = java.util.Calendar.getInstance();
		today.set(java.util.Calendar.HOUR_OF_DAY, 23);
		today.set(java.util.Calendar.MINUTE, 59);
		today.set(java.util.Calendar.SECOND, 59);
		return date != null && date.after(today.getTime()) ? date : null;
	}

	private final Map<Profile, List<Queued>> queued = new HashMap<Profile, List<Queued>>();

	private List<Queued> queued(Profile p) {
		List<Queued> list = queued.get(p);
		if (list == null) {
			list = new ArrayList<Queued>();
			queued.put(p, list);
		}
		return list;
	}

	/**
	 * PREDE, a defined transfer paid: p0 its id, p1 amount, p2 title, p3 date, p4 the account to pay
	 * from (or its form's post, Services.DEFINED_POST). One saved authorized is only confirmed, any
	 * other asks for a code.
	 */
	private String payTemplate(Answer a, Session s, String id, String amountText, String titleText, String dateText, String account) {
		final Template t;
		synchronized (bank) {
			t = template(s.profile, id);
		}
		if (t == null) {
			return "The defined transfer no longer exists.";
		}
		final Session session = s;
		final String from = Bank.empty(account) ? t.from : account;
		final String amount = amountText;
		final String title = Bank.empty(titleText) ? t.title : titleText;
		final String date = dateText;
		Callable<String> payment = new Callable<String>() {
			@Override
			public String call() {
				return bank.transferLocal(session, from, t.to, t.owner, amount, title, date);
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("Defined transfer", t.name));
		rows.add(row("From account", from));
		rows.add(row("To account", t.to));
		rows.add(row("Recipient", t.owner));
		rows.add(row("Title", title));
		rows.add(amountRow("Amount", amount, currencyOf(s, from)));
		return ask(a, s, "Payment", rows, payment, "The payment has been sent.", !t.authorized);
	}

	private final Map<Profile, List<Template>> templates = new HashMap<Profile, List<Template>>();

	/** The profile's defined transfers; a private profile starts with its rent and electricity. */
	private List<Template> templates(Profile p) {
		List<Template> list = templates.get(p);
		if (list == null) {
			list = new ArrayList<Template>();
			if (p.id.equals("P1001")) {
				String from = p.accounts.get(0).number;
				list.add(new Template("DT1", "Rent", from, "LT777044000099990001", "Namu valdos", "Rent", 750.00, false));
				list.add(new Template("DT2", "Electricity", from, "LT507044000099990002", "Energija", "Electricity", 48.12, true));
			}
			templates.put(p, list);
		}
		return list;
	}

	/**
	 * The defined transfer of the profile as its forms (Services.DEFINED_FORM and DEFINED_EDIT_FORM)
	 * show it: name, account to pay from, recipient's account, recipient, title, amount; or null.
	 */
	String[] definedTransfer(Session s, String id) {
		synchronized (bank) {
			Template t = template(s.profile, id);
			return t == null ? null : new String[] { t.name, t.from, t.to, t.owner, t.title, Bank.amount(t.amount) };
		}
	}

	/** Services.DEFINED_EDIT_POST: p1 the form's fields (NAME, PURPOSE, AMOUNT), p2 the defined transfer. */
	private String changeTemplate(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			Template t = template(s.profile, r.param(2));
			if (t == null) {
				return "The defined transfer no longer exists.";
			}
			Map<String, String> fields = r.fields(1);
			double amount = Bank.parseAmount(fields.get("AMOUNT"));
			if (Bank.empty(fields.get("NAME"))) {
				return "Enter the name of the defined transfer.";
			}
			if (!(amount > 0)) {
				return "Enter an amount greater than zero.";
			}
			List<Template> list = templates(s.profile);
			Template changed = new Template(t.id, fields.get("NAME").trim(), t.from, t.to, t.owner,
					Bank.empty(fields.get("PURPOSE")) ? t.title : fields.get("PURPOSE"), Bank.round(amount), t.authorized);
			// one paid without a code is paid again only once the customer activates the change with a code
			changed.inactive = t.authorized;
			list.set(list.indexOf(t), changed);
			a.setStatus(Answer.OK, "The defined transfer " + fields.get("NAME").trim() + " has been changed.");
			return null;
		}
	}

	/** OBJECTS_EXECUTE_ACTION Activate of a defined transfer (p2): asks for a code, then it may be paid again. */
	private String activateTemplate(BankRequest r, Answer a, Session s) {
		final Template t;
		synchronized (bank) {
			t = template(s.profile, r.param(2));
		}
		if (t == null) {
			return "The defined transfer no longer exists.";
		}
		if (!r.param(0).equals(Integer.toString(ACTIVATE)) || !t.inactive) {
			return "The defined transfer " + t.name + " is active.";
		}
		Callable<String> activation = new Callable<String>() {
			@Override
			public String call() {
				if (!bank.checkOnly) {
					t.inactive = false;
				}
				return null;
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("Defined transfer", t.name));
		rows.add(row("To account", t.to));
		rows.add(row("Recipient", t.owner));
		rows.add(row("Title", t.title));
		rows.add(amountRow("Amount", Bank.amount(t.amount), currencyOf(s, t.from)));
		return ask(a, s, "Activation", rows, activation, "The defined transfer " + t.name + " has been activated.", true);
	}

	private Template template(Profile p, String id) {
		for (Template t : templates(p)) {
			if (t.id.equals(id)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * FX_INTERNAL, a currency exchange between own accounts: p0/p1 destination/source name, p2
	 * app's AmountDirection (0 SELL: the amount is what the destination gets, 1 BUY: what the source
	 * is charged), p3 amount, p4 source, p5 destination. The summary quotes the rate and both
	 * amounts, to be confirmed without a code.
	 */
	private String exchange(BankRequest r, Answer a, Session s) {
		final Session session = s;
		final String from = r.param(4);
		final String to = r.param(5);
		final boolean charged = "1".equals(r.param(2));
		final String amount = r.param(3);
		Callable<String> exchange = new Callable<String>() {
			@Override
			public String call() {
				return bank.exchange(session, from, to, charged, amount);
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		synchronized (bank) {
			BankAccount source = bank.ownAccount(s, from);
			BankAccount target = bank.ownAccount(s, to);
			double value = Bank.parseAmount(amount);
			if (source != null && target != null && !source.currency.equals(target.currency) && value > 0
					&& bank.rate(source.currency) != null && bank.rate(target.currency) != null) {
				double rate = bank.convert(1.0, source.currency, target.currency);
				double debit = charged ? Bank.round(value) : Bank.round(value / rate);
				double credit = charged ? Bank.round(debit * rate) : Bank.round(value);
				rows.add(row("From account", source.number));
				rows.add(row("To account", target.number));
				rows.add(row("Rate", "1 " + source.currency + " = " + Bank.rateText(rate) + " " + target.currency));
				rows.add(amountRow("Charged", Bank.amount(debit), source.currency));
				rows.add(amountRow("Credited", Bank.amount(credit), target.currency));
			}
		}
		return ask(a, s, "Currency exchange", rows, exchange, "The currency exchange has been carried out.", false);
	}

	/**
	 * INIT_AUTH, the customer's consent asked before the currency exchange form opens (window 203;
	 * p0 the window's parameter): the summary names the currencies of the profile's accounts and
	 * the date of the rates, to be confirmed without a code. Without accounts in two currencies
	 * there is nothing to exchange.
	 */
	private String consent(Answer a, Session s) {
		final java.util.Set<String> currencies = new java.util.TreeSet<String>();
		synchronized (bank) {
			for (BankAccount account : s.profile.accounts) {
				currencies.add(account.currency);
			}
		}
		Callable<String> consent = new Callable<String>() {
			@Override
			public String call() {
				return currencies.size() < 2 ? "A currency exchange needs accounts in two currencies." : null;
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("Currencies", String.join(", ", currencies)));
		rows.add(row("Rates of", Bank.day(bank.ratesDate)));
		return ask(a, s, "Currency exchange", rows, consent, null, false);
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

	/** A defined (saved) transfer: a payment to someone else the customer makes again. */
	private static final class Template {
		final String id;
		final String name;
		final String from;
		final String to;
		final String owner;
		final String title;
		final double amount;
		final boolean authorized;
		boolean inactive;

		Template(String id, String name, String from, String to, String owner, String title, double amount, boolean authorized) {
			this.id = id;
			this.name = name;
			this.from = from;
			this.to = to;
			this.owner = owner;
			this.title = title;
			this.amount = amount;
			this.authorized = authorized;
		}
	}

	private final Map<Profile, List<Standing>> standing = new HashMap<Profile, List<Standing>>();

	/** The profile's standing orders; the private one pays into savings and the rent monthly. */
	private List<Standing> standing(Profile p) {
		List<Standing> list = standing.get(p);
		if (list == null) {
			list = new ArrayList<Standing>();
			if (p.id.equals("P1001")) {
				java.util.Calendar next = java.util.Calendar.getInstance();
				next.add(java.util.Calendar.MONTH, 1);
				next.set(java.util.Calendar.DAY_OF_MONTH, 1);
				list.add(new Standing("SO1", "Savings plan", "Monthly saving", p.accounts.get(1).number, 100.00, "Monthly", next.getTime()));
				list.add(new Standing("SO2", "Rent", "Rent", "LT777044000099990001", 750.00, "Monthly", next.getTime()));
			}
			standing.put(p, list);
		}
		return list;
	}

	/**
	 * The standing order of the profile as its form (Services.STANDING_EDIT_FORM) shows it: name,
	 * title, amount; or null.
	 */
	String[] standingOrder(Session s, String id) {
		synchronized (bank) {
			for (Standing o : standing(s.profile)) {
				if (o.id.equals(id)) {
					return new String[] { o.name, o.title, Bank.amount(o.amount) };
				}
			}
			return null;
		}
	}

	/** Services.STANDING_EDIT_POST: p1 the form's fields (PURPOSE, AMOUNT), p2 the standing order; the change awaits the customer's signature. */
	private String changeStanding(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			Map<String, String> fields = r.fields(1);
			double amount = Bank.parseAmount(fields.get("AMOUNT"));
			if (!(amount > 0)) {
				return "Enter an amount greater than zero.";
			}
			for (Standing o : standing(s.profile)) {
				if (o.id.equals(r.param(2))) {
					o.title = Bank.empty(fields.get("PURPOSE")) ? o.title : fields.get("PURPOSE");
					o.amount = Bank.round(amount);
					o.unsigned = true;
					a.setStatus(Answer.OK, "The standing order " + o.name + " has been changed. Sign it to put it into force.");
					return null;
				}
			}
			return "The standing order no longer exists.";
		}
	}

	/**
	 * ACTIVATE (p0 the id, p1 the ProductType) of a suspended standing order, and
	 * OBJECTS_EXECUTE_ACTION Sign (p2 the id) of a changed one, which asks for a code.
	 */
	private String standingAction(BankRequest r, Answer a, Session s) {
		boolean activate = r.postId.equals("ACTIVATE");
		String key = activate ? r.param(0) : r.param(2);
		Standing found = null;
		synchronized (bank) {
			for (Standing o : standing(s.profile)) {
				if (o.id.equals(key)) {
					found = o;
				}
			}
			if (found == null) {
				return "The standing order no longer exists.";
			}
			if (activate) {
				if (!found.suspended) {
					return "The standing order " + found.name + " is active.";
				}
				found.suspended = false;
				a.setStatus(Answer.OK, "The standing order " + found.name + " has been activated.");
				return null;
			}
		}
		if (!r.param(0).equals(Integer.toString(SIGN)) || !found.unsigned) {
			return "The standing order " + found.name + " has no change to sign.";
		}
		final Standing o = found;
		Callable<String> signature = new Callable<String>() {
			@Override
			public String call() {
				if (!bank.checkOnly) {
					o.unsigned = false;
				}
				return null;
			}
		};
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(row("Standing order", o.name));
		rows.add(row("To account", o.to));
		rows.add(row("Title", o.title));
		rows.add(row("How often", o.frequency));
		rows.add(amountRow("Amount", Bank.amount(o.amount), "EUR"));
		return ask(a, s, "Standing order", rows, signature, "The standing order " + o.name + " has been signed.", true);
	}

	/** "GD" of a standing order (type CYCLIC_TRANSFER), a rejected transfer, a direct debit or a defined transfer: its details as rows, or null. */
	List<String[]> details(Session s, String type, String id) {
		synchronized (bank) {
			List<String[]> rows = new ArrayList<String[]>();
			if (type.equals(Integer.toString(CYCLIC_TRANSFER))) {
				for (Standing o : standing(s.profile)) {
					if (o.id.equals(id)) {
						rows.add(row("Standing order", o.name));
						rows.add(row("To account", o.to));
						rows.add(row("Title", o.title));
						rows.add(row("How often", o.frequency));
						rows.add(row("Next payment", Bank.day(o.next)));
						rows.add(row("State", o.unsigned ? "Awaiting signature" : o.suspended ? "Suspended" : "Active"));
						rows.add(amountRow("Amount", Bank.amount(o.amount), "EUR"));
						return rows;
					}
				}
				return null;
			}
			if (type.equals(Integer.toString(REJECTED_TRANSACTION))) {
				for (Rejected r : rejected(s.profile)) {
					if (r.id.equals(id)) {
						rows.add(row("Rejected transfer", r.title));
						rows.add(row("From account", r.from));
						rows.add(row("To account", r.to));
						rows.add(row("Recipient", r.owner));
						rows.add(row("Reason", r.reason));
						rows.add(row("Rejected on", Bank.day(r.date)));
						rows.add(amountRow("Amount", Bank.amount(r.amount), currencyOf(s, r.from)));
						return rows;
					}
				}
				return null;
			}
			if (type.equals(Integer.toString(DIRECT_DEBIT))) {
				for (DirectDebit d : directDebits(s.profile)) {
					if (d.id.equals(id)) {
						rows.add(row("Creditor", d.creditor));
						rows.add(row("Address", d.address));
						rows.add(row("Account charged", d.account));
						rows.add(row("Since", Bank.day(d.since)));
						return rows;
					}
				}
				return null;
			}
			Template t = template(s.profile, id);
			if (t == null) {
				return null;
			}
			rows.add(row("Defined transfer", t.name));
			rows.add(row("From account", t.from));
			rows.add(row("To account", t.to));
			rows.add(row("Recipient", t.owner));
			rows.add(row("Title", t.title));
			rows.add(row("Paid", t.inactive ? "After activation" : t.authorized ? "Without a code" : "With a code"));
			rows.add(amountRow("Amount", Bank.amount(t.amount), currencyOf(s, t.from)));
			return rows;
		}
	}

	/** A standing order: a payment the bank makes again and again. */
	private static final class Standing {
		final String id;
		final String name;
		String title;
		final String to;
		double amount;
		final String frequency;
		final java.util.Date next;
		boolean suspended;
		/** changed, awaiting the customer's signature */
		boolean unsigned;

		Standing(String id, String name, String title, String to, double amount, String frequency, java.util.Date next) {
			this.id = id;
			this.name = name;
			this.title = title;
			this.to = to;
			this.amount = amount;
			this.frequency = frequency;
			this.next = next;
		}
	}

	private final Map<Profile, List<Queued>> basket = new HashMap<Profile, List<Queued>>();

	/** The profile's orders basket; the private one holds two bills saved to be signed later. */
	private List<Queued> basket(Profile p) {
		List<Queued> list = basket.get(p);
		if (list == null) {
			list = new ArrayList<Queued>();
			if (p.id.equals("P1001")) {
				String from = p.accounts.get(0).number;
				list.add(new Queued("OB1", from, "LT507044000099990002", "Energija", "Electricity bill", 45.20, new java.util.Date()));
				list.add(new Queued("OB2", from, "LT237044000099990003", "Vandenys", "Water bill", 12.80, new java.util.Date()));
			}
			basket.put(p, list);
		}
		return list;
	}

	/**
	 * OBJECTS_EXECUTE_ACTION on the orders basket: p0 the command (Sign signs the orders, Send pays
	 * signed ones, SignAndSend pays them, Delete drops them), p1 the kind of object, p2 ... the
	 * orders' ids.
	 */
	private String basketAction(BankRequest r, Answer a, Session s) {
		boolean sign = r.param(0).equals(Integer.toString(SIGN));
		boolean send = r.param(0).equals(Integer.toString(SEND)) || r.param(0).equals(Integer.toString(SIGN_AND_SEND));
		if (!sign && !send && !r.param(0).equals(Integer.toString(DELETE))) {
			return "The orders basket offers signing, sending and deleting only.";
		}
		synchronized (bank) {
			for (int i = 2; i < r.postParams.size(); i++) {
				Queued found = null;
				for (Queued o : basket(s.profile)) {
					if (o.id.equals(r.param(i))) {
						found = o;
					}
				}
				if (found == null) {
					return "The order is no longer in the basket.";
				}
				if (sign) {
					found.signed = true;
					continue;
				}
				if (r.param(0).equals(Integer.toString(SEND)) && !found.signed) {
					return found.title + ": sign the order before sending it.";
				}
				if (send) {
					String refused = bank.transferLocal(s, found.from, found.to, found.owner, Bank.amount(found.amount), found.title, null);
					if (refused != null) {
						return found.title + ": " + refused;
					}
				}
				basket(s.profile).remove(found);
			}
			a.setStatus(Answer.OK, sign ? "The orders have been signed." : r.param(0).equals(Integer.toString(SEND)) ? "The orders have been sent."
					: send ? "The orders have been signed and sent." : "The orders have been deleted.");
			return null;
		}
	}

	private final Map<Profile, List<DirectDebit>> directDebits = new HashMap<Profile, List<DirectDebit>>();
	/** The collections revoked, by booking id: their amounts came back. */
	private final java.util.Set<String> refunded = new java.util.HashSet<String>();

	/** The profile's direct debits; the private one lets the power and the phone company collect. */
	private List<DirectDebit> directDebits(Profile p) {
		List<DirectDebit> list = directDebits.get(p);
		if (list == null) {
			list = new ArrayList<DirectDebit>();
			if (p.id.equals("P1001")) {
				String account = p.accounts.get(0).number;
				java.util.Calendar since = java.util.Calendar.getInstance();
				since.add(java.util.Calendar.YEAR, -1);
				list.add(new DirectDebit("DD1", account, "Energija", "Zveryno g. 1, Vilnius", since.getTime()));
				list.add(new DirectDebit("DD2", account, "Telia", "Lvovo g. 25, Vilnius", since.getTime()));
			}
			directDebits.put(p, list);
		}
		return list;
	}

	/**
	 * The entries of the transfers menu for the profile's direct debits: their list (window 277)
	 * and, beside it, what they collected from the account they charge (window 278, the account
	 * its parameter).
	 */
	void directDebitsMenu(Answer a, Profile p, String flags) {
		synchronized (bank) {
			if (directDebits(p).isEmpty()) {
				return;
			}
			String account = directDebits(p).get(0).account;
			String window = Integer.toString(Packages.SHOW_WINDOW);
			a.row("DIRECT_DEBITS", window, "Direct debits", null, "277", "DIRECT_DEBITS", null, null, null, "DIRECT_DEBITS", flags);
			a.row("DIRECT_DEBIT_HISTORY", window, "Direct debit history", account, "278", "DIRECT_DEBIT_HISTORY", account, null, null,
					"DIRECT_DEBIT_HISTORY", flags);
		}
	}

	/**
	 * "OH"/"OHT" (app.invoice.InvoiceFields, shown by DirectDebitHistoryItem) of an account: the
	 * bookings on it that its direct debits' creditors collected, or gave back, newest first: number,
	 * id, -, -, -, -, title, amount, currency, creditor, -, booked, date, -, the balance after it,
	 * flags (0 listed, 1 details, 46 may be revoked: a collection not yet given back); and "PDS" the
	 * one page.
	 */
	private void collections(Answer a, Session s, String number) {
		BankAccount account = s.profile.account(number);
		List<Object[]> rows = new ArrayList<Object[]>();
		if (account != null) {
			double balance = account.balance;
			for (int i = account.bookings.size() - 1; i >= 0; i--) {
				Booking b = account.bookings.get(i);
				DirectDebit d = collector(s.profile, number, b);
				if (d != null) {
					rows.add(new Object[] { b.id, b.id, null, null, null, null, b.description, Bank.amount(b.amount), b.currency,
							d.creditor, null, Bank.date(b.booked), Bank.date(b.booked), null, Bank.amount(balance),
							b.amount < 0 && !refunded.contains(b.id) ? Bank.bits(0, 1, 46) : Bank.bits(0, 1) });
				}
				balance = Bank.round(balance - b.amount);
			}
		}
		a.beginTable("OHT");
		for (Object[] row : rows) {
			a.row(row);
		}
		Packages.pages(a, 1, rows.size());
	}

	/** The direct debit whose creditor the booking on the account is of, or null. */
	private DirectDebit collector(Profile p, String number, Booking b) {
		for (DirectDebit d : directDebits(p)) {
			if (d.account.equals(number) && b.counterparty.contains(d.creditor)) {
				return d;
			}
		}
		return null;
	}

	/** A creditor's right to collect from one of the customer's accounts. */
	private static final class DirectDebit {
		final String id;
		final String account;
		final String creditor;
		final String address;
		final java.util.Date since;

		DirectDebit(String id, String account, String creditor, String address, java.util.Date since) {
			this.id = id;
			this.account = account;
			this.creditor = creditor;
			this.address = address;
			this.since = since;
		}
	}

	private final Map<String, List<String[]>> purchases = new HashMap<String, List<String[]>>();

	/**
	 * The purchases with a credit card of the profile that may still be repaid in installments
	 * (id, shop, amount, date); none for another card.
	 */
	private List<String[]> purchases(Profile p, String card) {
		List<String[]> list = purchases.get(p.id + "/" + card);
		if (list == null) {
			list = new ArrayList<String[]>();
			for (Card c : p.cards) {
				if (c.id.equals(card) && c.credit) {
					java.util.Calendar day = java.util.Calendar.getInstance();
					day.add(java.util.Calendar.DAY_OF_MONTH, -3);
					list.add(new String[] { "KH1", "Elektromarkt", "320.00", Bank.date(day.getTime()) });
					day.add(java.util.Calendar.DAY_OF_MONTH, -5);
					list.add(new String[] { "KH2", "Senukai", "180.00", Bank.date(day.getTime()) });
				}
			}
			purchases.put(p.id + "/" + card, list);
		}
		return list;
	}

	/** The recipients the customers have paid before (id, name, account, bank). */
	static final String[][] RECIPIENTS = {
		{ "DR1", "Ruta Kazlauske", "LT447300000000300013", "This bank" },
		{ "DR2", "Namu valdos", "LT777044000099990001", "Other bank" },
	};

	private final Map<Profile, List<String[]>> savedTopUps = new HashMap<Profile, List<String[]>>();

	/**
	 * The profile's saved top-ups (PREPAID with a name): id, name, operator, amount, phone number,
	 * AuthMode; the private one has saved the mother's phone.
	 */
	private List<String[]> savedTopUps(Profile p) {
		List<String[]> list = savedTopUps.get(p);
		if (list == null) {
			list = new ArrayList<String[]>();
			if (p.id.equals("P1001")) {
				list.add(new String[] { "DQ0", "Mum's phone", "Telia", "10.00", "+37069876543", "1" });
			}
			savedTopUps.put(p, list);
		}
		return list;
	}

	private final Map<Profile, List<TopUpOrder>> topUpOrders = new HashMap<Profile, List<TopUpOrder>>();

	/** The profile's regular top-ups of mobile phones; the private one tops up a child's phone. */
	private List<TopUpOrder> topUpOrders(Profile p) {
		List<TopUpOrder> list = topUpOrders.get(p);
		if (list == null) {
			list = new ArrayList<TopUpOrder>();
			if (p.id.equals("P1001")) {
				java.util.Calendar until = java.util.Calendar.getInstance();
				until.add(java.util.Calendar.YEAR, 1);
				list.add(new TopUpOrder("CP1", "Son's phone", "Tele2", "+37061234567", 10.00, until.getTime()));
			}
			topUpOrders.put(p, list);
		}
		return list;
	}

	private TopUpOrder order(Profile p, String id) {
		for (TopUpOrder o : topUpOrders(p)) {
			if (o.id.equals(id)) {
				return o;
			}
		}
		return null;
	}

	/** A phone the bank tops up again and again. */
	private static final class TopUpOrder {
		final String id;
		final String name;
		final String operator;
		final String phone;
		double amount;
		java.util.Date until;
		boolean suspended;

		TopUpOrder(String id, String name, String operator, String phone, double amount, java.util.Date until) {
			this.id = id;
			this.name = name;
			this.operator = operator;
			this.phone = phone;
			this.amount = amount;
			this.until = until;
		}
	}

	/** A payment the bank could not deliver and returned. */
	private static final class Rejected {
		final String id;
		final String from;
		final String to;
		final String owner;
		final String reason;
		final String title;
		final double amount;
		final java.util.Date date;

		Rejected(String id, String from, String to, String owner, String reason, String title, double amount, java.util.Date date) {
			this.id = id;
			this.from = from;
			this.to = to;
			this.owner = owner;
			this.reason = reason;
			this.title = title;
			this.amount = amount;
			this.date = date;
		}
	}

	/**
	 * A payment that waits: authorized for a later date in the queue, or saved in the orders basket
	 * to be signed later.
	 */
	private static final class Queued {
		final String id;
		final String from;
		final String to;
		final String owner;
		final String title;
		final double amount;
		final java.util.Date date;
		/** Of an order in the basket: signed, waiting to be sent. */
		boolean signed;

		Queued(String id, String from, String to, String owner, String title, double amount, java.util.Date date) {
			this.id = id;
			this.from = from;
			this.to = to;
			this.owner = owner;
			this.title = title;
			this.amount = amount;
			this.date = date;
		}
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
