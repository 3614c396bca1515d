/*
 * Internal FX transfer screen: a panel holding a debited spinner, a credited spinner, an
 * amount-type radio group and an amount field, plus one button. initialize creates the items and
 * attaches the listeners. onStateChanged then loads the account lists from the accounts service,
 * fills the spinners, recreates the two radio buttons and sets the amount label. Spinner and radio
 * listeners call refreshDestinations and updateAmountLabel. The button goes through validateInput
 * and submitTransfer to the launcher form. onActivityResult resets the amount or closes the flow,
 * depending on the close-result string in the returned intent.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import static app.resources.StringIds.*;

import android.content.Intent;

import app.config2.TimeoutSettings;
import app.products.ServiceLocator;
import app.util.ResourceHelper;
import accountmodel.Account;
import accountmodel.AccountDescriptor;
import balance.view.BalanceItem;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import form.currency.CurrencyItem;
import form.currency.DisplayMode;
import ui.form.spinner.SpinnerFormItem;

import java.util.List;

public class eInternalFXTransferForm extends eMobileBankingForm {
    /**
     * Panel holding every other item; it is added to the form first and the rest are added to it.
     */
    protected PanelFormItem itemGroup;
    protected SpinnerFormItem sourceAccount;
    /**
     * Raw lists from the accounts service, together with destAccounts. Both come from the same
     * filter in onStateChanged and stay null while the service is unavailable.
     */
    private List sourceAccounts;
    protected SpinnerFormItem creditedAccount;
    private List destAccounts;
    /**
     * Written with each added destination's nickname in refreshDestinations, so it ends up holding
     * the last one added, not the selected one.
     */
    protected String selectedDestName;
    protected RadioGroupFormItem amountTypeItem;
    protected CurrencyItem amountItem;
    /**
     * Ids for the form items and radio buttons are drawn from here with successive next() calls.
     */
    private SequenceCounter idSource;
    /**
     * Ids of the two radio buttons, drawn again from idSource on every onStateChanged.
     * chargedTypeId tags BUY and creditTypeId tags SELL.
     */
    private int chargedTypeId;
    private int creditTypeId;
    private AccountDescriptor accountService;

    /**
     * Writes the nickname of the account the amount refers to as the amount field's warning text.
     * That is the credited account when the credit radio is checked, and otherwise the debited
     * one, including when no radio is checked. Without a matching selection the warning gets an
     * empty label.
     */
    final void updateAmountLabel() {
        String label = "";

        if (amountTypeItem.getCheckedId() == creditTypeId) {
            BalanceItem destObj = (BalanceItem) creditedAccount.getSelectedValue();

            if (destObj != null) {
                label = destObj.getNickname();
            }
        } else {
            BalanceItem sourceObj = getSourceAccount();

            if (sourceObj != null) {
                label = sourceObj.getNickname();
            }
        }

        if (amountItem != null) {
            amountItem.showWarning(label);
        }
    }

    /**
     * Restores the defaults after a child result: the charged radio is checked and the amount is
     * set to 0.00. validateInput rejects that value as not positive if it is submitted unchanged.
     */
    private void resetAmount() {
        amountTypeItem.checkById(chargedTypeId);
        amountItem.setValue(0.00);
    }

    /**
     * Adds a spinner entry whose text is the navigation handler's formatted label and whose value
     * is the BalanceItem itself, so getSelectedValue returns the account object.
     */
    private static void addAccountItem(SpinnerFormItem sourceItem, BalanceItem sourceAcnt) {
        sourceItem.addItem(new LabeledValue(eMobileBankingApp.getInstance().getNavigationHandler().formatLabel(sourceAcnt).toString(), sourceAcnt));
    }

    /**
     * Casts the debited spinner's selected value to BalanceItem; callers check it for null before
     * use.
     */
    public final BalanceItem getSourceAccount() {
        return (BalanceItem)sourceAccount.getSelectedValue();
    }

    /**
     * Rebuilds the credited spinner from destAccounts. It leaves out any account that isSameAs the
     * debited selection or whose nickname equals the debited nickname ignoring case. For example,
     * debited "EUR Main" against "EUR Main", "eur main" and "USD Savings" leaves only "USD
     * Savings". With no debited selection, every destination is added. While accountService is
     * null, nothing happens.
     */
    public final void refreshDestinations() {
        if (accountService != null) {
            BalanceItem selectedSourceAccount = getSourceAccount();
            // Cleared before refilling so that repeated calls from the selection listeners do not
            // stack duplicate entries.
            creditedAccount.clearItems();

            if (destAccounts != null && destAccounts.size() > 0) {
                for (Object b : destAccounts) {
                    BalanceItem balanceItem = (BalanceItem) b;

                    if ((selectedSourceAccount == null || !(selectedSourceAccount.isSameAs(balanceItem)))) {
                        if (selectedSourceAccount != null) {
                            String nickName = balanceItem.getNickname();

                            if (nickName.compareToIgnoreCase(selectedSourceAccount.getNickname()) != 0) {
                                selectedDestName = nickName;
                                addAccountItem(creditedAccount, balanceItem);
                            }
                        } else {
                            addAccountItem(creditedAccount, balanceItem);
                        }
                    }
                }
            }

            // The empty check also runs when destAccounts was null or empty, so a missing list
            // raises the same caution dialog.
            if ((creditedAccount != null) && (creditedAccount.getSpinnerAdapter() != null) && creditedAccount.getSpinnerAdapter().isEmpty()) {
                getNavigator().showDialogWithId(IDS_CAUTION, IDS_INTERNAL_TRANS_EDIT_MSG_NO_DEST_FOR_ACC, new NoDestAccountDialogListener(this), Integer.valueOf(2001));
            }
        }
    }

    /**
     * Reads both selections, the checked radio's tag as the direction, and the amount, then hands
     * them to the launcher form. It checks nothing itself and relies on validateInput having just
     * returned null.
     */
    protected final void submitTransfer() {
        BalanceItem sourceObj = getSourceAccount();
        BalanceItem destObj = (BalanceItem) creditedAccount.getSelectedValue();
        AmountDirection direction = (AmountDirection) amountTypeItem.getCheckedTag();
        double amount = amountItem.getDoubleValue();
        ((InternalFxTransferLauncherForm)getBankingForm()).sendRequest(sourceObj, destObj, direction, amount);
    }

    /**
     * Returns a dialog for the first failing check, pointing at the offending item, or null when
     * the input can be submitted. The checks run in order: missing credited account, NaN amount
     * treated as an empty field, amount at or below zero, and amount above getRatio of the cached
     * TimeoutSettings. For example, -5 and 0.00 both stop at the third check.
     */
    protected final MessageDialog validateInput() {
        Account destObj = (Account) creditedAccount.getSelectedValue();
        double amount = amountItem.getDoubleValue();

        if (destObj == null) {
            return new MessageDialog(ResourceHelper.getContextString(this, IDS_TRANSFER_NO_DESTINATION_ACCOUNT), creditedAccount);
        } else if (Double.isNaN(amount)) {
            return new MessageDialog(ResourceHelper.getContextString(this, IDS_EMPTY_FIELD), amountItem, amountItem.getLabel());
        } else if (amount <= 0.00) {
            return new MessageDialog(ResourceHelper.getContextString(this, IDS_MSG_AMOUNT_NO_POSITIVE), amountItem);
        } else if (amount > TimeoutSettings.getInstanceFromCache().getRatio()) {
            return new MessageDialog(ResourceHelper.getContextString(this, IDS_AMOUNT_GREATER_MAX_AMOUNT), amountItem);
        } else {
            return null;
        }
    }

    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        setTitle(IDS_INTERNAL_FX_WINDOW_TITLE);

        try {
            // A failing lookup is swallowed and leaves accountService unchanged; while it is null,
            // all list loading below is skipped.
            accountService = ServiceLocator.getAccountsService();
        } catch(Exception exc) { }

        if (accountService != null) {
            // Both lists come from the same filter, so the credited choices start as the debited
            // set, and refreshDestinations removes the chosen source.
            sourceAccounts = accountService.filterToList((byte) 27);
            destAccounts = accountService.filterToList((byte) 27);
        }

        // Runs before the debited spinner is cleared and refilled, so it filters against the
        // selection still in that spinner at this point.
        this.refreshDestinations();

        if (sourceAccount != null && sourceAccount.getSpinnerAdapter() != null) {
            sourceAccount.getSpinnerAdapter().clear();
        }

        if (accountService != null) {
            if (sourceAccounts != null && sourceAccounts.size() > 0) {
                for (Object c : sourceAccounts) {
                    Account sourceAcnt = (Account) c;
                    addAccountItem(sourceAccount, sourceAcnt);
                }

                if (getSourceAccount() != null)
                    updateAmountLabel();
            }

            // An empty debited spinner raises a caution dialog whose button closes the launcher
            // form.
            if (sourceAccount != null && sourceAccount.getSpinnerAdapter() != null && sourceAccount.getSpinnerAdapter().isEmpty()) {
                getNavigator().showDialogWithId(IDS_CAUTION, IDS_INTERNAL_FX_NO_SRC_ACC, new NoSourceAccountDialogListener(this), Integer.valueOf(2002));
            }
        }

        // The radio buttons are recreated with fresh ids on every call, so the two id fields match
        // the current buttons.
        amountTypeItem.clearItems();
        this.creditTypeId = idSource.next();
        this.chargedTypeId = idSource.next();
        amountTypeItem.addRadioButton(getString(IDS_INTERNAL_FX_CHARGED_AMOUNT), chargedTypeId, AmountDirection.BUY);
        amountTypeItem.addRadioButton(getString(IDS_INTERNAL_FX_CREDIT_AMOUNT), creditTypeId, AmountDirection.SELL);
        int checkedId = amountTypeItem.getCheckedId();
        boolean first = checkedId != chargedTypeId;
        boolean second = checkedId != creditTypeId;

        // If the checked id matches neither new button, for instance right after clearing, the
        // charged button is checked by default.
        if (first && second) {
            amountTypeItem.checkById(chargedTypeId);
        }

        // Called last so that the label reflects the final radio and spinner state.
        updateAmountLabel();
    }

    @Override
    public final int getWindowId() {
        return 203;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1000, the code the FX close step sets, is handled. Ok and Cancel reset
        // the amount, Abort closes the launcher with Close_By_Child_Result, and other strings or a
        // missing extra are ignored.
        if (resultCode == 1000) {
            String resultType = data.getStringExtra("eu.pelravex.CloseResult");
            if (resultType != null) {
                if (resultType.compareTo("eu.pelravex.CloseResultOk") == 0) {
                    resetAmount();
                } else if (resultType.compareTo("eu.pelravex.CloseResultAbort") == 0) {
                    ((InternalFxTransferLauncherForm)getBankingForm()).closeWithReason(CloseReason.Close_By_Child_Result);
                } else if (resultType.compareTo("eu.pelravex.CloseResultCancel") == 0) {
                    resetAmount();
                }
            }
        }
    }

    @Override
    protected final void initialize() {
        // Items are created in this order, each drawing ids from idSource. The radio buttons
        // themselves are only added in onStateChanged.
        idSource = new SequenceCounter();
        itemGroup = new PanelFormItem(this, null, idSource.next());
        this.addItem(itemGroup);
        sourceAccount = new SpinnerFormItem(this, this.getString(IDS_INTERNAL_FX_ACCOUNT_DEBITED), idSource.next());
        itemGroup.addItem(sourceAccount);
        sourceAccount.setItemSelectedListener(new SourceAccountSelectListener(this));
        creditedAccount = new SpinnerFormItem(this, this.getString(IDS_INTERNAL_FX_ACCOUNT_CREDITED), idSource.next());
        itemGroup.addItem(creditedAccount);
        creditedAccount.setItemSelectedListener(new DestAccountSelectListener(this));
        amountTypeItem = new RadioGroupFormItem(this, this.getString(IDS_INTERNAL_FX_CHOOSE_AMOUNT_TYPE), idSource.next());
        itemGroup.addItem(amountTypeItem);
        // The amount field draws two ids from idSource.
        amountItem = new CurrencyItem(this, this.getString(IDS_DEF_TRANSFER_EDIT_AMOUNT_ITEM_LABEL), 0.0, idSource.next(), idSource.next(), DisplayMode.Label);
        amountItem.setItems(new String[] { "0", "0" });
        itemGroup.addItem(amountItem);
        amountItem.setItems(new String[] { "a", "a", "b" });
        amountTypeItem.setClickListener(new AmountTypeListener(this));

        final TransferClickListener transferClick = new TransferClickListener(this);

        // The button shows the get-rate text, but its listener validates the input and submits the
        // transfer.
        addButton(ResourceHelper.getContextString(this, IDS_INTERNAL_FX_GET_RATE), transferClick);
    }
}
