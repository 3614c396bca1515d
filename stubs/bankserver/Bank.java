// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The bank's state held in memory: customers with their profiles and products, the sessions the
 * server issued, and the exchange rates. Operations check their input and answer null when done,
 * or the message the app shows when refused.
 */
public final class Bank {
	/** A session unused this long is gone, and its next request is answered Unauthorized. */
	static final long SESSION_TIMEOUT = 15 * 60 * 1000L;
	/** Wrong passwords in a row after which a customer is blocked. */
	static final int MAX_FAILED_LOGINS = 3;
	/** The bank's own code within its country's account numbers. */
	static final String BANK_CODE = "73000";
	static final String BASE_CURRENCY = "EUR";

	final Map<String, Customer> customers = new LinkedHashMap<String, Customer>();
	final Map<String, Rate> rates = new LinkedHashMap<String, Rate>();
	Date ratesDate = new Date();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	/** The notifications the bank pushed, by their token. */
	private final Map<String, Push> pushes = new HashMap<String, Push>();
	private final SecureRandom random = new SecureRandom();
	private int revision = 1;
	private int bookingCount = 0;
	/**
	 * While set, operations check their input and book nothing: a payment awaiting authorization
	 * (Payments) is checked this way before the bank asks for the code.
	 */
	boolean checkOnly;

	void addCustomer(Customer customer) {
		customers.put(customer.login, customer);
	}

	void addRate(Rate rate) {
		rates.put(rate.currency, rate);
	}

	/** A number that changes with every change of the bank's state; pages carry it as their stamp. */
	synchronized String revision() {
		return Integer.toString(revision);
	}

	// ---- sessions

	synchronized Session openSession() {
		dropExpired();
		Session session = new Session(new BigInteger(130, random).toString(32));
		sessions.put(session.id, session);
		return session;
	}

	/** The live session of the id, or null; using it keeps it alive. */
	synchronized Session session(String id) {
		dropExpired();
		Session session = id == null ? null : sessions.get(id);
		if (session != null) {
			session.lastUsed = System.currentTimeMillis();
		}
		return session;
	}

	synchronized void closeSession(Session session) {
		sessions.remove(session.id);
	}

