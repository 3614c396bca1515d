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
 * their history and details, the loans, and the portfolio of all products. Packages: "DO" offers,
 * "DH" a deposit's history, "GD" the details of a deposit or loan, "CR" the loans, "PF" the
 * portfolio, "VA" the windows' extra actions. Posts: NEW_DEP opens a deposit from an offer,
 * REVOKE_OPERATION breaks one before its end, DEPOSIT_EDIT changes what a deposit does at maturity,
 * RENAME_PRODUCT gives an account, card, deposit, loan or investment holding the name the customer chose.
 */
final class Products {
	/** app.products.ProductType ordinals. */
	static final int DEPOSIT = 4;
	static final int LOAN = 5;
	static final int INVESTMENT = 6;

	/** app.portfolio2.PortfolioObjectType ordinals. */
	static final int POT_HEADER = 0;
	static final int POT_ACCOUNT = 1;
	static final int POT_DEPOSIT = 4;
	static final int POT_LOAN = 5;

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

	/** Units of an investment fund the customer holds, and their purchases and sales. */
	static final class Holding {
		final String code;
		/** The fund's name, or the one the customer gave the holding. */
		String name;
		final String group;
		final String currency;
		final double price;
		double units;
		final List<Object[]> history = new ArrayList<Object[]>();

		Holding(String code, String name, String group, String currency, double price) {
			this.code = code;
			this.name = name;
			this.group = group;
			this.currency = currency;
			this.price = price;
		}

		/** Units bought (more than 0) or sold on the day, at the price of the day. */
		Holding deal(double units, double price, Date day) {
			this.units = Math.round((this.units + units) * 1000.0) / 1000.0;
			history.add(new Object[] { units > 0 ? "Purchase" : "Sale", units, price, day });
			return this;
		}

		double value() {
			return Bank.round(units * price);
		}
	}

	/** Groups of investment products the bank shows: id and title. */
	static final String[][] FUND_GROUPS = { { "FUNDS", "Investment funds" }, { "PENSION", "Pension funds" } };

