/*
 * Builds a date-range form item from sibling elements: the constructor picks out the from and to
 * date fields, and an optional preset list, by the ids named in FROM_ID, TO_ID and LIST_ID.
 * Choosing a preset copies the matching fromDates and toDates entries into the date fields.
 * Editing a date field instead makes RangeChangeCallback set suppressSelection and reselect
 * selectedIndex, and that shared flag makes RangeSelectionListener skip the resulting event once.
 * Validation checks each date field, then rejects a to date earlier than the from date. XML output
 * nests both date fields under this item's id.
 */
package app.form3;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.choice.BaseChoiceField;
import app.form.model.FormView;
import app.form2.DynamicFormConfig;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

public final class DynamicRangeField extends BaseFormItem {
	DateField fromField;
	DateField toField;
	BaseChoiceField itemList;
	private String label;
	private boolean visible = true;
	private String rangeKey;
	private TextFormItem rangeLabelField;

	/**
	 * Preset ranges indexed by list position. RangeSelectionListener reads both arrays at the
	 * chosen position, so each must cover every list entry.
	 */
	Date[] toDates;
	Date[] fromDates;
	/**
	 * Set from CUSTOM_ITEM_INDEX, or -1 when that is absent. After any manual date edit the list
	 * is moved back to this index, and while a list exists a negative value keeps the date fields
	 * read-only.
	 */
	int selectedIndex = -1;
	/**
	 * Set by RangeChangeCallback and cleared by RangeSelectionListener after it has ignored one
	 * selection event.
	 */
	boolean suppressSelection = false;

	@Override
	public final String getValue() {
		// Returns the string form of the children collection rather than a date.
		return children.toString();
	}

	@Override
	protected final void readFields(DynamicElement element) throws CodedException {
		super.readFields(element);

		ParameterValue param = element.getParameter(ParameterName.ITEM_DATES_TO);
		param = element.getParameter(ParameterName.ITEM_DATES_TO);
		if (param != null)
			toDates = param.getDates();

		param = element.getParameter(ParameterName.ITEM_DATES_FROM);
		if (param != null)
			fromDates = param.getDates();

		param = element.getParameter(ParameterName.CUSTOM_ITEM_INDEX);
		if (param != null)
			selectedIndex = param.getInt();

		param = element.getParameter(ParameterName.LABEL);
		if (param != null)
			label = param.getValue();

		param = element.getParameter(ParameterName.VISIBLE);
		if (param != null)
			visible = param.isNonZero();

		// The element id becomes the range key used to name the generated label element.
		rangeKey = element.getElementId();

		param = element.getParameter(ParameterName.READONLY);
		if (param != null)
			readonly = param.isNonZero();
	}

	@Override
	public final void setValue(String value) {
		// no value
	}

	@Override
	public final void writeXml(XmlSerializer serializer) throws IOException
	{
		// Writes an item keyed by this id whose dictionary value holds both date fields' own XML,
		// from before to, so both fields must have been found.
		serializer.startTag("", super.itemTag);
		serializer.startTag("", super.keyTag);
		serializer.text(this.getId());
		serializer.endTag("", super.keyTag);
		serializer.startTag("", super.dicValTag);
		serializer.startTag("", super.dicTag);

		fromField.writeXml(serializer);
		toField.writeXml(serializer);

		serializer.endTag("", super.dicTag);
		serializer.endTag("", super.dicValTag);
		serializer.endTag("", super.itemTag);
	}

	@Override
	public final String getDisplayValue() {
		return null;
	}

	@Override
	public final String validate() {
		// Stops at the first error, checking the from field, then the to field, then the order.
		// readDate also refreshes each field's cached value. Equal dates pass, since only
		// compareTo below zero fails.
		String result = fromField.validate();
		if (result == null) {
			result = toField.validate();
			if (result == null) {
				Date from = fromField.readDate();
				Date to = toField.readDate();
				if (to != null && from != null && to.compareTo(from) < 0)
					result = ResourceHelper
							.getFormattedString(StringIds.IDS_FILTER_DATE_WRONG_RANGE, fromField.getLabel(), toField.getLabel());
			}
		}
		return result;
	}

	@Override
	public final FormItem getItem() {
		// Null because the range has no widget of its own; its child fields hold the widgets.
		return null;
	}

