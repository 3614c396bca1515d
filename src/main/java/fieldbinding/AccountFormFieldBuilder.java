/*
 * Extends the generic form field builder with account fields: a source account selector, a
 * destination account spinner, a typed destination field and a money box group, and passes every
 * other element code to the base builder. Each account picker is registered in the shared field
 * map, given a value-store record whose VALUE is taken from the widget or bound from the element's
 * F_VALUE parameter, and hooked to a selection listener. Those listeners call
 * refreshAccountSelection on every selection. It refills the kept money box list with the chosen
 * accounts' currencies, hands the source value to the destination spinner as its excluded account,
 * and, when the source view changed, pushes the source currency to every amount field the base
 * class collected.
 */
package fieldbinding;

import app.util.StringUtils;

import android.widget.AdapterView;

import app.config4.CurrencyRegistry;

import app.form.DynamicElement;
import app.form.ElementCode;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FieldOption;
import app.form.model.FormView;
import app.form3.AccountSelectFormItem;
import app.form3.AccountSpinnerField;
import app.form3.AmountItem;
import app.form3.ComboFormItem;
import app.form3.CurrencyMode;
import app.form3.FormItemEntry;
import app.form3.TextField;
import app.contacts.Action;
import app.products.ServiceLocator;
import app.session2.ActionStore;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import engine.Engine;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import ui.form.spinner.SpinnerFormItem;

import value.TextValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Only one source and one destination account field are tracked: building a second element of the
 * same code replaces sourceAccount or destAccount and its view id, so refreshAccountSelection then
 * works with the latest one.
 */
public final class AccountFormFieldBuilder extends FormFieldBuilder {
    protected AccountSelectFormItem sourceAccount;
    /**
     * View id drawn from formModel.next() for the source selector; refreshAccountSelection
     * compares the triggering AdapterView's id against it to decide whether to push currencies. It
     * stays 0 until a SRC_ACCOUNT element is built.
     */
    protected int sourceViewId;
    protected AccountSpinnerField destAccount;
    protected int destViewId;
    /**
     * Group item kept by buildFieldGroup; while it is null, refreshAccountSelection skips
     * refilling the currency list.
     */
    protected ComboFormItem accountList;

    public AccountFormFieldBuilder(FormView context, Engine valueStore, SequenceCounter model, ActionStore provider, LinkedHashMap fieldMap) {
        super(context, valueStore, model, provider, fieldMap);
    }

    /**
     * Builds the group as the base class does and keeps the resulting ComboFormItem so later
     * account selections can refill it. The base createField also calls this.buildFieldGroup, so
     * the item is kept on either path, and a second MONEYBOX replaces it.
     */
    @Override
    protected final FieldDescriptor buildFieldGroup(DynamicElement element, String elementId) throws CodedException {
        FieldDescriptor result = super.buildFieldGroup(element, elementId);
        this.accountList = (ComboFormItem)result.getDescriptor();
        return result;
    }

