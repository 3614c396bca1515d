// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the packages the app asks for, from the bank's current state, in the tables and column
 * order of the app's record definitions (app.screenregistry.ScreenRegistry names the page class of
 * each package). Lists that the app pages through carry a "PDS" row: page, pages, rows.
 */
final class Packages {
	static final int PAGE_SIZE = 20;

	/** menu.MenuAction ordinals. */
	static final int SHOW_WINDOW = 0;
	static final int SHOW_SUBMENU = 1;
	static final int LOGOUT = 2;
	static final int SHOW_PHONE = 6;
	static final int PROFILE = 11;

	private final Bank bank;
	final Products products;
	final Markets markets;
	final Services services;
	final Payments payments;
	final AccountServices accountServices;
	final Bills bills;

	Packages(Bank bank) {
		this.bank = bank;
		this.products = new Products(bank);
		this.markets = new Markets(bank);
		this.services = new Services(bank, this);
		this.payments = new Payments(bank);
		this.accountServices = new AccountServices(bank);
		this.bills = new Bills(bank);
	}

	/**
	 * Packages anyone may read, signed in or not: currencies, start menus, exchange rates, their
	 * tables and history, the branches and ATMs (Places).
	 */
	static boolean isPublic(String name) {
		return name.equals("CF") || name.equals("SM") || name.equals("ER") || name.equals("WC") || name.equals("EH")
				|| name.equals("EC") || name.equals("ES") || name.equals("ET") || name.equals("NF") || Places.writes(name);
	}

