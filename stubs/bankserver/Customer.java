// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer of the stand-in bank: the login and password the app's login screen sends, and the
 * profiles (private, business ...) the customer may act for.
 */
public final class Customer {
	final String login;
	String password;
	final String name;
	final List<Profile> profiles = new ArrayList<Profile>();
	int failedLogins;
	boolean blocked;
	/** The client number and the activation code of the bank's letter, for the app's token. */
	String clientId;
	String activationCode;
	/** The app's token, once activated. */
	SoftToken token;

	Customer(String login, String password, String name) {
		this.login = login;
		this.password = password;
		this.name = name;
	}

	Profile profile(String id) {
		for (Profile p : profiles) {
			if (p.id.equals(id)) {
				return p;
			}
		}
		return null;
	}

	Profile defaultProfile() {
		for (Profile p : profiles) {
			if (p.isDefault) {
				return p;
			}
		}
		return profiles.get(0);
	}
}
