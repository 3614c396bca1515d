// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.util.Date;

/**
 * A message from the bank to the customer, in one inbox (the version of the app's "MH" package).
 */
public final class Message {
	final String id;
	final String inbox;
	final String title;
	final String text;
	final int priority;
	final String sender;
	final String senderName;
	final Date sent;
	/** Set once the customer opened the message (package "PD"). */
	boolean read;
	/** Sent by the customer (a reply), not by the bank. */
	boolean outgoing;

	Message(String id, String inbox, String title, String text, int priority, String sender, String senderName, Date sent) {
		this.id = id;
		this.inbox = inbox;
		this.title = title;
		this.text = text;
		this.priority = priority;
		this.sender = sender;
		this.senderName = senderName;
		this.sent = sent;
	}
}
