// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The lists of the e-invoicing, general orders and securities history windows: "JS" the invoice
 * deliveries (window 286), "JP" the invoice payments (285), "ZO" a list of general orders (211,
 * the version names the list), "BF" the securities history of the active brokerage account (231),
 * "PK" the prepaid cards (their details, window -167, and top-up, 268).
 * Each list carries its "PDS" page row. "DF" EMB_SELVIREX_PAYMENT_ACCEPT is the form that accepts
 * an invoice payment (window -150), EMB_DELIVERY_LIST_PAY the one that pays a delivery, and the post
 * SELVIREX_ACCEPT pays either from the chosen account.
 */
final class Bills {
	static final String ACCEPT_FORM = "EMB_SELVIREX_PAYMENT_ACCEPT";
	static final String PAY_FORM = "EMB_DELIVERY_LIST_PAY";
	/** The form that blocks a card (window 267 from a prepaid card's details), and its post. */
	static final String RESTRICT_FORM = "EMB_CreditCardRestrict_Execute";
	static final String RESTRICT_POST = "PREPAID_RESTRICT";
	/** The form that tops up a prepaid card (window 268 from its details), and its post. */
	static final String TOP_UP_FORM = "EMB_Prepaid_Execute";
	static final String TOP_UP_POST = "PREPAID_TOP_UP";
	static final String ACCEPT_POST = "SELVIREX_ACCEPT";
	/** The forms that reject a payment or a delivery, and their post. */
	static final String REJECT_FORM = "EMB_SELVIREX_PAYMENT_REVOKE";
	static final String REJECT_DELIVERY_FORM = "EMB_DELIVERY_LIST_REVOKE";
	static final String REJECT_POST = "SELVIREX_REJECT";
	/** The form that changes a general order's amount, and its post. */
	static final String EDIT_FORM = "EMB_GeneralOrder_Edit";
	static final String EDIT_POST = "GENERAL_ORDER_EDIT";
	/** The form of a scanned QR code (window 222, the code in p1): the payment it holds, and its post. */
	static final String QR_FORM = "EMB_DECODE_QR";
	static final String QR_POST = "QR_PAYMENT";

	private final Bank bank;
	/** The invoice payments and deliveries paid or rejected, and the general orders deleted, which leave their lists. */
	private final Set<String> accepted = new HashSet<String>();
	/** The amounts of the general orders changed, by number. */
	private final java.util.Map<String, Double> amounts = new java.util.HashMap<String, Double>();

	Bills(Bank bank) {
		this.bank = bank;
	}

	/** app.products.ProductType ordinals of the details ("GD") written here. */
	static final int GENERAL_ORDER = 31;
	static final int SECURITIES_HISTORY = 38;
	static final int INVOICE_PAYMENT = 54;
	static final int INVOICE_DELIVERY = 55;
	static final int PREPAID_CARD = 56;

	static boolean writes(String name, String version, List<String> params) {
		if (name.equals("GD")) {
			return !params.isEmpty() && (params.get(0).equals(Integer.toString(GENERAL_ORDER)) || params.get(0).equals(Integer.toString(SECURITIES_HISTORY))
					|| params.get(0).equals(Integer.toString(INVOICE_PAYMENT)) || params.get(0).equals(Integer.toString(INVOICE_DELIVERY))
					|| params.get(0).equals(Integer.toString(PREPAID_CARD)));
		}
		if (name.equals("DF")) {
			return version != null && (version.startsWith(ACCEPT_FORM) || version.startsWith(PAY_FORM) || version.startsWith(RESTRICT_FORM)
					|| version.startsWith(REJECT_FORM) || version.startsWith(REJECT_DELIVERY_FORM) || version.startsWith(EDIT_FORM)
					|| version.startsWith(QR_FORM) || version.startsWith(TOP_UP_FORM));
		}
		return name.equals("JS") || name.equals("JP") || name.equals("ZO") || name.equals("BF") || name.equals("PK");
	}

