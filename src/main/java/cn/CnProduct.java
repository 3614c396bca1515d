/*
 * Places the CN product under a placeholder action that holds the CNI layout and a MenuSet. As a
 * value source, it returns the last record of that MenuSet and reports ready when a child named
 * PDS exists.
 */
package cn;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class CnProduct extends PlaceholderAction implements ValueSource
{

// Constructor
	
	public CnProduct()
	{
		super("CN");
		addChild(new CniDefinition());
		addChild(pdsSection);
	}
	
// Members
	
	private MenuSet pdsSection = new MenuSet();
	
// ValueSource
	
	@Override
	public final MenuRecord getSource() 
	{
		return pdsSection.getLast();
	}
	
	@Override
	public final boolean isReady() 
	{
		return hasChild("PDS");
	}

// Structural Members
	
	public final CniDefinition getCniSchema()
	{
		return (CniDefinition)getChild("CNI");
	}
	
}
