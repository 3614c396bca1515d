/*
 * An account picker for dynamic forms. readFields builds the list of account titles, either from
 * an explicit ACCOUNTS array or from the AccountDescriptor, optionally filtered by CAPABILITY.
 * populateSpinner then derives visibleAccounts and refills the spinner adapter in the same order,
 * so a spinner position is an index into visibleAccounts. Because of that, each refill is followed
 * by reselecting the current title, or -1 when it is gone. applyRestrictions, setExcludedAccount
 * and setValue drive this cycle, and the field's value is the selected Account's title.
 */
package app.form3;

import android.view.View;
import android.widget.AdapterView;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import computation.ComputedField;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import expression.Expression;

import model.Record;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ui.form.spinner.SpinnerFormItem;

import value.ArrayValue;
import value.TextValue;
import value.Value;
import value.ValueType;

public final class AccountSpinnerField extends BaseFormItem {

    /**
     * all accounts
     */
    private String[] accounts;


    /**
     * user visible set of accounts filtered by excluded account
     */
    private String[] visibleAccounts;

    private SpinnerFormItem spinner;
    /**
     * The CAPABILITY byte used to filter descriptor accounts. It is 0 when the parameter is absent
     * and is recorded only when ACCOUNTS was not given.
     */
    private byte capability;


    private boolean visible = true;
    /**
     * The title to select at build time and in setValue. A user's pick in the spinner does not
     * update it, and a non-empty value makes silent applyRestrictions calls skip VALUE.
     */
    private String value = "";

    private String label;

    /**
     * Only when true does excludedAccount filter the list and does setExcludedAccount refill the
     * spinner.
     */
    private boolean sourceAccountDepends = false;
    private String excludedAccount;

    /**
     * inicjalny komunikat
     */
    private String emptyText = "";

    /**
     * Titles taken from the ITEMS array; consulted only once filterByAllowed is set.
     */
    private HashSet allowedAccounts = new HashSet();
    /**
     * Set once ITEMS yields an array; nothing in this class resets it.
     */
    private boolean filterByAllowed = false;

    private AccountDescriptor accountDescriptor;

    public AccountSpinnerField(DynamicElement element, FormView parent, ActionDescriptor action, int globalIdx, AccountDescriptor accountDescriptor) throws CodedException {
        super(element);
        // Empty is not allowed by default; ALLOW_EMPTY read in readFields can override this.
        allowEmpty = false;
        // Must be assigned before readFields, which reads accounts from the descriptor when
        // ACCOUNTS is absent.
        this.accountDescriptor = accountDescriptor;
        readFields(element);
        // Runs after readFields because it needs label, emptyText, the account list and the
        // initial value.
        buildSpinner(parent, action, globalIdx);

    }

    private void buildSpinner(FormView parent, ActionDescriptor action, int globalIdx) {
        spinner = new SpinnerFormItem(parent, label, globalIdx);
        // emptyText is shown as the spinner's warning; it is "" unless EMPTY_TEXT was given.
        spinner.showWarning(emptyText);
        bindInfo(parent, action);
        // The spinner must already exist, because populateSpinner refills its adapter.
        populateSpinner();

        if (value != null) {
            boolean setValue = false;
            // WTF dlaczego to jest zrobione w for ( nie iterator
            for (int i = 0; i < visibleAccounts.length && !setValue; i++) {
                // Selects the first visible title equal to value. For example, with
                // visibleAccounts ["A","B","C"] and value "B", position 1 is chosen; "" matches
                // nothing, so -1 clears the selection.
                if (value.equals(visibleAccounts[i])) {
                    spinner.selectPosition(i);
                    setValue = true;
                }
            }
            if (!setValue) {
                spinner.selectPosition(-1);
            }
        }

        if (readonly) {
            spinner.setEnabled(false);
        }
        if (!visible) {
            spinner.setVisibility(View.GONE);
        }
    }

