package tu;

import app.screenregistry.PlaceholderAction;

/**
 * TU product whose only child is the TUI list.
 */
public class TuProduct extends PlaceholderAction
{

// Constructor
	
	public TuProduct()
	{
		super("TU");
		addChild(new TuDefinition());
	}
	
}
