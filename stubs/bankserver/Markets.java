// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The packages and posts of the markets screens. Forex (state in Forex): "RM" the forex menu, "TP"
 * currencies and pairs, "TN" the pairs' quotes, each sent with "TS" the dealing session, "TH" the
 * customer's deals, "TG" a pair's chart, "CL" FX_CURR_PAIRS the pairs to watch; posts FXAUTO_CREATE,
 * FXAUTO_ACK, FXCANCEL, FXSTATUS, SET_CL, FXSET_SETTINGS. Brokerage: "IA" the investment accounts,
 * "ZB" the current orders and emission subscriptions, "BD" the orders carried out, "OH" an
 * account's cash operations, "BR" the instruments an account holds, "GD" an account's details,
 * "SM" InvAccountDetails an account's menu; post OBJECTS_EXECUTE_ACTION Activate chooses the active
 * account. Orders, trades and holdings are kept per account; "ZB", "BD" and "BR" answer for the
 * account their version names, else for the active one; post REVOKE_OPERATION of a current order
 * cancels it. Stocks: see Stocks.
 */
final class Markets {
	/** The brokerage account of jonas' private profile. */
	static final String BROKER_ACCOUNT = "INV-1001";
	static final String BROKER_PROFILE = "P1001";
	static final String PENSION_ACCOUNT = "INV-1002";
	/** app.products.ProductType.INVESTMENT_ACCOUNT and menu.MenuCommand.Activate, as OBJECTS_EXECUTE_ACTION sends them. */
	static final String INVESTMENT_ACCOUNT = "30";
	static final String ACTIVATE = "1";
	/** app.products.ProductType.FINANCIAL_INSTRUMNET, the type a held instrument's "GD" carries as p0. */
	static final String FINANCIAL_INSTRUMENT = "15";
	/** app.products.ProductType BROKER_ORDER_HISTORY, CURRENT_ORDER, CURRENT_ORDER_SUMMARY and CURRENT_EMISSION, as an order's "GD" carries them as p0. */
	static final String ORDER_DONE = "37";
	static final String CURRENT_ORDER = "50";
	static final String ORDER_SUMMARY = "51";
	static final String CURRENT_EMISSION = "52";

	final Forex forex;
	final Stocks stocks = new Stocks();
	private final Bank bank;
	private final Map<Customer, String> active = new HashMap<Customer, String>();
	/** Each brokerage account's orders, trades and holdings, by account. */
	private final Map<String, Brokerage> brokerage = new HashMap<String, Brokerage>();

	/**
	 * A brokerage account's orders waiting on the exchange and emission subscriptions (rows of
	 * "ZBD"), its orders carried out, newest first (rows of "BDT"), and the ids of the instruments
	 * it holds.
	 */
	static final class Brokerage {
		final List<Object[]> orders = new ArrayList<Object[]>();
		final List<Object[]> trades = new ArrayList<Object[]>();
		final List<String> held = new ArrayList<String>();
	}

	Markets(Bank bank) {
		this.bank = bank;
		this.forex = new Forex(bank);
		Brokerage b = new Brokerage();
		b.orders.add(new Object[] { "Z-3001", "0", "TEL1L Telia Lietuva", "Active", "0", "40", "100", "2.12", "EUR", null,
				Bank.date(Forex.valueDate(20)), null, null, null, Bank.bits(0, 1, 57, 23) });
		b.orders.add(new Object[] { "Z-3002", "1", "IGN1L Ignitis grupe IPO", "Subscribed", "0", "0", "50", "22.50", "EUR", null,
				Bank.date(Forex.valueDate(5)), null, "Retail tranche", null, Bank.bits(0, 1) });
		b.trades.add(new Object[] { "T-5002", "T-5002", "APG1L Apranga", "2", Bank.date(new Date(System.currentTimeMillis() - 3600 * 1000L)),
				"T-5002", "150", "150", "2.41", "1", "EUR", "1", Bank.bits(0, 1) });
		b.trades.add(new Object[] { "T-5001", "T-5001", "APG1L Apranga", "1", Bank.date(new Date(System.currentTimeMillis() - 7 * 24 * 3600 * 1000L)),
				"T-5001", "200", "200", "2.35", "1", "EUR", "1", Bank.bits(0, 1) });
		b.held.add(Stocks.ID_PREFIX + "83");
		b.held.add(Stocks.ID_PREFIX + "5263");
		brokerage.put(BROKER_ACCOUNT, b);
		b = new Brokerage();
		b.trades.add(new Object[] { "T-5003", "T-5003", "IGN1L Ignitis grupe", "1", Bank.date(new Date(System.currentTimeMillis() - 20 * 24 * 3600 * 1000L)),
				"T-5003", "20", "20", "21.50", "1", "EUR", "1", Bank.bits(0, 1) });
		b.held.add(Stocks.ID_PREFIX + "894");
		brokerage.put(PENSION_ACCOUNT, b);
	}

