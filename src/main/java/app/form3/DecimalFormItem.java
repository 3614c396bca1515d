/*
 * Wraps a numeric CurrencyItem widget for a form element. readFields takes the label, visibility,
 * bounds, decimal places, empty permission and start value from the element, and the constructor
 * builds and configures the widget from them. applyRestrictions later pushes the record's VALUE
 * field into the widget, evaluating its formula when one exists and rejecting negative numbers.
 * validate checks emptiness and then the min and max bounds, and DecimalRangeFormItem uses
 * getLabel and getDoubleValue to compare two of these items.
 */
package app.form3;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import computation.ComputedField;
import expression.Expression;
import form.currency.CurrencyItem;
import model.Record;
import value.RealValue;
import value.Value;
import value.ValueType;

///<summary>
/// amount with decimals item
///</summary>
public final class DecimalFormItem extends BaseFormItem {

    //<editor-fold defaultstate="collapsed" desc="Constructor">

    ///<exception cref="CodedException" />
    public DecimalFormItem(DynamicElement elem, FormView view, ActionDescriptor action, SequenceCounter counter) throws CodedException {
        super(elem);

        // allowEmpty starts as false here, and only the ALLOW_EMPTY parameter read next can turn
        // it on.
        allowEmpty = false;
        // Runs after the field initializers, which Java applies right after super(elem), so the
        // parsed values are not reset to the defaults declared below.
        readFields(elem);
        // Each decimal item takes two counter values, so the shared counter advances by two per
        // item.
        field = new CurrencyItem(view, label, decValue, counter.next(), counter.next());
        bindInfo(view, action);
        // Sets the value and the precision together; the widget was created with decValue alone.
        field.setValueAndDecimals(decValue, decimalPlaces);

        if (allowEmpty) {
            field.allowNaN();
        }
        if (!visible)
            field.setVisibility(View.GONE);
        field.setEnabled(!readonly);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Fields">
    private CurrencyItem field;
    private boolean visible = true;
    private String label;

    /**
     * The bounds default to the full double range, so validate rejects no finite value when
     * DEC_MIN and DEC_MAX are absent.
     */
    private double minValue = -Double.MAX_VALUE;
    private double maxValue = Double.MAX_VALUE;
    /**
     * The number of decimals used both to show the value and to format the bounds in error
     * messages.
     */
    private int decimalPlaces = 0;
    private double decValue = 0;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Properties">

    ///<summary>
    /// Get value from this element
    ///</summary>
    @Override
	public final String getValue() {
        return field.getLabel();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">

    ///<exception cref="CodedException" />
    @Override
    protected final void readFields(DynamicElement item) throws CodedException {
        super.readFields(item);

        ParameterValue pv = item.getParameter(ParameterName.LABEL);
        if (pv != null) {
            label = pv.getValue();
        }
        pv = item.getParameter(ParameterName.VISIBLE);
        if (pv != null) {
            visible = pv.isNonZero();
        }
        pv = item.getParameter(ParameterName.DEC_MIN);
        if (pv != null) {
            minValue = pv.getDouble();
        }

        pv = item.getParameter(ParameterName.DEC_MAX);
        if (pv != null) {
            maxValue = pv.getDouble();
        }
        pv = item.getParameter(ParameterName.ALLOW_EMPTY);
        if (pv != null) {
            allowEmpty = pv.isNonZero();
        }

        pv = item.getParameter(ParameterName.DECIMAL_PLACES);
        if (pv != null) {
            decimalPlaces = pv.getInt();
        }
        pv = item.getParameter(ParameterName.DEC_VALUE);
        if (pv != null) {
            decValue = pv.getDouble();
        }
    }

    ///<param name="clearMode">Type of binding</param>
    ///<summary>
    /// Fill dialog with values from project
    ///</summary>
    ///<exception cref="CodedException" />
    @Override
    public final void applyRestrictions(Record values, boolean clearMode) throws CodedException {
        super.applyRestrictions(values, clearMode);

        // The record must carry a field named VALUE. Without a formula its stored value is used;
        // otherwise the formula is evaluated now.
        ComputedField f = values.getField("VALUE");
        Expression e = f.getFormula();
        if (e == null) {
            applyNumericValue((RealValue) f.getValue());
        } else {
            Value v = e.result();
            // A NULL result clears the widget instead of writing a number.
            if (v.getType() != ValueType.NULL) {
                applyNumericValue((RealValue) v);
            } else {
                field.clearText();
            }
        }
    }

    ///<summary>
    /// Reloads dynamic data
    ///</summary>
    @Override
	public final void setValue(String value) {
        // The text is parsed with AmountFormatter and shown again with the configured decimal
        // places; getDisplayValue formats in the other direction.
        decValue = AmountFormatter.parse(value);
        field.setValueAndDecimals(decValue, decimalPlaces);
    }

    @Override
	public final String getDisplayValue() {
        return AmountFormatter.format(field.getDoubleValue(), decimalPlaces);
    }

    @Override
	public final String validate() {
        // Emptiness is checked first, so an empty required field reports the empty message rather
        // than a bound error.
        if (!allowEmpty && field.isEmpty())
            return ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, field.getLabel());

        double dValue = field.getDoubleValue();
        // With DEC_MIN 1 and 0.5 entered, the too-small message names the label and the minimum
        // formatted to decimalPlaces; a value equal to a bound passes.
        if (minValue > dValue) {
            return ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DYNAMIC_FORM_NUMBER_TOO_SMALL, field.getLabel(), AmountFormatter.format(minValue, decimalPlaces));
        }
        if (maxValue < dValue) {
            return ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DYNAMIC_FORM_NUMBER_TOO_BIG, field.getLabel(), AmountFormatter.format(maxValue, decimalPlaces));
        }

        return null;
    }

    @Override
	public final FormItem getItem() {
        return field;
    }

    public final String getLabel() {
        return label;
    }

    public final double getDoubleValue() {
        return field.getDoubleValue();
    }

    /**
     * Unboxes the value. 0 and NaN are accepted (NaN >= 0 is false, but isNaN catches it), while
     * -0.5 raises the coded error.
     */
    private void applyNumericValue(RealValue v) throws CodedException {
        Double value = v.getDouble();
        if (value >= 0 || Double.isNaN(value)) {
            field.updateValue(value);
        } else {
            ErrorReporter.throwCodedError(8, 5210L);
        }
    }

    //</editor-fold>

}
