/*
 * Holds the shared state of a form choice field read from a DynamicElement: the label, visibility,
 * the full parallel item name and value lists, and the subset currently shown. Subclasses build
 * their widget and call refreshItems to narrow the full lists. applyRestrictions evaluates the
 * record's VALUE and ITEMS formulas and restores the selection through the abstract
 * setSelectedIndex.
 */
package app.form.choice;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;

import app.form3.BaseFormItem;

import app.util.StringUtils;

import computation.ComputedField;

import eu.pelravex.base.system.exceptions.CodedException;

import expression.Expression;

import model.Record;

import value.ArrayValue;
import value.TextValue;
import value.Value;
import value.ValueType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class BaseChoiceField extends BaseFormItem {
	protected String label;

	protected String mode = "CLASSIC";
	protected boolean visible = true;

	/**
	 * The full item lists from ITEM_NAMES and ITEM_VALUES, matched by position; values and
	 * displayNames hold the subset currently shown.
	 */
	private String[] allNames;
	private String[] allValues;

	protected String[] displayNames;
	protected String[] values;

	protected String strValue;

	protected ChoiceListener choiceListener;
	/**
	 * Texts from the last ITEMS result; they act as a filter only once filtered is true, so before
	 * that every item is shown.
	 */
	private HashSet selectedValues = new HashSet();
	private boolean filtered = false;

	protected String emptyText = "";

	public BaseChoiceField(DynamicElement e) throws CodedException {
		super(e);
		// Set before readFields so an ALLOW_EMPTY parameter can still override it.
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

		v = e.getParameter(ParameterName.ITEM_NAMES);
		if (v != null)
			allNames = v.getArray();

		v = e.getParameter(ParameterName.ITEM_VALUES);
		if (v != null)
			allValues = v.getArray();

		v = e.getParameter(ParameterName.EMPTY_TEXT);
		if (v != null)
			emptyText = v.getValue();

		v = e.getParameter(ParameterName.STR_VALUE);
		if (v != null)
			strValue = v.getValue();

		v = e.getParameter(ParameterName.ALLOW_EMPTY);
		if (v != null)
			allowEmpty = v.isNonZero();
	}

	public abstract void setSelectedIndex(int index);

	@Override
	protected final void applyRestrictions(Record expressionContext, boolean isFillMode)
			throws CodedException {
		super.applyRestrictions(expressionContext, isFillMode);

		// A VALUE formula is applied unless in fill mode with a non-empty strValue, so a value
		// filled in beforehand is kept; a NULL result leaves the value unchanged.
		if (!isFillMode || StringUtils.isNullOrEmpty(strValue)) {
			ComputedField f = expressionContext.getField("VALUE");
			Expression exp = f.getFormula();
			if (exp != null) {
				Value v = exp.result();
				if (v.getType() != ValueType.NULL) {
					setValue(v.toString());
				}
			}
		}

		ComputedField f = expressionContext.getField("ITEMS");
		if (f != null) {
			Expression exp = f.getFormula();
			if (exp != null) {
				Value v = exp.result();
				if (v.getType() == ValueType.ARRAY) {
					filtered = true;
					TextValue[] values = (TextValue[]) ((ArrayValue) v).getValue();
					// copy to unencapsulate the values in the text values
					selectedValues.clear();
					for (TextValue text : values) {
						selectedValues.add(text.getText());
					}
					// The current value is read before the rebuild, because refreshItems(false)
					// rebuilds the widget without choosing a selection. Example: items A,B,C with
					// ITEMS giving A,C and C selected gives values A,C and index 1; with B
					// selected the index is -1.
					String s = getValue();
					refreshItems(false);
					if (!selectedValues.contains(s)) {
						setSelectedIndex(-1);
					} else {
						for (int i = 0; i < this.values.length; ++i) {
							if (this.values[i].equals(s)) {
								setSelectedIndex(i);
							}
						}
					}
				}
			}
		}
	}

	public final void setChoiceListener(ChoiceListener cl) {
		choiceListener = cl;
	}

	/**
	 * Keeps each position whose value is in selectedValues, or every position when not filtered,
	 * with the name at the same index; allNames must be at least as long as allValues.
	 */
	protected void refreshItems(boolean allowChangeSelection) {
		List<String> filteredValues = new ArrayList<String>();
		List<String> filteredNames = new ArrayList<String>();
		for (int i = 0; i < allValues.length; ++i) {
			if (!filtered || selectedValues.contains(allValues[i])) {
				filteredValues.add(allValues[i]);
				filteredNames.add(allNames[i]);
			}
		}
		values = filteredValues.toArray(new String[0]);
		displayNames = filteredNames.toArray(new String[0]);
	}

	@Override
	public final String getDisplayValue() {
		// Returns the empty string rather than null when nothing is selected.
		String val = getValue();
		return val == null ? "" : val;
	}
}
