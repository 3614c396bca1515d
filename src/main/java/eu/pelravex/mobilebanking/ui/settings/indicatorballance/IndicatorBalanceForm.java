/*
 * Fragment that builds and drives the balance indicator settings screen. onVisibilityChanged
 * creates the form items and attaches the listener classes, and buildContent then fills the
 * account spinner from IndicatorBalanceController and applies the saved mode. The checkbox,
 * spinner and amount listeners all lead to updateAmount, which redraws the header indicator from
 * the selected account's balance and the entered amount. The header's indicator state acts as a
 * switch: at -1 updateAmount does nothing, at 1 it recomputes.
 */
package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import accountmodel.Account;
import app.resources.StringIds;

import eu.BalanceInfo;
import eu.BalanceStatus;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.indicatorballance.IndicatorBallanceFormItem;
import form.currency.CurrencyItem;
import form.currency.ValueListener;
import alerts.AlertSettings;

import java.util.Iterator;
import java.util.List;

public class IndicatorBalanceForm extends BankingFragmentBase {
    PanelFormItem accountSection;
    CheckBoxFormItem enableCheckBox;
    LabelFormItem descriptionItem;
    SpinnerFormItem accountItem;
    CurrencyItem amountItem;
    public CompoundButton.OnCheckedChangeListener checkedListener = new IndicatorToggleListener(this);
    public ValueListener amountListener = new AmountChangeListener(this);
    public AdapterView.OnItemSelectedListener accountSelectListener = new AccountSelectListener(this);
    /**
     * Supplies the next sequential value passed as the last argument to each form item created in
     * onVisibilityChanged.
     */
    SequenceCounter itemFactory = new SequenceCounter();
    private IndicatorBallanceFormItem balanceHeaderItem;


    /**
     * Recomputes the header indicator only while its state is not -1 and an account is selected;
     * otherwise the indicator keeps its previous value.
     */
    protected final void updateAmount() {
        if (balanceHeaderItem.getIndicatorView().getState().intValue() != -1) {

            BalanceInfo balance = new BalanceInfo();

            Account selectedAccount = (Account) accountItem.getSelectedItemValue();
            if (selectedAccount != null) {
                double amount = amountItem.getDoubleValue();
                double accountBalance = selectedAccount.getAmount();

                // The stored value is the balance divided by the entered amount, or 0 when either
                // is not positive; for example a balance of 500 and an amount of 1000 give 0.5,
                // while an amount of 0 gives 0 rather than a division by zero.
                balance.setPercent(((amount != Double.NaN) && (accountBalance != Double.NaN)) && (amount > 0) && (accountBalance > 0)
                        ? Double.valueOf(accountBalance / amount) : Double.valueOf(0));

                // Every computed value is marked Ok; no other status is set here.
                balance.setStatus(BalanceStatus.Ok);
                balanceHeaderItem.setBalance(balance);
            }
        }
    }

