// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The bank's forex dealing: currency pairs of the base currency against each quoted currency
 * ("EUR/USD" ...), priced from the bank's rates, and the deals customers make on them. A deal is
 * opened at the bank's current quote (FXAUTO_CREATE) and holds that rate for QUOTE_SECONDS; the
 * customer confirms it with the accounts to use (FXAUTO_ACK), and then money moves between the
 * customer's currency accounts at the quoted rate. Amounts of a deal are in the pair's base
 * currency; the counter amount is the amount times the rate.
 */
final class Forex {
	/** How long a quote holds, in seconds (the app's countdown). */
	static final int QUOTE_SECONDS = 30;
	/** Seconds between rate refreshes, and after which rates shown are stale. */
	static final int REFRESH_SECONDS = 5;
	static final int STALE_SECONDS = 60;
	/** Decimals of the rates shown. */
	static final int RATE_DECIMALS = 4;
	static final double MIN_AMOUNT = 1.00;
	static final double MAX_AMOUNT = 100000.00;
	/** At most this many pairs may be watched, at least one. */
	static final int MAX_PAIRS = 4;

	/** app.process.ProcessState ordinals. */
	static final int WAITING_FOR_CLIENT = 0;
	static final int BREAKED = 1;
	static final int FINISHED = 2;
	/** OrderSide ordinals: on Buy the customer gets the base currency, on Sell gives it. */
	static final int BUY = 0;
	static final int SELL = 1;

	/** One deal. */
	static final class Deal {
		final String id;
		final Customer customer;
		final String pair;
		final String quoted;
		final int side;
		final double rate;
		final long opened;
		int state = WAITING_FOR_CLIENT;
		double amount;
		double counterAmount;
		Date done;

		Deal(String id, Customer customer, String pair, int side, double rate) {
			this.id = id;
			this.customer = customer;
			this.pair = pair;
			this.quoted = pair.substring(pair.indexOf('/') + 1);
			this.side = side;
			this.rate = rate;
			this.opened = System.currentTimeMillis();
		}

		/** The currency the customer gets, and the one the customer pays. */
		String purchased() {
			return side == BUY ? Bank.BASE_CURRENCY : quoted;
		}

		String sold() {
			return side == BUY ? quoted : Bank.BASE_CURRENCY;
		}
	}

	private final Bank bank;
	private final Map<String, Deal> deals = new HashMap<String, Deal>();
	private final Map<Customer, List<Deal>> done = new HashMap<Customer, List<Deal>>();
	private final Map<Customer, Set<String>> watched = new HashMap<Customer, Set<String>>();
	private final Map<Customer, Integer> modes = new HashMap<Customer, Integer>();
	private final Map<Customer, Map<String, String>> defaults = new HashMap<Customer, Map<String, String>>();
	private int quoteCount;
	private int dealCount;

	Forex(Bank bank) {
		this.bank = bank;
	}

	/** The pairs the bank deals in: the base currency against each quoted currency. */
	List<String> pairs() {
		List<String> pairs = new ArrayList<String>();
		for (String currency : bank.rates.keySet()) {
			pairs.add(Bank.BASE_CURRENCY + "/" + currency);
		}
		return pairs;
	}

	Rate rateOf(String pair) {
		return pair.startsWith(Bank.BASE_CURRENCY + "/") ? bank.rates.get(pair.substring(4)) : null;
	}

	/** Units of the quoted currency the customer pays for one unit of the base (ask), or gets (bid). */
	static double ask(Rate r) {
		return round(r.buysAt() / r.units);
	}

	static double bid(Rate r) {
		return round(r.sellsAt() / r.units);
	}

	static double round(double rate) {
		double scale = Math.pow(10, RATE_DECIMALS);
		return Math.round(rate * scale) / scale;
	}

	/** A new quote id, sent with each rate. */
	synchronized String nextQuote() {
		return Integer.toString(++quoteCount);
	}

	/** The pairs the customer watches; all, up to MAX_PAIRS, until chosen. */
	synchronized Set<String> watched(Customer c) {
		Set<String> set = watched.get(c);
		if (set == null) {
			set = new LinkedHashSet<String>(pairs().subList(0, Math.min(MAX_PAIRS, pairs().size())));
		}
		return set;
	}

	synchronized String watch(Customer c, List<String> pairs) {
		if (pairs.isEmpty() || pairs.size() > MAX_PAIRS) {
			return "Choose between 1 and " + MAX_PAIRS + " currency pairs.";
		}
		Set<String> set = new LinkedHashSet<String>();
		for (String p : pairs) {
			if (rateOf(p) == null) {
				return "Unknown currency pair " + p + ".";
			}
			set.add(p);
		}
		watched.put(c, set);
		return null;
	}

	/** DeviceMode ordinal of the customer's refresh mode: 0 automatic, 1 manual (the default). */
	synchronized int mode(Customer c) {
		Integer mode = modes.get(c);
		return mode == null ? 1 : mode;
	}

