/*
 * A text form item whose content is validated as an email address. readFields collects the label,
 * length limits, initial value, visibility and ALLOW_EMPTY, and the constructor then builds a
 * TextWithIconItem from them. Its icon appears only when a contact action is supplied and triggers
 * ActionClickListener. applyRestrictions fills the text from the record's VALUE field, and
 * validate checks emptiness, minimum length and address format in that order.
 */
package app.form3;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import computation.ComputedField;

import app.contacts.Action;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.system.exceptions.CodedException;

import expression.Expression;

import model.Record;

public final class TextInputField extends BaseFormItem {
    /**
     * Package-private so that ActionClickListener can refresh it.
     */
    TextWithIconItem input;

    /**
     * liczba znaków
     */
    private int maxLength = Integer.MAX_VALUE;

    /**
     * Enforced only when empty input is not allowed.
     */
    private int minLength = 0;
    private String label;
    /**
     * The initial or last set text. Typing does not change it, and silent applyRestrictions calls
     * write only while it is "".
     */
    private String value = "";
    private boolean visible = true;

    public TextInputField(DynamicElement element, FormView parent, ActionDescriptor action, int globalIdx, Action contactAction) throws CodedException {
        super(element);
        // Empty input is allowed by default; ALLOW_EMPTY can turn this off.
        allowEmpty = true;
        readFields(element);
        Drawable icon = null;
        // An icon is loaded only when a contact action is supplied.
        if (contactAction != null) {
            icon = ResourceHelper.getThemeDrawable(parent.getContext(), AttrIds.id_add_recipient);
        }
        input = new TextWithIconItem(parent, label, value, icon, globalIdx);
        bindInfo(parent, action);
        input.setOnIconClickListener(new ActionClickListener(this,parent,contactAction));
        // Caps typing at maxLength characters, so MAX_LENGTH 20 allows at most 20; by default
        // there is no practical limit.
        input.addLengthFilter(maxLength);
        input.setEnabled(!readonly);
        if (!visible) {
            input.setVisibility(View.GONE);
        }
        // Without an icon, the icon view is hidden so it takes no space.
        if (icon == null) {
            ImageView iconView = input.getIcon();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        }
        // Asks for a text keyboard in its email-address variation.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public final String getValue() {
        return input.getValue();
    }


    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        ParameterValue param = element.getParameter(ParameterName.LABEL);
        if (param != null) {
            label = param.getValue();
        }
        param = element.getParameter(ParameterName.MAX_LENGTH);
        if (param != null) {
            maxLength = param.getInt();
        }
        param = element.getParameter(ParameterName.MIN_LENGTH);
        if (param != null) {
            minLength = param.getInt();
        }
        param = element.getParameter(ParameterName.STR_VALUE);
        if (param != null) {
            value = param.getValue();
        }
        param = element.getParameter(ParameterName.VISIBLE);
        if (param != null) {
            visible = param.isNonZero();
        }

        param = element.getParameter(ParameterName.ALLOW_EMPTY);
        if (param != null) {
            allowEmpty = param.isNonZero();
        }
    }

    @Override
    public final void applyRestrictions(Record masterRecord, boolean silent) throws CodedException {
        super.applyRestrictions(masterRecord, silent);
        TextWithIconItem textField = input;
        ComputedField field = masterRecord.getField("VALUE");
        Expression expression = field.getFormula();
        // For example, a silent call with value "abc" leaves the text alone, while a non-silent
        // call overwrites it.
        if (!silent || value.equals("")) {
            if (expression == null) {
                // Without a formula, the field's stored value is shown.
                textField.setText(field.getValue().toString());
            } else {
                textField.setText(expression.result().toString());
            }
        }
    }


    @Override
    public final void setValue(String value) {
        this.value = value;
        // The text is stored and written to the input at once.
        input.setText(this.value);
    }

    @Override
    public final String getDisplayValue() {
        return input.getValue();
    }

    @Override
    public final String validate() {
        String str = input.getValue();
        int len = str.length();
        // Both length checks run only when empty is not allowed; with allowEmpty true an empty
        // string is accepted without the email check.
        if (!allowEmpty && len == 0) {
            return ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{input.getLabel()});
        } else if (!allowEmpty && len < minLength) {
            String lengthText = Integer.toString(minLength);
            return ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DYNAMIC_FORM_TEXT_TOO_SHORT, input.getLabel(), lengthText);
        } else {
            // Email validation runs on non-empty input whenever both length checks pass.
            boolean isValidEmail = len == 0 || Patterns.EMAIL_ADDRESS.matcher(str).matches();
            if (!isValidEmail) {
                return ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DYNAMIC_FORM_INVALID_EMAIL, new String[]{input.getLabel()});
            }
        }

        // Null means the input is valid.
        return null;
    }

    @Override
    public final FormItem getItem() {
        return input;
    }
}
