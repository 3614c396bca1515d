package app.form3;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.system.exceptions.CodedException;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import computation.ComputedField;
import expression.Expression;
import model.Record;

///<summary>
/// Implementation of TEXT form item
///</summary>
public final class TextFormItem extends BaseFormItem {
    private String label;
    private String strValue;
    private boolean visible = true;

    //<editor-fold defaultstate="collapsed" desc="Constructor">

    ///<exception cref="CodedException" />
    public TextFormItem(DynamicElement item, FormView view, ActionDescriptor action, int rawLayout)
            throws CodedException {
        super(item);
        // A text item may be left empty.
        allowEmpty = true;

        readFields(item);
        // The fields must be read first, because the label and the text are passed in here.
        this.item = new LabelFormItem(view, label, strValue, rawLayout);

        // bind info
        bindInfo(view, action);

        // other fields
        this.item.setEnabled(!readonly);
        // The item is hidden only when VISIBLE was given and was zero, since the flag defaults to
        // true.
        if (!visible)
            this.item.setVisibility(View.GONE);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Fields">
    private LabelFormItem item;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Properties">
    @Override
	public final String getValue() {
        return item.getValue();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">

    ///<exception cref="CodedException" />
    @Override
    protected final void readFields(DynamicElement item) throws CodedException {
        super.readFields(item);

        ParameterValue v = item.getParameter(ParameterName.LABEL);
        if (v != null) {
            label = v.getValue();
        }
        v = item.getParameter(ParameterName.STR_VALUE);
        if (v != null) {
            strValue = v.getValue();
        }
        v = item.getParameter(ParameterName.VISIBLE);
        if (v != null) {
            visible = v.isNonZero();
        }
    }

    ///<summary>
    /// Fill dialog with values from project
    ///</summary>
    ///<exception cref="CodedException" />
    @Override
    public final void applyRestrictions(Record values, boolean clearMode) throws CodedException {
        super.applyRestrictions(values, clearMode);

        LabelFormItem lblItem = item;
        // Expects the record to hold a VALUE field, otherwise this call fails.
        ComputedField field = values.getField("VALUE");
        Expression f = field.getFormula();
        if (f == null) {
            // Without a formula the stored value is shown, otherwise the formula result is shown.
            lblItem.setValue(field.getValue().toString());
        } else {
            lblItem.setValue(f.result().toString());
        }
    }

    ///<summary>
    /// Reloads dynamic data
    ///</summary>
    @Override
	public final void setValue(String value) {
        strValue = value;
        item.setValue(strValue);
    }

    @Override
	public final String getDisplayValue() {
        return item.getValue();
    }

    @Override
	public final String validate() {
        // A text item always passes validation.
        return null;
    }

    @Override
	public final FormItem getItem() {
        return item;
    }

    //</editor-fold>

}
