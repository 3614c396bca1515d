// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the app shows and asks about accounts and cards beyond their lists: "GD" the details of an
 * account, a booking, a card or a card's transaction, the summary of one account's history
 * ("AH"/"PSU"), "CH" a card's history, "LT" its limits, "BT" the amounts blocked on an account by
 * card payments not yet booked, "CB" those of a card, and "RC" the payments a credit card refused.
 * Posts: STATEMENT orders a printed statement of an account, CHECK_BOOK a cheque book, CARD_LIMIT
 * changes a card's limits, RESTRICT_CARD blocks a lost or stolen card, CARD_REP repays a credit
 * card from an account, CARD_ACTV activates a card, ACC_CURR_TRANSFER moves money to an own
 * account in another currency.
 */
final class AccountServices {
	/** app.products.ProductType ordinals of the details written here. */
	static final int ACCOUNT = 1;
	static final int CREDIT_CARD = 2;
	static final int DEBIT_CARD = 3;
	static final int BLOCKED_TRANSACTION = 17;
	static final int HISTORY_OPERATION = 19;
	static final int CREDIT_CARD_HISTORY = 22;
	static final int ACCOUNT_HISTORY = 25;

	/** app.fields.FieldType ordinals, the kinds of value of a details row. */
	static final int TEXT = 0;
	static final int DATE_ONLY = 1;
	static final int DECIMAL = 4;

	/** A statement reaches this far back at most. */
	static final int STATEMENT_YEARS = 5;

	private final Bank bank;
	/** Accounts whose cheque book is on its way; one order at a time. */
	private final Set<String> chequeBooks = new HashSet<String>();
	/** The credit cards' own transactions by card id, newest last; debit cards book on their account. */
	private final Map<String, List<Booking>> cardHistory = new HashMap<String, List<Booking>>();
	/** Card payments authorised and not yet booked, by card id. */
	private final Map<String, List<Booking>> holds = new HashMap<String, List<Booking>>();
	/** Card payments refused, by card id. */
	private final Map<String, List<Booking>> refused = new HashMap<String, List<Booking>>();
	/** Each card's limits by code: {amount, most the bank allows}. */
	private final Map<String, Map<String, double[]>> limits = new HashMap<String, Map<String, double[]>>();
	private int count = 0;

	AccountServices(Bank bank) {
		this.bank = bank;
		for (Customer customer : bank.customers.values()) {
			for (Profile p : customer.profiles) {
				for (Card c : p.cards) {
					cardHistory.put(c.id, new ArrayList<Booking>());
					holds.put(c.id, new ArrayList<Booking>());
					refused.put(c.id, new ArrayList<Booking>());
					Map<String, double[]> l = new LinkedHashMap<String, double[]>();
					l.put("ATM_DAY", new double[] { 1000.00, 5000.00 });
					l.put("POS_DAY", new double[] { 2000.00, 10000.00 });
					l.put("NET_DAY", new double[] { 1000.00, 5000.00 });
					limits.put(c.id, l);
				}
			}
		}
		// jonas's cards: what his credit card owes, a hotel's hold on his debit card, a fuel
		// station's on his credit card, and a shop's payment over the credit card's limit.
		spend("C5002", "Restaurant LOKYS", -58.20, 25);
		spend("C5002", "Bookshop PEGASAS", -24.90, 18);
		spend("C5002", "Airline tickets", -337.40, 9);
		hold("C5001", "Hotel VILNIUS", -120.00, 1);
		hold("C5002", "Fuel station ORLEN", -45.60, 2);
		List<Booking> r = refused.get("C5002");
		if (r != null) {
			r.add(new Booking("R" + (++count), "Online shop ELECTRO", -2800.00, "EUR", daysAgo(3), daysAgo(3), "ELECTRO.LT",
					"Over the credit limit", 0.0));
		}
	}

	private void spend(String card, String title, double amount, int daysAgo) {
		if (cardHistory.containsKey(card)) {
			cardHistory.get(card).add(new Booking("K" + (++count), title, amount, "EUR", daysAgo(daysAgo), daysAgo(daysAgo), title, "BOOKED", 0.0));
		}
	}

	private void hold(String card, String title, double amount, int daysAgo) {
		if (holds.containsKey(card)) {
			holds.get(card).add(new Booking("B" + (++count), title, amount, "EUR", daysAgo(daysAgo), daysAgo(daysAgo), "Card payment " + title,
					"HELD", 0.0));
		}
	}