	/**
	 * Writes the package's page; answers null, or the message of a refusal (then nothing is
	 * written). A package this bank holds nothing for is written as an empty page.
	 */
	String write(Answer a, Session s, String name, String version, List<String> params) {
		synchronized (bank) {
			int page = pageNumber(params);
			String stamp = bank.revision();
			if (name.equals("PR")) {
				a.beginPage(name, version, stamp);
				profiles(a, s);
			} else if (name.equals("AA")) {
				a.beginPage(name, version, stamp);
				accounts(a, s);
				a.beginTable("PDS");
			} else if (name.equals("BS")) {
				a.beginPage(name, version, stamp);
				balances(a, s);
			} else if (name.equals("AH")) {
				List<BankAccount> accounts = new ArrayList<BankAccount>();
				if (Bank.empty(version)) {
					accounts.addAll(s.profile.accounts);
				} else {
					BankAccount account = bank.ownAccount(s, version);
					if (account == null) {
						return "Unknown account " + version + ".";
					}
					accounts.add(account);
				}
				a.beginPage(name, version, stamp);
				history(a, accounts, page, params.size() > 1 ? params.get(1) : "");
				if (!Bank.empty(version)) {
					accountServices.historySummary(a, accounts.get(0));
				}
			} else if (name.equals("KK")) {
				a.beginPage(name, version, stamp);
				creditCards(a, s, page);
			} else if (name.equals("DC")) {
				a.beginPage(name, version, stamp);
				debitCards(a, s);
			} else if (name.equals("DL")) {
				a.beginPage(name, version, stamp);
				deposits(a, s, page);
			} else if (name.equals("LC")) {
				a.beginPage(name, version, stamp);
				loans(a, s, version);
			} else if (name.equals("CT")) {
				Loan loan = loan(s, version);
				if (loan == null) {
					return "Unknown loan " + version + ".";
				}
				a.beginPage(name, version, stamp);
				repayments(a, s, loan, page);
			} else if (name.equals("LS")) {
				Loan loan = loan(s, version);
				if (loan == null) {
					return "Unknown loan " + version + ".";
				}
				a.beginPage(name, version, stamp);
				schedule(a, loan, page);
			} else if (name.equals("MH") && !Stocks.isNews(version)) {
				a.beginPage(name, version, stamp);
				messages(a, s, version, page);
			} else if (name.equals("MN")) {
				a.beginPage(name, version, stamp);
				mainMenu(a, s);
			} else if (name.equals("SM") && Markets.menus(version)) {
				String refused = markets.menu(a, s, version, params, stamp);
				if (refused != null) {
					return refused;
				}
			} else if (name.equals("SM") && Services.ASSISTANCE_MENU.equals(version)) {
				Services.assistanceMenu(a, s, version, stamp);
			} else if (name.equals("SM")) {
				a.beginPage(name, version, stamp);
				startMenu(a, s, version);
			} else if (name.equals("CF")) {
				a.beginPage(name, version, stamp);
				currencies(a);
			} else if (name.equals("ER")) {
				if (!Bank.empty(version) && !version.equals("FX") && !version.equals("CASH")) {
					return "Unknown rate table " + version + ".";
				}
				a.beginPage(name, version, stamp);
				rates(a, Bank.empty(version) ? "FX" : version);
			} else if (name.equals("ET")) {
				a.beginPage(name, version, stamp);
				rateTables(a);
			} else if (name.equals("NF")) {
				a.beginPage(name, version, stamp);
				help(a, version);
			} else if (name.equals("WC")) {
				a.beginPage(name, version, stamp);
				rateCurrencies(a);
			} else if (name.equals("EH") || name.equals("EC") || name.equals("ES")) {
				Rate rate = Bank.empty(version) ? null : bank.rates.get(version);
				if (rate == null) {
					return "Unknown currency " + version + ".";
				}
				a.beginPage(name, version, stamp);
				if (name.equals("EH")) {
					rateHistory(a, rate);
				} else if (name.equals("ES")) {
					rateArchive(a, rate, params, page);
				} else {
					ratePeriods(a, rate);
				}
			} else if (name.equals("AS")) {
				a.beginPage(name, version, stamp);
				accessSettings(a);
			} else if (name.equals("NA")) {
				Push push = bank.pushed(s, version);
				if (push == null) {
					return "Unknown notification.";
				}
				a.beginPage(name, version, stamp);
				// "NAA" (app.detail.DetailFields): the profile by its number, the window, its parameter
				// and the window's further data (a dictionary, none here)
				a.beginTable("NAA");
				a.row(push.profile.number, push.window, push.parameter, Collections.emptyMap());
			} else if (Places.writes(name)) {
				String refused = Places.write(a, name, version, params, stamp);
				if (refused != null) {
					return refused;
				}
			} else if (AccountServices.writes(name, params)) {
				String refused = accountServices.write(a, s, name, version, params, stamp);
				if (refused != null) {
					return refused;
				}
			} else if (Payments.writes(name, version)) {
				payments.write(a, s, name, version, params, stamp);
			} else if (Services.writes(name, version, params)) {
				String refused = services.write(a, s, name, version, params, stamp);
				if (refused != null) {
					return refused;
				}
			} else if (Markets.writes(name, version)) {
				String refused = markets.write(a, s, name, version, params, stamp);
				if (refused != null) {
					return refused;
				}
			} else if (Bills.writes(name, version, params)) {
				a.beginPage(name, version, stamp);
				bills.write(a, s, markets, name, version, params, page);
			} else if (Products.writes(name)) {
				String refused = products.write(a, s, name, version, params, stamp);
				if (refused != null) {
					return refused;
				}
			} else {
				a.beginPage(name, version, stamp);
			}
			a.endPage();
			return null;
		}
	}

	/**
	 * "PR"/"PRF" (app.records.RecordTable): id, number, code, kind, name, note, active, flags (0 may
	 * be used in the app). Active is the profile the session acts for once it is chosen: at login the
	 * customer's saved default, else none, and the app asks which.
	 */
	private void profiles(Answer a, Session s) {
		a.beginTable("PRF");
		for (Profile p : s.customer.profiles) {
			a.row(p.id, p.number, s.customer.login.toUpperCase(), p.kind, p.name, s.customer.name,
					Bank.flag(p == s.profile && s.profileChosen), Bank.bits(0));
		}
	}

