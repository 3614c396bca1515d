/*
 * Groups legend data under the name YL with one LegendItemSchema child, which getItems finds by
 * its name YIC.
 */
package app.legend;

import app.screenregistry.PlaceholderAction;

public class LegendRoot extends PlaceholderAction {

	public LegendRoot() {
		super("YL");
		addChild(new LegendItemSchema());
	}

	public final LegendItemSchema getItems() {
		return (LegendItemSchema) super.getChild("YIC");
	}
}
