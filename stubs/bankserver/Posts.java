// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.List;

/**
 * Carries out the app's posts (app.query.PostQuery and its subclasses in app.session and the
 * transfer screens), with their parameters p0, p1 ... in the order the app's request classes set
 * them. A refused post is answered Warning with the reason as its message; a post that needs a
 * signed-in session and has none is answered Unauthorized.
 */
final class Posts {
	private final Bank bank;
	private final Packages packages;

	Posts(Bank bank, Packages packages) {
		this.bank = bank;
		this.packages = packages;
	}

	void handle(BankRequest r, Answer a) {
		String id = r.postId;
		Session s = bank.session(r.sessionId);
		if (id.equals("HELLO")) {
			// A new visit: any session the app still holds ends, and a fresh one is issued.
			if (s != null) {
				bank.closeSession(s);
			}
			Session visit = bank.openSession();
			a.setSessionId(visit.id);
			packages.write(a, visit, "AS", null, java.util.Collections.<String>emptyList());
			return;
		}
		if (id.equals("LOGOUT")) {
			if (s != null) {
				bank.closeSession(s);
			}
			return;
		}
		if (id.equals("CALCULATE_ER")) {
			// Anyone may ask: p0 amount, p1 currency held, p2 currency wanted, p3 date, p4 rates
			// (calculator.RateSource: 0 central bank, 1 the bank's buying, 2 its selling rates)
			String refused = calculate(a, r.param(0), r.param(1), r.param(2), r.param(4));
			if (refused != null) {
				a.setStatus(Answer.WARNING, refused);
			}
			return;
		}
		if (s == null) {
			a.setStatus(Answer.UNAUTHORIZED, "Your session has ended. Please log in again.");
			return;
		}
		if (id.equals("LOGIN_INIT")) {
			// p0 the login (may be empty), p1 first login, [p2 window]
			if (!Bank.empty(r.param(0))) {
				s.login = r.param(0).trim();
			}
			return;
		}
		if (id.equals("LOGIN_AUTH") || id.equals("ACTV_AUTH")) {
			// p0 login, p1 password, p2 pin click string, p3 first login, p4 pin mask, p5 device type;
			// ACTV_AUTH (the activation window, -1): p0 login, p1 password, p2 phone, the app is
			// activated by the customer's sign-in
			String login = Bank.empty(r.param(0)) ? s.login : r.param(0);
			String refused = bank.signIn(s, login, r.param(1));
			if (refused != null) {
				a.setStatus(Answer.WARNING, refused);
				return;
			}
			// A signed-in session gets a new id, so an id seen before the login is worth nothing.
			Session signedIn = bank.openSession();
			signedIn.login = s.login;
			signedIn.customer = s.customer;
			signedIn.profile = s.profile;
			signedIn.profileChosen = s.profileChosen;
			bank.closeSession(s);
			a.setSessionId(signedIn.id);
			// The customer's profiles come with the answer: the app picks the active one or asks.
			packages.write(a, signedIn, "PR", null, java.util.Collections.<String>emptyList());
			// and the windows' extra actions, which the app reads from its cache only.
			packages.write(a, signedIn, "VA", null, java.util.Collections.<String>emptyList());
			return;
		}
		if (id.equals("TOKEN_INIT")) {
			// p0 the client number; the answer's ticket ("TI"/"TIT") is the salt of the new token
			String salt = bank.issueToken(s, r.param(0));
			if (salt == null) {
				a.setStatus(Answer.WARNING, "Unknown client number.");
			} else {
				a.beginPage("TI", null, bank.revision());
				a.beginTable("TIT");
				a.row(salt);
				a.endPage();
			}
			return;
		}
		if (id.equals("TOKEN_AUTH") || id.equals("SET_PIN") || id.equals("ACTV_END")) {
			// TOKEN_AUTH p0 the token's first code
			String refused = id.equals("TOKEN_AUTH") ? bank.confirmToken(s, r.param(0)) : bank.finishActivation(s, id.equals("ACTV_END"));
			if (refused != null) {
				a.setStatus(Answer.WARNING, refused);
			}
			return;
		}
		if (!s.isSignedIn()) {
			a.setStatus(Answer.UNAUTHORIZED, "Please log in first.");
			return;
		}
		String refused;
		boolean changesMoney = false;
		if (id.equals("PROFILE")) {
			// p0 the profile's id, p1 keep it as the default
			refused = bank.selectProfile(s, r.param(0), "1".equals(r.param(1)) || "true".equals(r.param(1)));
			if (refused == null) {
				packages.write(a, s, "PR", null, java.util.Collections.<String>emptyList());
			}
		} else if (id.equals("CHANGE_PIN")) {
			// p0 a code of the token made with the current PIN: a wrong PIN makes a wrong code,
			// refused without a message (the app then tells of a wrong PIN)
			refused = bank.checkToken(s, r.param(0)) ? null : "";
		} else if (id.equals("CHANGE_PASS")) {
			refused = bank.changePassword(s, r.param(0), r.param(1));
		} else if (id.equals("SET_PASS")) {
			// p0 the new password, set without the current one (the password window -3 in new-password mode)
			refused = bank.changePassword(s, s.customer.password, r.param(0));
		} else if (id.equals("INTERNAL")) {
			// p0 source (an account, or a credit card drawn on), p1 destination, p2 amount, p3 title, p4 date, p5 source kind
			Card card = AccountServices.card(s, r.param(0));
			refused = card != null ? packages.accountServices.drawOnCard(s, card, r.param(1), r.param(2), r.param(3), r.param(4))
					: bank.transferInternal(s, r.param(0), r.param(1), r.param(2), r.param(3), r.param(4));
			changesMoney = true;
			if (refused == null) {
				a.setStatus(Answer.OK, "The transfer has been carried out.");
			}
		} else if (Payments.handles(r)) {
			// LOCAL, FX_INTERNAL and the other payments wait for AUTH, which carries them out
			refused = packages.payments.post(r, a, s);
			changesMoney = id.equals("AUTH") || id.startsWith("OBJECTS_EXECUTE_ACTION");
		} else if (AccountServices.handles(id)) {
			refused = packages.accountServices.post(r, a, s);
			changesMoney = true;
		} else if (Services.handles(r)) {
			refused = packages.services.post(r, a, s);
			changesMoney = id.equals(Services.INVOICE_POST) || id.equals(Services.RECIPIENT_POST) || id.equals(Services.SEPA_POST)
					|| id.equals(Services.CERTIFICATE_POST);
		} else if (Bills.posts(r)) {
			refused = packages.bills.post(r, a, s);
			changesMoney = true;
		} else if (Markets.posts(r)) {
			refused = packages.markets.post(id, r, a, s);
			changesMoney = refused == null && Markets.movesMoney(id);
		} else if (Products.handles(id)) {
			refused = packages.products.post(r, a, s);
			changesMoney = true;
		} else {
			refused = "The operation " + id + " is not offered.";
		}
		if (refused != null) {
			a.setStatus(Answer.WARNING, refused);
		} else if (changesMoney) {
			refreshHeld(r, a, s);
		}
	}

