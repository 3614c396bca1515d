/*
 * Defines the "DFD" list of one-column form-data rows, each read into a FormDataRow; DynamicForm
 * looks this list up again by that child name.
 */
package app.form;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

public final class FormDataDescriptor extends FilterableList {

	public static final StringConverter flagKey = new StringConverter(0);

	public FormDataDescriptor() {
		super("DFD", 1, -1);
		setRequiredBy(flagKey, false);
	}

	@Override
	protected final Action createRow() {
		return new FormDataRow();
	}

}
