// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

/**
 * A notification the bank pushed to a customer's app, kept under the token it was sent with: the
 * profile it is about and the window of the app it points at, with that window's parameter.
 */
public final class Push {
	final Customer customer;
	final Profile profile;
	final int window;
	final String parameter;

	Push(Customer customer, Profile profile, int window, String parameter) {
		this.customer = customer;
		this.profile = profile;
		this.window = window;
		this.parameter = parameter;
	}
}