	private static Date daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, -days);
		return c.getTime();
	}

	/** The packages written here. */
	static boolean writes(String name, List<String> params) {
		if (name.equals("GD") && !params.isEmpty()) {
			String type = params.get(0);
			return type.equals(Integer.toString(ACCOUNT)) || type.equals(Integer.toString(CREDIT_CARD))
					|| type.equals(Integer.toString(DEBIT_CARD)) || type.equals(Integer.toString(ACCOUNT_HISTORY))
					|| type.equals(Integer.toString(CREDIT_CARD_HISTORY)) || type.equals(Integer.toString(BLOCKED_TRANSACTION))
					|| type.equals(Integer.toString(HISTORY_OPERATION));
		}
		return name.equals("CH") || name.equals("LT") || name.equals("BT") || name.equals("CB") || name.equals("RC");
	}

	/** Writes the package's page; answers null, or the message of a refusal (then nothing is written). */
	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		if (!name.equals("GD")) {
			return writeList(a, s, name, version, params, stamp);
		}
		int type = Integer.parseInt(params.get(0));
		if (type == ACCOUNT) {
			BankAccount acc = bank.ownAccount(s, version);
			if (acc == null) {
				return "Unknown account " + version + ".";
			}
			a.beginPage(name, version, stamp);
			accountDetails(a, acc);
		} else if (type == ACCOUNT_HISTORY || type == HISTORY_OPERATION) {
			// a booking of an account's history, or a direct debit's collection (HISTORY_OPERATION)
			BankAccount[] on = new BankAccount[1];
			Booking b = booking(s, version, on);
			if (b == null) {
				return "Unknown transaction " + version + ".";
			}
			a.beginPage(name, version, stamp);
			bookingDetails(a, on[0], b);
		} else if (type == CREDIT_CARD_HISTORY) {
			for (Card c : s.profile.cards) {
				for (Booking b : cardHistory(c)) {
					if (b.id.equals(version)) {
						a.beginPage(name, version, stamp);
						bookingDetails(a, c.account, b);
						return null;
					}
				}
			}
			return "Unknown transaction " + version + ".";
		} else if (type == BLOCKED_TRANSACTION) {
			// an amount a card payment holds
			for (Card c : s.profile.cards) {
				for (Booking b : holds.get(c.id)) {
					if (b.id.equals(version)) {
						a.beginPage(name, version, stamp);
						bookingDetails(a, c.account, b);
						return null;
					}
				}
			}
			return "Unknown transaction " + version + ".";
		} else {
			Card c = card(s, version);
			if (c == null || c.credit != (type == CREDIT_CARD)) {
				return "Unknown card " + version + ".";
			}
			a.beginPage(name, version, stamp);
			cardDetails(a, c);
		}
		return null;
	}

	/** The lists of one account or card. */
	private String writeList(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		int page = params.isEmpty() ? 1 : Math.max(1, parse(params.get(0)));
		if (name.equals("BT")) {
			BankAccount acc = bank.ownAccount(s, version);
			if (acc == null) {
				return "Unknown account " + version + ".";
			}
			List<Booking> held = new ArrayList<Booking>();
			for (Card c : s.profile.cards) {
				if (!c.credit && c.account == acc) {
					held.addAll(holds.get(c.id));
				}
			}
			a.beginPage(name, version, stamp);
			accountHolds(a, held, page);
			return null;
		}
		Card c = card(s, version);
		if (c == null) {
			return "Unknown card " + version + ".";
		}
		a.beginPage(name, version, stamp);
		if (name.equals("CH")) {
			cardTransactions(a, c, page);
		} else if (name.equals("LT")) {
			cardLimits(a, c);
		} else if (name.equals("CB")) {
			cardHolds(a, c, page);
		} else {
			cardRefusals(a, c, page);
		}
		return null;
	}

	/**
	 * "BT"/"BLT" (app.profile.ProfileFields, read by ProfileData): id, -, what, amount, when, -,
	 * where, currency, flags (0 listed, 1 details); a page at a time.
	 */
	private void accountHolds(Answer a, List<Booking> held, int page) {
		a.beginTable("BLT");
		for (Booking b : Packages.slice(held, page)) {
			a.row(b.id, b.id, b.description, Bank.amount(-b.amount), Bank.date(b.booked), b.currency, b.counterparty, b.currency, Bank.bits(0, 1));
		}
		Packages.pages(a, page, held.size());
	}

	/** A card's transactions: those of a credit card itself, the card payments of a debit card's account. */
	private List<Booking> cardHistory(Card c) {
		if (c.credit) {
			return cardHistory.get(c.id);
		}
		List<Booking> paid = new ArrayList<Booking>();
		for (Booking b : c.account.bookings) {
			if (b.counterparty.startsWith("Card payment")) {
				paid.add(b);
			}
		}
		return paid;
	}

	/**
	 * "CH"/"CHI" (app.checking.ChequeDetailType, read by ChequeRecord): id, id, title, amount,
	 * booked, value date, where, currency, -, -, -, flags (0 listed, 1 details); newest first, a
	 * page at a time.
	 */
	private void cardTransactions(Answer a, Card c, int page) {
		List<Booking> all = new ArrayList<Booking>(cardHistory(c));
		Collections.reverse(all);
		a.beginTable("CHI");
		for (Booking b : Packages.slice(all, page)) {
			a.row(b.id, b.id, b.description, Bank.amount(b.amount), Bank.date(b.booked), Bank.date(b.valueDate), b.counterparty,
					b.currency, null, null, null, Bank.bits(0, c.credit ? 1 : 0));
		}
		Packages.pages(a, page, all.size());
	}

	/**
	 * "LT"/"LMT" (app.limits.LimitDetailType, read by LimitRecord): code, id, name, amount, kind (0
	 * money), most allowed, note.
	 */
	private void cardLimits(Answer a, Card c) {
		a.beginTable("LMT");
		for (Map.Entry<String, double[]> l : limits.get(c.id).entrySet()) {
			a.row(l.getKey(), l.getKey(), limitName(l.getKey()), Bank.amount(l.getValue()[0]), "0", Bank.amount(l.getValue()[1]),
					"At most " + Bank.amount(l.getValue()[1]) + " " + c.currency);
		}
	}

	private static String limitName(String code) {
		return code.equals("ATM_DAY") ? "Cash a day" : code.equals("POS_DAY") ? "Card payments a day" : "Internet payments a day";
	}

	/**
	 * "CB"/"CBT" (app.transfer.TransferSchema, read by TransferDetails): id, id, what, amount, when,
	 * recipient, where, currency, flags (0 listed, 1 details); a page at a time.
	 */
	private void cardHolds(Answer a, Card c, int page) {
		List<Booking> held = holds.get(c.id);
		a.beginTable("CBT");
		for (Booking b : Packages.slice(held, page)) {
			a.row(b.id, b.id, b.description, Bank.amount(-b.amount), Bank.date(b.booked), b.description, b.counterparty, b.currency, Bank.bits(0, 1));
		}
		Packages.pages(a, page, held.size());
	}

	/**
	 * "RC"/"RCT" (app.reconciliation.ReconEntryType): id, id, when, amount, what, where, why, flags
	 * (0 listed, 1 details); a page at a time.
	 */
	private void cardRefusals(Answer a, Card c, int page) {
		List<Booking> list = refused.get(c.id);
		a.beginTable("RCT");
		for (Booking b : Packages.slice(list, page)) {
			a.row(b.id, b.id, Bank.date(b.booked), Bank.amount(-b.amount), b.description, b.counterparty, b.status, Bank.bits(0, 1));
		}
		Packages.pages(a, page, list.size());
	}

	/**
	 * "GD" (app.fields.FormModule) of an account: "GDI" one row a detail (label, value, kind of
	 * value, unit, decimals) and "PDS" the title.
	 */
	private void accountDetails(Answer a, BankAccount acc) {
		a.beginTable("GDI");
		a.row("Account number", acc.number, Integer.toString(TEXT));
		a.row("Name", acc.name, Integer.toString(TEXT));
		a.row("Currency", acc.currency, Integer.toString(TEXT));
		a.row("Balance", Bank.amount(acc.balance), Integer.toString(DECIMAL), acc.currency, "2");
		a.row("Available", Bank.amount(acc.available()), Integer.toString(DECIMAL), acc.currency, "2");
		a.row("Overdraft limit", Bank.amount(acc.limit), Integer.toString(DECIMAL), acc.currency, "2");
		a.row("Kind", acc.kind == BankAccount.SAVING ? "Savings" : "Current", Integer.toString(TEXT));
		a.row("Status", acc.blocked ? "Blocked" : "Active", Integer.toString(TEXT));
		a.beginTable("PDS");
		a.row("1", "1", Integer.toString(8), acc.name);
	}

	/** "GD" of a booking, found by its id among the customer's accounts. */
	private void bookingDetails(Answer a, BankAccount acc, Booking b) {
		a.beginTable("GDI");
		a.row("Title", b.description, Integer.toString(TEXT));
		a.row("Amount", Bank.amount(b.amount), Integer.toString(DECIMAL), b.currency, "2");
		a.row("Account", acc.number, Integer.toString(TEXT));
		a.row("Counterparty", b.counterparty, Integer.toString(TEXT));
		a.row("Booked", Bank.date(b.booked), Integer.toString(DATE_ONLY));
		a.row("Value date", Bank.date(b.valueDate), Integer.toString(DATE_ONLY));
		a.row("Fee", Bank.amount(b.fee), Integer.toString(DECIMAL), b.currency, "2");
		a.row("Status", b.status, Integer.toString(TEXT));
		a.beginTable("PDS");
		a.row("1", "1", Integer.toString(8), b.description);
	}

	/** "GD" of a debit or credit card. */
	private void cardDetails(Answer a, Card c) {
		a.beginTable("GDI");
		a.row("Card", c.name, Integer.toString(TEXT));
		a.row("Number", c.maskedNumber, Integer.toString(TEXT));
		a.row("Holder", c.holder, Integer.toString(TEXT));
		a.row(c.credit ? "Repaid from" : "Account", c.account.number, Integer.toString(TEXT));
		if (c.credit) {
			a.row("Credit limit", Bank.amount(c.creditLimit), Integer.toString(DECIMAL), c.currency, "2");
			a.row("Owed", Bank.amount(c.owed), Integer.toString(DECIMAL), c.currency, "2");
			a.row("Available", Bank.amount(c.available()), Integer.toString(DECIMAL), c.currency, "2");
			a.row("Minimum payment", Bank.amount(c.minimumPayment), Integer.toString(DECIMAL), c.currency, "2");
			a.row("Interest rate", Bank.amount(c.interest), Integer.toString(DECIMAL), "%", "2");
		}
		a.row("Valid until", Bank.date(c.expires), Integer.toString(DATE_ONLY));
		a.row("Status", c.blocked ? "Blocked" : c.inactive ? "Not activated" : "Active", Integer.toString(TEXT));
		a.beginTable("PDS");
		a.row("1", "1", Integer.toString(8), c.name);
	}

	/**
	 * "AH"/"PSU" (menu.NamedValueType): the header of one account's history, as key and value: the
	 * account, its balance and currency, and the period the history covers.
	 */
	void historySummary(Answer a, BankAccount acc) {
		Date from = new Date();
		for (Booking b : acc.bookings) {
			if (b.booked.before(from)) {
				from = b.booked;
			}
		}
		a.beginTable("PSU");
		a.row("PSU_ACC_NUMBER", acc.number);
		a.row("PSU_ACC_BALANCE", Bank.amount(acc.balance));
		a.row("PSU_ACC_CURRENCY", acc.currency);
		a.row("PSU_FILTER_DATE_FROM", Bank.date(from));
		a.row("PSU_FILTER_DATE_TO", Bank.date(new Date()));
	}

	/** The posts carried out here. */
	static boolean handles(String postId) {
		return postId.equals("STATEMENT") || postId.equals("CHECK_BOOK") || postId.equals("CARD_LIMIT")
				|| postId.equals("RESTRICT_CARD") || postId.equals("CARD_REP") || postId.equals("CARD_ACTV") || postId.equals(Services.CURRENCY_POST);
	}

	/** Carries out the post; answers null when done, or the message of a refusal. */
	String post(BankRequest r, Answer a, Session s) {
		if (r.postId.equals("STATEMENT")) {
			// p0 account, p1 from, p2 to
			return statement(a, s, r.param(0), r.param(1), r.param(2));
		}
		if (r.postId.equals(Services.CURRENCY_POST)) {
			// p1 the form's fields (TO, AMOUNT charged), p2 the account
			String refused = bank.exchange(s, r.param(2), r.fields(1).get("TO"), true, r.fields(1).get("AMOUNT"));
			if (refused == null) {
				a.setStatus(Answer.OK, "The currency transfer has been carried out.");
			}
			return refused;
		}
		if (r.postId.equals("CHECK_BOOK")) {
			// p0 account
			return chequeBook(a, s, r.param(0));
		}
		Card c = card(s, r.param(0));
		if (c == null && r.postId.equals("CARD_REP")) {
			// repaid for its account (window 31 opened from the account): the card repaid from it
			c = bank.creditCardOf(s, r.param(0));
		}
		if (c == null) {
			return "Unknown card " + r.param(0) + ".";
		}
		if (r.postId.equals("CARD_LIMIT")) {
			// p0 card, then the code and new amount of each limit changed
			return setLimits(a, c, r.postParams.subList(1, r.postParams.size()));
		}
		if (r.postId.equals("RESTRICT_CARD")) {
			// p0 card, p1 reason (1 lost, 2 stolen), p2 the app.status.CardType ordinal, p3 flag
			return restrict(a, c, r.param(1));
		}
		if (r.postId.equals("CARD_REP")) {
			// p0 card (or the account it is repaid from), p1 account it is repaid from now, p2 amount, p3 date, p4 currency
			return repay(a, s, c, r.param(1), r.param(2));
		}
		// CARD_ACTV: p0 card
		if (!c.inactive) {
			return "The card " + c.maskedNumber + " is already active.";
		}
		c.inactive = false;
		a.setStatus(Answer.OK, "The card " + c.maskedNumber + " is active.");
		return null;
	}

	/** New amounts of a card's limits, each a number from 0 to the most the bank allows. */
	private String setLimits(Answer a, Card c, List<String> pairs) {
		Map<String, double[]> own = limits.get(c.id);
		if (pairs.isEmpty() || pairs.size() % 2 != 0) {
			return "Change at least one limit.";
		}
		Map<String, Double> changed = new LinkedHashMap<String, Double>();
		for (int i = 0; i < pairs.size(); i += 2) {
			double[] limit = own.get(pairs.get(i));
			if (limit == null) {
				return "Unknown limit " + pairs.get(i) + ".";
			}
			double amount = Bank.parseAmount(pairs.get(i + 1));
			if (Double.isNaN(amount) || amount < 0) {
				return "Enter the limit " + limitName(pairs.get(i)) + " as an amount.";
			}
			if (amount > limit[1]) {
				return "The limit " + limitName(pairs.get(i)) + " may be " + Bank.amount(limit[1]) + " " + c.currency + " at most.";
			}
			changed.put(pairs.get(i), amount);
		}
		for (Map.Entry<String, Double> l : changed.entrySet()) {
			own.get(l.getKey())[0] = Bank.round(l.getValue());
		}
		a.setStatus(Answer.OK, "The limits of the card " + c.maskedNumber + " are changed.");
		// the card's limits as they are now come with the answer
		a.beginPage("LT", c.id, bank.revision());
		cardLimits(a, c);
		a.endPage();
		return null;
	}

	/** Blocks a lost or stolen card for good. */
	private String restrict(Answer a, Card c, String reason) {
		if (c.blocked) {
			return "The card " + c.maskedNumber + " is already blocked.";
		}
		if (!reason.equals("1") && !reason.equals("2") && !reason.equals("0")) {
			return "Choose why the card is to be blocked.";
		}
		c.blocked = true;
		a.setStatus(Answer.OK, "The card " + c.maskedNumber + " is blocked" + (reason.equals("2") ? " as stolen" : reason.equals("1") ? " as lost" : "")
				+ ". Please order a new card at the bank.");
		return null;
	}

	/** Repays what a credit card owes from an account of the customer in the card's currency. */
	private String repay(Answer a, Session s, Card c, String from, String amountText) {
		if (!c.credit) {
			return "Only a credit card is repaid.";
		}
		BankAccount acc = bank.ownAccount(s, from);
		if (acc == null) {
			return "Choose one of your accounts to repay from.";
		}
		if (!acc.currency.equals(c.currency)) {
			return "Repay the card from an account in " + c.currency + ".";
		}
		double amount = Bank.parseAmount(amountText);
		if (amount > c.owed) {
			return "The card owes " + Bank.amount(c.owed) + " " + c.currency + "; repay that much at most.";
		}
		String refused = bank.checkDebit(acc, amount);
		if (refused != null) {
			return refused;
		}
		Date now = new Date();
		bank.book(acc, "Card repayment", -amount, c.maskedNumber + " " + c.name, now);
		c.owed = Bank.round(c.owed - amount);
		c.minimumPayment = Bank.round(Math.max(0, c.minimumPayment - amount));
		cardHistory.get(c.id).add(new Booking("K" + (++count), "Repayment", Bank.round(amount), c.currency, now, now, acc.number, "BOOKED", 0.0));
		a.setStatus(Answer.OK, "The card " + c.maskedNumber + " is repaid " + Bank.amount(amount) + " " + c.currency + "; it owes "
				+ Bank.amount(c.owed) + " " + c.currency + ".");
		return null;
	}

	/** An own transfer from a credit card: its credit line pays into an account of the customer in the card's currency. */
	String drawOnCard(Session s, Card c, String to, String amountText, String title, String dateText) {
		if (!c.credit) {
			return "Only a credit card's credit line is drawn on.";
		}
		BankAccount target = bank.ownAccount(s, to);
		if (target == null) {
			return "Choose one of your accounts to transfer to.";
		}
		if (!target.currency.equals(c.currency)) {
			return "Transfer from the card to an account in " + c.currency + ".";
		}
		double amount = Bank.parseAmount(amountText);
		if (Double.isNaN(amount) || amount <= 0) {
			return "Enter an amount greater than zero.";
		}
		if (c.blocked) {
			return "The card " + c.maskedNumber + " is blocked.";
		}
		if (amount > c.available()) {
			return "The card's credit available is " + Bank.amount(c.available()) + " " + c.currency + ".";
		}
		Date valueDate = Bank.dateOr(dateText, new Date());
		String text = Bank.empty(title) ? "Own transfer" : title;
		bank.book(target, text, amount, c.maskedNumber + " " + c.name, valueDate);
		c.owed = Bank.round(c.owed + amount);
		cardHistory.get(c.id).add(new Booking("K" + (++count), text, -Bank.round(amount), c.currency, new Date(), valueDate,
				target.number + " " + target.name, "BOOKED", 0.0));
		return null;
	}

	/** A printed statement of an account for a period that has passed, within STATEMENT_YEARS. */
	private String statement(Answer a, Session s, String number, String fromText, String toText) {
		BankAccount acc = bank.ownAccount(s, number);
		if (acc == null) {
			return "Choose one of your accounts.";
		}
		Date from = Bank.parseDate(fromText);
		Date to = Bank.parseDate(toText);
		if (from == null || to == null) {
			return "Enter the period of the statement.";
		}
		if (from.after(to)) {
			return "The period must start before it ends.";
		}
		if (to.after(new Date())) {
			return "The period must not end in the future.";
		}
		java.util.Calendar oldest = java.util.Calendar.getInstance();
		oldest.add(java.util.Calendar.YEAR, -STATEMENT_YEARS);
		if (from.before(oldest.getTime())) {
			return "A statement reaches back " + STATEMENT_YEARS + " years at most.";
		}
		a.setStatus(Answer.OK, "A statement of " + acc.number + " from " + Bank.day(from) + " to " + Bank.day(to)
				+ " will be sent to your address.");
		return null;
	}

	/** A cheque book for a current account, one order at a time. */
	private String chequeBook(Answer a, Session s, String number) {
		BankAccount acc = bank.ownAccount(s, number);
		if (acc == null) {
			return "Choose one of your accounts.";
		}
		if (acc.kind != BankAccount.CHECKING) {
			return "Cheque books are issued for current accounts only.";
		}
		if (!chequeBooks.add(acc.number)) {
			return "A cheque book for " + acc.number + " is already on its way.";
		}
		a.setStatus(Answer.OK, "A cheque book for " + acc.number + " has been ordered.");
		return null;
	}

	private static int parse(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/** The customer's booking of the id, and in on[0] the account it is on. */
	private Booking booking(Session s, String id, BankAccount[] on) {
		for (BankAccount acc : s.profile.accounts) {
			for (Booking b : acc.bookings) {
				if (b.id.equals(id)) {
					on[0] = acc;
					return b;
				}
			}
		}
		return null;
	}

	/** The card of the profile with the id. */
	static Card card(Session s, String id) {
		for (Card c : s.profile.cards) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}
}
