/*
 * Backs a numeric amount field with an optional currency, shown through a CurrencyItem view. Each
 * constructor fills in defaults, lets readFields overwrite them from the element's parameters, and
 * then has bindView build and configure the view from the resulting state. After creation the view
 * holds the live value: getValue, getDisplayValue, getAmount and validate all read it, while
 * setValue goes through applyValue to push the amount field into it. applyRestrictions can later
 * override the value and the currency from a Record's computed VALUE and CURRENCY fields.
 */
package app.form3;

import app.config4.CurrencyRegistry;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.util.StringUtils;
import computation.ComputedField;
import expression.Expression;
import form.currency.CurrencyItem;
import form.currency.DisplayMode;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import model.Record;
import value.RealValue;
import value.TextValue;
import value.Value;
import value.ValueType;

public final class AmountItem extends BaseFormItem
{
    /**
     * Public because RangeItem reads the entered amounts from it directly; null until bindView
     * runs.
     */
    public CurrencyItem view;
    /**
     * Initial amount handed to the view; NaN stands for an empty field, which readFields sets when
     * ALLOW_EMPTY is present.
     */
    private double amount;
    private String currency;
    private String formattedCurrency;
    /**
     * Null when the element has no CURRENCY_MODE parameter.
     */
    private CurrencyMode currencyMode;
    private double maxAmount;
    private double minAmount;
    private boolean integerOnly;
    private boolean positiveOnly;
    private String text;
    private boolean visible;
    DisplayMode labelType;

    /**
     * The defaults must be set before readFields, because every read uses the current field value
     * as its fallback when a parameter is absent.
     */
    public AmountItem(final DynamicElement dynamicElement,
                      final FormView window, final ActionDescriptor infoAction,
                      final SequenceCounter idGenerator) throws CodedException
    {
        super(dynamicElement);
        text = "";
        visible = true;
        minAmount = 0.0D;
        maxAmount = Double.MAX_VALUE;
        positiveOnly = false;
        integerOnly = Boolean.FALSE;
        currency = "";
        formattedCurrency = "";
        labelType = DisplayMode.Label;
        allowEmpty = false;
        readFields(dynamicElement);
        bindView(window, infoAction, idGenerator, DisplayMode.Label);
    }

    /**
     * Same as the other constructor, except that the given labelType is stored after readFields
     * and used for the view. Passing a mode other than DisplayMode.Label skips the last currency
     * call in bindView.
     */
    public AmountItem(final DynamicElement dynamicElement,
                      final FormView window, final ActionDescriptor infoAction,
                      final SequenceCounter idGenerator, final DisplayMode labelType)
            throws CodedException
    {
        super(dynamicElement);
        text = "";
        visible = true;
        minAmount = 0.0D;
        maxAmount = Double.MAX_VALUE;
        positiveOnly = false;
        integerOnly = Boolean.FALSE;
        currency = "";
        formattedCurrency = "";
        this.labelType = DisplayMode.Label;
        allowEmpty = false;
        readFields(dynamicElement);
        this.labelType = labelType;
        bindView(window, infoAction, idGenerator, labelType);
    }

    private void bindView(FormView window, ActionDescriptor infoAction,
                          SequenceCounter idGenerator, DisplayMode labelType)
    {
        // 0.0D / 0.0 evaluates to NaN, so the view starts empty until updateValue below; creating
        // the view takes two ids from the shared counter.
        this.view = new CurrencyItem(window, text, 0.0D / 0.0, idGenerator.next(), idGenerator.next(), labelType);
        // Minus entry is allowed only for a negative lower bound without DEC_POSITIVE. For
        // example, minAmount -50 with positiveOnly false gives true, while minAmount 0, or
        // positiveOnly true, gives false.
        boolean allowMinus = minAmount < 0.0D && !positiveOnly;
        this.view.setNegativeAllowed(allowMinus);
        this.view.setRange(minAmount, maxAmount);
        this.view.updateValue(amount);
        // Must come after the view is created, since bindInfo reaches the view through getItem.
        bindInfo(window, infoAction);
        // Only items with a non-zero ALLOW_EMPTY let the view hold NaN.
        if (allowEmpty)
            this.view.allowNaN();
        applyValue();
        // currencyMode is set only by CURRENCY_MODE, so without that parameter it is null and this
        // switch is skipped.
        if (currencyMode != null)
        switch (currencyMode)
        {
            case Combo:
            case Leak:
                this.view.showWarning("");
                break;
            case Constant:
            case SourceAccount:
                this.view.showWarning(this.currency);
                break;
        }
        // With the default Label type this call runs last, so the currency text is passed even in
        // Combo or Leak mode, after the switch has passed an empty one.
        if (labelType == DisplayMode.Label)
            this.view.showWarning(this.currency);
        if (!visible)
            this.view.setVisibility(8);
        // readonly comes from the base class's READONLY parameter.
        this.view.setEnabled(readonly ? false : true);
    }