	/**
	 * "AA"/"ACC" (accountmodel.AccountDescriptor, read by Account.apply): number, record id, name,
	 * label, currency, status, ledger balance, available, limit, alias, kind, investment value,
	 * branch, primary, flags, product code. The flags say what an account may do in the app's forms:
	 * 0 listed, 1 details, 2 history, 5/6 source/destination of own transfers, 7 source of payments, 8
	 * payments on a later date,
	 * 9 defined transfers, 10 blocked amounts, 12 debit cards, 13 cheque books, 14 statements, 18
	 * card repayment, 15 repayment of the credit card repaid from it, 20 prepaid top-ups, 24 deposits, 27 currency exchange, 38 currency transfer (where
	 * the profile holds an account in another currency), 54
	 * balance indicator, 56 may be renamed.
	 */
	private void accounts(Answer a, Session s) {
		a.beginTable("ACC");
		boolean first = true;
		for (BankAccount acc : s.profile.accounts) {
			int repays = bank.creditCardOf(s, acc.number) != null ? 15 : 0;
			// a currency transfer goes to an own account in another currency: offered where there is one
			int exchanges = 0;
			for (BankAccount other : s.profile.accounts) {
				exchanges = other.currency.equals(acc.currency) ? exchanges : 38;
			}
			String flags = acc.kind == BankAccount.SAVING ? Bank.bits(0, 1, 2, 5, 6, 14, 27, exchanges, 54, 56, repays)
					: Bank.bits(0, 1, 2, 5, 6, 7, 8, 9, 10, 12, 13, 14, 18, 20, 24, 27, exchanges, 54, 56, repays);
			a.row(acc.number, acc.number, acc.name, acc.name + " " + acc.number.substring(acc.number.length() - 4),
					acc.currency, acc.blocked ? "1" : "0", Bank.amount(acc.balance), Bank.amount(acc.available()),
					Bank.amount(acc.limit), acc.name, Integer.toString(acc.kind), Bank.amount(0), "Vilnius Centre",
					Bank.flag(first), flags, acc.productCode);
			first = false;
		}
	}

	/**
	 * "BS"/"BAL" (balance.view.BalanceGroup): the totals of the accounts by currency, which the
	 * accounts list shows as its summary: currency, balance, available.
	 */
	private void balances(Answer a, Session s) {
		Map<String, double[]> totals = new LinkedHashMap<String, double[]>();
		for (BankAccount acc : s.profile.accounts) {
			if (!totals.containsKey(acc.currency)) {
				totals.put(acc.currency, new double[2]);
			}
			totals.get(acc.currency)[0] += acc.balance;
			totals.get(acc.currency)[1] += acc.available();
		}
		a.beginTable("BAL");
		for (Map.Entry<String, double[]> total : totals.entrySet()) {
			a.row(total.getKey(), Bank.amount(total.getValue()[0]), Bank.amount(total.getValue()[1]));
		}
	}

	/**
	 * "AH"/"AHI" (app.history.HistoryFields): id, title, signed amount, currency, booked, value date,
	 * counterparty, status, fee; newest first, a page at a time. A plain-text filter (the second
	 * parameter; "<RT/>" is the empty one) keeps the entries whose title or counterparty hold it.
	 */
	private void history(Answer a, List<BankAccount> accounts, int page, String filter) {
		List<Booking> all = new ArrayList<Booking>();
		for (BankAccount acc : accounts) {
			all.addAll(acc.bookings);
		}
		Collections.sort(all, new Comparator<Booking>() {
			@Override
			public int compare(Booking x, Booking y) {
				return y.booked.compareTo(x.booked);
			}
		});
		if (!Bank.empty(filter) && !filter.trim().startsWith("<")) {
			String needle = filter.trim().toLowerCase();
			for (int i = all.size() - 1; i >= 0; i--) {
				Booking b = all.get(i);
				if (!b.description.toLowerCase().contains(needle) && !b.counterparty.toLowerCase().contains(needle)) {
					all.remove(i);
				}
			}
		}
		a.beginTable("AHI");
		for (Booking b : slice(all, page)) {
			a.row(b.id, b.description, Bank.amount(b.amount), b.currency, Bank.date(b.booked), Bank.date(b.valueDate),
					b.counterparty, b.status, Bank.amount(b.fee));
		}
		pages(a, page, all.size());
	}

