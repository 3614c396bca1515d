/*
 * Shows a text input configured from element parameters: label, initial text, length limits, input
 * type, visibility and an optional validator. The constructor reads the parameters and builds the
 * widget; when a callback is supplied, it shows a themed icon whose click goes through
 * TextClickListener. applyRestrictions can overwrite the text from the record's VALUE field, and
 * getValue reads the widget, so typed text wins over the stored strValue. validate checks
 * emptiness, minimum length and the validator in that order and returns the first message.
 */
package app.form3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import app.contacts.Action;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import model.Record;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import computation.ComputedField;
import expression.Expression;
import validation.Validator;
import validation.ValidatorFactory;
import validation.ValidatorType;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.system.exceptions.CodedException;

public final class TextBoxFormItem extends BaseFormItem {
    /**
     * Package-visible so that TextClickListener can refresh it.
     */
    TextWithIconItem input;
    private String label;
    /**
     * Integer.MAX_VALUE acts as no limit when MAX_LENGTH is absent.
     */
    private int maxLength = Integer.MAX_VALUE;
    private int minLength = 0;
    private boolean numbersOnly = false;
    private boolean password = false;
    private boolean multiline = false;
    /**
     * Initial or last set text; applyRestrictions tests it to decide whether keepOld may preserve
     * the current widget text.
     */
    private String strValue = "";
    private boolean visible = true;
    private Validator validator = null;

    public TextBoxFormItem(DynamicElement dynamicElement, FormView formContext, ActionDescriptor descriptor, int i, Action callback) throws CodedException {
        super(dynamicElement);
        // Empty text is allowed by default; this is set before readFields so that ALLOW_EMPTY can
        // override it.
        this.allowEmpty = true;
        this.readFields(dynamicElement);
        Drawable icon = null;
        // The icon is loaded only when a callback exists; without one, the icon view is hidden
        // further down, though the click listener is still attached.
        if (callback != null) {
            Context visualContext = formContext.getContext();
            int iconId = AttrIds.id_add_recipient;
            icon = ResourceHelper.getThemeDrawable(visualContext, iconId);
        }

        this.input = new TextWithIconItem(formContext, this.label, this.strValue, icon, i);
        this.bindInfo(formContext, descriptor);
        this.input.setOnIconClickListener(new TextClickListener(this, formContext, callback));
        this.input.addLengthFilter(this.maxLength);
        this.input.setEnabled(!this.readonly);
        if (!this.visible) {
            this.input.setVisibility(View.GONE);
        }

        if (icon == null) {
            ImageView imageView = this.input.getIcon();
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }

        // Builds the value for setInputType: base 1 for text or 2 for numbers only, then the bit
        // 128 is OR-ed in for password and 131072 for multiline. Example: numbers only with
        // password gives 2 | 128 = 130.
        int inputType = 1;
        if (this.numbersOnly) {
            inputType = 2;
        }

        if (this.password) {
            inputType |= 128;
        }

        if (this.multiline) {
            inputType |= 131072;
            // Multiline also needs single-line mode turned off on the edit text itself.
            this.input.getEditText().setSingleLine(false);
        }

        this.input.setInputType(inputType);
        // Masking is applied through the transformation method as well as through the input type.
        if (this.password) {
            this.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        ParameterValue parameter = element.getParameter(ParameterName.LABEL);
        if (parameter != null) {
            this.label = parameter.getValue();
        }

        parameter = element.getParameter(ParameterName.MAX_LENGTH);
        if (parameter != null) {
            this.maxLength = parameter.getInt();
        }

        parameter = element.getParameter(ParameterName.MIN_LENGTH);
        if (parameter != null) {
            this.minLength = parameter.getInt();
        }

        parameter = element.getParameter(ParameterName.NUMBERS_ONLY);
        if (parameter != null) {
            this.numbersOnly = parameter.isNonZero();
        }

        parameter = element.getParameter(ParameterName.PASSWORD);
        if (parameter != null) {
            this.password = parameter.isNonZero();
        }

        parameter = element.getParameter(ParameterName.MULTILINE);
        if (parameter != null) {
            this.multiline = parameter.isNonZero();
        }

        parameter = element.getParameter(ParameterName.STR_VALUE);
        if (parameter != null) {
            this.strValue = parameter.getValue();
        }

        parameter = element.getParameter(ParameterName.VISIBLE);
        if (parameter != null) {
            this.visible = parameter.isNonZero();
        }

        parameter = element.getParameter(ParameterName.ALLOW_EMPTY);
        if (parameter != null) {
            this.allowEmpty = parameter.isNonZero();
        }

        parameter = element.getParameter(ParameterName.VALIDATION_ALGORITHM);
        if (parameter != null) {
            // The parameter is an ordinal into ValidatorType, so a value outside its range throws
            // ArrayIndexOutOfBoundsException.
            this.validator = ValidatorFactory.create(ValidatorType.values()[parameter.getInt()]);
        }

    }

    /**
     * Requires a VALUE field in the record. Unless keepOld is true and strValue is non-empty, the
     * widget text is replaced by the formula result or, without a formula, by the field's stored
     * value; strValue itself is not updated.
     */
    @Override
    public final void applyRestrictions(Record parentRecord, boolean keepOld) throws CodedException {
        super.applyRestrictions(parentRecord, keepOld);
        TextWithIconItem field = this.input;
        ComputedField computedField = parentRecord.getField("VALUE");
        Expression formula = computedField.getFormula();
        if (!keepOld || this.strValue.equals("")) {
            if (formula == null) {
                field.setText(computedField.getValue().toString());
            } else {
                field.setText(formula.result().toString());
            }
        }

    }


    @Override
    public final void setValue(String value) {
        this.strValue = value;
        this.input.setText(this.strValue);
    }

    @Override
    public final String getValue() {
        return this.input.getValue();
    }

    @Override
    public final String getDisplayValue() {
        return this.input.getValue();
    }

    /**
     * Returns the first failing check's message, or null. Minimum length is enforced only when
     * empty text is not allowed: with minLength 5, "abc" gives the too-short message naming the
     * label and 5, but with allowEmpty true it goes straight to the validator. A validator message
     * is used as a format string with the label as its argument.
     */
    @Override
    public final String validate() {
        String errorMessage = null;
        int length = this.input.getValue().length();
        if (!this.allowEmpty && length == 0) {
            errorMessage = ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{this.input.getLabel()});
        } else if (!this.allowEmpty && length < this.minLength) {
            errorMessage = ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DYNAMIC_FORM_TEXT_TOO_SHORT, this.input.getLabel(), Integer.toString(this.minLength));
        } else if (this.validator != null) {
            errorMessage = this.validator.validate(this.input.getValue());
            if (errorMessage != null) {
                errorMessage = String.format(errorMessage, this.input.getLabel());
            }
        }

        return errorMessage;
    }

    @Override
    public final FormItem getItem() {
        return this.input;
    }
}
