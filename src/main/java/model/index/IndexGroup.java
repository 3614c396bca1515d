/*
 * Groups an IndexTable and a MenuSet under the name "XL". As a ValueSource, it hands out the last
 * record of its "PDS" child once that child exists.
 */
package model.index;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class IndexGroup extends PlaceholderAction implements ValueSource 
{
	public IndexGroup()
	{
		super("XL");
		addChild(new IndexTable());
		addChild(new MenuSet());
	}
	
	@Override
	public final MenuRecord getSource()
	{
		// Callers should check isReady first, because the cast and the getLast call both assume a
		// "PDS" child is present.
		MenuSet menuSet = (MenuSet)getChild("PDS");
		MenuRecord row = menuSet.getLast();
		return row;
	}
	
	@Override
	public final boolean isReady()
	{
		return hasChild("PDS");
	}
}