	/**
	 * "KK"/"CCD" (app.card.CardSchema, read by CardDetails.apply): id (the key), record id, holder,
	 * the name the list shows, currency, status (app.status.AccountStatus: 0 active, 1 not yet
	 * activated, 2 blocked),
	 * repaying account, limit, interest, opened, owed, available, minimum payment, kind, last
	 * statement, due date, holder, expires, number, note (a discount's place, none), flags: 0
	 * listed, 1 details, 2 history, 3 activation, 4 restriction, 5 own transfers from its credit line
	 * (window 20), 7 payments from its repaying account (window 19), 10 blocked amounts, 11 rejected, 15
	 * repayment, 19 limits, 20 instalments (window 260), 56 may be renamed.
	 */
	private void creditCards(Answer a, Session s, int page) {
		List<Card> cards = bank.cards(s, true);
		a.beginTable("CCD");
		for (Card c : slice(cards, page)) {
			a.row(c.id, c.id, c.holder, c.name + " " + c.maskedNumber, c.currency, c.blocked ? "2" : c.inactive ? "1" : "0", c.account.number,
					Bank.amount(c.creditLimit), Bank.amount(c.interest), Bank.date(c.opened), Bank.amount(c.owed),
					Bank.amount(c.available()), Bank.amount(c.minimumPayment), "0", Bank.amount(c.owed),
					Bank.day(nextMonth()), c.holder, Bank.date(c.expires), c.maskedNumber, null, Bank.bits(0, 1, 2, 3, 4, 5, 7, 10, 11, 15, 19, 20, 56));
		}
		pages(a, page, cards.size());
	}

	/**
	 * "DC"/"DCD" (app.debitcard.DebitCardDetailType, read by DebitCardRecord): id (the key), record
	 * id, name, the name the list shows, the account (the list's filter), status (0 active, 1 not
	 * yet activated, 2 blocked), the card as its details' limits and activation name it (the id),
	 * holder, type, opened, expires, account name, flags: 0 listed, 1 details, 2 history, 3
	 * activation, 4 restriction, 10 blocked amounts, 19 limits, 47 its QR code, 56 may be renamed.
	 */
	private void debitCards(Answer a, Session s) {
		a.beginTable("DCD");
		for (Card c : bank.cards(s, false)) {
			a.row(c.id, c.id, c.name, c.name + " " + c.maskedNumber, c.account.number, c.blocked ? "2" : c.inactive ? "1" : "0",
					c.id, c.holder, c.maskedNumber.startsWith("4") ? "VISA" : "MASTERCARD", Bank.date(c.opened),
					Bank.date(c.expires), c.account.name, Bank.bits(0, 1, 2, 3, 4, 10, 19, 47, 56));
		}
	}

	/**
	 * "DL"/"DPL" (deposit.DepositDescriptor, read by DepositItem.apply): id (the table's key), record
	 * id, name, amount, currency, rate, maturity, note, state, start, end, flags (0 listed, 1 details,
	 * 2 history, 21 may be changed, 23 may be broken, 56 may be renamed).
	 */
	private void deposits(Answer a, Session s, int page) {
		a.beginTable("DPL");
		List<Deposit> deposits = s.profile.deposits;
		for (Deposit d : slice(deposits, page)) {
			a.row(d.id, d.id, d.name, Bank.amount(d.amount), d.currency, Bank.amount(d.rate), Bank.date(d.end),
					"Interest at maturity: " + Bank.amount(d.interestAtEnd()) + " " + d.currency, "Active",
					Bank.date(d.start), Bank.date(d.end), Bank.bits(0, 1, 2, 21, 23, 56));
		}
		pages(a, page, deposits.size());
	}

	/**
	 * "LC"/"LCD" (loan.LoanFields): number, branch, amount owed, currency, rate, term in months,
	 * product, rate type (1 fixed), insurance (1 none), monthly payment, total cost, note, type (1
	 * loan). A version names one loan, none gives all.
	 */
	private void loans(Answer a, Session s, String id) {
		a.beginTable("LCD");
		for (Loan l : s.profile.loans) {
			if (Bank.empty(id) || l.id.equals(id)) {
				a.row(l.id, l.branch, Bank.amount(l.owed), l.currency, Bank.amount(l.rate), Integer.toString(l.months),
						l.productName, "1", "1", Bank.amount(l.monthlyPayment()), Bank.amount(l.totalCost()),
						"Principal " + Bank.amount(l.principal) + " " + l.currency + ", until " + Bank.date(l.end()), "1");
			}
		}
	}