	static boolean writes(String name, String version) {
		return name.equals("RM") || name.equals("TP") || name.equals("TN") || name.equals("TH") || name.equals("TG")
				|| name.equals("CL") && "FX_CURR_PAIRS".equals(version) || name.equals("IA") || name.equals("ZB") || name.equals("BD")
				|| name.equals("OH") && isBrokerAccount(version) || name.equals("BR") || name.equals("GD") && isBrokerAccount(version)
				|| name.equals("GD") && version != null && (version.startsWith("T-") || version.startsWith("Z-"))
				|| Stocks.writes(name, version);
	}

	static boolean posts(BankRequest r) {
		String id = r.postId;
		if (id.equals("REVOKE_OPERATION")) {
			return r.param(0).equals(CURRENT_ORDER);
		}
		return id.equals("FXAUTO_CREATE") || id.equals("FXAUTO_ACK") || id.equals("FXCANCEL") || id.equals("FXSTATUS")
				|| id.equals("SET_CL") || id.equals("FXSET_SETTINGS") || id.equals("OBJECTS_EXECUTE_ACTION");
	}

	/** Whether a version names a brokerage account (its "OH" is the account's cash operations). */
	static boolean isBrokerAccount(String version) {
		return version != null && version.startsWith("INV-");
	}

	/** Whether the post, when done, moved money. */
	static boolean movesMoney(String id) {
		return id.equals("FXAUTO_ACK");
	}

	/** Writes the package's page; answers null, or the message of a refusal (then nothing is written). */
	String write(Answer a, Session s, String name, String version, List<String> params, String stamp) {
		int page = Packages.pageNumber(params);
		if (Stocks.writes(name, version)) {
			return stocks.write(a, name, version, params, stamp);
		} else if (name.equals("RM")) {
			a.beginPage(name, version, stamp);
			forexMenu(a);
		} else if (name.equals("TP") || name.equals("TN")) {
			a.beginPage("TS", null, stamp);
			forexSession(a, s);
			a.beginPage(name, version, stamp);
			if (name.equals("TP")) {
				forexCurrencies(a, s);
			} else {
				forexRates(a, s);
			}
		} else if (name.equals("TH")) {
			a.beginPage(name, version, stamp);
			forexDeals(a, s, page);
		} else if (name.equals("TG")) {
			Rate rate = forex.rateOf(version == null ? "" : version);
			if (rate == null) {
				return "Unknown currency pair " + version + ".";
			}
			a.beginPage(name, version, stamp);
			forexChart(a, rate);
		} else if (name.equals("CL")) {
			a.beginPage(name, version, stamp);
			forexPairChoice(a, s);
		} else if (name.equals("IA")) {
			a.beginPage(name, version, stamp);
			investmentAccounts(a, s);
		} else if (name.equals("OH")) {
			if (!brokerAccounts(s).containsKey(version)) {
				return "Unknown brokerage account " + version + ".";
			}
			// with the accounts, of which the windows show the active one
			a.beginPage("IA", null, stamp);
			investmentAccounts(a, s);
			a.beginPage(name, version, stamp);
			cashOperations(a, version, page);
		} else if (name.equals("GD") && !params.isEmpty() && params.get(0).equals(FINANCIAL_INSTRUMENT)) {
			// an instrument an account holds, by its row's id in "BRI"
			for (String account : brokerAccounts(s).keySet()) {
				for (String id : brokerage.get(account).held) {
					Stocks.Stock st = stocks.stocks.get(id);
					if ((account + "-" + st.ticker).equals(version)) {
						a.beginPage(name, version, stamp);
						instrumentDetails(a, s, account, st);
						return null;
					}
				}
			}
			return "Unknown financial instrument " + version + ".";
		} else if (name.equals("GD") && !params.isEmpty()
				&& (params.get(0).equals(ORDER_DONE) || params.get(0).equals(CURRENT_ORDER) || params.get(0).equals(ORDER_SUMMARY)
						|| params.get(0).equals(CURRENT_EMISSION))) {
			// an order of one of the customer's accounts, by its id
			boolean done = params.get(0).equals(ORDER_DONE);
			for (String account : brokerAccounts(s).keySet()) {
				for (Object[] row : done ? brokerage.get(account).trades : brokerage.get(account).orders) {
					if (row[0].equals(version)) {
						a.beginPage(name, version, stamp);
						if (params.get(0).equals(ORDER_SUMMARY)) {
							orderSummary(a, row);
						} else {
							orderDetails(a, s, account, row, done);
						}
						return null;
					}
				}
			}
			return "Unknown order " + version + ".";
		} else if (name.equals("GD")) {
			if (!brokerAccounts(s).containsKey(version)) {
				return "Unknown brokerage account " + version + ".";
			}
			a.beginPage(name, version, stamp);
			accountDetails(a, s, version);
		} else if (name.equals("BR")) {
			a.beginPage(name, version, stamp);
			instruments(a, asked(s, version), brokerage(s, asked(s, version)));
		} else if (name.equals("ZB")) {
			a.beginPage(name, version, stamp);
			currentOrders(a, brokerage(s, asked(s, version)));
		} else if (name.equals("BD")) {
			a.beginPage(name, version, stamp);
			ordersDone(a, brokerage(s, asked(s, version)), page);
		}
		return null;
	}

