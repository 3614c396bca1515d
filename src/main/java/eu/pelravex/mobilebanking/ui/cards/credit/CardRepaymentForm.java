/*
 * Builds and fills the card repayment form: onVisibilityChanged creates a panel of labels,
 * spinners, an amount field and a date field, and buildContent later fills them from the
 * CreditCardRepaymentBase controller according to its repayment type. The items are
 * package-visible so the listener classes beside this form can read and drive them: the kind
 * spinner sets the amount, the from-account spinner re-runs updateRepaymentDate, and the submit
 * button validates the entries and hands them back to the controller. buildContent dereferences
 * these items, so they must already exist when it runs.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import accountmodel.Account;
import app.card.CardDetails;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import form.currency.CurrencyItem;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CardRepaymentForm extends BankingFragmentBase {
    protected LabelFormItem accountItem;
    protected TextFormItem noteItem;
    protected LabelFormItem cardItem;
    protected SpinnerFormItem kindItem;
    protected SpinnerFormItem fromAccountItem;
    protected DateFormItem dateItem;
    protected CurrencyItem amountItem;
    protected Button menuButton;

    /**
     * Source of view ids for the items built in onVisibilityChanged, each item taking the next
     * value; a first run gives the panel 10000, the account label 10001, the card label 10002, the
     * kind spinner 10003, the from-account spinner 10004, the amount field 10005 and 10006, and
     * the date field 10007.
     */
    protected int nextItemId = 10000;

    /**
     * Both listeners are created once per form and reattached on every buildContent, so each
     * rebuild reuses the same instances that call back into this form.
     */
    private AdapterView.OnItemSelectedListener fromAccountListener = new FromAccountSelectedListener(this);
    private AdapterView.OnItemSelectedListener kindListener = new KindSelectedListener(this);

    @Override
    protected final BaseController createController(Bundle savedInstanceState) {
        // getRepaymentBase casts getBankingForm to this same controller type.
        return new CreditCardRepaymentBase(savedInstanceState);
    }

    @Override
    protected final void buildContent(BuildReason buildReason) throws CodedException {
        super.buildContent(buildReason);
        CardDetails card = getRepaymentBase().getCard();
        Account account = getRepaymentBase().getCardAccount();
        List accounts = getRepaymentBase().getAccounts();
        // Only a non-null empty list counts as having no accounts; a null list skips both branches
        // and leaves the form unfilled.
        boolean isEmpty = accounts != null && accounts.isEmpty();

        if (isEmpty) {
            // With nothing to pay from, the caution dialog with id 2001 replaces filling the form,
            // and its listener closes the window when clicked.
            getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_CARD_REPAYMENT_NO_ACCOUNTS_TO_REPAY, new NoAccountsDialogListener(this),
                    Integer.valueOf(2001));
        } else if (accounts != null) {
            // Clearing first keeps a repeated build from listing the repayment kinds twice; the
            // listener is attached before the options are added.
            kindItem.getAdapter().clear();
            kindItem.setItemSelectedListener(kindListener);
            RepaymentType repaymentType = getRepaymentBase().getRepaymentType();
            // Card repayment shows only the card label and offers the minimum, full and
            // free-amount kinds.
            if (repaymentType == RepaymentType.CARD_REPAYMENT) {
                setTitleRes(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE);
                cardItem.setVisibility(View.VISIBLE);
                accountItem.setVisibility(View.GONE);

                addRepaymentOptions();

                cardItem.setLabel(card.getAccountName());

                if (noteItem != null) {
                    noteItem.setText((CharSequence) getString(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE));
                }

            } else if (repaymentType == RepaymentType.ACCOUNT_REPAYMENT) {
                setTitleRes(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE);
                cardItem.setVisibility(View.VISIBLE);
                accountItem.setVisibility(View.VISIBLE);

                // Account repayment puts every card on the account into the card label, one per
                // line; cards named A and B give "A\nB".
                List accountCards = getRepaymentBase().getAccountCards();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < accountCards.size(); i++) {
                    if (i > 0) {
                        sb.append("\n");
                    }
                    sb.append(((CardDetails) accountCards.get(i)).getAccountName());
                }
                cardItem.setLabel(sb.toString());

                addRepaymentOptions();

                accountItem.setLabel(account.describe());
                if (noteItem != null) {
                    noteItem.setText((CharSequence) getString(StringIds.IDS_CARD_REPAYMENT_CARD_REPAY_FORM_TITLE));
                }

            } else if (repaymentType == RepaymentType.CARD_CHARGE) {
                setTitleRes(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE);
                cardItem.setVisibility(View.VISIBLE);
                accountItem.setVisibility(View.VISIBLE);

                accountItem.setLabel(account.describe());
                cardItem.setLabel(card.getAccountName());

                // A card charge hides the kind spinner and adds no options, so its adapter stays
                // empty from the clear above.
                kindItem.setVisibility(View.GONE);

                if (noteItem != null) {
                    noteItem.setText((CharSequence) getString(StringIds.IDS_CARD_REPAYMENT_CHARGE_FORM_TITLE));
                }
            }

            // The source-account spinner is rebuilt from the accounts list; each entry shows the
            // account description and carries the Account itself, which updateRepaymentDate and
            // SubmitClickListener read back.
            fromAccountItem.getAdapter().clear();
            for (Iterator iter = accounts.iterator(); iter.hasNext(); ) {
                Account currBankingAccount = (Account) iter.next();
                String accountLabel = currBankingAccount.describe();
                LabeledValue labeledValue = new LabeledValue(accountLabel, currBankingAccount);
                fromAccountItem.getAdapter().add(labeledValue);
            }
            // Attached after filling, so each later account selection re-evaluates the repayment
            // date.
            fromAccountItem.setItemSelectedListener(fromAccountListener);

            if (card != null) {
                String nickname = card.getNickname();
                amountItem.showWarning(nickname);
            }

            // Runs once after the spinner is filled, since updateRepaymentDate does nothing while
            // no source account is selected.
            updateRepaymentDate();
        }
    }

    @Override
    protected final void onVisibilityChanged(boolean visible) {
        // Each call adds a new panel and replaces the item fields; the counter keeps rising across
        // calls, so later items get higher ids.
        PanelFormItem panel = new PanelFormItem(this, null, nextItemId++);
        addItem(panel);

        accountItem = new LabelFormItem(this,
                ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_CARD_REPAYMENT_ACC_REPAY_Account), "", nextItemId++);
        panel.addItem(accountItem);
        cardItem = new LabelFormItem(this, ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_CARD_REPAYMENT_CARD_ITEM_LABEL),
                "", nextItemId++);
        panel.addItem(cardItem);
        kindItem = new SpinnerFormItem(this,
                ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_CARD_REPAYMENT_REP_KIND_ITEM_LABEL), nextItemId++);
        panel.addItem(kindItem);
        fromAccountItem = new SpinnerFormItem(this,
                ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_CARD_REPAYMENT_FROM_ACCOUNT_ITEM_LABEL), nextItemId++);
        panel.addItem(fromAccountItem);

        // The amount field starts at 0.0 and takes two consecutive ids, evaluated left to right.
        amountItem = new CurrencyItem(this,
                ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_CARD_REPAYMENT_AMOUNT_ITEM_LABEL), 0.0, nextItemId++,
                nextItemId++);
        panel.addItem(amountItem);

        // The date defaults to today; updateRepaymentDate may lock it there.
        dateItem = new DateFormItem(this, ResourceHelper.getContextString(this.getActivity(),
                StringIds.IDS_CREDIT_REPAYMENT_REP_DATE_ITEM_LABEL), new Date(), nextItemId++);
        panel.addItem(dateItem);

        // The button's SubmitClickListener validates the fields and submits through the
        // controller.
        menuButton = addButton(
                ResourceHelper.getContextString(this.getActivity(), StringIds.IDS_CARD_REPAYMENT_CARD_REPAY_MENU_LABEL),
                new SubmitClickListener(this));

    }

    /**
     * The cast succeeds only when the banking form is the CreditCardRepaymentBase made by
     * createController; any other type raises ClassCastException.
     */
    public final CreditCardRepaymentBase getRepaymentBase() {
        return (CreditCardRepaymentBase) getBankingForm();
    }

    @Override
    public final int getWindowId() {
        // Window 31 is the id that CreditCardDetailsForm launches for its repayment menu action,
        // passing the card title as PARAMETR.
        return 31;
    }

    /**
     * Adds repayment kinds with values 1, 2 and 3, which KindSelectedListener maps to the balance,
     * the available credit or a free amount; the values, not the spinner positions, identify the
     * kind.
     */
    private void addRepaymentOptions() {
        CardDetails card = getRepaymentBase().getCard();
        double minPayment, amount;
        minPayment = card.getBalance();
        // A NaN balance drops the minimum option, so if both amounts are NaN the spinner holds
        // only the free-amount option, at position 0.
        if (!Double.isNaN(minPayment)) {
            String minPayLabelLabel = ResourceHelper.getFormattedString(StringIds.IDS_CARD_REPAYMENT_MIN_REP_ABBR_WITH_VAL,
                    new String[]{AmountFormatter.format(minPayment)});
            LabeledValue labeledValue = new LabeledValue(minPayLabelLabel, Integer.valueOf(1));
            kindItem.getAdapter().add(labeledValue);
        }

        amount = card.getAvailableCredit();
        if (!Double.isNaN(amount)) {
            String fullPayLabelLabel = ResourceHelper.getFormattedString(StringIds.IDS_CARD_REPAYMENT_FULL_REP_ABBR_WITH_VAL,
                    new String[]{AmountFormatter.format(amount)});
            LabeledValue labeledValue = new LabeledValue(fullPayLabelLabel, Integer.valueOf(2));
            kindItem.getAdapter().add(labeledValue);
        }

        // The free-amount option is added unconditionally, so the kind list is never empty after
        // this call.
        String otherPayLabelLabel = ResourceHelper.getString(StringIds.IDS_CARD_REPAYMENT_OTHER_REP_OPTION_LABEL);
        LabeledValue labeledValue = new LabeledValue(otherPayLabelLabel, Integer.valueOf(3));
        kindItem.getAdapter().add(labeledValue);
    }

    /**
     * Package-visible so FromAccountSelectedListener can call it on each account change; when the
     * flags do not allow a later date, the date is forced back to today and locked.
     */
    final void updateRepaymentDate() {
        CardDetails selectedCard = getRepaymentBase().getCard();
        Account selectedFromAccount = (Account) (fromAccountItem.getSelectedItemValue());
        // Nothing changes while the date item, the card or a selected account is missing, so the
        // date keeps its previous state.
        if (dateItem != null && selectedCard != null && selectedFromAccount != null) {
            // a future date is allowed only when both the account and the card permit it
            if (selectedFromAccount.hasFlag((byte) 8) && selectedCard.hasFlag((byte) 16)) {
                dateItem.setEnabled(true);
            } else {
                dateItem.setDate(new Date());
                dateItem.setEnabled(false);
            }
        }
    }
}