    @Override
    protected final BaseController createController(Bundle savedstatestates) {
        return new IndicatorBalanceController(savedstatestates);
    }


    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        super.buildContent(reason);
        // getAccounts stays null until showForm has stored a filtered account list, and in that
        // case this method leaves the form as built.
        IndicatorBalanceController form = (IndicatorBalanceController) getBankingForm();
        List availableAccounts = form.getAccounts();
        if (availableAccounts != null) {
            // Clearing first stops repeated builds from appending the accounts a second time.
            accountItem.clear();
            for (Iterator iterator = availableAccounts.iterator(); iterator.hasNext(); ) {
                Account curAccount = (Account) iterator.next();
                String accountName = eMobileBankingApp.getInstance().getNavigationHandler().getItemText(curAccount);
                accountItem.addItem(new LabeledValue(accountName, curAccount));
            }

            accountItem.setItemSelectedListener(accountSelectListener);
            AlertSettings indicator = form.getState();
            // Without fetched settings the controls keep their state from onVisibilityChanged:
            // unchecked box and amount 0.0.
            if (indicator != null)
                switch (indicator.getMode()) {
                    case ON:
                        enableCheckBox.setChecked(true);
                        String sltAccountName = indicator.getTitle();
                        // The saved account is matched by title, and selected ends as its index or
                        // -1; with titles A, B, C a saved B gives 1 and a saved D gives -1.
                        int selected = -1;
                        List curRows = form.getAccounts();
                        if (curRows != null) {
                            selected = 0;
                            boolean found = false;
                            for (Iterator iterator1 = curRows.iterator(); iterator1.hasNext(); ) {
                                Account curAccount = (Account) iterator1.next();
                                if (curAccount.getTitle().equals(sltAccountName)) {
                                    found = true;
                                    break;
                                }

                                selected++;
                            }

                            if (!found)
                                selected = -1;
                        }
                        accountItem.setSelectedIndex(selected);
                        // The saved price becomes the amount field's value, then
                        // setAmountEnabled(true) sets the indicator state to 1 and computes the
                        // indicator from it.
                        amountItem.setValue(indicator.getPrice().doubleValue());
                        setAmountEnabled(true);
                        break;

                    // OFF disables the inputs but leaves the checkbox as built, which is
                    // unchecked; the last two modes also uncheck it explicitly.
                    case OFF:
                        accountItem.setEnabled(false);
                        amountItem.setEnabled(false);

                        setAmountEnabled(false);


                        break;

                    case ON_OTHER_PROFILE:
                        enableCheckBox.setChecked(false);
                        accountItem.setEnabled(false);
                        amountItem.setEnabled(false);
                        setAmountEnabled(false);
                        break;


                    case SHOW_MESSAGE:
                        enableCheckBox.setChecked(false);
                        accountItem.setEnabled(false);
                        amountItem.setEnabled(false);
                        setAmountEnabled(false);
                        break;
                }


        }
    }

    @Override
    public final int getWindowId() {
        return -3947;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);


        return view;
    }


    /**
     * Creates every form item and attaches the listeners; buildContent, the listeners and
     * updateAmount rely on enableCheckBox, accountItem, amountItem and balanceHeaderItem existing.
     */
    @Override
    protected final void onVisibilityChanged(boolean visible) {

        setTitleText(getString(StringIds.IDS_INDICATOR_BALLANCE_FORM_TITLE));

        accountSection = new PanelFormItem(this, "", itemFactory.next());
        addItem(accountSection);

        enableCheckBox = new CheckBoxFormItem(this, getString(StringIds.IDS_INDICATOR_BALLANCE_CHECKBOX_TITLE), false, itemFactory.next());
        enableCheckBox.setOnCheckedChangeListener(checkedListener);
        accountSection.addItem(enableCheckBox);
        descriptionItem = new LabelFormItem(this, getString(StringIds.IDS_INDICATOR_BALLANCE_SETTINGS_DESCRIPTION),
                null, itemFactory.next());

        accountSection.addItem(descriptionItem);
        accountItem = new SpinnerFormItem(this, getString(StringIds.IDS_INDICATOR_BALLANCE_ACCOUNT_LABEL), itemFactory.next());
        accountSection.addItem(accountItem);
        amountItem = new CurrencyItem(this, getString(StringIds.IDS_INDICATOR_BALLANCE_AMMOUNT), 0.0, itemFactory.next(), -1);
        accountSection.addItem(amountItem);
        amountItem.setValueListener(amountListener);
        addButton(getString(StringIds.IDS_OK), new SubmitClickListener(this));
        balanceHeaderItem = new IndicatorBallanceFormItem(this, getString(StringIds.IDS_INDICATOR_BALLANCE_TITTLE_HEADER), itemFactory.next());
        addItem(balanceHeaderItem);
        // Starting at -1 keeps updateAmount idle, even when the amount or spinner listeners fire,
        // until setAmountEnabled(true) runs.
        balanceHeaderItem.getIndicatorView().setState(-1);


    }

    /**
     * Maps true to state 1 and false to -1, then calls updateAmount, which recomputes only in the
     * state 1 case; both the checkbox listener and buildContent use it.
     */
    protected final void setAmountEnabled(boolean enabled) {
        Integer visibility = enabled ? 1 : -1;

        balanceHeaderItem.getIndicatorView().setState(visibility);
        updateAmount();
    }

}