    private void applyValue()
    {
        // Integer-only items are shown with zero decimals.
        if (this.integerOnly)
            this.view.setValueAndDecimals(this.amount, 0);
        else
            this.view.setValue(this.amount);
        // A NaN amount clears the text, so an empty item shows no value.
        if (Double.isNaN(this.amount))
            this.view.clearText();
    }

    @Override
    public final String getValue()
    {
        return this.view.getValue();
    }

    @Override
    protected final void readFields(DynamicElement dynamicElement)
            throws CodedException
    {
        // Base parameters (readonly, field names, encryption) are read first.
        super.readFields(dynamicElement);
        text = readString(dynamicElement, ParameterName.LABEL, text);
        // readString passes on whatever the parameter holds, so a present LABEL with a null value
        // is turned back into an empty label.
        if (text == null)
            text = "";
        visible = readBoolean(dynamicElement, ParameterName.VISIBLE, visible);
        minAmount = readDouble(dynamicElement, ParameterName.DEC_MIN, minAmount);
        maxAmount = readDouble(dynamicElement, ParameterName.DEC_MAX, maxAmount);
        positiveOnly = readBoolean(dynamicElement, ParameterName.DEC_POSITIVE, positiveOnly);
        integerOnly = readBoolean(dynamicElement, ParameterName.INTEGER, integerOnly);

        ParameterValue currencyMode = dynamicElement
                .getParameter(ParameterName.CURRENCY_MODE);
        if (currencyMode != null)
        {
            // The parameter is an ordinal into CurrencyMode: "0" gives Combo and "3" gives
            // Constant. Non-numeric text throws NumberFormatException, and an index past the last
            // constant throws ArrayIndexOutOfBoundsException.
            int currencyMode2 = Integer.parseInt(currencyMode.getValue());
            this.currencyMode = CurrencyMode.values()[currencyMode2];
        }
        currency = readString(dynamicElement, ParameterName.CURRENCY, currency);

        ParameterValue allowEmpty = dynamicElement
                .getParameter(ParameterName.ALLOW_EMPTY);
        // The mere presence of ALLOW_EMPTY makes the starting amount NaN, even when its value is
        // zero, though DEC_VALUE, read next, still overrides it. Without ALLOW_EMPTY the amount
        // keeps 0.0 unless DEC_VALUE is given.
        if (allowEmpty != null)
        {
            amount = Double.NaN;
            this.allowEmpty = allowEmpty.isNonZero();
        }

        amount = readDouble(dynamicElement, ParameterName.DEC_VALUE, amount);
        formattedCurrency = readString(dynamicElement,
                ParameterName.F_CURRENCY, formattedCurrency);
    }

    @Override
    public final void applyRestrictions(Record record, boolean overrideSecurity)
            throws CodedException
    {
        // The base class applies READONLY, VISIBLE and ALLOW_EMPTY first.
        super.applyRestrictions(record, overrideSecurity);
        CurrencyItem view = this.view;

        ComputedField value = record.getField("VALUE");
        ComputedField currency = record.getField("CURRENCY");

        // CURRENCY is optional. A field without a formula holds a constant, and its value must be
        // a TextValue.
        if (currency != null)
        {

            Expression src = currency.getFormula();
            if (src == null)
            {
                String txtVal = ((TextValue) currency.getValue()).getText();
                view.showWarning(txtVal);
            }
            else
            {
                Value exResultCurrency = src.result();
                if (exResultCurrency.getType() != ValueType.NULL)
                {
                    String currencyName = ((TextValue) exResultCurrency)
                            .getText();
                    // Two calls in a row: first the currency name, then the symbol the registry
                    // maps it to, which is the text left in place after this block.
                    view.showWarning(currencyName);
                    view.showWarning(CurrencyRegistry.getInstance()
                            .getCurrency(currencyName).getSymbol());
                }
                else
                {
                    // A formula yielding NULL blanks the currency text.
                    view.showWarning("");
                }
            }
        }

        // Unlike CURRENCY, VALUE is used without a null check, so the record must contain it; its
        // value or formula result must be a RealValue.
        Expression src = value.getFormula();
        if (src == null)
        {
            view.updateValue(((RealValue) value.getValue()).getDouble());
        }
        else
        {
            Value exResult = src.result();
            // A NULL result clears the field instead of writing a number.
            if (exResult.getType() != ValueType.NULL)
            {
                double amount = ((RealValue) exResult).getDouble();
                view.updateValue(amount);
            }
            else
                view.clearText();
        }
    }

