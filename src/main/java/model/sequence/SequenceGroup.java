/*
 * Wraps a single SequenceTable under the placeholder name "XK".
 */
package model.sequence;

import app.screenregistry.PlaceholderAction;

public class SequenceGroup extends PlaceholderAction
{
	public SequenceGroup()
	{
		super("XK");
		addChild(new SequenceTable());
	}
}
