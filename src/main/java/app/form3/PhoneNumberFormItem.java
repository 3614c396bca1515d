/*
 * Builds a phone number entry form item on a TextWithIconItem widget. readFields takes the label,
 * visibility, length limits, hint, empty permission and initial text from the element. The
 * constructor applies them and shows an add-recipient icon only when a contact action is given. It
 * wires that icon to an AddRecipientClickListener, which refreshes this item's view and passes the
 * action to the form. validate enforces the empty and minimum-length rules, while the maximum
 * length is enforced by an input length filter.
 */
package app.form3;

import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextWithIconItem;
import eu.pelravex.base.system.exceptions.CodedException;

import app.contacts.Action;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import model.Record;

///<summary>
/// Implementation of EDIT text form item
///</summary>
public final class PhoneNumberFormItem extends BaseFormItem {

    private String label;
    private boolean visible = true;
    private String text = "";
    /**
     * Package-visible so that AddRecipientClickListener can refresh it.
     */
    TextWithIconItem view;
    private int minLength = 0;
    /**
     * Defaults to no practical limit; the value goes into the input length filter, not into
     * validate.
     */
    private int maxLength = Integer.MAX_VALUE;
    /**
     * Shown as the hint while the field is empty.
     */
    private String emptyDefaultValue = "";

    //<editor-fold defaultstate="collapsed" desc="Constructor">

    ///<summary>
    /// Loading element from xml-dictionary
    ///</summary>
    ///<exception cref="CodedException" />
    public PhoneNumberFormItem(DynamicElement item, FormView view, Action action, ActionDescriptor d, int rawLayout)
            throws CodedException {
        super(item);
        allowEmpty = false;

        readFields(item);

        Drawable icon = null;
        // Without an action no icon is loaded, and the icon view is hidden further down.
        if (action != null) {
            icon = ResourceHelper.getThemeDrawable(view.getContext(), AttrIds.id_add_recipient);
        }

        this.view = new TextWithIconItem(view, label, text, icon, rawLayout);

        // bind info
        bindInfo(view, d);
        // The listener is attached in every case; when action is null the icon image is hidden
        // below.
        this.view.setOnIconClickListener(new AddRecipientClickListener(this, view, action));
        // The phone input type asks the keyboard for a phone-number layout.
        this.view.setInputType(InputType.TYPE_CLASS_PHONE);
        this.view.addLengthFilter(maxLength);
        this.view.setHint(emptyDefaultValue);

        // other fields
        if (!visible)
            this.view.setVisibility(View.GONE);

        // getIcon may return null, so hiding the icon is guarded.
        if (icon == null) {
            ImageView img = this.view.getIcon();
            if (img != null) {
                img.setVisibility(View.GONE);
            }
        }
        this.view.setText(text);
        this.view.setEnabled(!readonly);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Properties">

    ///<summary>
    /// Get value from this element
    ///</summary>
    @Override
	public final String getValue() {
        return view.getValue();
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
        v = item.getParameter(ParameterName.VISIBLE);
        if (v != null) {
            visible = v.isNonZero();
        }
        v = item.getParameter(ParameterName.MIN_LENGTH);
        if (v != null) {
            minLength = v.getInt();
        }
        v = item.getParameter(ParameterName.MAX_LENGTH);
        if (v != null) {
            maxLength = v.getInt();
        }
        v = item.getParameter(ParameterName.EMPTY_DEFAULT_VALUE);
        if (v != null) {
            emptyDefaultValue = v.getValue();
        }
        v = item.getParameter(ParameterName.ALLOW_EMPTY);
        if (v != null) { // optional parameter
            allowEmpty = v.isNonZero();
        }
        v = item.getParameter(ParameterName.STR_VALUE);
        if (v != null) { // optional parameter
            text = v.getValue();
        }
    }

    ///<summary>
    /// Fill dialog with values from project
    ///</summary>
    ///<exception cref="CodedException" />
    @Override
    public final void applyRestrictions(Record values, boolean clearMode) throws CodedException {
        super.applyRestrictions(values, clearMode);
    }

    ///<summary>
    /// Reloads dynamic data
    ///</summary>
    @Override
	public final void setValue(String value) {
        // Keeps the text field in step with the widget so both hold the new value.
        text = value;
        view.setText(value);
    }

    @Override
	public final String getDisplayValue() {
        return view.getValue();
    }

    @Override
	public final String validate() {
        // The length is read before the allowEmpty test. When empty values are allowed nothing is
        // checked, not even the minimum length.
        int vxLength = view.getValue().length();

        if (allowEmpty) return null;
        // With MIN_LENGTH 9, "" gives the empty message, "12345" gives the too-short message
        // naming 9, and nine digits pass.
        if (vxLength == 0) {

            return ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, view.getLabel());
        } else if (vxLength < minLength) {
            return ResourceHelper.getFormattedString(StringIds.IDS_PAGE_DYNAMIC_FORM_PHONE_NUMBER_TOO_SHORT, view.getLabel(), Integer.toString(minLength));
        }
        return null;
    }

    @Override
	public final FormItem getItem() {
        return view;
    }
    //</editor-fold>

}