	private static boolean isBrokerCustomer(Session s) {
		return s.profile.id.equals(BROKER_PROFILE);
	}

	/** The profile's brokerage accounts, name to title; the first is active until another is chosen. */
	static Map<String, String> brokerAccounts(Session s) {
		Map<String, String> accounts = new LinkedHashMap<String, String>();
		if (s != null && s.isSignedIn() && isBrokerCustomer(s)) {
			accounts.put(BROKER_ACCOUNT, "Brokerage account");
			accounts.put(PENSION_ACCOUNT, "Pension savings account");
		}
		return accounts;
	}

	/** The account a package asks for: the one its version names, else the active one. */
	private String asked(Session s, String version) {
		return isBrokerAccount(version) ? version : activeAccount(s);
	}

	/** The account's orders, trades and holdings; none for an account that is not the session's. */
	private Brokerage brokerage(Session s, String account) {
		return brokerAccounts(s).containsKey(account) ? brokerage.get(account) : new Brokerage();
	}

	/** The brokerage account the customer chose (OBJECTS_EXECUTE_ACTION Activate), else the first. */
	synchronized String activeAccount(Session s) {
		String chosen = active.get(s.customer);
		return chosen != null ? chosen : BROKER_ACCOUNT;
	}

	/**
	 * "IA"/"IAC" (app.ia.IacList): the profile's investment accounts: name, title, owner, reference,
	 * active (the one the brokerage windows show), flags (0 listed).
	 */
	private void investmentAccounts(Answer a, Session s) {
		a.beginTable("IAC");
		for (Map.Entry<String, String> account : brokerAccounts(s).entrySet()) {
			a.row(account.getKey(), account.getValue(), s.customer.name, Bank.BANK_CODE + "-" + account.getKey().substring(4),
					Bank.flag(account.getKey().equals(activeAccount(s))), Bank.bits(0));
		}
	}

