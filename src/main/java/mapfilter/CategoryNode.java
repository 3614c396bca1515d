/*
 * Node of the category tree built by MapFilterActivity, holding a template, its indent depth and
 * its children keyed by template key. The LinkedHashMap keeps insertion order, and adding a child
 * with an existing key replaces the old one.
 */
package mapfilter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.transfer.template.TransferTemplate;

final class CategoryNode {
	final MapFilterActivity activity;
	Map children;
	int depth;
	TransferTemplate category;

	public CategoryNode(MapFilterActivity activity,
			TransferTemplate category, int depth) {
		super();
		this.activity = activity;
		this.children = new LinkedHashMap();
		this.depth = 0;
		this.category = category;
		this.depth = depth;
	}

	public final Map getChildren() {
		return this.children;
	}

	public final void addChild(CategoryNode child) {
		this.children.put(child.category.getKey(), child);
	}
}
