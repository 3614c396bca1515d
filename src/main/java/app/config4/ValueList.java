/*
 * Chainable list builder whose add returns this; getItems hands out the live backing list, which
 * ConfigBase.createList stores directly.
 */
package app.config4;

import java.util.ArrayList;
import java.util.List;

public final class ValueList {
	private List items = new ArrayList();
	
	public final ValueList add(Object value) {
		this.items.add(value);
		return this;
	}
	
	public final List getItems() {
		return this.items;
	}
}