	private final Bank bank;
	/** Investment holdings by profile id. */
	final Map<String, List<Holding>> holdings = new LinkedHashMap<String, List<Holding>>();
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
		List<Holding> jonas = new ArrayList<Holding>();
		jonas.add(new Holding("IF001", "Baltic Equity Fund", "FUNDS", "EUR", 15.20)
				.deal(100.0, 12.80, daysAgo(400)).deal(60.5, 14.10, daysAgo(120)).deal(-8.155, 15.05, daysAgo(30)));
		jonas.add(new Holding("IF002", "Global Bond Fund", "FUNDS", "EUR", 10.50).deal(100.0, 10.20, daysAgo(200)));
		jonas.add(new Holding("PF001", "Pension Fund II", "PENSION", "EUR", 1.42).deal(5210.0, 1.31, daysAgo(700)));
		holdings.put("P1001", jonas);
	}

	private static Date daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return c.getTime();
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
		return name.equals("DO") || name.equals("DH") || name.equals("GD") || name.equals("VA") || name.equals("CR")
				|| name.equals("PF") || name.equals("IG") || name.equals("IP") || name.equals("IH") || name.equals("LP")
				|| name.equals("BH") || name.equals("NB") || name.equals("OF") || name.equals("AV");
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
		} else if (name.equals("CR")) {
			a.beginPage(name, version, stamp);
			loans(a, s);
		} else if (name.equals("PF")) {
			a.beginPage(name, version, stamp);
			portfolio(a, s);
		} else if (name.equals("AV")) {
			a.beginPage(name, version, stamp);
			adviser(a, s);
		} else if (name.equals("OF")) {
			a.beginPage(name, version, stamp);
			offersForYou(a, s);
		} else if (name.equals("BH")) {
			a.beginPage(name, version, stamp);
			balanceHistory(a, s, page);
		} else if (name.equals("NB")) {
			a.beginPage(name, version, stamp);
			netBalance(a, s, version);
		} else if (name.equals("LP")) {
			a.beginPage(name, version, stamp);
			loyalty(a, s);
		} else if (name.equals("IG")) {
			a.beginPage(name, version, stamp);
			fundGroups(a);
		} else if (name.equals("IP")) {
			a.beginPage(name, version, stamp);
			funds(a, s, version);
		} else if (name.equals("IH")) {
			Holding h = holding(s, version);
			if (h == null) {
				return "Unknown investment product " + version + ".";
			}
			a.beginPage(name, version, stamp);
			fundHistory(a, h, page);
		} else if (name.equals("GD")) {
			a.beginPage(name, version, stamp);
			if (!params.isEmpty() && Integer.toString(DEPOSIT).equals(params.get(0))) {
				Deposit d = deposit(s, version);
				if (d != null) {
					depositDetails(a, d);
				}
			} else if (!params.isEmpty() && Integer.toString(INVESTMENT).equals(params.get(0))) {
				Holding h = holding(s, version);
				if (h != null) {
					fundDetails(a, h);
				}
			} else if (!params.isEmpty() && Integer.toString(LOAN).equals(params.get(0))) {
				Loan l = loan(s, version);
				if (l != null) {
					loanDetails(a, l);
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

	/**
	 * "CR"/"CRD" (app.credit.CreditFields, read by CreditData.apply): id (the table's key), name,
	 * currency, next instalment, capital owed, its due date, flags (1 details, 2 history, 32 repayment
	 * schedule, while something is owed, 56 may be renamed), id.
	 */
	private void loans(Answer a, Session s) {
		a.beginTable("CRD");
		for (Loan l : s.profile.loans) {
			a.row(l.id, l.productName, l.currency, Bank.amount(l.monthlyPayment()), Bank.amount(l.owed), Bank.date(nextDue(l)),
					l.owed > 0 ? Bank.bits(1, 2, 32, 56) : Bank.bits(1, 2, 56), l.id);
		}
	}

	/** "GD" of a loan: its details as of a deposit. */
	private void loanDetails(Answer a, Loan l) {
		a.beginTable("GDI");
		a.row("Loan", l.productName, Integer.toString(TEXT));
		a.row("Amount borrowed", Bank.amount(l.principal), Integer.toString(DECIMAL), l.currency, "2");
		a.row("Capital owed", Bank.amount(l.owed), Integer.toString(DECIMAL), l.currency, "2");
		a.row("Interest rate", Bank.amount(l.rate), Integer.toString(DECIMAL), "%", "2");
		a.row("Monthly instalment", Bank.amount(l.monthlyPayment()), Integer.toString(DECIMAL), l.currency, "2");
		a.row("Next instalment due", Bank.date(nextDue(l)), Integer.toString(DATE_ONLY));
		a.row("Last instalment due", Bank.date(l.end()), Integer.toString(DATE_ONLY));
		a.row("Branch", l.branch, Integer.toString(TEXT));
		a.beginTable("PDS");
		a.row("1", "1", "8", l.productName);
	}

	/**
	 * "PF" (app.portfolio2.PortfolioModule), the customer's products on one list: "PFI" the rows
	 * (the product's id in its own package, PortfolioObjectType, title, name, subtitle, icon), a
	 * header before each kind; "PKG" the packages the rows come from (code, name, version).
	 */
	private void portfolio(Answer a, Session s) {
		a.beginTable("PFI");
		a.row("H-AA", Integer.toString(POT_HEADER), "Accounts", "Accounts", "AA", null);
		for (BankAccount acc : s.profile.accounts) {
			a.row(acc.number, Integer.toString(POT_ACCOUNT), acc.name, acc.name, "AA", "account");
		}
		if (!s.profile.deposits.isEmpty()) {
			a.row("H-DL", Integer.toString(POT_HEADER), "Deposits", "Deposits", "DL", null);
			for (Deposit d : s.profile.deposits) {
				a.row(d.id, Integer.toString(POT_DEPOSIT), d.name, d.name, "DL", "deposit");
			}
		}
		if (!s.profile.loans.isEmpty()) {
			a.row("H-CR", Integer.toString(POT_HEADER), "Loans", "Loans", "CR", null);
			for (Loan l : s.profile.loans) {
				a.row(l.id, Integer.toString(POT_LOAN), l.productName, l.productName, "CR", "loan");
			}
		}
		a.beginTable("PKG");
		a.row("AA", "AA", null);
		a.row("DL", "DL", null);
		a.row("CR", "CR", null);
	}

	/**
	 * "BH"/"BHI" (app.payment.PaymentInfoSection, read by PaymentInfo.apply): the balances of the
	 * accounts at the end of each day with bookings in the last BALANCE_DAYS days, newest first: id,
	 * day, account (its key in "AA"), day, opening balance, closing balance, closing balance in the
	 * account's currency, debits, credits, balance overnight, flags (0 listed); "PDS".
	 */
	private static void balanceHistory(Answer a, Session s, int page) {
		List<Object[]> rows = new ArrayList<Object[]>();
		Calendar day = Calendar.getInstance();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		for (int n = 0; n < BALANCE_DAYS; n++) {
			Date start = day.getTime();
			day.add(Calendar.DAY_OF_MONTH, 1);
			Date end = day.getTime();
			day.add(Calendar.DAY_OF_MONTH, -2);
			for (BankAccount acc : s.profile.accounts) {
				double before = 0;
				double debits = 0;
				double credits = 0;
				boolean booked = false;
				for (Booking b : acc.bookings) {
					if (b.booked.before(start)) {
						before += b.amount;
					} else if (b.booked.before(end)) {
						booked = true;
						if (b.amount < 0) {
							debits -= b.amount;
						} else {
							credits += b.amount;
						}
					}
				}
				if (booked) {
					double after = Bank.round(before + credits - debits);
					String when = Bank.date(start);
					rows.add(new Object[] { acc.number + "-" + when.substring(0, 10), when.substring(0, 10), acc.number, when,
							Bank.amount(before), Bank.amount(after), Bank.amount(after), Bank.amount(debits), Bank.amount(credits),
							Bank.amount(after), Bank.bits(0) });
				}
			}
		}
		a.beginTable("BHI");
		for (Object[] row : Packages.slice(rows, page)) {
			a.row(row);
		}
		Packages.pages(a, page, rows.size());
	}

	/**
	 * "AV"/"ADV" (app.product.ProductSet, read by AdviserData.apply): the customer's adviser: id,
	 * name, address, landline, mobile, e-mail, the substitute's name, mobile and e-mail, and the call
	 * centre's phone. A customer without an adviser of their own has no row.
	 */
	private static void adviser(Answer a, Session s) {
		a.beginTable("ADV");
		if (s.customer.login.equals("jonas")) {
			a.row("ADV-17", "Asta Vaitkute", "Gedimino pr. 1, Vilnius", "+37052000117", "+37061200117", "asta.vaitkute@bank.example",
					"Tomas Jonaitis", "+37061200118", "tomas.jonaitis@bank.example", PHONE);
		}
	}

	/** The bank's phone, where an offer can be talked over. */
	static final String PHONE = "+37052000000";

	/**
	 * "OF"/"OFI" (app.order.OrderFields) the offers for the customer: id, phone to call about it,
	 * text, page to read about it; and "PDS". The best deposit rate goes to everyone, a cheaper loan
	 * to those with a loan, the funds to those without any.
	 */
	private void offersForYou(Answer a, Session s) {
		Tier best = null;
		for (Offer o : offers.values()) {
			for (Tier t : o.tiers) {
				if (o.currency.equals(Bank.BASE_CURRENCY) && (best == null || t.rate > best.rate)) {
					best = t;
				}
			}
		}
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(new String[] { "OF-" + best.id, PHONE, "The " + best.offer.name + " pays " + Bank.amount(best.rate) + "% a year from "
				+ Bank.amount(best.min) + " " + best.offer.currency, "https://bank.example/deposits" });
		if (!s.profile.loans.isEmpty()) {
			rows.add(new String[] { "OF-REFI", PHONE, "Move your home loan to a fixed rate of 3.90%", null });
		}
		if (holdings(s).isEmpty()) {
			rows.add(new String[] { "OF-FUNDS", null, "Invest from 10 EUR a month in our funds", "https://bank.example/funds" });
		}
		a.beginTable("OFI");
		for (String[] row : rows) {
			a.row((Object[]) row);
		}
		Packages.pages(a, 1, rows.size());
	}

	/** Days back the balance history goes. */
	static final int BALANCE_DAYS = 45;

	/**
	 * "NB" (netbanking.transfer.NetBankingSection) of the accounts that bear the alias given as the
	 * version: "NBI" their net (booked) and available balance in the first one's currency, "NBA" each
	 * account (number, name, available, booked balance, currency).
	 */
	private static void netBalance(Answer a, Session s, String alias) {
		List<BankAccount> group = new ArrayList<BankAccount>();
		for (BankAccount acc : s.profile.accounts) {
			if (acc.name.equals(alias)) {
				group.add(acc);
			}
		}
		a.beginTable("NBI");
		if (!group.isEmpty()) {
			String currency = group.get(0).currency;
			double net = 0;
			double available = 0;
			for (BankAccount acc : group) {
				if (acc.currency.equals(currency)) {
					net += acc.balance;
					available += acc.available();
				}
			}
			a.row(Bank.amount(net), Bank.amount(available), currency);
		}
		a.beginTable("NBA");
		for (BankAccount acc : group) {
			a.row(acc.number, acc.name + " " + acc.number.substring(acc.number.length() - 4), Bank.amount(acc.available()),
					Bank.amount(acc.balance), acc.currency);
		}
	}

	/**
	 * "LP"/"LPI" (message.MessageDetailFields) of the loyalty programme: code, title, text, icon,
	 * note, status, owner. The first row tells about the programme (its owner the page of window
	 * -41), the second leads to its messages (owner the inbox), then one row a credit card that
	 * collects points (owner the card's id in "KK", icon in the unit).
	 */
	private void loyalty(Answer a, Session s) {
		a.beginTable("LPI");
		a.row("INFO", "About the programme", "A point for every 10 EUR paid by credit card", "ic_dynamic_list_info", null, "1", "LOYALTY_INFO");
		a.row("NEWS", "Programme news", "Campaigns and partner offers", "ic_dynamic_list_messages", null, "1", "LOYALTY");
		for (Card c : bank.cards(s, true)) {
			int points = (int) (c.owed / 10);
			a.row(c.id, c.name, points + " points", "loyalty", points + " points", "1", c.id);
		}
	}

	/**
	 * "IG"/"IWG" (groups.GroupSettingsSection, menu entries as app.items.StockInfo): id, MenuAction
	 * (0 show a window), title, description (the list hands it to the window as its parameter: the
	 * group), window 43, id, parameter, icon, fallback icon, code, flags (25 shown, 26 may be run).
	 */
	private static void fundGroups(Answer a) {
		a.beginTable("IWG");
		for (String[] g : FUND_GROUPS) {
			a.row(g[0], "0", g[1], g[0], "43", g[0], g[0], null, null, g[0], Bank.bits(25, 26));
		}
	}

	/**
	 * "IP"/"IWP" (app.iwp.IwpRegistry) of a group: code (the key), id, name, currency, value, flags
	 * (0 listed, 1 details, 2 history, 56 may be renamed).
	 */
	private void funds(Answer a, Session s, String group) {
		a.beginTable("IWP");
		for (Holding h : holdings(s)) {
			if (Bank.empty(group) || h.group.equals(group)) {
				a.row(h.code, h.code, h.name, h.currency, Bank.amount(h.value()), Bank.bits(0, 1, 2, 56));
			}
		}
	}

	/**
	 * "IH"/"IHI" (profiles.ProfileSettingsSection) of a holding: id, kind of deal, amount paid or
	 * received, fund, units, day, day, note; newest first, a page at a time, and "PDS".
	 */
	private static void fundHistory(Answer a, Holding h, int page) {
		List<Object[]> deals = new ArrayList<Object[]>(h.history);
		Collections.reverse(deals);
		a.beginTable("IHI");
		int n = deals.size();
		for (Object[] d : Packages.slice(deals, page)) {
			double units = (Double) d[1];
			double price = (Double) d[2];
			a.row(h.code + "-" + n--, d[0], Bank.amount(-units * price), h.name, String.format(Locale.ROOT, "%.3f", Math.abs(units)),
					Bank.date((Date) d[3]), Bank.date((Date) d[3]), Bank.amount(price) + " " + h.currency + " a unit");
		}
		Packages.pages(a, page, deals.size());
	}

	/** "GD" of a holding. */
	private static void fundDetails(Answer a, Holding h) {
		a.beginTable("GDI");
		a.row("Fund", h.name, Integer.toString(TEXT));
		a.row("Units", String.format(Locale.ROOT, "%.3f", h.units), Integer.toString(DECIMAL), null, "3");
		a.row("Unit price", Bank.amount(h.price), Integer.toString(DECIMAL), h.currency, "2");
		a.row("Value", Bank.amount(h.value()), Integer.toString(DECIMAL), h.currency, "2");
		a.beginTable("PDS");
		a.row("1", "1", "4", h.name);
	}

	private List<Holding> holdings(Session s) {
		List<Holding> list = holdings.get(s.profile.id);
		return list == null ? Collections.<Holding>emptyList() : list;
	}

	private Holding holding(Session s, String code) {
		for (Holding h : holdings(s)) {
			if (h.code.equals(code)) {
				return h;
			}
		}
		return null;
	}

	/** The first instalment date of the loan after today. */
	static Date nextDue(Loan l) {
		Calendar due = Calendar.getInstance();
		due.setTime(l.start);
		Date now = new Date();
		while (!due.getTime().after(now)) {
			due.add(Calendar.MONTH, 1);
		}
		return due.getTime();
	}

	static Loan loan(Session s, String id) {
		for (Loan l : s.profile.loans) {
			if (l.id.equals(id)) {
				return l;
			}
		}
		return null;
	}

	/** The posts carried out here. */
	static boolean handles(String postId) {
		return postId.equals("NEW_DEP") || postId.equals("REVOKE_OPERATION") || postId.equals("SET_CO")
				|| postId.equals(Services.DEPOSIT_EDIT_POST) || postId.equals(Services.RENAME_POST);
	}

	/** Carries out the post; answers null when done, or the message of a refusal. */
	String post(BankRequest r, Answer a, Session s) {
		if (r.postId.equals("NEW_DEP")) {
			// p0 the offer's amount band, p1 amount, p2 the account it is paid from, p3
			// RenewalMode (1 renewable), p4 PayoutMode (1 interest added to the deposit)
			return newDeposit(a, s, r.param(0), r.param(1), r.param(2), "1".equals(r.param(3)), "1".equals(r.param(4)));
		}
		if (r.postId.equals(Services.DEPOSIT_EDIT_POST)) {
			// p1 the form's fields (RENEW: 1 renewed at maturity, 0 paid out), p2 the deposit
			return editDeposit(a, s, r.param(2), "1".equals(r.fields(1).get("RENEW")));
		}
		if (r.postId.equals(Services.RENAME_POST)) {
			// p1 the form's fields (NAME), p2 the product
			return rename(a, s, r.param(2), r.fields(1).get("NAME"));
		}
		if (r.postId.equals("SET_CO")) {
			// the choice the break of a renewable deposit asked for: p0 the deposit, p1 the choice
			return chosen(a, s, r.param(0), r.param(1));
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
		if (d.renewable) {
			// a renewable deposit can also just end at maturity: the app asks the customer which
			// (Virtual, substatus 7, "CO": "COO" the operation: key, code, title; "COI" the
			// choices: key, description, valid until), and sends the choice with SET_CO
			a.setStatus(Answer.VIRTUAL, null);
			a.setSubstatus(7);
			a.beginPage("CO", null, null);
			a.beginTable("COO");
			a.row(d.id, "Break deposit " + d.id, "The deposit renews at maturity. Break it now or stop its renewal?");
			a.beginTable("COI");
			a.row("NOW", "Break now, interest forfeited", null);
			a.row("END", "Stop renewal, pay out at maturity", Bank.day(d.end));
			a.endPage();
			return null;
		}
		return payBack(a, s, d);
	}

	/** Carries out the choice made for breaking a renewable deposit. */
	private String chosen(Answer a, Session s, String id, String choice) {
		Deposit d = deposit(s, id);
		if (d == null) {
			return "Unknown deposit " + id + ".";
		}
		if ("END".equals(choice)) {
			d.renewable = false;
			a.setStatus(Answer.OK, "Deposit " + d.id + " will be paid out at maturity, " + Bank.day(d.end) + ".");
			return null;
		}
		return "NOW".equals(choice) ? payBack(a, s, d) : "Choose how to break the deposit.";
	}

	private String payBack(Answer a, Session s, Deposit d) {
		Date now = new Date();
		bank.book(d.account, "Deposit " + d.id + " broken", d.amount, d.id + " " + d.name, now);
		d.history.add(new Booking("H" + d.id + "-" + (d.history.size() + 1), "Deposit broken", -d.amount, d.currency, now, now,
				"To " + d.account.number + ", interest forfeited", "BOOKED", 0.0));
		s.profile.deposits.remove(d);
		a.setStatus(Answer.OK, "Deposit " + d.id + " closed: " + Bank.amount(d.amount) + " " + d.currency + " paid back to " + d.account.number + ".");
		return null;
	}

	/** Renews a deposit at maturity, if its offer may be renewed so, or has it paid out then. */
	private String editDeposit(Answer a, Session s, String id, boolean renewable) {
		Deposit d = deposit(s, id);
		if (d == null) {
			return "Unknown deposit " + id + ".";
		}
		Offer offer = offers.get(d.productCode);
		if (renewable && (offer == null || !hasFlag(offer, d.capitalised ? 3 : 2))) {
			return "The " + d.name + " cannot be renewed.";
		}
		d.renewable = renewable;
		a.setStatus(Answer.OK, "Deposit " + d.id + (renewable ? " will be renewed" : " will be paid out") + " at maturity, " + Bank.day(d.end) + ".");
		return null;
	}

	/** The name of the customer's account, card, deposit, loan or investment holding of the id, or null. */
	String productName(Session s, String id) {
		BankAccount acc = bank.ownAccount(s, id);
		Card c = AccountServices.card(s, id);
		Deposit d = deposit(s, id);
		Loan l = loan(s, id);
		Holding h = holding(s, id);
		return acc != null ? acc.name : c != null ? c.name : d != null ? d.name : l != null ? l.productName : h != null ? h.name : null;
	}

	/** Gives the customer's product the name they chose. */
	private String rename(Answer a, Session s, String id, String name) {
		String old = productName(s, id);
		if (old == null) {
			return "Unknown product " + id + ".";
		}
		if (Bank.empty(name)) {
			return "Enter a name.";
		}
		name = name.trim();
		BankAccount acc = bank.ownAccount(s, id);
		Card c = AccountServices.card(s, id);
		Deposit d = deposit(s, id);
		Holding h = holding(s, id);
		if (acc != null) {
			acc.name = name;
		} else if (c != null) {
			c.name = name;
		} else if (d != null) {
			d.name = name;
		} else if (h != null) {
			h.name = name;
		} else {
			loan(s, id).productName = name;
		}
		a.setStatus(Answer.OK, old + " is now named " + name + ".");
		if (h != null) {
			// the products of its group as they are now come with the answer
			a.beginPage("IP", h.group, bank.revision());
			funds(a, s, h.group);
			a.endPage();
		} else if (acc == null && c == null && d == null) {
			// the loans as they are now come with the answer
			a.beginPage("CR", null, bank.revision());
			loans(a, s);
			a.endPage();
		}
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
