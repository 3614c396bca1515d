/*
 * Defines the "ELM" list of four-column element rows, keyed by the id column, creating a
 * DynamicElement for each row.
 */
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
	/**
	 * Column 3 is what DynamicElement stores as its screen code, which DynamicForm uses to group
	 * elements; it is the only column passed false to setRequiredBy.
	 */
	public final static StringConverter enabledKey = new StringConverter(3);


	public ElementSpec() {
		super("ELM", 4, idKey);
		setRequiredBy(idKey, true);
		setRequiredBy(typeKey, true);
		setRequiredBy(codeKey, true);
		setRequiredBy(enabledKey, false);
	}

	@Override
	protected final Action createRow() {
		return new DynamicElement();
	}

}
