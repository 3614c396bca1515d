/*
 * Groups page data under the name YC with one PageSchema child, which getPageSchema finds by its
 * name YLC.
 */
package app.page;

import app.screenregistry.PlaceholderAction;

public class PageRoot extends PlaceholderAction {

	public PageRoot() {
		super("YC");
		addChild(new PageSchema());
	}

	public final PageSchema getPageSchema() {
		return (PageSchema) super.getChild("YLC");
	}
}