    /**
     * Handles the four account-related codes itself and hands every other code to the base
     * createField with the same force flag. Returns null when the element has no screen code and
     * force is false: an SRC_ACCOUNT element with an empty screen code then produces no widget, no
     * record and no listener.
     */
    @Override
    public final FieldDescriptor createField(DynamicElement element, boolean force) throws CodedException {
        FieldDescriptor result;
        if (!StringUtils.isNullOrEmpty(element.getScreenCode()) || force) {
            ElementCode elementCode = element.getElementCode();
            String elementId = element.getElementId();

            switch (elementCode) {
                case SRC_ACCOUNT: {
                    AccountDescriptor accountDescriptor = ServiceLocator.getAccountsService();
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    // The view id is kept so refreshAccountSelection can tell a source selection
                    // from a destination one by comparing view ids.
                    sourceViewId = this.formModel.next();
                    sourceAccount = new AccountSelectFormItem(element, this.context, actionDescriptor,
                            sourceViewId, accountDescriptor);
                    this.fieldMap.put(elementId, new FormItemEntry(sourceAccount, false));
                    AccountSelectFormItem sourceItem = sourceAccount;
                    // The record is created before flags, VALUE and ITEMS are attached to it
                    // below.
                    this.valueStore.addRecord(elementId);
                    this.applyFieldFlags(element, elementId);
                    // Without F_VALUE the widget's current value seeds VALUE; with it, the
                    // parameter string is bound to VALUE instead of a fixed value being stored.
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        String value = sourceItem.getValue();
                        this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
                    } else {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                        this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                    }
                    if (element.getParameter(ParameterName.F_ITEMS) != null) {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_ITEMS);
                        this.valueStore.bind(paramValue.getValue(), elementId, "ITEMS");
                    }
                    // The listener is attached after VALUE is set, so its first callback compares
                    // against the stored value and writes and refreshes only when the selection
                    // differs.
                    sourceItem.setOnItemSelectedListener(new SourceAccountSelectListener(this, elementId, sourceItem));
                    result = new FieldDescriptor(elementId, sourceAccount, SelectionMode.SINGLE);
                    break;
                }
                // Built the same way as SRC_ACCOUNT, but with an AccountSpinnerField kept in
                // destAccount and destViewId and a DestAccountSelectListener.
                case DEST_ACCOUNT_CMB: {
                    AccountDescriptor accountDescriptor = ServiceLocator.getAccountsService();
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    destViewId = this.formModel.next();
                    destAccount = new AccountSpinnerField(element, this.context, actionDescriptor,
                            destViewId, accountDescriptor);
                    this.fieldMap.put(elementId, new FormItemEntry(destAccount, false));
                    AccountSpinnerField destItem = destAccount;
                    this.valueStore.addRecord(elementId);
                    this.applyFieldFlags(element, elementId);
                    if (element.getParameter(ParameterName.F_VALUE) == null) {
                        String value = destItem.getValue();
                        this.valueStore.setProperty(new TextValue(value), elementId, "VALUE");
                    } else {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_VALUE);
                        this.valueStore.bind(paramValue.getValue(), elementId, "VALUE");
                    }
                    if (element.getParameter(ParameterName.F_ITEMS) != null) {
                        ParameterValue paramValue = element.getParameter(ParameterName.F_ITEMS);
                        this.valueStore.bind(paramValue.getValue(), elementId, "ITEMS");
                    }
                    destItem.setOnItemSelectedListener(new DestAccountSelectListener(this, elementId, destItem));
                    result = new FieldDescriptor(elementId, destAccount, SelectionMode.SINGLE);
                    break;
                }
                // Goes through this.buildFieldGroup, the override above, so the group item is kept
                // in accountList.
                case MONEYBOX: {
                    result = this.buildFieldGroup(element, elementId);
                    break;
                }
                // A typed destination: a text field with contact info from dataProvider, bound
                // like a TEXTBOX. It is not kept in destAccount, so refreshAccountSelection
                // ignores it.
                case DEST_ACCOUNT_TXT: {
                    Action action = this.dataProvider.getContactInfo(elementId);
                    ActionDescriptor actionDescriptor = this.dataProvider.getActionRequest(elementId);
                    TextField textField = new TextField(element, this.context, action, actionDescriptor,
                            this.formModel.next());
                    this.fieldMap.put(elementId, new FormItemEntry(textField, false));
                    this.bindSimpleField(element, elementId, textField);
                    result = new FieldDescriptor(elementId, textField, SelectionMode.SINGLE);
                    break;
                }
                // The base method repeats the screen-code check, which passes again because it
                // already passed here.
                default: {
                    result = super.createField(element, force);
                    break;
                }
            }
        } else {
            result = null;
        }

        return result;
    }

    // Rebuilds the account list from the selected accounts and, when the source account changed,
    // pushes its currency to the amount fields.
    protected final void refreshAccountSelection(AdapterView view) {
        // account stays null unless a source selector exists, and the currency push at the end
        // depends on that.
        Account account = null;
        // The list gets at most two options, the source currency first and then the destination
        // currency when it differs. Source EUR with destination USD gives [EUR, USD]; EUR with EUR
        // gives [EUR]; no source with destination USD gives [USD], because equals(null) is false.
        if (this.accountList != null) {
            List list = new ArrayList();
            String sourceValue;
            if (this.sourceAccount != null) {
                sourceValue = this.sourceAccount.getAccount().getMoney().getCurrency();
                list.add(new FieldOption(sourceValue, FieldOption.VALUE_ZERO));
            } else {
                sourceValue = null;
            }

            if (this.destAccount != null) {
                Account selectedAccount = (Account)((SpinnerFormItem)this.destAccount.getItem()).getSelectedValue();
                if (selectedAccount != null) {
                    String destValue = selectedAccount.getMoney().getCurrency();
                    if (!destValue.equals(sourceValue)) {
                        list.add(new FieldOption(destValue, FieldOption.VALUE_ZERO));
                    }
                }
            }

            // The list is refilled on every call, even when neither account is available and it is
            // empty.
            this.accountList.fillFromAccounts(list);
        }

        if (this.sourceAccount != null) {
            account = this.sourceAccount.getAccount();
            if (this.destAccount != null && this.sourceAccount != null) {
                String selectedSourceValue = this.sourceAccount.getValue();
                // The source selector's current value is handed to the destination spinner as its
                // excluded account, and this is redone after a selection in either field.
                this.destAccount.setExcludedAccount(selectedSourceValue);
            }
        }

        if (this.destAccount != null) {
            FormItem formItem = destAccount.getItem();
            if (formItem != null) {
                SpinnerFormItem spinnerItem = (SpinnerFormItem) formItem;
                spinnerItem.getSelectedValue();
            }
        }

        // Currencies are pushed only when the call came from the source selector's view; a
        // destination selection only refreshes the list and the exclusion above.
        if (view.getId() == this.sourceViewId && account != null) {
            String currencyCode = account.getCurrencyCode();
            // The registry's digit count for the source currency is passed on: for a currency with
            // 2 digits, each SourceAccount-mode amount field gets adjustAmount(2).
            int decimals = CurrencyRegistry.getInstance().getCurrency(currencyCode).getDigits();
            Iterator iterator = this.fields.iterator();

            while (iterator.hasNext()) {
                // fields holds only the AmountItem objects added by the base AMOUNT case, so the
                // cast matches what the base class collects.
                AmountItem amountField = (AmountItem)iterator.next();
                if (amountField.getCurrencyMode() == CurrencyMode.SourceAccount) {
                    amountField.adjustAmount(decimals);
                }

                // setCurrency applies to every amount field whatever its mode; only the
                // adjustAmount call depends on CurrencyMode.SourceAccount.
                amountField.setCurrency(currencyCode);
            }
        }

    }
}
