package app.form;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

/**
 * Element list of a dynamic form
 */
public final class ElementSpec extends FilterableList {

	public final static StringConverter idKey = new StringConverter(0);
	public final static StringConverter typeKey = new StringConverter(1);
	public final static StringConverter codeKey = new StringConverter(2);
	public final static StringConverter enabledKey = new StringConverter(3);


	public ElementSpec() {
		// There are four columns, keyed by the element id.
		super("ELM", 4, idKey);
		addColumn(idKey, true);
		addColumn(typeKey, true);
		addColumn(codeKey, true);
		// The screen code column is optional, and elements without one are left out of every
		// ElementGroup.
		addColumn(enabledKey, false);
	}

	@Override
	protected final Action createItem() {
		return new DynamicElement();
	}

}
