// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

/**
 * A session the server issued (HELLO opens one; the app sends its id back in "au/t"). It is
 * signed in once LOGIN_AUTH checked the customer's password, and acts for one of the customer's
 * profiles.
 */
public final class Session {
	final String id;
	String login;
	Customer customer;
	Profile profile;
	/** False after a login without a saved default profile, until the app chooses one. */
	boolean profileChosen;
	long lastUsed;
	/** During an activation (TOKEN_INIT to ACTV_END): the customer and the token being set up. */
	Customer activating;
	SoftToken pendingToken;
	boolean tokenConfirmed;

	Session(String id) {
		this.id = id;
		this.lastUsed = System.currentTimeMillis();
	}

	boolean isSignedIn() {
		return customer != null;
	}
}
