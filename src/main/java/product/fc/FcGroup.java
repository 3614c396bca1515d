/*
 * Page "FC" holding an FcSchema and a MenuSet; as a ValueSource it is ready once a "PDS" child
 * exists, and it supplies that child's last MenuRecord.
 */
package product.fc;

import app.offline.Page;
import app.screenregistry.ValueSource;

import menu.MenuRecord;
import menu.MenuSet;

public class FcGroup extends Page implements ValueSource {

	public FcGroup() {
		super("FC");
		addChild(new FcSchema());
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