	static boolean posts(BankRequest r) {
		String id = r.postId;
		if (id.equals("REVOKE_OPERATION")) {
			return r.param(0).equals(Integer.toString(GENERAL_ORDER));
		}
		return id.equals(ACCEPT_POST) || id.equals(RESTRICT_POST) || id.equals(REJECT_POST) || id.equals(EDIT_POST) || id.equals(QR_POST) || id.equals(TOP_UP_POST);
	}

	void write(Answer a, Session s, Markets markets, String name, String version, List<String> params, int page) {
		List<Object[]> rows = new ArrayList<Object[]>();
		String table;
		if (name.equals("DF") && version.startsWith(EDIT_FORM)) {
			editForm(a, s, params.isEmpty() ? "" : params.get(0));
			return;
		} else if (name.equals("DF") && version.startsWith(TOP_UP_FORM)) {
			topUpForm(a, s, params.isEmpty() ? "" : params.get(0));
			return;
		} else if (name.equals("DF") && version.startsWith(QR_FORM)) {
			qrForm(a, s, params.size() > 1 ? params.get(1) : "");
			return;
		} else if (name.equals("DF") && version.startsWith(RESTRICT_FORM)) {
			restrictForm(a, s, params.isEmpty() ? "" : params.get(0));
			return;
		} else if (name.equals("DF") && (version.startsWith(REJECT_FORM) || version.startsWith(REJECT_DELIVERY_FORM))) {
			rejectForm(a, s, params.isEmpty() ? "" : params.get(0));
			return;
		} else if (name.equals("DF")) {
			acceptForm(a, s, params.isEmpty() ? "" : params.get(0), version.startsWith(PAY_FORM) ? "Pay" : "Accept");
			return;
		} else if (name.equals("GD") && params.get(0).equals(Integer.toString(GENERAL_ORDER))) {
			orders(rows, s, "");
			orderDetails(a, rows, version);
			return;
		} else if (name.equals("GD")) {
			details(a, s, markets, Integer.parseInt(params.get(0)), version);
			return;
		} else if (name.equals("JS")) {
			table = "JSL";
			deliveries(rows, s);
		} else if (name.equals("JP")) {
			table = "JPL";
			payments(rows, s);
		} else if (name.equals("PK")) {
			table = "PKT";
			prepaidCards(rows, s);
		} else if (name.equals("ZO")) {
			table = "ZOT";
			orders(rows, s, version);
		} else {
			table = "BFT";
			securities(rows, s, markets);
		}
		a.beginTable(table);
		for (Object[] row : Packages.slice(rows, page)) {
			a.row(row);
		}
		Packages.pages(a, page, rows.size());
	}

	/**
	 * "JSL" (product.js.JsRecord): id, key, name, provider, date, amount, number of payments, of
	 * accounts, of attachments, flags (0 listed, 1 details, 36 may be paid, 46 rejected).
	 */
	private void deliveries(List<Object[]> rows, Session s) {
		for (BankAccount acc : s.profile.accounts) {
			if (acc.kind != BankAccount.SAVING && !accepted.contains("JS-" + acc.number)) {
				rows.add(new Object[] { "JS-" + acc.number, "JS-" + acc.number, s.customer.name, "ENERGIJA", Bank.date(daysAgo(3)),
						Bank.amount(45.20), "2", "1", "0", Bank.bits(0, 1, 36, 46) });
			}
		}
	}

	/**
	 * "JPL" (product.jp.JpRecord): id, key, payee, provider, date, title, status, amount, currency,
	 * flags (0 listed, 1 details, 36 may be accepted, 46 rejected).
	 */
	private void payments(List<Object[]> rows, Session s) {
		for (BankAccount acc : s.profile.accounts) {
			if (acc.kind != BankAccount.SAVING && !accepted.contains("JP-" + acc.number)) {
				rows.add(new Object[] { "JP-" + acc.number, "JP-" + acc.number, s.customer.name, "VANDENYS", Bank.date(daysAgo(1)),
						"Water " + acc.number.substring(acc.number.length() - 4), "To pay", Bank.amount(18.75), acc.currency, Bank.bits(0, 1, 36, 46) });
			}
		}
	}