	/**
	 * A brokerage account's cash operations, oldest first: days ago, title, amount in EUR; the
	 * balance after each follows from them.
	 */
	private static Object[][] operations(String account) {
		if (account.equals(BROKER_ACCOUNT)) {
			return new Object[][] { { 30, "Deposit from the everyday account", 1000.00 }, { 7, "Purchase APG1L Apranga 200 x 2.35", -470.00 },
					{ 7, "Commission", -2.35 }, { 0, "Sale APG1L Apranga 150 x 2.41", 361.50 }, { 0, "Commission", -1.81 } };
		}
		return new Object[][] { { 60, "Deposit from the everyday account", 5000.00 }, { 20, "Purchase IGN1L Ignitis grupe 20 x 21.50", -430.00 },
				{ 20, "Commission", -2.15 } };
	}

	/**
	 * "OH"/"OHT" (app.invoice.InvoiceFields) of a brokerage account (windows 229 and 230): its cash
	 * operations, newest first: number, id, title, -, -, -, -, amount, currency, discount (0), -,
	 * booked, date, -, balance after it, flags (0 listed); "PDS" the page.
	 */
	private static void cashOperations(Answer a, String account, int page) {
		Object[][] operations = operations(account);
		List<Object[]> rows = new ArrayList<Object[]>();
		double balance = 0;
		for (int i = 0; i < operations.length; i++) {
			Date day = Forex.valueDate(0);
			day = new Date(day.getTime() - ((Integer) operations[i][0]) * 24 * 3600 * 1000L + (i + 9) * 3600 * 1000L);
			double amount = (Double) operations[i][2];
			balance = Bank.round(balance + amount);
			String id = account + "-" + (i + 1);
			rows.add(0, new Object[] { id, id, operations[i][1], null, null, null, null, Bank.amount(amount), Bank.BASE_CURRENCY, "0", null,
					Bank.date(day), Bank.date(day), null, Bank.amount(balance), Bank.bits(0) });
		}
		a.beginTable("OHT");
		for (Object[] row : Packages.slice(rows, page)) {
			a.row(row);
		}
		Packages.pages(a, page, rows.size());
	}

	/**
	 * "GD" (app.fields.FormModule) of a brokerage account (window 210): "GDI" one row a detail
	 * (label, value, kind of value, unit, decimals) and "PDS" the title.
	 */
	private void accountDetails(Answer a, Session s, String account) {
		Object[][] operations = operations(account);
		double cash = 0;
		for (Object[] operation : operations) {
			cash = Bank.round(cash + (Double) operation[2]);
		}
		Brokerage b = brokerage.get(account);
		a.beginTable("GDI");
		a.row("Account", brokerAccounts(s).get(account), Integer.toString(Products.TEXT));
		a.row("Number", Bank.BANK_CODE + "-" + account.substring(4), Integer.toString(Products.TEXT));
		a.row("Owner", s.customer.name, Integer.toString(Products.TEXT));
		a.row("Cash", Bank.amount(cash), Integer.toString(Products.DECIMAL), Bank.BASE_CURRENCY, "2");
		a.row("Instruments held", Integer.toString(b.held.size()), Integer.toString(Products.TEXT));
		a.row("Orders waiting", Integer.toString(b.orders.size()), Integer.toString(Products.TEXT));
		a.beginTable("PDS");
		a.row("1", "1", "8", brokerAccounts(s).get(account));
	}

	/**
	 * "BR"/"BRI" (app.account2.AccountSchema, read by AccountDetails) of a brokerage account (window
	 * -161): the financial instruments it holds: id, ticker, ticker, name, today's change in
	 * percent, group, flags (0 listed, 1 details).
	 */
	private void instruments(Answer a, String account, Brokerage b) {
		a.beginTable("BRI");
		for (String id : b.held) {
			Stocks.Stock st = stocks.stocks.get(id);
			a.row(account + "-" + st.ticker, st.ticker, st.ticker, st.name, Bank.amount(st.changePercent()), "Shares", Bank.bits(0, 1));
		}
	}

	/** "GD" of an instrument an account holds: "GDI" one row a detail and "PDS" the title. */
	private void instrumentDetails(Answer a, Session s, String account, Stocks.Stock st) {
		a.beginTable("GDI");
		a.row("Instrument", st.name, Integer.toString(Products.TEXT));
		a.row("Ticker", st.ticker, Integer.toString(Products.TEXT));
		a.row("Kind", "Shares", Integer.toString(Products.TEXT));
		a.row("Last price", Bank.amount(st.last), Integer.toString(Products.DECIMAL), st.currency, "2");
		a.row("Change today", Bank.amount(st.changePercent()), Integer.toString(Products.DECIMAL), "%", "2");
		a.row("Account", brokerAccounts(s).get(account), Integer.toString(Products.TEXT));
		a.beginTable("PDS");
		a.row("1", "1", "6", st.name);
	}