	/**
	 * "CT"/"CTI" (contract.ContractFields): the loan's repayments so far, newest first: number,
	 * product code, amount, currency, due, paid, branch, customer, owed after it.
	 */
	private void repayments(Answer a, Session s, Loan loan, int page) {
		List<Object[]> rows = new ArrayList<Object[]>();
		java.util.Calendar due = java.util.Calendar.getInstance();
		due.setTime(loan.start);
		double payment = loan.monthlyPayment();
		double r = loan.rate / 100.0 / 12.0;
		double owed = loan.principal;
		int n = 0;
		Date now = new Date();
		while (n < loan.months) {
			due.add(java.util.Calendar.MONTH, 1);
			if (due.getTime().after(now)) {
				break;
			}
			n++;
			owed = Bank.round(owed * (1 + r) - payment);
			rows.add(0, new Object[] { loan.id + "-" + n, "INSTALMENT", Bank.amount(payment), loan.currency,
					Bank.date(due.getTime()), Bank.date(due.getTime()), loan.branch, s.customer.name, Bank.amount(Math.max(owed, 0)) });
		}
		a.beginTable("CTI");
		for (Object[] row : slice(rows, page)) {
			a.row(row);
		}
		pages(a, page, rows.size());
	}

	/**
	 * "LS"/"LSI" (loan.schedule.LoanScheduleFields): the instalments still to pay, from the next one
	 * due: number, due date, instalment, currency, owed after it. Each month the owed amount earns
	 * the month's interest and the instalment pays it down; the last one pays off what remains.
	 */
	private void schedule(Answer a, Loan loan, int page) {
		List<Object[]> rows = new ArrayList<Object[]>();
		java.util.Calendar due = java.util.Calendar.getInstance();
		due.setTime(Products.nextDue(loan));
		double payment = loan.monthlyPayment();
		double r = loan.rate / 100.0 / 12.0;
		double owed = loan.owed;
		for (int n = 1; owed > 0 && n <= loan.months; n++) {
			double instalment = Math.min(payment, Bank.round(owed * (1 + r)));
			owed = Bank.round(owed * (1 + r) - instalment);
			rows.add(new Object[] { loan.id + "-S" + n, Bank.date(due.getTime()), Bank.amount(instalment), loan.currency, Bank.amount(owed) });
			due.add(java.util.Calendar.MONTH, 1);
		}
		a.beginTable("LSI");
		for (Object[] row : slice(rows, page)) {
			a.row(row);
		}
		pages(a, page, rows.size());
	}

	/**
	 * "MH"/"MSH" (message.MessageHeaderFields, read by MessageRecord.apply): id (the table's key),
	 * title, text, priority, sender, sent, sender name, flags (0 listed); the version names the inbox, none gives
	 * all.
	 */
	private void messages(Answer a, Session s, String inbox, int page) {
		List<Message> list = new ArrayList<Message>();
		for (Message m : s.profile.messages) {
			if (Bank.empty(inbox) || m.inbox.equals(inbox)) {
				list.add(m);
			}
		}
		a.beginTable("MSH");
		for (Message m : slice(list, page)) {
			a.row(m.id, m.title, m.text, Integer.toString(m.priority), m.sender, Bank.date(m.sent), m.senderName, Bank.bits(0));
		}
		pages(a, page, list.size());
	}

	/**
	 * "MN"/"MMI" (app.items.StockInfo): id, action, title, description, value, information id,
	 * parameter, icon, fallback icon, code, flags (25 shown, 26 may be run). ShowWindow entries
	 * name the window id; the description travels to the window as its parameter, so it stays empty.
	 * ShowSubmenu entries name the submenu ("SM") that window 149 lists.
	 */
	private void mainMenu(Answer a, Session s) {
		a.beginTable("MMI");
		String flags = Bank.bits(25, 26);
		menuItem(a, "ACCOUNTS", SHOW_WINDOW, "Accounts", "7", "ACCOUNTS", flags);
		menuItem(a, "HISTORY", SHOW_WINDOW, "History", "11", "HISTORY", flags);
		menuItem(a, "TRANSFERS", SHOW_WINDOW, "Transfers", "178", "TRANSFERS", flags);
		if (!bank.cards(s, false).isEmpty()) {
			menuItem(a, "DEBIT_CARDS", SHOW_WINDOW, "Debit cards", "14", "DEBIT_CARDS", flags);
		}
		if (!bank.cards(s, true).isEmpty()) {
			menuItem(a, "CREDIT_CARDS", SHOW_WINDOW, "Credit cards", "28", "CREDIT_CARDS", flags);
		}
		if (!s.profile.deposits.isEmpty()) {
			menuItem(a, "DEPOSITS", SHOW_WINDOW, "Deposits", "37", "DEPOSITS", flags);
		}
		// the loan application's form (window 244)
		a.row("LOAN", Integer.toString(SHOW_WINDOW), "Apply for a loan", Services.LOAN_FORM, "244", "LOAN", Services.LOAN_FORM, null, null, "LOAN", flags);
		menuItem(a, "RATES", SHOW_WINDOW, "Exchange rates", "48", "RATES", flags);
		menuItem(a, "RATES_HISTORY", SHOW_WINDOW, "Rates history", "-117", "RATES_HISTORY", flags);
		// the services' submenu (window 149 by the entry's value)
		menuItem(a, "SERVICES", SHOW_SUBMENU, "Services", Services.SERVICES_MENU, "SERVICES", flags);
		for (Profile p : s.customer.profiles) {
			if (p != s.profile) {
				menuItem(a, "PROFILE_" + p.id, PROFILE, "Switch to " + p.name, p.id, "PROFILE", flags);
			}
		}
		menuItem(a, "LOGOUT", LOGOUT, "Log out", "1", "LOGOUT", flags);
	}

