/*
 * Shows a spinner of accounts for the user to pick one from, and uses each account's title as its
 * id. Construction reads the element parameters and builds the spinner. It takes the candidate
 * titles from the ACCOUNTS parameter or from the provider filtered by CAPABILITY, then preselects
 * the stored value. refreshItems rebuilds the adapter from accountIds and drops titles the
 * provider lacks; once applyRestrictions has received an ITEMS array, it also drops titles outside
 * that list. filteredIds and the adapter stay index-aligned, which the selection code relies on,
 * and getValue and validation read the spinner's current selection, not the stored value field.
 */
package app.form3;

import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import accountmodel.Account;
import accountmodel.AccountDescriptor;
import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.products.ServiceCalls;
import model.Record;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;
import computation.ComputedField;
import expression.Expression;
import value.ArrayValue;
import value.TextValue;
import value.Value;
import value.ValueType;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import ui.form.spinner.SpinnerFormItem;

public final class AccountSelectFormItem extends BaseFormItem {
    private String label;
    private SpinnerFormItem itemList;
    private boolean visible = true;
    private String value = "";
    /**
     * Candidate account titles, from the ACCOUNTS parameter or, when that is absent, built in init
     * from the provider; filtering writes into filteredIds instead of narrowing this array.
     */
    private String[] accountIds;
    private AccountDescriptor accountProvider;
    private String emptyText = "";
    private boolean useCustomLabel;
    /**
     * Capability code passed to filterToArray, read from CAPABILITY; readFields rejects it when
     * ACCOUNTS is also given.
     */
    private byte capability = 0;
    /**
     * Titles allowed by the last ITEMS array; refreshItems consults them only after filterEnabled
     * has been set true.
     */
    private HashSet allowedIds = new HashSet();
    private boolean filterEnabled = false;
    /**
     * Titles currently in the adapter, in adapter order, so spinner position i holds
     * filteredIds[i].
     */
    private String[] filteredIds;

    public AccountSelectFormItem(DynamicElement element, FormView formView, ActionDescriptor action, int index, AccountDescriptor accounts) throws CodedException {
        this(element, formView, action, index, accounts, (byte)0);
    }

    private AccountSelectFormItem(DynamicElement element, FormView formView, ActionDescriptor action, int index, AccountDescriptor accounts, byte marker) throws CodedException {
        super(element);
        // A selection is required by default; this is set before readFields so that ALLOW_EMPTY
        // can override it.
        this.allowEmpty = false;
        this.accountProvider = accounts;
        this.useCustomLabel = false;
        // Fields must be read before init, since init uses label, emptyText, accountIds,
        // capability and value.
        this.readFields(element);
        this.init(formView, action, index);
    }

    /**
     * Builds the spinner, resolves the account source, fills the list and preselects value;
     * readonly and visibility are applied last, after the items exist.
     */
    private void init(FormView formView, ActionDescriptor action, int index) {
        this.itemList = new SpinnerFormItem(formView, this.label, index);
        this.itemList.showWarning(this.emptyText);
        this.bindInfo(formView, action);

        try {
            // The provider from the service lookup replaces the one passed to the constructor; if
            // the lookup throws, the error is reported and the constructor argument stays in use.
            this.accountProvider = (AccountDescriptor)ServiceCalls.lookup("AA", "ACC");
        } catch (Exception e) {
            ErrorReporter.showError(e, 108125);
        }

        // Titles come from the provider only when no ACCOUNTS list was given, filtered by
        // capability, which is 0 unless CAPABILITY was set.
        if(this.accountIds == null) {
            Account[] accounts = (Account[])this.accountProvider.filterToArray(this.capability);
            this.accountIds = new String[accounts.length];

            for(int i = 0; i < accounts.length; ++i) {
                this.accountIds[i] = accounts[i].getTitle();
            }
        }

        this.refreshItems();
        // value starts as "" so this runs even without STR_VALUE; the search stops at the first
        // title equal to value, and a value matching no title clears the selection with position
        // -1.
        if(this.value != null) {
            boolean found = false;

            for(int i = 0; i < this.filteredIds.length && !found; ++i) {
                if(this.value.equals(this.filteredIds[i])) {
                    this.itemList.selectPosition(i);
                    found = true;
                }
            }

            if(!found) {
                this.itemList.selectPosition(-1);
            }
        }

        if(this.readonly) {
            this.itemList.setEnabled(false);
        }

        if(!this.visible) {
            this.itemList.setVisibility(8);
        }

    }

    /**
     * Rebuilds filteredIds and the adapter together so they stay index-aligned. Example: with
     * accountIds [A, B, C], a provider holding A and C, and filtering on with allowed {C}, B is
     * dropped as unknown and A as not allowed, leaving filteredIds [C] and one adapter entry at
     * position 0. Callers that must keep a selection read it before this call and reselect after
     * it, as applyRestrictions does.
     */
    private void refreshItems() {
        List ids = new ArrayList();
        if(this.accountIds != null) {
            for(int i = 0; i < this.accountIds.length; ++i) {
                if(this.accountProvider.containsKey(this.accountIds[i]) && (!this.filterEnabled || this.allowedIds.contains(this.accountIds[i]))) {
                    ids.add(this.accountIds[i]);
                }
            }
        }

        this.filteredIds = (String[])ids.toArray(new String[0]);
        this.itemList.getSpinnerAdapter().clear();
        int count = this.filteredIds.length;

        for(int i = 0; i < count; ++i) {
            String id = this.filteredIds[i];
            // The account is looked up by the same title that passed containsKey above and stored
            // as the LabeledValue's value, which getValue and getAccount read back.
            Account account = this.accountProvider.getAccountByKey(id);
            String text;
            // With a custom label the entry shows the account code; otherwise the navigation
            // handler builds the text from the account.
            if(this.useCustomLabel) {
                eMobileBankingApp.getInstance().getNavigationHandler();
                boolean customLabel = this.useCustomLabel;
                text = account.getCode();
            } else {
                text = eMobileBankingApp.getInstance().getNavigationHandler().getItemText(account);
            }

            LabeledValue item = new LabeledValue(text, account);
            this.itemList.getSpinnerAdapter().add(item);
        }

    }