	/**
	 * groups holds the sibling elements to search. FROM_ID and TO_ID are read without a null
	 * check, so both must exist whenever groups is non-empty.
	 */
	public DynamicRangeField(DynamicElement element, FormView appContext, SequenceCounter counter, List groups) throws CodedException {
		super(element);
		readFields(element);

		final ParameterValue listParam = element.getParameter(ParameterName.LIST_ID);
		final ParameterValue fromParam = element.getParameter(ParameterName.FROM_ID);
		final ParameterValue toParam = element.getParameter(ParameterName.TO_ID);

		// One callback instance is shared by both date fields.
		final RangeChangeCallback rangeCallback = new RangeChangeCallback(this);
		if (groups != null) {
			for (int idx = 0; idx < groups.size(); idx++) {
				DynamicElement nextEl = (DynamicElement) groups.get(idx);
				String elementId = nextEl.getElementId();
				ActionDescriptor actionInfo;
				// An element matching several ids is taken by the first match, in from, to, list
				// order; a later element with the same id replaces the earlier field.
				if (elementId.equals(fromParam.getValue())) {
					actionInfo = appContext.findItem(elementId);
					fromField = new DateField(nextEl, appContext, actionInfo, counter);
					fromField.setChangeCallback(rangeCallback);
				} else if (elementId.equals(toParam.getValue())) {
					actionInfo = appContext.findItem(elementId);
					toField = new DateField(nextEl, appContext, actionInfo, counter);
					toField.setChangeCallback(rangeCallback);
				} else if (listParam != null && elementId.equals(listParam.getValue())) {
					actionInfo = appContext.findItem(nextEl.getElementId());
					// The list gets one id from the counter and a back reference to this range.
					itemList = new ItemSpinnerField(this, nextEl, appContext, actionInfo, counter.next());
				}
			}
		}
		// The list is added first, so children run list, label, from, to.
		if (itemList != null) {
			addChild(itemList);
			((SpinnerFormItem) itemList.getItem()).setItemSelectedListener(new RangeSelectionListener(this));
		}

		// A label is made only when the list is absent or hidden, the range label is non-empty,
		// the range is visible, and at least one date field exists and is visible. For example, a
		// visible list suppresses the label even when everything else holds.
		boolean validLabel = (itemList == null || !itemList.isVisible());
		validLabel = !StringUtils.isNullOrEmpty(label) && visible && validLabel;
		validLabel = validLabel && (fromField != null && fromField.isVisible() || toField != null && toField.isVisible());

		if (validLabel) {
			// The synthetic label element copies only VISIBLE and LABEL. Its id is
			// DYNAMIC_RANGE_LABEL_ plus the upper-cased key; for example, key dates gives
			// DYNAMIC_RANGE_LABEL_DATES.
			DynamicElement els = new DynamicElement();
			if (element.getParameter(ParameterName.VISIBLE) != null)
				els.addParameter(element.getParameter(ParameterName.VISIBLE));
			if (element.getParameter(ParameterName.LABEL) != null)
				els.addParameter(element.getParameter(ParameterName.LABEL));
			els.setElementId("DYNAMIC_RANGE_LABEL_" + rangeKey.toUpperCase());
			rangeLabelField = new TextFormItem(els, appContext, null, counter.next());
			addChild(rangeLabelField);
		}

		addChild(fromField);
		addChild(toField);

		setReadonly(readonly);
		setVisible(visible);

		// When the form has an action entry for this range's id, it is bound to the label if one
		// was made, else to the from field.
		ActionDescriptor actionInfo = appContext.findItem(getId());
		if (actionInfo != null) {
			eMobileBankingApp.getModules().get(".eu.pelravex.mobilebanking.system.configuration.dynamicform.DynamicFormConfig");
			DynamicFormConfig.isDynamicFormDisabled();
			if (rangeLabelField != null)
				rangeLabelField.bindInfo(appContext, actionInfo);
			else
				fromField.bindInfo(appContext, actionInfo);
		}
	}

	@Override
	protected final void applyReadonly(boolean readonly) {
		if (itemList != null)
			itemList.setReadonly(readonly);
		if (rangeLabelField != null)
			rangeLabelField.setReadonly(readonly);
		boolean dateFieldReadOnly = readonly || itemList != null && selectedIndex < 0;
		fromField.setReadonly(dateFieldReadOnly);
		toField.setReadonly(dateFieldReadOnly);
	}
}
