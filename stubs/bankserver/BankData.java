// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.Calendar;
import java.util.Date;

/**
 * The stand-in bank's customers and products at start:
 * <ul>
 * <li>login "jonas", password "Secret-123", client number 1001 with the activation code
 * 0105-0913-1721-0042 for the app's token: profiles P1001 (private, default: everyday EUR account,
 * savings EUR account, USD account, a debit and a credit card, a term deposit, a home loan, two
 * messages) and B2001 (business: one EUR account);</li>
 * <li>login "ruta", password "Ruta-2024": profiles P1002 (private: everyday EUR account, a new
 * debit card not yet activated) and J1003 (household: joint EUR account), with no default saved, so the app asks which
 * profile to use at login.</li>
 * </ul>
 * Exchange rates are against EUR: USD, GBP, CHF, PLN, SEK.
 */
final class BankData {
	private BankData() {
	}

	static Bank create() {
		Bank bank = new Bank();

		Customer jonas = new Customer("jonas", "Secret-123", "Jonas Petraitis");
		jonas.clientId = "1001";
		jonas.activationCode = "0105-0913-1721-0042";
		Profile priv = new Profile("P1001", "1001", "0", "Jonas Petraitis", true);
		BankAccount everyday = account("00000100011", "Everyday account", "EUR", BankAccount.CHECKING, "CUR01", 0.0, 500.0);
		BankAccount savings = account("00000100029", "Savings account", "EUR", BankAccount.SAVING, "SAV01", 0.0, 0.0);
		BankAccount dollars = account("00000100037", "USD account", "USD", BankAccount.CHECKING, "CUR02", 0.0, 0.0);
		opening(everyday, 1210.25, 40);
		booking(everyday, "Salary March", 2850.00, "UAB Baltic Software", 30);
		booking(everyday, "Rent", -750.00, "LT817300000099990001 Namu valdos", 28);
		booking(everyday, "Groceries", -64.38, "Card payment MAXIMA", 21);
		booking(everyday, "Electricity", -48.12, "LT617300000099990002 Energija", 14);
		booking(everyday, "Card payment cafe", -12.00, "Card payment KAVINE", 6);
		booking(everyday, "Transfer to savings", -735.00, savings.number + " Savings account", 3);
		opening(savings, 9265.00, 40);
		booking(savings, "Transfer to savings", 735.00, everyday.number + " Everyday account", 3);
		opening(dollars, 1200.00, 35);
		priv.accounts.add(everyday);
		priv.accounts.add(savings);
		priv.accounts.add(dollars);
		priv.cards.add(new Card("C5001", "Visa Debit", "4169 **** **** 2741", "JONAS PETRAITIS", false, everyday, "EUR", 0.0, 0.0, 0.0, daysAgo(400), daysFrom(700)));
		priv.cards.add(new Card("C5002", "Mastercard Gold", "5213 **** **** 8830", "JONAS PETRAITIS", true, everyday, "EUR", 3000.0, 18.9, 420.50, daysAgo(300), daysFrom(800)));
		priv.prepaidCards.add(new Card("C5004", "Prepaid Visa", "4169 **** **** 9034", "JONAS PETRAITIS", false, null, "EUR", 0.0, 0.0, 0.0, daysAgo(60), daysFrom(1000)));
		priv.prepaidCards.get(0).funds = 35.00;
		priv.deposits.add(new Deposit("D7001", "12-month term deposit", "TD12", 5000.00, "EUR", 3.1, daysAgo(90), daysFrom(275)));
		Products.opened(priv.deposits.get(0), everyday, daysAgo(90));
		priv.loans.add(new Loan("L9001", "Home loan", "Vilnius Centre", 120000.00, "EUR", 4.2, 300, daysAgo(1500), 98450.00));
		priv.messages.add(new Message("M1", "INBOX", "New card limits", "From next month the daily card limit is 2000 EUR. You can change it in the app.", 1, "BANK", "Your bank", daysAgo(5)));
		priv.messages.add(new Message("M2", "INBOX", "Deposit offer", "Open a 6-month term deposit at 3.4% a year.", 2, "BANK", "Your bank", daysAgo(12)));
		jonas.profiles.add(priv);
		Profile business = new Profile("B2001", "2001", "1", "Petraitis Consulting", false);
		BankAccount firm = account("00000200016", "Business account", "EUR", BankAccount.CHECKING, "BUS01", 0.0, 2000.0);
		opening(firm, 18300.00, 60);
		business.accounts.add(firm);
		jonas.profiles.add(business);
		bank.addCustomer(jonas);

		Customer ruta = new Customer("ruta", "Ruta-2024", "Ruta Kazlauske");
		Profile rutaPriv = new Profile("P1002", "1002", "0", "Ruta Kazlauske", false);
		BankAccount rutaEveryday = account("00000300013", "Everyday account", "EUR", BankAccount.CHECKING, "CUR01", 0.0, 0.0);
		opening(rutaEveryday, 820.40, 20);
		rutaPriv.accounts.add(rutaEveryday);
		Card rutaCard = new Card("C5003", "Visa Debit", "4169 **** **** 5512", "RUTA KAZLAUSKE", false, rutaEveryday, "EUR", 0.0, 0.0, 0.0, daysAgo(100), daysFrom(1000));
		rutaCard.inactive = true;
		rutaPriv.cards.add(rutaCard);
		ruta.profiles.add(rutaPriv);
		Profile household = new Profile("J1003", "1003", "0", "Household (joint)", false);
		BankAccount joint = account("00000300021", "Joint account", "EUR", BankAccount.CHECKING, "CUR01", 0.0, 0.0);
		opening(joint, 3150.00, 50);
		household.accounts.add(joint);
		ruta.profiles.add(household);
		bank.addCustomer(ruta);

		bank.addRate(new Rate("USD", "US dollar", 1, 1.0850, 1.0812));
		bank.addRate(new Rate("GBP", "Pound sterling", 1, 0.8560, 0.8571));
		bank.addRate(new Rate("CHF", "Swiss franc", 1, 0.9570, 0.9570));
		bank.addRate(new Rate("PLN", "Polish zloty", 1, 4.3100, 4.3020));
		bank.addRate(new Rate("SEK", "Swedish krona", 1, 11.2500, 11.3100));
		// the table of the day, from its start
		bank.ratesDate = Bank.parseDate(Bank.day(new Date()) + " 00:00:00");
		return bank;
	}

	private static BankAccount account(String number, String name, String currency, int kind, String product, double balance, double limit) {
		return new BankAccount(Bank.iban("LT", Bank.BANK_CODE, number), name, currency, kind, product, balance, limit);
	}

	private static void opening(BankAccount account, double amount, int daysAgo) {
		booking(account, "Opening balance", amount, "", daysAgo);
	}

	private static void booking(BankAccount account, String title, double amount, String counterparty, int daysAgo) {
		Date when = daysAgo(daysAgo);
		account.balance = Bank.round(account.balance + amount);
		account.bookings.add(new Booking("S" + (account.bookings.size() + 1) + account.number.substring(account.number.length() - 4),
				title, amount, account.currency, when, when, counterparty, "BOOKED", 0.0));
	}

	private static Date daysAgo(int days) {
		return daysFrom(-days);
	}

	private static Date daysFrom(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MILLISECOND, 0);
		c.set(Calendar.SECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}
}