    /**
     * Reads each optional parameter and keeps the field's default when it is absent. ACCOUNTS is
     * read before CAPABILITY so that the pair can be detected: giving both reports coded error
     * 83/5499, since init uses the capability only when no list is given.
     */
    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        ParameterValue param = element.getParameter(ParameterName.LABEL);
        if(param != null) {
            this.label = param.getValue();
        }

        param = element.getParameter(ParameterName.VISIBLE);
        if(param != null) {
            this.visible = param.isNonZero();
        }

        param = element.getParameter(ParameterName.STR_VALUE);
        if(param != null) {
            this.value = param.getValue();
        }

        param = element.getParameter(ParameterName.ACCOUNTS);
        if(param != null) {
            this.accountIds = param.getArray();
        }

        param = element.getParameter(ParameterName.CAPABILITY);
        if(param != null && this.accountIds != null) {
            ErrorReporter.throwCodedError(83, 5499L);
        }

        if(param != null) {
            this.capability = param.getByte();
        }

        param = element.getParameter(ParameterName.EMPTY_TEXT);
        if(param != null) {
            this.emptyText = param.getValue();
        }

        param = element.getParameter(ParameterName.ALLOW_EMPTY);
        if(param != null) {
            this.allowEmpty = param.isNonZero();
        }

    }

    /**
     * The VALUE formula sets the selection unless keepOld is true and a non-empty value is already
     * stored, and a NULL result changes nothing. An ITEMS formula that yields an array turns
     * filtering on with its texts as the allowed titles; any other result leaves the list as it
     * was.
     */
    @Override
    protected final void applyRestrictions(Record record, boolean keepOld) throws CodedException {
        super.applyRestrictions(record, keepOld);
        if(!keepOld || StringUtils.isNullOrEmpty(this.value)) {
            Expression formula = record.getField("VALUE").getFormula();
            if(formula != null) {
                Value result = formula.result();
                if(result.getType() != ValueType.NULL) {
                    this.setValue(result.toString());
                }
            }
        }

        ComputedField itemsField = record.getField("ITEMS");
        if(itemsField != null) {
            Expression formula = itemsField.getFormula();
            if(formula != null) {
                Value result = formula.result();
                if(result.getType() == ValueType.ARRAY) {
                    // restrict the offered accounts to the computed list
                    this.filterEnabled = true;
                    // The array's elements are cast to TextValue, so the ITEMS formula must
                    // produce text entries.
                    TextValue[] items = (TextValue[])((ArrayValue)result).getValue();
                    // Cleared so that each ITEMS result replaces the allowed set instead of
                    // extending it.
                    this.allowedIds.clear();

                    for(int i = 0; i < items.length; ++i) {
                        this.allowedIds.add(items[i].getText());
                    }

                    // The current selection is read before refreshItems rebuilds the adapter and
                    // is then restored by title; a title that is no longer allowed leaves nothing
                    // selected.
                    String selected = this.getValue();
                    this.refreshItems();
                    if(!this.allowedIds.contains(selected)) {
                        this.itemList.selectPosition(-1);
                    } else {
                        // The loop does not stop at a match, so with duplicate titles the last one
                        // ends up selected.
                        for(int i = 0; i < this.filteredIds.length; ++i) {
                            if(this.filteredIds[i].equals(selected)) {
                                this.itemList.selectPosition(i);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Stores value and selects the last adapter entry whose account title equals it; null or an
     * unknown title selects position -1. The loop uses filteredIds.length as the adapter size and
     * relies on refreshItems having built the two together.
     */
    @Override
    public final void setValue(String value) {
        this.value = value;
        int count = this.filteredIds.length;
        int position = -1;

        for(int i = 0; i < count; ++i) {
            LabeledValue item = (LabeledValue)this.itemList.getSpinnerAdapter().getItem(i);
            String id = ((Account)item.getValue()).getTitle();
            position = value != null && value.compareTo(id) == 0?i:position;
        }

        this.itemList.selectPosition(position);
    }

    public final void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.itemList.setItemSelectedListener(listener);
    }

    /**
     * Returns the selected account's title, or null when nothing is selected; the stored value
     * field is not consulted.
     */
    @Override
    public final String getValue() {
        return this.itemList.getSelectedValue() != null?((Account)this.itemList.getSelectedValue()).getTitle():null;
    }

    @Override
    public final String getDisplayValue() {
        return this.getValue();
    }

    /**
     * Returns a formatted empty-field message naming the spinner label when a selection is
     * required but none exists, otherwise null.
     */
    @Override
    public final String validate() {
        return !this.allowEmpty && this.getValue() == null?ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{this.itemList.getLabel()}):null;
    }

    @Override
    public final FormItem getItem() {
        return this.itemList;
    }

    /**
     * Returns the selected Account itself, or null when nothing is selected.
     */
    public final Account getAccount() {
        return (Account)this.itemList.getSelectedValue();
    }
}