	/**
	 * "PKT" (payment.PrepaidCard): id (the key), id, bank code, name and number, name, funds, expiry,
	 * flags (4 may be blocked, 64 may be topped up).
	 */
	private static void prepaidCards(List<Object[]> rows, Session s) {
		for (Card c : s.profile.prepaidCards) {
			rows.add(new Object[] { c.id, c.id, Bank.BANK_CODE, c.name + " " + c.maskedNumber, c.name, Bank.amount(c.funds), Bank.date(c.expires), Bank.bits(4, 64) });
		}
	}

	/**
	 * "ZOT" (app.orders.OrderRecord): number, hex
	 * id, order name, payer, payer account, receiver, receiver account, amount, currency, operation,
	 * status, created, executed, app.orders.TransferType, app.orders.OrderStatus, bank code, bank,
	 * swift, priority, tag, flags (0 listed, 1 details, 21 may be changed, 23 deleted). The version names the list: the orders of that account.
	 */
	private void orders(List<Object[]> rows, Session s, String account) {
		int n = 0;
		for (BankAccount acc : s.profile.accounts) {
			n++;
			if ((Bank.empty(account) || acc.number.equals(account)) && !accepted.contains("GO-" + n)) {
				rows.add(new Object[] { "GO-" + n, Integer.toHexString(n), "Order " + n, s.customer.name, acc.number, "Energija",
						"LT607300010000000001", Bank.amount(amounts.containsKey("GO-" + n) ? amounts.get("GO-" + n) : 25.00 * n), acc.currency, "Standing order", "Active", Bank.date(daysAgo(n)),
						null, "0", "0", null, null, null, "0", null, Bank.bits(0, 1, 21, 23) });
			}
		}
	}

	/** The payment or delivery of the id: id, provider, amount, currency, title; null when none waits. */
	private Object[] payment(Session s, String id) {
		List<Object[]> rows = new ArrayList<Object[]>();
		payments(rows, s);
		for (Object[] p : rows) {
			if (p[0].equals(id)) {
				return new Object[] { p[0], p[3], p[7], p[8], p[5] };
			}
		}
		rows.clear();
		deliveries(rows, s);
		for (Object[] d : rows) {
			if (d[0].equals(id)) {
				return new Object[] { d[0], d[3], d[5], bank.ownAccount(s, ((String) d[0]).substring(3)).currency, "E-invoice delivery" };
			}
		}
		return null;
	}

	/** The form paying the payment or delivery (p0): its provider and amount, the account to pay from, and the action. */
	private void acceptForm(Answer a, Session s, String id, String action) {
		Object[] p = payment(s, id);
		a.beginTable("ELM");
		a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
		a.row("ACCOUNT", "CONTROL", "SRC_ACCOUNT", "1");
		a.row("PROVIDER", "CONTROL", "LABEL", "1");
		a.row("AMOUNT", "CONTROL", "LABEL", "1");
		a.row("ACCEPT", "ACTION", "SUBMIT", "1");
		a.beginTable("PRM");
		a.row("TITLE", "LABEL", action + " " + (p == null ? "" : p[1]));
		a.row("ACCOUNT", "LABEL", "From account");
		a.row("ACCOUNT", "ACCOUNTS", Services.accountChoices(s));
		a.row("PROVIDER", "LABEL", "Provider");
		a.row("PROVIDER", "STR_VALUE", p == null ? "" : p[1]);
		a.row("PROVIDER", "VISIBLE", "1");
		a.row("AMOUNT", "LABEL", "Amount");
		a.row("AMOUNT", "STR_VALUE", p == null ? "" : p[2] + " " + p[3]);
		a.row("AMOUNT", "VISIBLE", "1");
		a.row("ACCEPT", "LABEL", action);
		a.row("ACCEPT", "POST_ID", ACCEPT_POST);
		a.row("ACCEPT", "POST_FIELDS", "1;ACCOUNT");
		a.row("ACCEPT", "POST_PARAM", id);
	}