	/**
	 * Keeps the customer's settings: p0 the refresh mode, then pairs of a currency and the account
	 * a deal in it uses by default, which must be the customer's own account in that currency.
	 */
	synchronized String saveSettings(Session s, List<String> params) {
		String text = params.isEmpty() ? "" : params.get(0);
		if (!"0".equals(text) && !"1".equals(text)) {
			return "Unknown refresh mode.";
		}
		Map<String, String> chosen = new HashMap<String, String>();
		for (int i = 1; i + 1 < params.size(); i += 2) {
			BankAccount account = bank.ownAccount(s, params.get(i + 1));
			if (account == null || !account.currency.equals(params.get(i))) {
				return "Choose one of your " + params.get(i) + " accounts.";
			}
			chosen.put(params.get(i), account.number);
		}
		modes.put(s.customer, Integer.valueOf(text));
		Map<String, String> kept = defaults.get(s.customer);
		if (kept == null) {
			defaults.put(s.customer, chosen);
		} else {
			kept.putAll(chosen);
		}
		return null;
	}

	/** The account a deal in the currency uses by default: the one chosen, else the first held. */
	synchronized String defaultAccount(Session s, String currency) {
		Map<String, String> kept = defaults.get(s.customer);
		if (kept != null && kept.containsKey(currency)) {
			return kept.get(currency);
		}
		for (BankAccount acc : s.profile.accounts) {
			if (acc.currency.equals(currency)) {
				return acc.number;
			}
		}
		return "";
	}

	synchronized List<Deal> history(Customer c) {
		List<Deal> list = done.get(c);
		return list == null ? new ArrayList<Deal>() : list;
	}

	synchronized Deal deal(Session s, String id) {
		Deal d = deals.get(id);
		return d != null && d.customer == s.customer ? d : null;
	}

	/**
	 * Opens a deal on the pair of the two currencies at the bank's current quote: p0 the currency
	 * bought, p1 the one sold, p4 the side. Answers the deal, or null with the refusal in refused[0].
	 */
	synchronized Deal open(Session s, String purchased, String sold, String sideText, String[] refused) {
		int side = "0".equals(sideText) ? BUY : "1".equals(sideText) ? SELL : -1;
		String quoted = side == BUY ? sold : purchased;
		String base = side == BUY ? purchased : sold;
		Rate r = side < 0 || !Bank.BASE_CURRENCY.equals(base) ? null : bank.rates.get(quoted);
		if (r == null) {
			refused[0] = "The bank does not deal in " + purchased + "/" + sold + ".";
			return null;
		}
		Deal d = new Deal("FX" + (1000 + ++dealCount), s.customer, base + "/" + quoted, side, side == BUY ? ask(r) : bid(r));
		deals.put(d.id, d);
		return d;
	}

	/**
	 * Confirms an open deal: p2 the amount in the base currency, p5 the payment (0 between the
	 * customer's accounts, 1 the bought currency leaves the bank), p6 the account paid from, p7 the
	 * account paid into. The money moves at the deal's rate; a quote older than QUOTE_SECONDS has
	 * lapsed.
	 */
	String confirm(Session s, Deal d, String amountText, String payment, String from, String to) {
		synchronized (bank) {
			if (d.state != WAITING_FOR_CLIENT) {
				return "The deal " + d.id + " is closed.";
			}
			if (System.currentTimeMillis() - d.opened > QUOTE_SECONDS * 1000L) {
				d.state = BREAKED;
				return "The quote has expired. Please ask for a new one.";
			}
			double amount = Bank.parseAmount(amountText);
			if (!(amount >= MIN_AMOUNT && amount <= MAX_AMOUNT)) {
				return "The amount must be between " + Bank.amount(MIN_AMOUNT) + " and " + Bank.amount(MAX_AMOUNT) + " " + Bank.BASE_CURRENCY + ".";
			}
			boolean external = "1".equals(payment);
			BankAccount source = bank.ownAccount(s, from);
			BankAccount target = external ? null : bank.ownAccount(s, to);
			if (source == null || !source.currency.equals(d.sold())) {
				return "Choose one of your " + d.sold() + " accounts to pay from.";
			}
			if (!external && (target == null || !target.currency.equals(d.purchased()))) {
				return "Choose one of your " + d.purchased() + " accounts to pay into.";
			}
			double counter = Bank.round(amount * d.rate);
			double paid = d.side == BUY ? counter : Bank.round(amount);
			double got = d.side == BUY ? Bank.round(amount) : counter;
			String refused = bank.checkDebit(source, paid);
			if (refused != null) {
				return refused;
			}
			String text = "Forex deal " + d.id + " " + d.pair + " at " + Bank.rateText(d.rate);
			Date now = new Date();
			bank.book(source, text, -paid, external ? "" : target.number, now);
			if (!external) {
				bank.book(target, text, got, source.number, now);
			}
			d.amount = Bank.round(amount);
			d.counterAmount = counter;
			d.done = now;
			d.state = FINISHED;
			List<Deal> list = done.get(s.customer);
			if (list == null) {
				list = new ArrayList<Deal>();
				done.put(s.customer, list);
			}
			list.add(0, d);
			return null;
		}
	}

	synchronized String cancel(Deal d) {
		if (d.state == WAITING_FOR_CLIENT) {
			d.state = BREAKED;
		}
		return null;
	}

	/** A value date: days business days from today. */
	static Date valueDate(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		while (days > 0) {
			c.add(Calendar.DAY_OF_MONTH, 1);
			int d = c.get(Calendar.DAY_OF_WEEK);
			if (d != Calendar.SATURDAY && d != Calendar.SUNDAY) {
				days--;
			}
		}
		return c.getTime();
	}
}