    @Override
    public final void setValue(String value)
    {
        // The parsed text goes through applyValue, so the zero-decimal display for integer-only
        // items and the clearing for NaN apply just as at creation.
        amount = AmountFormatter.parse(value);
        applyValue();
    }

    /**
     * Re-renders the current entered value with the given number of decimals; integer-only items
     * are left untouched and report false. It reads the view rather than the amount field, so the
     * user's input is kept.
     */
    public final boolean adjustAmount(int decimals)
    {
        if (integerOnly)
            return false;
        double amount = view.getDoubleValue();
        this.view.setValueAndDecimals(amount, decimals);
        return true;
    }

    @Override
    public final String getDisplayValue()
    {
        // Returns an empty string for an empty field. Otherwise the value is formatted with zero
        // decimals for integer-only items, or with the decimals the view currently uses.
        if (Double.isNaN(view.getDoubleValue()))
            return "";
        if (integerOnly)
        {
            return AmountFormatter.format(view.getDoubleValue(), 0);
        }
        return AmountFormatter.format(view.getDoubleValue(),
                view.getDecimals());
    }

    /**
     * Leak and Constant modes keep their currency fixed. In Combo or SourceAccount mode, or with
     * no mode at all, the new text replaces the field and is passed to the view.
     */
    public final void setCurrency(String newCurrency)
    {
        if (currencyMode == CurrencyMode.Leak
                || currencyMode == CurrencyMode.Constant)
            return;
        currency = newCurrency;
        view.showWarning(currency);
    }

    /**
     * Returns null when valid, otherwise a localized message. The checks run in order: emptiness
     * first, then zero under DEC_POSITIVE, then the bounds.
     */
    @Override
    public final String validate()
    {
        String msg = null;
        if (!allowEmpty && view.isEmpty())
        {
            msg = ResourceHelper.getFormattedString(
                    StringIds.IDS_EMPTY_FIELD, new String[]
                            { view.getLabel() });
        }
        else
        {
            double amount = view.getDoubleValue();
            // Only exactly zero is caught here; negative input is governed by the negative-entry
            // setting from bindView and by minAmount.
            if (positiveOnly && amount == 0.0D)
            {
                msg = ResourceHelper
                        .getString(StringIds.IDS_PAGE_DYNAMIC_FORM_AMOUNT_MUST_BE_POSITIVE);
            }
            else
            {
                String currencyStr = view.getLabelText();
                // An empty but allowed field holds NaN, so both bound comparisons are false and
                // validation passes. For example, minAmount 10, input 5 and label text "EUR" give
                // the too-small message, with the formatted 10 followed by " EUR".
                if (minAmount > amount)
                {
                    String label = view.getLabel();
                    StringBuilder minAmountStr = new StringBuilder(
                            AmountFormatter.format(minAmount));
                    if (StringUtils.isNotEmpty(currencyStr))
                    {
                        minAmountStr.append(" " + currencyStr);
                    }
                    msg = ResourceHelper
                            .getFormattedString(
                                    StringIds.IDS_PAGE_DYNAMIC_FORM_AMOUNT_TOO_SMALL,
                                    label, minAmountStr.toString());
                }
                else if (maxAmount < amount)
                {
                    String label = view.getLabel();
                    // The upper-bound message is built the same way: the formatted maxAmount, plus
                    // the view's label text when that is non-empty.
                    StringBuilder minAmountStr = new StringBuilder(
                            AmountFormatter.format(maxAmount));
                    if (StringUtils.isNotEmpty(currencyStr))
                    {
                        minAmountStr.append(" " + currencyStr);
                    }
                    msg = ResourceHelper
                            .getFormattedString(
                                    StringIds.IDS_PAGE_DYNAMIC_FORM_AMOUNT_TOO_BIG,
                                    label, minAmountStr.toString());
                }
            }
        }
        return msg;
    }

    @Override
    public final FormItem getItem()
    {
        // bindInfo and the base restriction logic reach the view through this method.
        return this.view;
    }

    /**
     * Returns the LABEL parameter text, which RangeItem puts into its range message.
     */
    public final String getLabel()
    {
        return text;
    }

    public final CurrencyMode getCurrencyMode()
    {
        return currencyMode;
    }

    /**
     * Read from the view, so it may be NaN for an empty field.
     */
    public final double getAmount()
    {
        return view.getDoubleValue();
    }
}
