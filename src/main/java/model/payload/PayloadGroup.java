/*
 * Wraps a single PayloadTable under the placeholder name "XC".
 */
package model.payload;

import app.screenregistry.PlaceholderAction;

public class PayloadGroup extends PlaceholderAction
{
	public PayloadGroup()
	{
		super("XC");
		addChild(new PayloadTable());
	}
}