	/** "GD" of an order carried out (a row of "BDT") or waiting (of "ZBD"): "GDI" one row a detail and "PDS" the title. */
	private void orderDetails(Answer a, Session s, String account, Object[] row, boolean done) {
		String text = Integer.toString(Products.TEXT);
		a.beginTable("GDI");
		a.row("Instrument", row[2], text);
		if (done) {
			a.row("Order", "1".equals(row[3]) ? "Purchase" : "Sale", text);
			a.row("Units", row[6], text);
			a.row("Price", row[8], Integer.toString(Products.DECIMAL), row[10], "2");
			a.row("Carried out", row[4], Integer.toString(Products.DATE_ONLY));
		} else {
			a.row("Order", "1".equals(row[1]) ? "Emission subscription" : "0".equals(row[4]) ? "Buy" : "Sell", text);
			a.row("Status", row[3], text);
			a.row("Units done", row[5] + " of " + row[6], text);
			a.row("Limit", row[7], Integer.toString(Products.DECIMAL), row[8], "2");
			a.row("Valid until", row[10], Integer.toString(Products.DATE_ONLY));
		}
		a.row("Account", brokerAccounts(s).get(account), text);
		a.beginTable("PDS");
		a.row("1", "1", "6", row[2]);
	}

	/**
	 * "GD" of a waiting order's summary: what it comes to at its limit, the part done and the part
	 * left; "PDS" the title.
	 */
	private void orderSummary(Answer a, Object[] row) {
		String text = Integer.toString(Products.TEXT);
		String amount = Integer.toString(Products.DECIMAL);
		double limit = Bank.parseAmount((String) row[7]);
		int done = Integer.parseInt((String) row[5]);
		int all = Integer.parseInt((String) row[6]);
		a.beginTable("GDI");
		a.row("Instrument", row[2], text);
		a.row("Units ordered", row[6], text);
		a.row("Value at the limit", Bank.amount(all * limit), amount, row[8], "2");
		a.row("Units done", row[5], text);
		a.row("Value done", Bank.amount(done * limit), amount, row[8], "2");
		a.row("Units left", Integer.toString(all - done), text);
		a.row("Value left", Bank.amount((all - done) * limit), amount, row[8], "2");
		a.beginTable("PDS");
		a.row("1", "1", "7", row[2]);
	}

	/**
	 * "ZB"/"ZBD" (zerobased.ZeroBasedRecord): the orders waiting on the exchange and the emission
	 * subscriptions: id, kind (0 order, 1 subscription), instrument, status, side (0 buy, 1 sell),
	 * units done, units in all, limit, currency, limit text, expiry, expiry text, tranche, icon, flags
	 * (0 listed, 1 details, 57 summary, 23 may be cancelled).
	 */
	private void currentOrders(Answer a, Brokerage b) {
		a.beginTable("ZBD");
		for (Object[] row : b.orders) {
			a.row(row);
		}
	}

	/**
	 * "BD"/"BDT" (app.trade.TradeRecord, shown by OrderHistoryItem): the orders carried out, newest
	 * first: reference, id, instrument, app.trade.TradeType (1 purchase, 2 sale), trade time, order
	 * number, units done, units ordered, price, app.trade.RealizationState (1 completely realized),
	 * currency, draneNex.ConnectType (1 main market), flags (0 listed, 1 details).
	 */
	private void ordersDone(Answer a, Brokerage b, int page) {
		a.beginTable("BDT");
		for (Object[] row : Packages.slice(b.trades, page)) {
			a.row(row);
		}
		Packages.pages(a, page, b.trades.size());
	}

