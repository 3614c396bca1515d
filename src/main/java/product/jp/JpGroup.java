/*
 * PlaceholderAction "JP" holding a JpSchema and a MenuSet; as a ValueSource it is ready once a
 * "PDS" child exists, and it supplies that child's last MenuRecord.
 */
package product.jp;

import app.screenregistry.PlaceholderAction;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class JpGroup extends PlaceholderAction implements ValueSource {

	public JpGroup() {
		super("JP");
		addChild(new JpSchema());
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