	/**
	 * "SM"/"SMT" (app.statements.StatementSection): the start dialog's entries, by the app's codes:
	 * LOGON opens the login; the others run their action. EMB_START_MENU_AA is the menu of an
	 * activated app, EMB_START_MENU_BA of one not yet activated.
	 */
	private void startMenu(Answer a, Session s, String id) {
		a.beginTable("SMT");
		String flags = Bank.bits(25, 26);
		if (Services.SERVICES_MENU.equals(id)) {
			Services.servicesMenu(a, flags);
			return;
		}
		if ("EMB_Transfers_Menu".equals(id)) {
			transfersMenu(a, s, flags);
			return;
		}
		menuItem(a, "LOGON", SHOW_WINDOW, "Log on", "-4", "LOGON", flags);
		menuItem(a, "RATES", SHOW_WINDOW, "Exchange rates", "48", "RATES", flags);
		menuItem(a, "CALL", SHOW_PHONE, "Call the bank", "+37052000000", "CALL", flags);
		a.beginTable("PDS");
	}

	/** The transfers menu (window 178 asks for "EMB_Transfers_Menu"): each entry opens its form's window. */
	private void transfersMenu(Answer a, Session s, String flags) {
		menuItem(a, "OWN_TRANSFER", SHOW_WINDOW, "Own transfer", "20", "OWN_TRANSFER", flags);
		menuItem(a, "PAYMENT", SHOW_WINDOW, "Payment", "19", "PAYMENT", flags);
		menuItem(a, "EXCHANGE", SHOW_WINDOW, "Currency exchange", "203", "EXCHANGE", flags);
		menuItem(a, "DEFINED", SHOW_WINDOW, "Defined transfers", "27", "DEFINED", flags);
		menuItem(a, "PREPAID", SHOW_WINDOW, "Prepaid top-up", "94", "PREPAID", flags);
		menuItem(a, "QUEUED", SHOW_WINDOW, "Queued transfers", "25", "QUEUED", flags);
		menuItem(a, "PENDING", SHOW_WINDOW, "Pending operations", "144", "PENDING", flags);
		menuItem(a, "BASKET", SHOW_WINDOW, "Orders basket", "198", "BASKET", flags);
		menuItem(a, "REJECTED", SHOW_WINDOW, "Rejected transfers", "22", "REJECTED", flags);
		menuItem(a, "STANDING", SHOW_WINDOW, "Standing orders", "179", "STANDING", flags);
		if (s != null) {
			payments.directDebitsMenu(a, s.profile, flags);
		}
		a.beginTable("PDS");
	}

	private static void menuItem(Answer a, String id, int action, String title, String value, String code, String flags) {
		a.row(id, Integer.toString(action), title, null, value, id, null, null, null, code, flags);
	}

	/**
	 * "CF" (cashflow.CashFlowTable): "CFI" the currencies by language (code, language, currency,
	 * name, note) and "CFD" one entry per currency (code, decimals, has a rate, flags).
	 */
	private void currencies(Answer a) {
		a.beginTable("CFI");
		a.row("EUR", "en", "EUR", "Euro", null);
		for (Rate r : bank.rates.values()) {
			a.row(r.currency, "en", r.currency, r.name, null);
		}
		a.beginTable("CFD");
		a.row("EUR", "2", "1", Bank.bits(0));
		for (Rate r : bank.rates.values()) {
			a.row(r.currency, "2", "1", Bank.bits(0));
		}
	}