	/** The form rejecting the payment or delivery (p0): its provider and amount, and Reject. */
	private void rejectForm(Answer a, Session s, String id) {
		Object[] p = payment(s, id);
		a.beginTable("ELM");
		a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
		a.row("PROVIDER", "CONTROL", "LABEL", "1");
		a.row("AMOUNT", "CONTROL", "LABEL", "1");
		a.row("REJECT", "ACTION", "SUBMIT", "1");
		a.beginTable("PRM");
		a.row("TITLE", "LABEL", "Reject " + (p == null ? "" : p[1]));
		a.row("PROVIDER", "LABEL", "Provider");
		a.row("PROVIDER", "STR_VALUE", p == null ? "" : p[1]);
		a.row("PROVIDER", "VISIBLE", "1");
		a.row("AMOUNT", "LABEL", "Amount");
		a.row("AMOUNT", "STR_VALUE", p == null ? "" : p[2] + " " + p[3]);
		a.row("AMOUNT", "VISIBLE", "1");
		a.row("REJECT", "LABEL", "Reject");
		a.row("REJECT", "POST_ID", REJECT_POST);
		a.row("REJECT", "POST_FIELDS", "1;PROVIDER");
		a.row("REJECT", "POST_PARAM", id);
	}

	/** The form changing the general order's (p0) amount, and Save. */
	private void editForm(Answer a, Session s, String id) {
		Object[] o = order(s, id);
		a.beginTable("ELM");
		a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
		a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
		a.row("SAVE", "ACTION", "SUBMIT", "1");
		a.beginTable("PRM");
		a.row("TITLE", "LABEL", o == null ? "" : o[2]);
		a.row("AMOUNT", "LABEL", "Amount");
		a.row("AMOUNT", "STR_VALUE", o == null ? "" : o[7]);
		a.row("AMOUNT", "ALLOW_EMPTY", "0");
		a.row("SAVE", "LABEL", "Save");
		a.row("SAVE", "POST_ID", EDIT_POST);
		a.row("SAVE", "POST_FIELDS", "1;AMOUNT");
		a.row("SAVE", "POST_PARAM", id);
	}

	/**
	 * The payment a QR code holds, in the EPC form (lines BCD, version, charset, SCT, BIC, name,
	 * IBAN, currency and amount, purpose, reference, text): name, IBAN, amount, currency, title; null
	 * when it holds none.
	 */
	static String[] qrPayment(String code) {
		String[] l = code.split("\\r?\\n", -1);
		if (l.length < 8 || !l[0].equals("BCD") || !l[3].equals("SCT") || !l[7].matches("[A-Z]{3}[0-9]+(\\.[0-9]{1,2})?")) {
			return null;
		}
		String title = l.length > 10 && !Bank.empty(l[10]) ? l[10] : l.length > 9 && !Bank.empty(l[9]) ? l[9] : "QR payment";
		return new String[] { l[5], l[6], Bank.amount(Bank.parseAmount(l[7].substring(3))), l[7].substring(0, 3), title };
	}

	/** The form paying what the scanned code (p1) holds: payee, account, amount, title, the account to pay from, and Pay. */
	private static void qrForm(Answer a, Session s, String code) {
		String[] p = qrPayment(code);
		if (p == null) {
			a.setStatus(Answer.WARNING, "The code holds no payment.");
			return;
		}
		a.beginTable("ELM");
		a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
		a.row("ACCOUNT", "CONTROL", "COMBOBOX", "1");
		a.row("PAYEE", "CONTROL", "LABEL", "1");
		a.row("IBAN", "CONTROL", "LABEL", "1");
		a.row("AMOUNT", "CONTROL", "LABEL", "1");
		a.row("TEXT", "CONTROL", "LABEL", "1");
		a.row("PAY", "ACTION", "SUBMIT", "1");
		a.beginTable("PRM");
		a.row("TITLE", "LABEL", "QR payment");
		a.row("ACCOUNT", "LABEL", "From account");
		a.row("ACCOUNT", "ITEM_NAMES", Services.accountChoices(s));
		a.row("ACCOUNT", "ITEM_VALUES", Services.accountChoices(s));
		a.row("PAYEE", "LABEL", "Payee");
		a.row("PAYEE", "STR_VALUE", p[0]);
		a.row("PAYEE", "VISIBLE", "1");
		a.row("IBAN", "LABEL", "Account");
		a.row("IBAN", "STR_VALUE", p[1]);
		a.row("IBAN", "VISIBLE", "1");
		a.row("AMOUNT", "LABEL", "Amount");
		a.row("AMOUNT", "STR_VALUE", p[2] + " " + p[3]);
		a.row("AMOUNT", "VISIBLE", "1");
		a.row("TEXT", "LABEL", "Title");
		a.row("TEXT", "STR_VALUE", p[4]);
		a.row("TEXT", "VISIBLE", "1");
		a.row("PAY", "LABEL", "Pay");
		a.row("PAY", "POST_ID", QR_POST);
		a.row("PAY", "POST_FIELDS", "1;ACCOUNT");
		a.row("PAY", "POST_PARAM", code);
	}

