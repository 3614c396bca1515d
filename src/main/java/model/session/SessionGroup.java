/*
 * Groups a SessionTable and a MenuSet under "BF". As a ValueSource, it supplies the last MenuSet
 * record, and getTableSpec returns the table child.
 */
package model.session;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class SessionGroup extends PlaceholderAction implements ValueSource
{
	public SessionGroup()
	{
		super("BF");
		addChild(new SessionTable());
		addChild(new MenuSet());
	}
	
	@Override
	public final MenuRecord getSource()
	{
		return ((MenuSet)getChild("PDS")).getLast();
	}
	
	@Override
	public final boolean isReady()
	{
		return hasChild("PDS");
	}
	
	public final SessionTable getTableSpec()
	{
		// "BFT" is the same name that SessionTable passes to its superclass.
		return (SessionTable)getChild("BFT");
	}
}