	/**
	 * "ER" (app.history2.HistoryCatalog): "ERI" the rate table and its date, "EXR" one row per
	 * currency: code, units, the bank's buying and selling rate and the mid rate (each led by its
	 * trend against the day before: "+", "-" or "0"), the first day of its archive ("ES", as far back
	 * as its chart's history "EH"). The version names the table: "FX" (the default) for transfers,
	 * "CASH" for cash at the bank's branches, at twice the spread.
	 */
	private void rates(Answer a, String table) {
		double spread = table.equals("CASH") ? 2 * Rate.SPREAD : Rate.SPREAD;
		a.beginTable("ERI");
		a.row(table, Bank.date(bank.ratesDate));
		a.beginTable("EXR");
		for (Rate r : bank.rates.values()) {
			String trend = r.mid > r.previous ? "+" : r.mid < r.previous ? "-" : "0";
			a.row(r.currency, Integer.toString(r.units), trend + Bank.rateText(r.mid * (1 + spread)), trend + Bank.rateText(r.mid * (1 - spread)),
					trend + Bank.rateText(r.mid), Bank.date(daysAgo(bank.ratesDate, PERIOD_DAYS[PERIOD_DAYS.length - 1])));
		}
	}

	/**
	 * "AS" (app.config2.AccountGroup), sent with HELLO: "ASL" the login form's capabilities
	 * (app.config2.Capabilities, hex bits of app.config2.Feature) for the token, the first login and
	 * a later login, and the selected screen. Logins and passwords are typed in full (2
	 * alphanumeric password, 3 login shown, 4 alphanumeric login), in the login windows as in the
	 * activation window (-1, app.activation2.ActivationForm, the token's capabilities): no masked
	 * password (1), whose policy ("PM") the bank does not send. No "AVI" row: there is no newer
	 * version to offer.
	 */
	private void accessSettings(Answer a) {
		a.beginTable("ASL");
		String login = Bank.bits(2, 3, 4);
		a.row(Bank.bits(2, 3, 4), login, login, null);
	}

	/**
	 * "NF"/"INF" (contacts.ContactSettingsSection): the help page of a window, by the window's id
	 * (the version), or the app's "what's new" (WHATS_NEW): title, plain text, HTML text; or a
	 * promotion by its id (Services.promotion).
	 * A window without help gets an empty page.
	 */
	private static void help(Answer a, String window) {
		a.beginTable("INF");
		if ("48".equals(window) || "171".equals(window)) {
			a.row("Exchange rates", null, "<p>The bank buys currency at the <b>Buy</b> rate and sells it at the <b>Sell</b> rate,"
					+ " in units of the currency for one euro.</p>");
		} else if ("-157".equals(window)) {
			a.row("Currency calculator", null, "<p>Enter an amount, choose its currency, the currency you want and the rates."
					+ " The bank converts the amount through the euro.</p>");
		} else if ("-111".equals(window)) {
			a.row("Branches and ATMs", null, "<p>The map shows the bank's branches and ATMs nearest to you first.</p>");
		} else if ("WHATS_NEW".equals(window)) {
			// "what's new" of this version of the app, shown once after its first login
			a.row("What's new", null, "<p>This version shows your accounts' history by account and lets you switch"
					+ " profiles from the main menu.</p>");
		} else {
			Services.promotion(a, window);
		}
	}

	/** "ET"/"ETI" (app.termdeposit.TermDepositType): the rate tables: code, name, date. */
	private void rateTables(Answer a) {
		a.beginTable("ETI");
		a.row("FX", "Transfers", Bank.date(bank.ratesDate));
		a.row("CASH", "Cash", Bank.date(bank.ratesDate));
	}

	/** Days back to the start of each chart period (app.ratemodel.SeriesPeriod codes 0 to 7). */
	static final int[] PERIOD_DAYS = { 1, 7, 14, 30, 61, 91, 182, 365 };

