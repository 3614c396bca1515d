/*
 * Page "MH" that holds the header table and a MenuSet. getSource returns the last menu record of
 * the MenuSet kept in dataSource, and isReady checks for a child named "PDS".
 */
package message;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class MessageSection extends Page implements ValueSource {
	/**
	 * Kept in a field so that getSource reads it directly instead of looking it up by name.
	 */
	private MenuSet dataSource = new MenuSet();

	public MessageSection() {
		super("MH");
		addChild(new MessageHeaderFields());
		addChild(dataSource);
	}

	@Override
	public final MenuRecord getSource() {
		return dataSource.getLast();
	}

	@Override
	public final boolean isReady() {
		return hasChild("PDS");
	}
	public final MessageHeaderFields getMessageHeaderFields(){
		return (MessageHeaderFields) getChild("MSH");
	}
}
