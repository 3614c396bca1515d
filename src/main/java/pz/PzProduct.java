/*
 * Places the PZ product on a page that holds the PZL layout and a MenuSet. As a value source, it
 * returns the last record of the child named PDS and reports ready when such a child exists.
 */
package pz;

import menu.MenuRecord;
import menu.MenuSet;

import app.offline.Page;

import app.screenregistry.ValueSource;

public class PzProduct extends Page implements ValueSource
{

// Constructor
	
	public PzProduct()
	{
		super("PZ");
		addChild(new PzDefinition());
		addChild(new MenuSet());
	}
	
// ValueSource
	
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
	
}