	/**
	 * "EH"/"ERH" (app.ratemodel.RateSeries): the currency's mid rate a day at a time over the last
	 * year, oldest first: date, step, rate, and the code of the period that starts at that day.
	 */
	private void rateHistory(Answer a, Rate r) {
		a.beginTable("ERH");
		for (int days = PERIOD_DAYS[PERIOD_DAYS.length - 1]; days >= 0; days--) {
			String period = null;
			for (int code = 0; code < PERIOD_DAYS.length; code++) {
				if (PERIOD_DAYS[code] == days) {
					period = Integer.toString(code);
				}
			}
			a.row(Bank.date(daysAgo(bank.ratesDate, days)), "1", Bank.rateText(r.midDaysAgo(days)), period);
		}
	}

	/**
	 * "ES"/"ESR" (earnings.EarningsSchema, shown by the rates history, window -118): the currency's
	 * rates of each day from p1 to p2 ("yyyy-MM-dd HH:mm:ss"), newest first, within the last year:
	 * date, the bank's buying and selling rate, the mid rate; "PDS" the page (p0).
	 */
	private void rateArchive(Answer a, Rate r, List<String> params, int page) {
		Date from = params.size() > 2 ? Bank.parseDate(params.get(1)) : null;
		Date to = params.size() > 2 ? Bank.parseDate(params.get(2)) : null;
		List<Object[]> rows = new ArrayList<Object[]>();
		for (int days = 0; from != null && to != null && days <= PERIOD_DAYS[PERIOD_DAYS.length - 1]; days++) {
			Date day = daysAgo(bank.ratesDate, days);
			if (!day.before(from) && !day.after(to)) {
				double mid = r.midDaysAgo(days);
				rows.add(new Object[] { Bank.date(day), Bank.rateText(mid * (1 + Rate.SPREAD)), Bank.rateText(mid * (1 - Rate.SPREAD)),
						Bank.rateText(mid) });
			}
		}
		a.beginTable("ESR");
		for (Object[] row : slice(rows, page)) {
			a.row(row);
		}
		pages(a, page, rows.size());
	}

	/**
	 * "EC"/"ERC" (app.fenvadex.RateType): per period, shortest first: the period's code, the bank's
	 * buying rate at its start and its change since in percent, the same for the selling rate and
	 * for the mid rate.
	 */
	private void ratePeriods(Answer a, Rate r) {
		a.beginTable("ERC");
		for (int code = 0; code < PERIOD_DAYS.length; code++) {
			double then = r.midDaysAgo(PERIOD_DAYS[code]);
			double change = (r.mid - then) / then * 100.0;
			a.row(Integer.toString(code), Bank.rateText(then * (1 + Rate.SPREAD)), Bank.amount(change),
					Bank.rateText(then * (1 - Rate.SPREAD)), Bank.amount(change), Bank.rateText(then), Bank.amount(change));
		}
	}

	private static Date daysAgo(Date from, int days) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(from);
		c.add(java.util.Calendar.DAY_OF_MONTH, -days);
		return c.getTime();
	}

	/** "WC"/"WCR" (fenralor.FenraLorSchema): the currencies quoted: code, name, shown. */
	private void rateCurrencies(Answer a) {
		a.beginTable("WCR");
		for (Rate r : bank.rates.values()) {
			a.row(r.currency, r.name, "1");
		}
	}

	private Loan loan(Session s, String id) {
		for (Loan l : s.profile.loans) {
			if (l.id.equals(id)) {
				return l;
			}
		}
		return null;
	}

	/** The first parameter of a paged list is its page number, from 1. */
	static int pageNumber(List<String> params) {
		try {
			return params.isEmpty() ? 1 : Math.max(1, Integer.parseInt(params.get(0).trim()));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	static <T> List<T> slice(List<T> all, int page) {
		int from = Math.min((page - 1) * PAGE_SIZE, all.size());
		return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
	}

	/** "PDS" (menu.MenuSet): page, pages, rows, and 0 in the filter slot. */
	static void pages(Answer a, int page, int rows) {
		int pages = Math.max(1, (rows + PAGE_SIZE - 1) / PAGE_SIZE);
		a.beginTable("PDS");
		a.row(Integer.toString(page), Integer.toString(pages), Integer.toString(rows), null, null, null, "0");
	}

	private static Date nextMonth() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.MONTH, 1);
		c.set(java.util.Calendar.DAY_OF_MONTH, 15);
		return c.getTime();
	}
}