	/**
	 * "RM"/"RMI" (app.remittance.RemittanceDescriptor, rows as "MMI"): the forex menu, each entry
	 * opening a forex window.
	 */
	private void forexMenu(Answer a) {
		a.beginTable("RMI");
		menuItem(a, "FX_RATES", "Currency pair rates", -122);
		menuItem(a, "FX_GRAPH", "Rate charts", -124);
		menuItem(a, "FX_HISTORY", "Forex deals", -126);
		menuItem(a, "FX_SETTINGS", "Forex settings", -125);
	}

	/**
	 * The submenus ("SM") of the markets screens: STOCK_INFO_SUB the stock screens' Information,
	 * InvAccountDetails a brokerage account's menu (window 209).
	 */
	static boolean menus(String id) {
		return "STOCK_INFO_SUB".equals(id) || "InvAccountDetails".equals(id);
	}

	/**
	 * Writes the submenu's page: "SMT" its rows (as "MMI") and "PDS". InvAccountDetails (p0 the
	 * account) needs a signed-in session and one of its brokerage accounts; each entry opens a
	 * window of that account.
	 */
	String menu(Answer a, Session s, String id, List<String> params, String stamp) {
		if ("InvAccountDetails".equals(id)) {
			String account = params.isEmpty() ? "" : params.get(0);
			if (s == null || !s.isSignedIn()) {
				return "Please log in first.";
			}
			if (!brokerAccounts(s).containsKey(account)) {
				return "Unknown brokerage account " + account + ".";
			}
			a.beginPage("SM", id, stamp);
			a.beginTable("SMT");
			accountItem(a, "INV_BALANCE_HISTORY", "Balance history", 230, account);
			accountItem(a, "INV_ACCOUNT_HISTORY", "Cash operations", 229, account);
			accountItem(a, "INV_CURRENT_ORDERS", "Current orders", 276, account);
			accountItem(a, "INV_ORDERS_HISTORY", "Orders history", 232, account);
			accountItem(a, "INV_INSTRUMENTS", "Financial instruments", -161, account);
			accountItem(a, "INV_ACCOUNT_DETAILS", "Account details", 210, account);
		} else {
			a.beginPage("SM", id, stamp);
			a.beginTable("SMT");
			menuItem(a, "STOCK_DATA_USAGE", "Data usage", 182);
			a.row("STOCK_CALL", Integer.toString(Packages.SHOW_PHONE), "Call the broker", null, "+37052000001", "STOCK_CALL", null, null,
					null, "STOCK_CALL", Bank.bits(25, 26));
		}
		a.beginTable("PDS");
		return null;
	}

	/**
	 * A menu row that opens a window with the account as its parameter (a submenu's entries hand on
	 * their description, eu.pelravex.mobilebanking.ui.list.ListActionHandler).
	 */
	private static void accountItem(Answer a, String id, String title, int window, String account) {
		a.row(id, Integer.toString(Packages.SHOW_WINDOW), title, account, Integer.toString(window), id, account, null, null, id,
				Bank.bits(25, 26));
	}

	/** A menu row ("MMI", app.items.StockInfo) that opens a window, shown and enabled (flags 25, 26). */
	private static void menuItem(Answer a, String id, String title, int window) {
		a.row(id, Integer.toString(Packages.SHOW_WINDOW), title, null, Integer.toString(window), id, null, null, null, id,
				Bank.bits(25, 26));
	}

	/**
	 * "TS"/"TSI" (app.device.DeviceState), sent with the forex packages: dealing hours, status (1
	 * open), seconds a quote holds, seconds after which rates are stale, seconds between refreshes,
	 * reply timeout, value days offered (bits 0 today, 2 tomorrow, 4 spot), refresh mode, expiry,
	 * rate decimals, error.
	 */
	private void forexSession(Answer a, Session s) {
		a.beginTable("TSI");
		Date today = Forex.valueDate(0);
		a.row(Bank.date(today), Bank.date(new Date(today.getTime() + 24 * 3600 * 1000L - 1000)), "1",
				Integer.toString(Forex.QUOTE_SECONDS), Integer.toString(Forex.STALE_SECONDS), Integer.toString(Forex.REFRESH_SECONDS),
				"10", "21", Integer.toString(forex.mode(s.customer)), "0", Integer.toString(Forex.RATE_DECIMALS), "0");
	}