	private void dropExpired() {
		long now = System.currentTimeMillis();
		for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
			if (now - it.next().lastUsed > SESSION_TIMEOUT) {
				it.remove();
			}
		}
	}

	/**
	 * Checks the login and password; on success the session is signed in for the customer's default
	 * profile. Wrong passwords are counted, and a customer is blocked after MAX_FAILED_LOGINS.
	 */
	synchronized String signIn(Session session, String login, String password) {
		Customer customer = login == null ? null : customers.get(login.trim().toLowerCase(Locale.ROOT));
		if (customer == null) {
			return "Incorrect login or password.";
		}
		if (customer.blocked) {
			return "Access is blocked. Please contact the bank.";
		}
		if (!customer.password.equals(password)) {
			customer.failedLogins++;
			if (customer.failedLogins >= MAX_FAILED_LOGINS) {
				customer.blocked = true;
				return "Access is blocked after " + MAX_FAILED_LOGINS + " wrong passwords. Please contact the bank.";
			}
			return "Incorrect login or password.";
		}
		customer.failedLogins = 0;
		session.login = customer.login;
		session.customer = customer;
		session.profile = customer.defaultProfile();
		session.profileChosen = session.profile.isDefault;
		return null;
	}

	synchronized String selectProfile(Session session, String profileId, boolean keepAsDefault) {
		Profile profile = session.customer.profile(profileId);
		if (profile == null) {
			return "Unknown profile.";
		}
		session.profile = profile;
		session.profileChosen = true;
		if (keepAsDefault) {
			for (Profile p : session.customer.profiles) {
				p.isDefault = p == profile;
			}
		}
		return null;
	}

	synchronized String changePassword(Session session, String oldPassword, String newPassword) {
		if (!session.customer.password.equals(oldPassword)) {
			return "The current password is not correct.";
		}
		if (newPassword == null || newPassword.length() < 6) {
			return "The new password must have at least 6 characters.";
		}
		if (newPassword.equals(oldPassword)) {
			return "The new password must differ from the current one.";
		}
		session.customer.password = newPassword;
		revision++;
		return null;
	}

	// ---- the app's token

	/**
	 * TOKEN_INIT: starts an activation of the app's token for the customer of the client number;
	 * answers the salt the app derives the token from, or null for an unknown number.
	 */
	synchronized String issueToken(Session session, String clientId) {
		for (Customer c : customers.values()) {
			if (c.clientId != null && clientId != null && c.clientId.equals(clientId.trim())) {
				session.activating = c;
				session.pendingToken = new SoftToken();
				session.tokenConfirmed = false;
				return session.pendingToken.issue(c.activationCode, random);
			}
		}
		return null;
	}

	/** TOKEN_AUTH: the token's first code shows that the app holds the right token. */
	synchronized String confirmToken(Session session, String code) {
		if (session.pendingToken == null) {
			return "Start the activation again.";
		}
		if (!session.pendingToken.check(code)) {
			return "The activation code is not correct.";
		}
		session.tokenConfirmed = true;
		return null;
	}

	/** SET_PIN and ACTV_END: the token has its PIN; at the end it becomes the customer's. */
	synchronized String finishActivation(Session session, boolean end) {
		if (!session.tokenConfirmed) {
			return "Start the activation again.";
		}
		if (end) {
			session.activating.token = session.pendingToken;
			session.pendingToken = null;
			session.tokenConfirmed = false;
		}
		return null;
	}

	/** A code of the signed-in customer's token (made with its PIN); false without a token. */
	synchronized boolean checkToken(Session session, String code) {
		return session.customer.token != null && session.customer.token.check(code);
	}

	// ---- notifications

	/**
	 * Pushes a notification of the customer's profile that points at a window of the app, with its
	 * parameter; answers the push's data that the app's notification carries, "token;mode" (mode 0,
	 * login.session.LoginMode.LOGIN_AND_QUERY_SERVER: log in, then ask for the token's action), or
	 * null for an unknown customer or profile.
	 */
	synchronized String push(String login, String profileId, int window, String parameter) {
		Customer customer = customers.get(login);
		Profile profile = customer == null ? null : customer.profile(profileId);
		if (profile == null) {
			return null;
		}
		String token = new BigInteger(130, random).toString(32);
		pushes.put(token, new Push(customer, profile, window, parameter));
		return token + ";0";
	}

	/** The notification of the token, if the bank pushed it to the session's customer; else null. */
	synchronized Push pushed(Session session, String token) {
		Push push = token == null ? null : pushes.get(token);
		return push != null && push.customer == session.customer ? push : null;
	}

	// ---- money

	/**
	 * A transfer between two accounts of the signed-in customer in one currency.
	 */
	synchronized String transferInternal(Session session, String from, String to, String amountText, String title, String dateText) {
		BankAccount source = ownAccount(session, from);
		BankAccount target = ownAccount(session, to);
		if (source == null || target == null) {
			return "Choose two of your own accounts.";
		}
		if (source == target) {
			return "The source and destination accounts must differ.";
		}
		if (!source.currency.equals(target.currency)) {
			return "The accounts have different currencies; use a currency exchange.";
		}
		double amount = parseAmount(amountText);
		String refused = checkDebit(source, amount);
		if (refused != null) {
			return refused;
		}
		Date valueDate = dateOr(dateText, new Date());
		String text = empty(title) ? "Own transfer" : title;
		book(source, text, -amount, target.number + " " + target.name, valueDate);
		book(target, text, amount, source.number + " " + source.name, valueDate);
		return null;
	}

	/**
	 * A payment to an account by its number; an account of this bank is credited at once, any
	 * other leaves the bank.
	 */
	synchronized String transferLocal(Session session, String from, String to, String owner, String amountText, String title, String dateText) {
		BankAccount source = ownAccount(session, from);
		if (source == null) {
			return "Choose one of your accounts to pay from.";
		}
		String number = to == null ? "" : to.replace(" ", "").toUpperCase(Locale.ROOT);
		if (!validIban(number)) {
			return "The account number " + to + " is not valid.";
		}
		if (number.equals(source.number)) {
			return "The source and destination accounts must differ.";
		}
		if (empty(owner)) {
			return "Enter the name of the recipient.";
		}
		if (empty(title)) {
			return "Enter the title of the payment.";
		}
		double amount = parseAmount(amountText);
		String refused = checkDebit(source, amount);
		if (refused != null) {
			return refused;
		}
		BankAccount target = findAccount(number);
		if (target != null && !target.currency.equals(source.currency)) {
			return "The recipient's account is held in " + target.currency + ".";
		}
		Date valueDate = dateOr(dateText, new Date());
		book(source, title, -amount, number + " " + owner, valueDate);
		if (target != null) {
			book(target, title, amount, source.number + " " + session.customer.name, valueDate);
		}
		return null;
	}

	/**
	 * An exchange between two accounts of the customer in different currencies. With chargedAmount
	 * the amount is what leaves the source account, else what reaches the destination.
	 */
	synchronized String exchange(Session session, String from, String to, boolean chargedAmount, String amountText) {
		BankAccount source = ownAccount(session, from);
		BankAccount target = ownAccount(session, to);
		if (source == null || target == null) {
			return "Choose two of your own accounts.";
		}
		if (source.currency.equals(target.currency)) {
			return "Both accounts are held in " + source.currency + "; use an own transfer.";
		}
		if (rate(source.currency) == null || rate(target.currency) == null) {
			return "No exchange rate for " + source.currency + "/" + target.currency + ".";
		}
		double amount = parseAmount(amountText);
		if (!(amount > 0)) {
			return "Enter an amount greater than zero.";
		}
		double charged;
		double credited;
		if (chargedAmount) {
			charged = round(amount);
			credited = round(convert(charged, source.currency, target.currency));
		} else {
			credited = round(amount);
			charged = round(credited / convert(1.0, source.currency, target.currency));
		}
		String refused = checkDebit(source, charged);
		if (refused != null) {
			return refused;
		}
		String text = "Currency exchange " + source.currency + "/" + target.currency;
		Date now = new Date();
		book(source, text, -charged, target.number, now);
		book(target, text, credited, source.number, now);
		return null;
	}

	/**
	 * Converts through the base currency: the customer gets the bank's selling rate of the
	 * currency bought and pays its buying rate of the currency sold.
	 */
	double convert(double amount, String from, String to) {
		double euros = from.equals(BASE_CURRENCY) ? amount : amount / rate(from).buysAt() * rate(from).units;
		return to.equals(BASE_CURRENCY) ? euros : euros * rate(to).sellsAt() / rate(to).units;
	}

	Rate rate(String currency) {
		if (currency.equals(BASE_CURRENCY)) {
			return new Rate(BASE_CURRENCY, "Euro", 1, 1.0, 1.0);
		}
		return rates.get(currency);
	}

	String checkDebit(BankAccount source, double amount) {
		if (Double.isNaN(amount) || amount <= 0) {
			return "Enter an amount greater than zero.";
		}
		if (Math.abs(amount * 100 - Math.round(amount * 100)) > 1e-6) {
			return "The amount may have at most two decimals.";
		}
		if (source.blocked) {
			return "The account " + source.number + " is blocked.";
		}
		if (amount > source.available()) {
			return "Insufficient funds: " + amount(source.available()) + " " + source.currency + " available.";
		}
		return null;
	}

	void book(BankAccount account, String title, double amount, String counterparty, Date valueDate) {
		if (checkOnly) {
			return;
		}
		account.balance = round(account.balance + amount);
		bookingCount++;
		account.bookings.add(new Booking("T" + System.currentTimeMillis() % 100000000L + "-" + bookingCount, title, round(amount),
				account.currency, new Date(), valueDate, counterparty, "BOOKED", 0.0));
		revision++;
	}

	BankAccount ownAccount(Session session, String number) {
		if (number == null) {
			return null;
		}
		for (Profile p : session.customer.profiles) {
			BankAccount a = p.account(number.replace(" ", ""));
			if (a != null) {
				return a;
			}
		}
		return null;
	}

	BankAccount findAccount(String number) {
		for (Customer c : customers.values()) {
			for (Profile p : c.profiles) {
				BankAccount a = p.account(number);
				if (a != null) {
					return a;
				}
			}
		}
		return null;
	}

	/** The profile's credit card repaid from the account, or null. */
	Card creditCardOf(Session session, String number) {
		for (Card c : cards(session, true)) {
			if (c.account.number.equals(number)) {
				return c;
			}
		}
		return null;
	}

	List<Card> cards(Session session, boolean credit) {
		List<Card> result = new ArrayList<Card>();
		for (Card c : session.profile.cards) {
			if (c.credit == credit) {
				result.add(c);
			}
		}
		return result;
	}

	// ---- formats the app reads

	static double round(double value) {
		return Math.round(value * 100.0) / 100.0;
	}

	static String amount(double value) {
		return String.format(Locale.ROOT, "%.2f", value);
	}

	static String rateText(double value) {
		return String.format(Locale.ROOT, "%.4f", value);
	}

	static String date(Date date) {
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).format(date);
	}

	/** A day as the bank writes it in texts the app shows as they are. */
	static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(date);
	}

	static Date parseDate(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	static String flag(boolean value) {
		return value ? "1" : "0";
	}

	/** A bit set in the hexadecimal form of codec.LongBitSet. */
	static String bits(int... indexes) {
		BigInteger bits = BigInteger.ZERO;
		for (int i : indexes) {
			bits = bits.setBit(i);
		}
		return bits.toString(16).toUpperCase(Locale.ROOT);
	}

	/**
	 * An amount as the app writes it: a dot or a comma before the decimals, spaces between
	 * thousands. Anything else is NaN.
	 */
	static double parseAmount(String text) {
		if (text == null) {
			return Double.NaN;
		}
		String plain = text.replace(" ", "").replace("\u00a0", "").replace(',', '.');
		try {
			return Double.parseDouble(plain);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	static Date dateOr(String text, Date fallback) {
		Date date = empty(text) ? null : parseDate(text);
		return date == null ? fallback : date;
	}

	static boolean empty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** An IBAN of the country, bank code and account, with its check digits (ISO 13616). */
	static String iban(String country, String bank, String account) {
		String bban = bank + account;
		int check = 98 - mod97(bban + country + "00");
		return country + (check < 10 ? "0" : "") + check + bban;
	}

	static boolean validIban(String iban) {
		if (iban.length() < 15 || iban.length() > 34 || !iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+")) {
			return false;
		}
		if (iban.startsWith("LT") && iban.length() != 20) {
			return false;
		}
		return mod97(iban.substring(4) + iban.substring(0, 4)) == 1;
	}

	private static int mod97(String text) {
		int rest = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int value = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
			rest = value >= 10 ? (rest * 100 + value) % 97 : (rest * 10 + value) % 97;
		}
		return rest;
	}
}