	/**
	 * "CE"/"CER" (app.statement.StatementLineSchema): the amount converted through the base
	 * currency at the chosen rates, and the date of the rates.
	 */
	private String calculate(Answer a, String amountText, String from, String to, String rates) {
		double amount = Bank.parseAmount(amountText);
		if (Double.isNaN(amount) || amount <= 0) {
			return "Enter an amount greater than zero.";
		}
		synchronized (bank) {
			Rate held = from == null ? null : bank.rate(from);
			Rate wanted = to == null ? null : bank.rate(to);
			if (held == null || wanted == null) {
				return "There is no rate for " + (held == null ? from : to) + ".";
			}
			double result = amount / rateOf(held, rates) * held.units * rateOf(wanted, rates) / wanted.units;
			a.beginPage("CE", null, null);
			a.beginTable("CER");
			a.row(Bank.amount(Bank.round(result)), Bank.date(bank.ratesDate));
			a.endPage();
			return null;
		}
	}

	/** Units of the currency for one euro at the chosen rates; the euro's own is 1. */
	private static double rateOf(Rate rate, String rates) {
		if (rate.currency.equals(Bank.BASE_CURRENCY)) {
			return 1.0;
		}
		return "1".equals(rates) ? rate.buysAt() : "2".equals(rates) ? rate.sellsAt() : rate.mid;
	}

	/**
	 * After money moved, the packages the app holds that show money come again, up to date; its
	 * copies of the others (in its cache, held by no window now) are marked in doubt, so that the
	 * next window that asks for one gets it afresh.
	 */
	private void refreshHeld(BankRequest r, Answer a, Session s) {
		List<String> doubtful = new java.util.ArrayList<String>(java.util.Arrays.asList("AA", "BS", "KK", "DC", "DL"));
		for (List<String> key : r.held) {
			String name = key.get(0);
			if (name.equals("AA") || name.equals("AH") || name.equals("BS") || name.equals("KK") || name.equals("DC") || name.equals("DL") || name.equals("PF")) {
				packages.write(a, s, name, key.get(1), java.util.Collections.<String>emptyList());
				doubtful.remove(name);
			}
		}
		for (String name : doubtful) {
			a.doubtPage(name);
		}
	}
}