	/**
	 * "TP" (product.tp.TpGroup): "TPC" the currencies dealt (code, code, order, unit, least and
	 * greatest amount, the customer's default account in it, value day for payments out) and "TPP"
	 * the pairs (id, id, base, quoted, charted, value days 0/-1/-2 with their dates, flags: 28/29
	 * rates shown, 30/31 sell/buy offered).
	 */
	private void forexCurrencies(Answer a, Session s) {
		List<String> currencies = new ArrayList<String>();
		currencies.add(Bank.BASE_CURRENCY);
		currencies.addAll(bank.rates.keySet());
		a.beginTable("TPC");
		for (int i = 0; i < currencies.size(); i++) {
			String code = currencies.get(i);
			a.row(code, code, Integer.toString(i + 1), Integer.toString(code.equals(Bank.BASE_CURRENCY) ? 1 : bank.rates.get(code).units),
					Bank.amount(Forex.MIN_AMOUNT), Bank.amount(Forex.MAX_AMOUNT), forex.defaultAccount(s, code), "-2");
		}
		a.beginTable("TPP");
		for (String pair : forex.pairs()) {
			a.row(pair, pair, Bank.BASE_CURRENCY, pair.substring(4), "1", "0", Bank.date(Forex.valueDate(0)), "-1",
					Bank.date(Forex.valueDate(1)), "-2", Bank.date(Forex.valueDate(2)), null, null, Bank.bits(28, 29, 30, 31));
		}
	}

	/**
	 * "TN"/"TNP" (app.portfolio.PortfolioPosition): the watched pairs' quotes: pair, time, state (2
	 * active), quote id, bid (as the sell rate shown and as bid), ask (as the buy rate shown and as
	 * ask).
	 */
	private void forexRates(Answer a, Session s) {
		a.beginTable("TNP");
		for (String pair : forex.watched(s.customer)) {
			Rate r = forex.rateOf(pair);
			String bid = Bank.rateText(Forex.bid(r));
			String ask = Bank.rateText(Forex.ask(r));
			a.row(pair, Bank.date(new Date()), "2", forex.nextQuote(), bid, bid, ask, ask);
		}
	}

	/**
	 * "TH"/"THI" (app.deposit.PositionRecord): the customer's forex deals, newest first: id, what
	 * was done, amount and currency, the quoted currency, rate, time, deal id, counter amount.
	 */
	private void forexDeals(Answer a, Session s, int page) {
		List<Forex.Deal> deals = forex.history(s.customer);
		a.beginTable("THI");
		for (Forex.Deal d : Packages.slice(deals, page)) {
			a.row(d.id, (d.side == Forex.BUY ? "Buy " : "Sell ") + d.pair, Bank.amount(d.amount), Bank.BASE_CURRENCY, d.quoted,
					Bank.rateText(d.rate), Bank.date(d.done), d.id, Bank.amount(d.counterAmount));
		}
		Packages.pages(a, page, deals.size());
	}

	/**
	 * "TG" (app.trading.TradingFeature), the version naming the pair: "TGI" the first point's time
	 * and the seconds between points, "TGR" the label step by number of points, "TGV" the pair's mid
	 * rate hour by hour over the last day, from the day before's rate to today's.
	 */
	private void forexChart(Answer a, Rate r) {
		int points = 24;
		a.beginTable("TGI");
		a.row(Bank.date(new Date(System.currentTimeMillis() - (points - 1) * 3600 * 1000L)), "3600");
		a.beginTable("TGR");
		a.row("0", "24", "4");
		a.row("0", "1000", "24");
		a.beginTable("TGV");
		for (int i = 0; i < points; i++) {
			double t = (double) i / (points - 1);
			a.row(Bank.rateText(Forex.round((r.previous + (r.mid - r.previous) * t) / r.units * (1 + 0.002 * Math.sin(i)))));
		}
	}

	/**
	 * "CL" version FX_CURR_PAIRS (loyalty.LoyaltyCardSet): "CLI" the pairs to choose from (pair,
	 * pair, watched), "CLS" the least and most pairs watched.
	 */
	private void forexPairChoice(Answer a, Session s) {
		a.beginTable("CLI");
		List<String> pairs = forex.pairs();
		for (String pair : pairs) {
			a.row(pair, pair, Bank.flag(forex.watched(s.customer).contains(pair)), null, Bank.bits(0), null);
		}
		a.beginTable("CLS");
		a.row("1", Integer.toString(Forex.MAX_PAIRS));
		Packages.pages(a, 1, pairs.size());
	}

