// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One profile of a customer, a row of the app's "PR" package: its id, customer number, kind
 * ("0" general, "1" micro, "2" corporation, "3" broker: the folders the app reads offline files
 * from), its name, and the products held under it.
 */
public final class Profile {
	final String id;
	final String number;
	final String kind;
	final String name;
	boolean isDefault;
	final List<BankAccount> accounts = new ArrayList<BankAccount>();
	final List<Card> cards = new ArrayList<Card>();
	final List<Card> prepaidCards = new ArrayList<Card>();
	final List<Deposit> deposits = new ArrayList<Deposit>();
	final List<Loan> loans = new ArrayList<Loan>();
	final List<Message> messages = new ArrayList<Message>();

	Profile(String id, String number, String kind, String name, boolean isDefault) {
		this.id = id;
		this.number = number;
		this.kind = kind;
		this.name = name;
		this.isDefault = isDefault;
	}

	BankAccount account(String number) {
		for (BankAccount a : accounts) {
			if (a.number.equals(number)) {
				return a;
			}
		}
		return null;
	}
}
