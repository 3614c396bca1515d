/*
 * Wraps a toggle widget as a switch field: the widget's checked value is the field value, and
 * values from the record's VALUE field or from setValue reach the widget as text through
 * showWarning.
 */
package app.form.toggle;

import android.view.View;
import android.widget.CompoundButton;

import app.form.DynamicElement;
import app.form.actions.ActionDescriptor;

import computation.ComputedField;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ToggleItem;
import eu.pelravex.base.system.exceptions.CodedException;

import expression.Expression;

import model.Record;

import value.BoolValue;

public final class SwitchField extends BaseToggleField {
	private ToggleItem switchView;

	
	public SwitchField(DynamicElement e, ActivityContext ctx, ActionDescriptor actionDescriptor,
			int index) throws CodedException {
		super(e);
		// The initial state comes from CHECK_VALUE, and the widget is enabled only when the field
		// is not read-only.
		switchView = new ToggleItem(ctx, label, checkValue, index);
		bindInfo(ctx, actionDescriptor);
		switchView.setEnabled(!readonly);
        if (!visible){
            switchView.setVisibility(View.GONE);
        }
	}


	@Override
	public final String getValue() {
		return switchView.getCheckedValue();
	}

	@Override
	public final void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		switchView.setOnCheckedChangeListener(listener);
		
	}

	@Override
	public final void applyRestrictions(Record expressionContext, boolean isFillMode)
			throws CodedException {
		super.applyRestrictions(expressionContext, isFillMode);

		ComputedField f = expressionContext.getField("VALUE");

		// the value is evaluated and applied to the switch
		Expression exp = f.getFormula();
		// A formula takes precedence over the stored value, as in the check box.
		BoolValue v = exp == null ? (BoolValue) f.getValue() : (BoolValue) exp.result();
		// True maps to "1" and false to "0", the same text form that setValue passes on; this
		// happens regardless of fill mode.
		switchView.showWarning(v.getBoolean() ? "1" : "0");
	}

	@Override
	public final void setValue(String value) {
		// Passes the text on unchanged, while applyRestrictions only produces "1" or "0".
		switchView.showWarning(value);
	}

	@Override
	public final String getDisplayValue() {
		return switchView.getCheckedValue();
	}

	@Override
	public final String validate() {
		// Reads the checked state, not the text given to showWarning; an off switch fails only
		// when empty is not allowed, in which case it returns offMessage.
		boolean value = switchView.isChecked();
		if (!allowEmpty && !value) {
			return offMessage;
		}
		return null;
	}

	@Override
	public final FormItem getItem() {
		return switchView;
	}


	@Override
	public final boolean isChecked() {
		return switchView.isChecked();
	}

}