    private void populateSpinner() {
        List temp = new ArrayList();
        if (accounts != null) {
            for (int i = 0; i < accounts.length; i++) {
                // sprawdz czy jest na liscie
                boolean isValidKey = accountDescriptor.containsKey(accounts[i]);
                //spradz czy nie byl wybrany jako nadawca
                boolean isNotExcluded = !(sourceAccountDepends && excludedAccount != null && excludedAccount.equals(accounts[i]));
                //sprawdz czy jest na liscie wybranych np emisji
                boolean isAllowed = !filterByAllowed || allowedAccounts.contains(accounts[i]);

                // A title is kept only when all three checks hold. For example, accounts
                // ["A","B","C"] all known to the descriptor, sourceAccountDepends true with
                // excludedAccount "A", and allowed {"A","C"} give ["C"].
                if (isValidKey) {
                    if (isNotExcluded) {
                        if (isAllowed) {
                            temp.add(accounts[i]);
                        }
                    }
                }
            }
        }
        // Keeps the order of accounts, which the adapter positions then follow.
        visibleAccounts = (String[]) temp.toArray(new String[0]);

        // The adapter is cleared before refilling so that its positions line up with
        // visibleAccounts.
        spinner.getSpinnerAdapter().clear();

        for (String visibleAccount : visibleAccounts) {
            Account elem = accountDescriptor.getAccountByKey(visibleAccount);
            // The caption comes from the navigation handler's text for the account. The Account
            // itself is stored as the item's value so its title can be read back.
            String caption = eMobileBankingApp.getInstance().getNavigationHandler().getItemText(elem);
            LabeledValue spinnerItem = new LabeledValue(caption, elem);
            spinner.getSpinnerAdapter().add(spinnerItem);
        }
    }

    @Override
    public final String getValue() {
        // Returns the selected Account's title, or null when nothing is selected.
        return spinner.getSelectedValue() != null ? ((Account) spinner.getSelectedValue()).getTitle() : null;
    }

