/*
 * Places the BC product under a placeholder action whose one child is the BCI layout.
 */
package bc;

import app.screenregistry.PlaceholderAction;

public class BcProduct extends PlaceholderAction
{

// Constructor
	
	public BcProduct()
	{
		super("BC");
		addChild(new BcDefinition());
	}

}
