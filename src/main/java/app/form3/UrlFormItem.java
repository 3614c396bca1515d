/*
 * Shows a labelled, underlined link and opens its destination when tapped. The constructor reads
 * the label, destination and link label, builds the label item and stores the destination through
 * setValue; UrlClickListener opens whatever getValue returns. applyRestrictions may replace the
 * destination from the record's VALUE field. setValue shows the link label only while the
 * destination still equals the one read from the element.
 */
package app.form3;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.webkit.URLUtil;

import app.config4.UrlFieldConfig;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import model.Record;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import computation.ComputedField;
import expression.Expression;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class UrlFormItem extends BaseFormItem {
    UrlFieldConfig urlHelper;
    private String label;
    private String url;
    private String linkLabel;
    /**
     * Destination as read from URL_DESTINATION; unlike url it is not reassigned later, so setValue
     * can tell whether the current destination is the original one.
     */
    private String originalUrl;
    private boolean visible = true;
    private LabelFormItem formItem;

    public UrlFormItem(DynamicElement element, FormView formView, ActionDescriptor action, int index) throws CodedException {
        super(element);
        this.urlHelper = (UrlFieldConfig)eMobileBankingApp.getModules().get(UrlFieldConfig.configName);
        this.readFields(element);
        String displayText = this.url;
        SpannableString text;
        // The initial display text is the link label only when URLUtil accepts that label as a
        // valid URL; otherwise it is the destination.
        if(this.linkLabel != null && URLUtil.isValidUrl(this.linkLabel)) {
            displayText = this.linkLabel;
        }

        text = new SpannableString(displayText.toString());
        // Underlines the whole display text, from index 0 to its length.
        text.setSpan(new UnderlineSpan(), 0, displayText.toString().length(), 0);
        this.formItem = new LabelFormItem(formView, this.label, text, index, LayoutIds.pelravex_item_url_field);
        // Calling setValue here stores the destination url (the label only when no url was given),
        // and getValue and clicks return it.
        this.setValue(this.url != null ? this.url : displayText);
        this.formItem.getRootView().setOnClickListener(new UrlClickListener(this, formView));
        this.bindInfo(formView, action);
        if(!this.visible) {
            this.formItem.setVisibility(8);
        }

    }

    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        ParameterValue param = element.getParameter(ParameterName.LABEL);
        if(param != null) {
            this.label = param.getValue();
        }

        param = element.getParameter(ParameterName.URL_DESTINATION);
        if(param != null) {
            this.url = param.getValue();
            this.originalUrl = param.getValue();
        }

        param = element.getParameter(ParameterName.URL_LABEL);
        if(param != null) {
            this.linkLabel = param.getValue();
        }

        param = element.getParameter(ParameterName.VISIBLE);
        if(param != null) {
            this.visible = param.isNonZero();
        }

    }

    /**
     * Replaces the destination from the VALUE field, using the formula result when there is one
     * and the stored field value otherwise; when keepOld is true and the destination is non-empty,
     * the destination is kept.
     */
    @Override
    protected final void applyRestrictions(Record record, boolean keepOld) throws CodedException {
        super.applyRestrictions(record, keepOld);
        if(!keepOld || this.url.equals("")) {
            ComputedField field = record.getField("VALUE");
            Expression formula = field.getFormula();
            if(formula == null) {
                this.setValue(field.getValue().toString());
            } else {
                this.setValue(formula.result().toString());
            }
        }

    }

    @Override
    public final String getValue() {
        return this.url;
    }

    @Override
    public final String getDisplayValue() {
        return this.url;
    }

    /**
     * Example: destination x with link label Pay shows Pay; after a VALUE formula yields y, the
     * field shows y, and setting x again brings Pay back.
     */
    @Override
    public final void setValue(String value) {
        this.url = value;
        // the original destination is shown with its link label, if one is given
        if(this.originalUrl != null && this.url.equals(this.originalUrl) && StringUtils.isNotEmpty(this.linkLabel)) {
            UrlFieldConfig helper = this.urlHelper;
            UrlFieldConfig.setFieldText(this.formItem.getLabelView(), this.linkLabel);
        } else {
            UrlFieldConfig helper = this.urlHelper;
            UrlFieldConfig.setFieldText(this.formItem.getLabelView(), this.url);
        }

    }

    /**
     * Returns the empty-field message with the item's label when the destination is empty and
     * empty is not allowed; otherwise null.
     */
    @Override
    public final String validate() {
        int length = this.url.length();
        return !this.allowEmpty && length == 0?ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{this.formItem.getLabel()}):null;
    }

    @Override
    public final FormItem getItem() {
        return this.formItem;
    }
}