    /**
     * Nadaj privatkor obslugujacy zdarzenie zmiany wybranego konta.
     *
     * @param listener
     */
    public final void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        spinner.setItemSelectedListener(listener);
    }

    @Override
    protected final void readFields(DynamicElement element) throws CodedException {
        super.readFields(element);
        // readString keeps the current field value as its default when LABEL is absent.
        label = readString(element, ParameterName.LABEL, label);

        ParameterValue parameterValue = element.getParameter(ParameterName.VISIBLE);
        if (parameterValue != null) {
            visible = parameterValue.isNonZero();
        }

        value = readString(element, ParameterName.STR_VALUE, value);

        parameterValue = element.getParameter(ParameterName.ACCOUNTS);
        if (parameterValue != null) {
            accounts = parameterValue.getArray();
        }

        parameterValue = element.getParameter(ParameterName.CAPABILITY);
        // Giving both CAPABILITY and ACCOUNTS is reported as a coded error through ErrorReporter.
        if (parameterValue != null && accounts != null) {
            ErrorReporter.throwCodedError(83, 459L);
        }
        Account[] values;
        // Without an explicit list, the titles come from the descriptor: filtered by capability
        // when CAPABILITY is present, otherwise all accounts, in the array order it returns.
        if (accounts == null) {
            if (parameterValue != null) {
                capability = parameterValue.getByte();
                values = (Account[]) accountDescriptor.filterToArray(capability);
            } else {
                capability = 0;
                values = (Account[]) accountDescriptor.toArray();
            }
            accounts = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                accounts[i] = (values[i]).getTitle();
            }
        }

        parameterValue = element.getParameter(ParameterName.EMPTY_TEXT);
        if (parameterValue != null) {
            emptyText = parameterValue.getValue();
        }
        // Both flags keep their current defaults when their parameters are absent.
        allowEmpty = readBoolean(element, ParameterName.ALLOW_EMPTY, allowEmpty);
        sourceAccountDepends = readBoolean(element, ParameterName.SRC_ACCOUNT_DEPENDS, sourceAccountDepends);

    }

    @Override
    protected final void applyRestrictions(Record masterRecord, boolean silent) throws CodedException {
        super.applyRestrictions(masterRecord, silent);
        // VALUE is applied when the call is not silent, or when there is no current value yet. A
        // NULL result is ignored, so the existing selection stays.
        if (!silent || StringUtils.isNullOrEmpty(value)) {
            ComputedField field = masterRecord.getField("VALUE");
            Expression expression = field.getFormula();
            if (expression != null) {
                Value v = expression.result();
                if (v.getType() != ValueType.NULL) {
                    // setValue also stores the title in value, so later silent calls skip this
                    // block.
                    setValue(v.toString());
                }
            }
        }

        // ITEMS is optional; a missing field or formula leaves the allowed-set filter as it was.
        ComputedField itemsField = masterRecord.getField("ITEMS");
        if (itemsField != null) {
            Expression expression = itemsField.getFormula();
            if (expression != null) {
                Value v = expression.result();
                // Only an array result changes the filter; results of other types are ignored.
                if (v.getType() == ValueType.ARRAY) {
                    filterByAllowed = true;
                    // The array elements are read as TextValue texts, that is, account titles.
                    TextValue[] items = (TextValue[]) ((ArrayValue) v).getValue();

                    // The set is replaced, not merged, on each evaluation.
                    allowedAccounts.clear();
                    for (int i = 0; i < items.length; i++) {
                        allowedAccounts.add(items[i].getText());
                    }
                    // The selection is captured before the refill, because afterwards the adapter
                    // positions no longer match the old list.
                    String currentlySelected = getValue();
                    populateSpinner();

                    // A null selection, or a title now outside the allowed set, clears the
                    // selection.
                    if (!allowedAccounts.contains(currentlySelected)) {
                        spinner.selectPosition(-1);
                    } else {
                        // odszukaj ten element
                        for (int i = 0; i < visibleAccounts.length; i++) {
                            if (visibleAccounts[i].equals(currentlySelected)) {
                                // The loop does not stop at a match. For example, with the allowed
                                // set {"B","C"} and "C" previously selected, "C" moves from
                                // position 2 to position 1.
                                spinner.selectPosition(i);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void setValue(String value) {
        this.value = value;

        // Scans the adapter items, and the last title equal to value wins. A null value or no
        // match leaves -1, which clears the selection. The count is visibleAccounts.length, which
        // matches the adapter size after populateSpinner.
        int selectedPosition = -1;

        int len = visibleAccounts.length;
        for (int i = 0; i < len; i++) {
            LabeledValue spinnerItem = (LabeledValue) spinner.getSpinnerAdapter().getItem(i);
            String title = ((Account) spinnerItem.getValue()).getTitle();
            selectedPosition = ((this.value == null) || this.value.compareTo(title) != 0) ? selectedPosition : i;
        }
        spinner.selectPosition(selectedPosition);
    }

    @Override
    public final String getDisplayValue() {
        return getValue();
    }

    /**
     * mozna wyfiltrowac jedno konto by nie bylo wymagalne,
     * np rachunek zrodlowy != docelowy
     *
     * @param excludedAccount
     */
    public final void setExcludedAccount(String excludedAccount) {
        // The exclusion is always stored, but it affects the list only when sourceAccountDepends
        // is true.
        this.excludedAccount = excludedAccount;
        // The current selection is read before populateSpinner, because the refill invalidates
        // positions.
        String currentValue = getValue();
        if (sourceAccountDepends) {
            int selectedPosition = spinner.getSelectedPosition();
            populateSpinner();
            if (currentValue != null) {
                // A selected account that is now excluded is dropped from the list, so the
                // selection is cleared. When nothing was selected, nothing is reselected after the
                // refill.
                if (currentValue.equals(this.excludedAccount)) {
                    spinner.selectPosition(-1);
                } else {
                    // odszukaj ten element
                    for (int i = 0; i < visibleAccounts.length; i++) {
                        // The matching index is selected even when it equals the old position,
                        // since the adapter was refilled.
                        if (visibleAccounts[i].equals(currentValue)) {
                            spinner.selectPosition(i);
                        }
                    }
                }
            }
        }
    }


    @Override
    public final String validate() {
        // An empty selection fails only when empty is not allowed; the message names the spinner's
        // label.
        if (!allowEmpty && (getValue() == null)) {
            return ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{spinner.getLabel()});
        }
        return null;
    }

    @Override
    public final FormItem getItem() {
        return spinner;
    }


}
