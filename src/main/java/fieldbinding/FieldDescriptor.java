/*
 * Holds a field's label, form item and selection mode, plus a derived flag. Only the four-argument
 * constructor sets that flag, and no setters exist, so all four values stay as constructed.
 */
package fieldbinding;

import app.form3.BaseFormItem;

public final class FieldDescriptor {

	private String label;
	private BaseFormItem descriptor;
	private SelectionMode mode;
	private boolean derived = false;

	public FieldDescriptor(String label, BaseFormItem descriptor,
			SelectionMode mode) {
		super();
		this.label = label;
		this.descriptor = descriptor;
		this.mode = mode;
	}

	public FieldDescriptor(String label, BaseFormItem descriptor,
			SelectionMode mode, byte marker) {
		this(label, descriptor, mode);
		// The marker's value is never read; calling this overload is what marks the field as
		// derived.
		this.derived = true;
	}

	public final boolean isDerived() {
		return derived;
	}

	public final SelectionMode getMode() {
		return mode;
	}

	public final BaseFormItem getDescriptor() {
		return descriptor;
	}

	public final String getLabel() {
		return label;
	}

}
