/*
 * Reads the parameters shared by toggle fields, such as the label, visibility, the initial checked
 * state and the message for an unchecked required toggle. Subclasses build the widget and supply
 * isChecked and the listener hookup.
 */
package app.form.toggle;

import android.widget.CompoundButton;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;

import app.form3.BaseFormItem;

import eu.pelravex.base.system.exceptions.CodedException;

public abstract class BaseToggleField extends BaseFormItem {
	protected String label;

	protected String mode = "CLASSIC";
	protected boolean visible = true;
	/**
	 * The initial checked state, passed by subclasses to their widget constructors.
	 */
	protected boolean checkValue = false;
	/**
	 * Returned by validate when empty is not allowed and the toggle is off; empty by default.
	 */
	protected String offMessage = "";

	public BaseToggleField(DynamicElement e) throws CodedException {
		super(e);
		// Set before readFields so an ALLOW_EMPTY parameter can override it.
		allowEmpty = true;
		readFields(e);
	}

	@Override
	protected final void readFields(DynamicElement e) throws CodedException {
		super.readFields(e);

		ParameterValue v = e.getParameter(ParameterName.LABEL);
		if (v != null)
			label = v.getValue();

		v = e.getParameter(ParameterName.MODE);
		if (v != null)
			mode = v.getValue();

		v = e.getParameter(ParameterName.VISIBLE);
		if (v != null)
			visible = v.isNonZero();

		v = e.getParameter(ParameterName.CHECK_VALUE);
		if (v != null)
			checkValue = v.isNonZero();

		v = e.getParameter(ParameterName.ALLOW_EMPTY);
		if (v != null)
			allowEmpty = v.isNonZero();

		v = e.getParameter(ParameterName.OFF_MSG);

		if (v != null)
			offMessage = v.getValue();
	}

	public abstract boolean isChecked();

	public abstract void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);
}
