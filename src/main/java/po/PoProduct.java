/*
 * Places the PO product on a page that holds the POI layout and a MenuSet. As a value source, it
 * returns the last record of the child named PDS and reports ready when such a child exists.
 */
package po;

import menu.MenuRecord;
import menu.MenuSet;

import app.offline.Page;

import app.screenregistry.ValueSource;

public class PoProduct extends Page implements ValueSource
{

// Constructor
	
	public PoProduct()
	{
		super("PO");
		addChild(new PoDefinition());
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

// Getters
	
	public final PoDefinition getPoDefinition()
	{
		return (PoDefinition)getChild("POI");
	}

}
