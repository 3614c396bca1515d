// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The savings and credit products: the term deposit offers and the deposits opened from them,
 * their history and details. Packages: "DO" offers, "DH" a deposit's history, "GD" the details of
 * a deposit. Posts: NEW_DEP opens a deposit from an offer, REVOKE_OPERATION breaks one before its
 * end.
 */
final class Products {
	/** app.products.ProductType ordinals. */
	static final int DEPOSIT = 4;

	/** app.fields.FieldType ordinals, the kinds of value of a details row. */
	static final int TEXT = 0;
	static final int DATE_ONLY = 1;
	static final int DECIMAL = 4;

	/** A term deposit on offer: its currency, term, and amount bands each with its own rate. */
	static final class Offer {
		final String id;
		final String name;
		final String currency;
		final int months;
		final boolean fixed;
		final String flags;
		final List<Tier> tiers = new ArrayList<Tier>();

		Offer(String id, String name, String currency, int months, boolean fixed, String flags) {
			this.id = id;
			this.name = name;
			this.currency = currency;
			this.months = months;
			this.fixed = fixed;
			this.flags = flags;
		}

		Offer tier(String id, double min, double max, double rate) {
			tiers.add(new Tier(id, this, min, max, rate));
			return this;
		}
	}

	/** An amount band of an offer, from min to max inclusive, and its yearly rate. */
	static final class Tier {
		final String id;
		final Offer offer;
		final double min;
		final double max;
		final double rate;

		Tier(String id, Offer offer, double min, double max, double rate) {
			this.id = id;
			this.offer = offer;
			this.min = min;
			this.max = max;
			this.rate = rate;
		}
	}

	private final Bank bank;
	/** Offers by id; flags of an offer: 2 renewable with interest paid out, 3 renewable with interest added. */
	final Map<String, Offer> offers = new LinkedHashMap<String, Offer>();
	private int depositCount = 7001;

	Products(Bank bank) {
		this.bank = bank;
		add(new Offer("TD6", "6-month term deposit", "EUR", 6, true, Bank.bits(2))
				.tier("TD6-1", 100.00, 9999.99, 3.40).tier("TD6-2", 10000.00, 250000.00, 3.60));
		add(new Offer("TD12", "12-month term deposit", "EUR", 12, true, Bank.bits(2, 3))
				.tier("TD12-1", 500.00, 250000.00, 3.10));
		add(new Offer("TD12USD", "12-month dollar deposit", "USD", 12, false, Bank.bits(2))
				.tier("TD12USD-1", 500.00, 100000.00, 2.50));
	}

	private void add(Offer offer) {
		offers.put(offer.id, offer);
	}

	/** A deposit of the bank's start, opened from the account on the day. */
	static void opened(Deposit deposit, BankAccount account, Date day) {
		deposit.account = account;
		deposit.history.add(new Booking("H" + deposit.id + "-1", "Deposit opened", deposit.amount, deposit.currency, day, day,
				"From " + account.number, "BOOKED", 0.0));
	}

	/** The packages written here. */
	static boolean writes(String name) {
		return name.equals("DO") || name.equals("DH") || name.equals("GD") || name.equals("VA");
	}