	/**
	 * Carries out the post; answers null, or the refusal. FXAUTO_CREATE (p0 currency bought, p1
	 * sold, p2 rate shown, p3 quote id, p4 side, p5 amount) opens a deal at the bank's quote;
	 * FXAUTO_ACK (p0 deal, p1 side, p2 amount, p3 value day, p4 value date, p5 payment, p6 account
	 * paid from, p7 account paid into) carries it out; FXCANCEL and FXSTATUS (p0 deal). Each answers
	 * the deal's state in "TT"/"TTS" (id, app.process.ProcessState). SET_CL FX_CURR_PAIRS (p1 ...
	 * the pairs) and FXSET_SETTINGS (p0 refresh mode, then currency and default account pairs) keep
	 * the customer's choices.
	 */
	String post(String id, BankRequest r, Answer a, Session s) {
		if (id.equals("REVOKE_OPERATION")) {
			// p1 the order, waiting on one of the customer's accounts
			for (String account : brokerAccounts(s).keySet()) {
				synchronized (this) {
					for (Object[] row : brokerage.get(account).orders) {
						if (row[0].equals(r.param(1))) {
							brokerage.get(account).orders.remove(row);
							a.setStatus(Answer.OK, "The order " + row[2] + " has been cancelled.");
							return null;
						}
					}
				}
			}
			return "The order is no longer waiting.";
		}
		if (id.equals("OBJECTS_EXECUTE_ACTION")) {
			// p0 the command, p1 the kind of object, p2 the brokerage account to work with
			if (!ACTIVATE.equals(r.param(0)) || !INVESTMENT_ACCOUNT.equals(r.param(1))) {
				return "The operation " + id + " is not offered.";
			}
			if (!brokerAccounts(s).containsKey(r.param(2))) {
				return "Unknown brokerage account " + r.param(2) + ".";
			}
			synchronized (this) {
				active.put(s.customer, r.param(2));
			}
			a.beginPage("IA", null, bank.revision());
			investmentAccounts(a, s);
			a.endPage();
			return null;
		}
		if (id.equals("SET_CL")) {
			if (!"FX_CURR_PAIRS".equals(r.param(0))) {
				return "The operation " + id + " is not offered.";
			}
			return forex.watch(s.customer, r.postParams.subList(1, r.postParams.size()));
		}
		if (id.equals("FXSET_SETTINGS")) {
			return forex.saveSettings(s, r.postParams);
		}
		Forex.Deal deal;
		String refused = null;
		if (id.equals("FXAUTO_CREATE")) {
			String[] why = new String[1];
			deal = forex.open(s, r.param(0), r.param(1), r.param(4), why);
			refused = why[0];
		} else {
			deal = forex.deal(s, r.param(0));
			if (deal == null) {
				return "Unknown deal " + r.param(0) + ".";
			}
			if (id.equals("FXAUTO_ACK")) {
				refused = forex.confirm(s, deal, r.param(2), r.param(5), r.param(6), r.param(7));
				if (refused == null) {
					a.setStatus(Answer.OK, "Deal " + deal.id + " done: " + (deal.side == Forex.BUY ? "bought " : "sold ")
							+ Bank.amount(deal.amount) + " " + Bank.BASE_CURRENCY + " for " + Bank.amount(deal.counterAmount) + " "
							+ deal.quoted + " at " + Bank.rateText(deal.rate) + ".");
				}
			} else if (id.equals("FXCANCEL")) {
				refused = forex.cancel(deal);
			} else if (!id.equals("FXSTATUS")) {
				return "The operation " + id + " is not offered.";
			}
		}
		if (refused != null) {
			return refused;
		}
		a.beginPage("TT", null, bank.revision());
		a.beginTable("TTS");
		a.row(deal.id, Integer.toString(deal.state));
		a.endPage();
		return null;
	}
}
