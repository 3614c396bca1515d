/*
 * PlaceholderAction "II" holding an IiSchema and a MenuSet; as a ValueSource it is ready once a
 * "PDS" child exists, and it supplies that child's last MenuRecord.
 */
package product.ii;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class IiGroup extends PlaceholderAction implements ValueSource {

	public IiGroup() {
		super("II");
		addChild(new IiSchema());
		addChild(new MenuSet());
	}

	@Override
	public final MenuRecord getSource() {
		return ((MenuSet) this.getChild("PDS")).getLast();
	}

	@Override
	public final boolean isReady() {
		return this.hasChild("PDS");
	}

}
