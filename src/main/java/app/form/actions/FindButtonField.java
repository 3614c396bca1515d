/*
 * A form item shown as a clickable label that acts as a find button. readFields collects the label
 * and the search-window settings, then the constructor builds the label item and attaches
 * FindButtonClickListener. That listener reads templateId, dynamicFormId, controlList and
 * showListFirst directly when clicked. applyRestrictions writes the record's VALUE into the item's
 * text, and validate never reports an error.
 */
package app.form.actions;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.model.FormView;
import app.form3.BaseFormItem;
import app.resources.LayoutIds;

import computation.ComputedField;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;

import expression.Expression;

import model.Record;

public final class FindButtonField extends BaseFormItem {

    private String label;
    private String controlId;
    /**
     * parametryz okno wyszukiwania
     */
    String templateId;
    String dynamicFormId;
    String controlList;
    boolean showListFirst;

    private LabelFormItem findButton;

    public FindButtonField(DynamicElement element, FormView parent, int globalIdx) throws CodedException {
        super(element);
        allowEmpty = true;
        // Must run before the label item is built, because the label text is passed to its
        // constructor.
        readFields(element);
        findButton = new LabelFormItem(parent, "", label, globalIdx, LayoutIds.pelravex_item_find_button);
        // The button can be clicked only when the field is not readonly.
        findButton.setEnabled(!readonly);
        // The listener keeps this field and reads its settings at click time rather than copying
        // them.
        findButton.setOnLabelClickListener(new FindButtonClickListener(this, parent));
    }

    @Override
    public final String getValue() {
        return findButton.getValue();
    }


    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        ParameterValue param = element.getParameter(ParameterName.LABEL);
        if (param != null) {
            label = param.getValue();
        }

        param = element.getParameter(ParameterName.TEMPLATE_ID);
        if (param != null) {
            templateId = param.getValue();
        }

        param = element.getParameter(ParameterName.DYNAMIC_FORM_ID);
        if (param != null) {
            dynamicFormId = param.getValue();
        }

        param = element.getParameter(ParameterName.CONTROL_LIST);
        if (param != null) {
            controlList = param.getValue();
        }

        param = element.getParameter(ParameterName.CONTROL_ID);
        if (param != null) {
            controlId = param.getValue();
        }

        param = element.getParameter(ParameterName.SHOW_LIST_FIRST);
        if (param != null) {
            // Set to true only by a non-zero SHOW_LIST_FIRST; false when the parameter is absent.
            showListFirst = param.isNonZero();
        }
    }

    @Override
    public final void applyRestrictions(Record masterRecord, boolean silent) throws CodedException {
        super.applyRestrictions(masterRecord, silent);
        // The label item is used through the TextFormItem type to set its text.
        TextFormItem textField = (TextFormItem) (Object) findButton;
        ComputedField field = masterRecord.getField("VALUE");
        // Uses the formula's result when the field has one, and its stored value otherwise. The
        // silent flag is not consulted, so the text is replaced on every call.
        Expression expression = field.getFormula();
        if (expression == null) {
            textField.setText((CharSequence) field.getValue().toString());
        } else {
            textField.setText((CharSequence) expression.result().toString());
        }
    }


    @Override
    public final void setValue(String value) {
        // The value becomes the label and is shown on the item at once.
        this.label = value;

        findButton.setLabel(this.label);

    }

    @Override
    public final String getDisplayValue() {
        return findButton.getValue();
    }

    @Override
    public final String validate() {
        // Null means valid; this item never reports an error.
        return null;
    }

    @Override
    public final FormItem getItem() {
        return findButton;
    }
}