	/** Writes the package's page; answers null, or the message of a refusal (then nothing is written). */
	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		int page = page(params);
		if (name.equals("DO")) {
			a.beginPage(name, version, stamp);
			offers(a, version);
		} else if (name.equals("DH")) {
			Deposit d = deposit(s, version);
			if (d == null) {
				return "Unknown deposit " + version + ".";
			}
			a.beginPage(name, version, stamp);
			depositHistory(a, d, page);
		} else if (name.equals("VA")) {
			a.beginPage(name, version, stamp);
			windowActions(a);
		} else if (name.equals("GD")) {
			a.beginPage(name, version, stamp);
			if (!params.isEmpty() && Integer.toString(DEPOSIT).equals(params.get(0))) {
				Deposit d = deposit(s, version);
				if (d != null) {
					depositDetails(a, d);
				}
			}
		}
		return null;
	}

	/**
	 * "DO" (pelmedor.OfferGroup): "DOG" the offers (id, code, name as the forms show it, currency as
	 * the app matches accounts by it, term text, months, 1 fixed rate, flags); "DOR" their amount bands (id,
	 * offer, min, max, rate, rate text, fee); "DOP" what each band pays (band, note, text). A
	 * currency as the version gives its offers only.
	 */
	private void offers(Answer a, String currency) {
		List<Offer> shown = new ArrayList<Offer>();
		for (Offer o : offers.values()) {
			if (Bank.empty(currency) || o.currency.equals(currency) || o.id.equals(currency)) {
				shown.add(o);
			}
		}
		a.beginTable("DOG");
		for (Offer o : shown) {
			a.row(o.id, o.id, o.name, o.currency, o.months + " months", Integer.toString(o.months), o.fixed ? "1" : "0", o.flags);
		}
		a.beginTable("DOR");
		for (Offer o : shown) {
			for (Tier t : o.tiers) {
				a.row(t.id, o.id, Bank.amount(t.min), Bank.amount(t.max), Bank.amount(t.rate), Bank.amount(t.rate) + "% a year", Bank.amount(0));
			}
		}
		a.beginTable("DOP");
		for (Offer o : shown) {
			for (Tier t : o.tiers) {
				a.row(t.id, "Interest " + Bank.amount(t.rate) + "% a year", (o.fixed ? "Fixed" : "Variable") + " rate for " + o.months + " months");
			}
		}
	}

	/**
	 * "VA" (app.navigation.NavigationGroup): the extra actions of windows, sent with the login's
	 * answer. "VAF" links an action to a window (action, window id, window parameter prefix, shown),
	 * "VAA" the actions (id, title, ScreenType: 0 options menu, 2 "new" row; MenuAction: 0 show a
	 * window; window id, its parameter, icon, description).
	 */
	private static void windowActions(Answer a) {
		a.beginTable("VAF");
		a.row("NEW_DEPOSIT", "37", null, "1");
		a.beginTable("VAA");
		a.row("NEW_DEPOSIT", "New deposit", "0", "0", "40", "", "new_deposit", "Open a term deposit");
	}

	/**
	 * "DH"/"DHI" (holding.HoldingDescriptor): title, id, amount, currency, booked, value date, note,
	 * status, rate, type; newest first, a page at a time.
	 */
	private void depositHistory(Answer a, Deposit d, int page) {
		List<Booking> all = new ArrayList<Booking>(d.history);
		Collections.reverse(all);
		a.beginTable("DHI");
		for (Booking b : Packages.slice(all, page)) {
			a.row(b.description, b.id, Bank.amount(b.amount), b.currency, Bank.date(b.booked), Bank.date(b.valueDate),
					b.counterparty, b.status, Bank.amount(d.rate), "DEPOSIT");
		}
		Packages.pages(a, page, all.size());
	}

	/**
	 * "GD" (app.fields.FormModule) of a deposit: "GDI" one row a detail (label, value, kind of
	 * value, unit, decimals) and "PDS" the title.
	 */
	private void depositDetails(Answer a, Deposit d) {
		a.beginTable("GDI");
		a.row("Name", d.name, Integer.toString(TEXT));
		a.row("Amount", Bank.amount(d.amount), Integer.toString(DECIMAL), d.currency, "2");
		a.row("Interest rate", Bank.amount(d.rate), Integer.toString(DECIMAL), "%", "2");
		a.row("Opened", Bank.date(d.start), Integer.toString(DATE_ONLY));
		a.row("Matures", Bank.date(d.end), Integer.toString(DATE_ONLY));
		a.row("Interest at maturity", Bank.amount(d.interestAtEnd()), Integer.toString(DECIMAL), d.currency, "2");
		a.row("Account", d.account == null ? "" : d.account.number, Integer.toString(TEXT));
		a.row("At maturity", d.renewable ? "Renewed for the same term" : "Paid out to the account", Integer.toString(TEXT));
		a.beginTable("PDS");
		a.row("1", "1", "8", d.name);
	}

	/** The posts carried out here. */
	static boolean handles(String postId) {
		return postId.equals("NEW_DEP") || postId.equals("REVOKE_OPERATION");
	}

	/** Carries out the post; answers null when done, or the message of a refusal. */
	String post(BankRequest r, Answer a, Session s) {
		if (r.postId.equals("NEW_DEP")) {
			// p0 the offer's amount band, p1 amount, p2 the account it is paid from, p3
			// RenewalMode (1 renewable), p4 PayoutMode (1 interest added to the deposit)
			return newDeposit(a, s, r.param(0), r.param(1), r.param(2), "1".equals(r.param(3)), "1".equals(r.param(4)));
		}
		// REVOKE_OPERATION: p0 the ProductType ordinal, p1 the product's id
		if (Integer.toString(DEPOSIT).equals(r.param(0))) {
			return breakDeposit(a, s, r.param(1));
		}
		return "This operation cannot be revoked.";
	}

	/**
	 * Opens a deposit in the band that holds the amount: the money leaves the account, and the
	 * deposit earns the band's rate for the offer's term.
	 */
	private String newDeposit(Answer a, Session s, String tierId, String amountText, String from, boolean renewable, boolean capitalised) {
		Tier tier = tier(tierId);
		if (tier == null) {
			return "Choose one of the deposit offers.";
		}
		Offer offer = tier.offer;
		BankAccount account = bank.ownAccount(s, from);
		if (account == null) {
			return "Choose one of your accounts to pay from.";
		}
		if (!account.currency.equals(offer.currency)) {
			return "The " + offer.name + " is held in " + offer.currency + "; choose an account in " + offer.currency + ".";
		}
		double amount = Bank.parseAmount(amountText);
		if (amount < tier.min || amount > tier.max) {
			return "The amount must be from " + Bank.amount(tier.min) + " to " + Bank.amount(tier.max) + " " + offer.currency + ".";
		}
		if (renewable && !(capitalised ? hasFlag(offer, 3) : hasFlag(offer, 2))) {
			return "The " + offer.name + " cannot be renewed this way.";
		}
		String refused = bank.checkDebit(account, amount);
		if (refused != null) {
			return refused;
		}
		Date now = new Date();
		Calendar end = Calendar.getInstance();
		end.add(Calendar.MONTH, offer.months);
		Deposit d = new Deposit("D" + (++depositCount), offer.name, offer.id, Bank.round(amount), offer.currency, tier.rate, now, end.getTime());
		d.renewable = renewable;
		d.capitalised = capitalised;
		bank.book(account, "New deposit " + d.id, -d.amount, d.id + " " + d.name, now);
		opened(d, account, now);
		s.profile.deposits.add(d);
		a.setStatus(Answer.OK, "Deposit " + d.id + " opened: " + Bank.amount(d.amount) + " " + d.currency + " at " + Bank.amount(d.rate)
				+ "% until " + new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(d.end) + ".");
		return null;
	}

	/**
	 * Breaks a deposit before its end: the principal goes back to its account and the interest
	 * earned so far is forfeited.
	 */
	private String breakDeposit(Answer a, Session s, String id) {
		Deposit d = deposit(s, id);
		if (d == null) {
			return "Unknown deposit " + id + ".";
		}
		if (d.account == null || bank.ownAccount(s, d.account.number) == null) {
			return "The deposit has no account to pay back to. Please contact the bank.";
		}
		Date now = new Date();
		bank.book(d.account, "Deposit " + d.id + " broken", d.amount, d.id + " " + d.name, now);
		d.history.add(new Booking("H" + d.id + "-" + (d.history.size() + 1), "Deposit broken", -d.amount, d.currency, now, now,
				"To " + d.account.number + ", interest forfeited", "BOOKED", 0.0));
		s.profile.deposits.remove(d);
		a.setStatus(Answer.OK, "Deposit " + d.id + " closed: " + Bank.amount(d.amount) + " " + d.currency + " paid back to " + d.account.number + ".");
		return null;
	}

	private Tier tier(String id) {
		for (Offer o : offers.values()) {
			for (Tier t : o.tiers) {
				if (t.id.equals(id)) {
					return t;
				}
			}
		}
		return null;
	}

	private static boolean hasFlag(Offer offer, int bit) {
		return new java.math.BigInteger(offer.flags, 16).testBit(bit);
	}

	static Deposit deposit(Session s, String id) {
		for (Deposit d : s.profile.deposits) {
			if (d.id.equals(id)) {
				return d;
			}
		}
		return null;
	}

	private static int page(List<String> params) {
		try {
			return params.isEmpty() ? 1 : Math.max(1, Integer.parseInt(params.get(0).trim()));
		} catch (NumberFormatException e) {
			return 1;
		}
	}
}