	private Object[] order(Session s, String id) {
		List<Object[]> orders = new ArrayList<Object[]>();
		orders(orders, s, "");
		for (Object[] o : orders) {
			if (o[0].equals(id)) {
				return o;
			}
		}
		return null;
	}

	private Card card(Session s, String id) {
		for (Card c : s.profile.cards) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return prepaidCard(s, id);
	}

	private static Card prepaidCard(Session s, String id) {
		for (Card c : s.profile.prepaidCards) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** The form topping up the prepaid card (p0): the account to pay from, the card, the amount, and Top up. */
	private static void topUpForm(Answer a, Session s, String id) {
		Card c = prepaidCard(s, id);
		a.beginTable("ELM");
		a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
		a.row("ACCOUNT", "CONTROL", "SRC_ACCOUNT", "1");
		a.row("CARD", "CONTROL", "LABEL", "1");
		a.row("AMOUNT", "CONTROL", "TEXTBOX", "1");
		a.row("TOP_UP", "ACTION", "SUBMIT", "1");
		a.beginTable("PRM");
		a.row("TITLE", "LABEL", "Top up the card");
		a.row("ACCOUNT", "LABEL", "From account");
		a.row("ACCOUNT", "ACCOUNTS", Services.accountChoices(s));
		a.row("CARD", "LABEL", "Card");
		a.row("CARD", "STR_VALUE", c == null ? "" : c.maskedNumber);
		a.row("CARD", "VISIBLE", "1");
		a.row("AMOUNT", "LABEL", "Amount");
		a.row("AMOUNT", "ALLOW_EMPTY", "0");
		a.row("TOP_UP", "LABEL", "Top up");
		a.row("TOP_UP", "POST_ID", TOP_UP_POST);
		a.row("TOP_UP", "POST_FIELDS", "1;ACCOUNT;AMOUNT");
		a.row("TOP_UP", "POST_PARAM", id);
	}

	/** The form blocking the card (p0): the card and Block. */
	private void restrictForm(Answer a, Session s, String id) {
		Card c = card(s, id);
		a.beginTable("ELM");
		a.row("TITLE", "CONTROL", "SCR_TITLE", "1");
		a.row("CARD", "CONTROL", "LABEL", "1");
		a.row("BLOCK", "ACTION", "SUBMIT", "1");
		a.beginTable("PRM");
		a.row("TITLE", "LABEL", "Block the card");
		a.row("CARD", "LABEL", "Card");
		a.row("CARD", "STR_VALUE", c == null ? "" : c.maskedNumber);
		a.row("BLOCK", "LABEL", "Block");
		a.row("BLOCK", "POST_ID", RESTRICT_POST);
		a.row("BLOCK", "POST_FIELDS", "1;CARD");
		a.row("BLOCK", "POST_PARAM", id);
	}

	/**
	 * SELVIREX_ACCEPT: p0 the form, p1 its fields (ACCOUNT), p2 the payment; pays the provider.
	 * PREPAID_RESTRICT: p2 the card; blocks it. GENERAL_ORDER_EDIT: a general order's new amount. REVOKE_OPERATION of a general order deletes it. SELVIREX_REJECT: p2 the payment or delivery; it
	 * leaves its list unpaid.
	 */
	String post(BankRequest r, Answer a, Session s) {
		synchronized (bank) {
			if (r.postId.equals("REVOKE_OPERATION")) {
				// p0 the ProductType, p1 the general order's number
				List<Object[]> orders = new ArrayList<Object[]>();
				orders(orders, s, "");
				for (Object[] o : orders) {
					if (o[0].equals(r.param(1))) {
						accepted.add(r.param(1));
						a.setStatus(Answer.OK, "The order " + o[2] + " has been deleted.");
						return null;
					}
				}
				return "Unknown order " + r.param(1) + ".";
			}
			if (r.postId.equals(EDIT_POST)) {
				// p1 the form's fields (AMOUNT), p2 the order
				Object[] o = order(s, r.param(2));
				if (o == null) {
					return "Unknown order " + r.param(2) + ".";
				}
				double amount = Bank.parseAmount(r.fields(1).get("AMOUNT"));
				if (Double.isNaN(amount) || amount <= 0) {
					return "Enter an amount above zero.";
				}
				amounts.put(r.param(2), Bank.round(amount));
				a.setStatus(Answer.OK, "The order " + o[2] + " has been changed.");
				return null;
			}
			if (r.postId.equals(REJECT_POST)) {
				Object[] p = payment(s, r.param(2));
				if (p == null) {
					return "The payment is no longer waiting.";
				}
				accepted.add((String) p[0]);
				a.setStatus(Answer.OK, "The payment to " + p[1] + " has been rejected.");
				return null;
			}
			if (r.postId.equals(TOP_UP_POST)) {
				// p1 the form's fields (ACCOUNT, AMOUNT), p2 the prepaid card
				Card c = prepaidCard(s, r.param(2));
				if (c == null) {
					return "Unknown card.";
				}
				BankAccount from = bank.ownAccount(s, r.fields(1).get("ACCOUNT"));
				if (from == null) {
					return "Choose one of your accounts to pay from.";
				}
				if (!from.currency.equals(c.currency)) {
					return "The card is held in " + c.currency + ": top it up from an account in " + c.currency + ".";
				}
				double amount = Bank.parseAmount(r.fields(1).get("AMOUNT"));
				if (Double.isNaN(amount) || amount <= 0) {
					return "Enter an amount above zero.";
				}
				String refused = bank.checkDebit(from, amount);
				if (refused != null) {
					return refused;
				}
				bank.book(from, "Top-up of card " + c.maskedNumber, -amount, c.maskedNumber + " " + c.name, new Date());
				c.funds = Bank.round(c.funds + amount);
				a.setStatus(Answer.OK, "The card " + c.maskedNumber + " has been topped up with " + Bank.amount(amount) + " " + c.currency + ".");
				return null;
			}
			if (r.postId.equals(QR_POST)) {
				// p1 the form's fields (ACCOUNT), p2 the scanned code
				String[] p = qrPayment(r.param(2));
				if (p == null) {
					return "The code holds no payment.";
				}
				BankAccount from = bank.ownAccount(s, r.fields(1).get("ACCOUNT"));
				if (from != null && !from.currency.equals(p[3])) {
					return "The code asks for " + p[3] + ": pay from an account in " + p[3] + ".";
				}
				String refused = bank.transferLocal(s, r.fields(1).get("ACCOUNT"), p[1], p[0], p[2], p[4], null);
				if (refused != null) {
					return refused;
				}
				a.setStatus(Answer.OK, "The payment of " + p[2] + " " + p[3] + " to " + p[0] + " has been made.");
				return null;
			}
			if (r.postId.equals(RESTRICT_POST)) {
				Card c = card(s, r.param(2));
				if (c == null) {
					return "Unknown card.";
				}
				if (c.blocked) {
					return "The card " + c.maskedNumber + " is already blocked.";
				}
				c.blocked = true;
				a.setStatus(Answer.OK, "The card " + c.maskedNumber + " is blocked.");
				return null;
			}
			Object[] p = payment(s, r.param(2));
			if (p == null) {
				return "The payment is no longer waiting.";
			}
			String refused = bank.transferLocal(s, r.fields(1).get("ACCOUNT"), Bank.iban("LT", Bank.BANK_CODE, "00099990003"), (String) p[1],
					(String) p[2], (String) p[4], null);
			if (refused != null) {
				return refused;
			}
			accepted.add((String) p[0]);
			a.setStatus(Answer.OK, "The payment to " + p[1] + " has been made.");
			return null;
		}
	}

	/** "GD" of a securities operation, an invoice payment, a delivery or a prepaid card, found by its id. */
	private void details(Answer a, Session s, Markets markets, int type, String id) {
		List<Object[]> rows = new ArrayList<Object[]>();
		String[] labels;
		int[] columns;
		if (type == SECURITIES_HISTORY) {
			securities(rows, s, markets);
			labels = new String[] { "Operation", "Instrument", "Date", "Units", "Units held after it" };
			columns = new int[] { 2, 6, 3, 4, 5 };
		} else if (type == PREPAID_CARD) {
			prepaidCards(rows, s);
			labels = new String[] { "Card", "Available funds", "Valid until" };
			columns = new int[] { 3, 5, 6 };
		} else if (type == INVOICE_PAYMENT) {
			payments(rows, s);
			labels = new String[] { "Provider", "Payee", "Title", "Amount", "Currency", "Status" };
			columns = new int[] { 3, 2, 5, 7, 8, 6 };
		} else {
			deliveries(rows, s);
			labels = new String[] { "Provider", "Name", "Amount", "Payments", "Accounts", "Attachments" };
			columns = new int[] { 3, 2, 5, 6, 7, 8 };
		}
		a.beginTable("GDI");
		for (Object[] row : rows) {
			if (row[0].equals(id)) {
				for (int i = 0; i < labels.length; i++) {
					a.row(labels[i], row[columns[i]], labels[i].equals("Date") ? "1" : "0");
				}
				a.beginTable("PDS");
				a.row("1", "1", Integer.toString(labels.length), row[columns[0]]);
			}
		}
	}

	/**
	 * "GD" of a general order, found by its number: "GDI" label, value, app.fields.FieldType (0
	 * text, 1 date, 4 amount), currency, decimals; "PDS" with the order's name.
	 */
	private static void orderDetails(Answer a, List<Object[]> orders, String number) {
		a.beginTable("GDI");
		for (Object[] o : orders) {
			if (o[0].equals(number)) {
				a.row("Order", o[2], "0");
				a.row("From account", o[4], "0");
				a.row("Receiver", o[5], "0");
				a.row("Receiver's account", o[6], "0");
				a.row("Amount", o[7], "4", o[8], "2");
				a.row("Status", o[10], "0");
				a.beginTable("PDS");
				a.row("1", "1", "6", o[2]);
			}
		}
	}

	/**
	 * "BFT" (model.session.SessionRecord): title (key), name, operation, date, units (negative when
	 * sold), units held after it, instrument, draneNex.ConnectType (1 main market), flags (0 listed, 1 details);
	 * newest first.
	 */
	private static void securities(List<Object[]> rows, Session s, Markets markets) {
		if (!Markets.brokerAccounts(s).containsKey(markets.activeAccount(s)) || !markets.activeAccount(s).equals(Markets.BROKER_ACCOUNT)) {
			return;
		}
		rows.add(new Object[] { "SH-2", "SH-2", "Sale", Bank.date(daysAgo(0)), "-150", "50", "APG1L Apranga", "1", Bank.bits(0, 1) });
		rows.add(new Object[] { "SH-1", "SH-1", "Purchase", Bank.date(daysAgo(7)), "200", "200", "APG1L Apranga", "1", Bank.bits(0, 1) });
	}

	private static Date daysAgo(int days) {
		return new Date(System.currentTimeMillis() - days * 24 * 3600 * 1000L);
	}
}
