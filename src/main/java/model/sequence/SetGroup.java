/*
 * Wraps a single SetTable under the placeholder name "XS".
 */
package model.sequence;

import app.screenregistry.PlaceholderAction;

public class SetGroup extends PlaceholderAction
{
	public SetGroup()
	{
		super("XS");
		addChild(new SetTable());
	}
}
