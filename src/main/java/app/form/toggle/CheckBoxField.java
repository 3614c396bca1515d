/*
 * Wraps a check box widget as a toggle field: its checked value is the field value, the record's
 * VALUE field drives the checked state, and validation requires a check when empty is not allowed.
 */
package app.form.toggle;

import android.view.View;
import android.widget.CompoundButton;

import app.form.DynamicElement;
import app.form.actions.ActionDescriptor;

import computation.ComputedField;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;

import expression.Expression;

import model.Record;

import value.BoolValue;

public final class CheckBoxField extends BaseToggleField {
	private CheckBoxFormItem checkBox;

	public CheckBoxField(DynamicElement e, ActivityContext ctx, ActionDescriptor actionDescriptor,
			int index) throws CodedException {
		super(e);
		// The box starts checked or unchecked according to the CHECK_VALUE parameter.
		checkBox = new CheckBoxFormItem(ctx, label, checkValue, index);
		bindInfo(ctx, actionDescriptor);
		checkBox.setEnabled(!readonly);
        if (!visible){
            checkBox.setVisibility(View.GONE);
        }
	}

	@Override
	public final String getValue() {
		return checkBox.getCheckedValue();
	}

	@Override
	public final void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkBox.setOnCheckedChangeListener(listener);
	}

	@Override
	public final void applyRestrictions(Record expressionContext, boolean isFillMode)
			throws CodedException {
		super.applyRestrictions(expressionContext, isFillMode);

		// Uses the VALUE formula's result when one exists, otherwise the field's stored value;
		// either must be a BoolValue, and it sets the check regardless of fill mode.
		ComputedField f = expressionContext.getField("VALUE");

		Expression exp = f.getFormula();
		BoolValue v = exp == null ? (BoolValue) f.getValue() : (BoolValue) exp.result();
		checkBox.setChecked(v.getBoolean());
	}

	@Override
	public final void setValue(String value) {
		checkBox.setCheckedValue(value);

	}

	@Override
	public final String getDisplayValue() {
		// Gives the same text as getValue.
		return checkBox.getCheckedValue();
	}

	@Override
	public final String validate() {
		// An unchecked box fails only when empty is not allowed and returns offMessage, which may
		// be the empty string; null means valid.
		boolean value = checkBox.isChecked();
		if (!allowEmpty && !value) {
			return offMessage;
		}
		return null;
	}

	@Override
	public final FormItem getItem() {
		return checkBox;
	}

	@Override
	public final boolean isChecked() {
		return checkBox.isChecked();
	}
}
