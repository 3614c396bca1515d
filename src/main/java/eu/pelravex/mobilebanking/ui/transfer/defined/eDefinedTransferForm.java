/*
 * Edit form for one defined transfer, filled from a DefinedTransferFormController. initialize
 * builds two panels of items once. onStateChanged copies the loaded transfer into them, rebuilds
 * the source account spinner and switches between a fixed date label and a date picker. The
 * execute button runs DefinedTransferSubmitListener, which calls validate and, on success, the
 * controller's execute. getSourceAccount and getTransferDate supply the values validate and the
 * submit path read.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import android.view.View;
import android.widget.Button;

import app.config2.TimeoutSettings;
import app.payments.TransferItem;
import app.resources.StringIds;
import app.util.DateFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;

import accountmodel.Account;

import form.currency.CurrencyItem;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.Date;

public class eDefinedTransferForm extends eMobileBankingForm {

	/**
	 * Each item takes the next id, starting at 10000: the two panels get 10000 and 10001, the
	 * labels 10002 to 10005, the spinner 10006, the subject 10007, the amount 10008 and 10009, and
	 * the date picker 10010.
	 */
	protected int nextItemId = 10000;
	protected SpinnerFormItem fromAccountField;
	protected LabelFormItem nameField;
	protected LabelFormItem receiverAccountField;
	protected LabelFormItem receiverNameField;
	protected LabelFormItem receiverAddressField;
	protected CurrencyItem amountField;
	protected TextFormItem subjectField;
	protected LabelFormItem transferDateTextField;
	protected DateFormItem dateField;
	protected Button executeButton;

	@Override
	protected final void onStateChanged(BuildReason buildReason) {
		super.onStateChanged(buildReason);

		setTitle(StringIds.IDS_DEF_TRANSFER_EDIT_FORM_TITLE);

		TransferItem transfer = ((DefinedTransferFormController) getBankingForm())
				.getTransfer();
		Account from = ((DefinedTransferFormController) getBankingForm())
				.getSourceAccount();

		if (transfer != null) {
			nameField.setLabel(transfer.getSender());

			eMobileBankingApp.getConfiguration();
			Account[] accounts = ((DefinedTransferFormController) getBankingForm())
					.getAccounts();
			if (accounts != null) {
				// The adapter is cleared before refilling, so repeated state changes do not
				// duplicate accounts in the spinner.
				fromAccountField.getAdapter().clear();
				for (int i = 0; i < accounts.length; i++) {
					Account aAccount = accounts[i];
					LabeledValue fd = new LabeledValue(aAccount.describe(),aAccount);
					fromAccountField.getAdapter().add(fd);
				}

				// zapamatovany ucet z nacitaneho dokladu
				if (buildReason == BuildReason.FirstBuild && from != null) {
					String lastAccountTitle = ((DefinedTransferFormController) getBankingForm())
							.getSourceAccount().getTitle();
					// Selects the account whose title matches the controller's source account. The
					// loop does not stop at a match, so if two titles are equal the later index
					// wins.
					for (int i = 0; i < accounts.length; i++) {
						if (accounts[i].getTitle().equals(lastAccountTitle)) {
							fromAccountField.setSelectedIndex(i);
						}
					}
				}
			}

			receiverAccountField.setLabel(transfer.getCode());
			// The receiver name label is shown only when the transfer has an account value;
			// otherwise it is set to GONE so it takes no space.
			if (receiverNameField != null) {
				String name = transfer.getAccount();
				if (name != null) {
					receiverNameField.setLabel(name);
					receiverNameField.setVisibility(View.VISIBLE);
				} else {
					receiverNameField.setVisibility(View.GONE);
				}
			}

			if (receiverAddressField != null) {
				String address = transfer.getLabel();
				if (address != null) {
					receiverAddressField.setLabel(address);
					receiverAddressField.setVisibility(View.VISIBLE);
				} else {
					receiverAddressField.setVisibility(View.GONE);
				}
			}

			// Subject and amount are copied from the transfer only on FirstBuild or RalvoNix. On
			// other rebuilds these fields keep whatever they hold.
			if (buildReason == BuildReason.FirstBuild
					|| buildReason == BuildReason.RalvoNix
					) {
				subjectField.setText((CharSequence) transfer.getNote());
				// A NaN amount on the transfer leaves the amount field empty, which allowNaN in
				// initialize permits.
				if (!Double.isNaN(transfer.getAmount())) {
					amountField.setValue(transfer.getAmount());
				}

				if (from != null) {
					String currencyCode = from.getCurrencyCode();
					amountField.showWarning(currencyCode);
				}
			}
			
			if (from != null) {
				// Accounts with flag 8 get an editable date picker; all others show the fixed date
				// label. getTransferDate makes the same choice, but it uses the account selected
				// in the spinner.
				if (from.hasFlag((byte) 8)) {
					transferDateTextField.getRootView().setVisibility(View.GONE);
					dateField.getRootView().setVisibility(View.VISIBLE);
				}else{
					transferDateTextField.getRootView().setVisibility(View.VISIBLE);
					dateField.getRootView().setVisibility(View.GONE);
				}
			}
		}
	}

	protected final void initialize() {

		eMobileBankingApp.getConfiguration();
		PanelFormItem form = new PanelFormItem(this, null, nextItemId++);
		this.addItem(form);

		PanelFormItem accountForm = new PanelFormItem(this, "", nextItemId++);
		this.addItem(accountForm);

		String label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_NAME_ITEM_LABEL);
		String value = "";
		nameField = new LabelFormItem(this, label, value, nextItemId++);
		form.addItem(nameField);

		label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL);
		value = "";
		receiverAccountField = new LabelFormItem(this, label, value, nextItemId++);
		form.addItem(receiverAccountField);

		label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL);
		value = "";
		receiverNameField = new LabelFormItem(this, label, value, nextItemId++);
		form.addItem(receiverNameField);

		// The default date is the cached TimeoutSettings last-updated date, formatted with the
		// configured date format; the date picker below uses the same value.
		Date defDate = TimeoutSettings.getInstanceFromCache().getLastUpdated();
		value = DateFormatter.format(defDate, app.config4.DateFormatter.getDateFormat());
		label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL);
		transferDateTextField = new LabelFormItem(this, label, value, nextItemId++);
		form.addItem(transferDateTextField);
		
		label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_FROM_ACCOUNT_ITEM_LABEL);
		this.fromAccountField = new SpinnerFormItem(this, label, nextItemId++);
		// The select listener keeps the currency warning in step with later spinner selections;
		// the call near the end of initialize sets it once for the controller's source account.
		this.fromAccountField.setItemSelectedListener(new DefinedTransferAccountSelectListener(this));
		accountForm.addItem(fromAccountField);

		label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_TRANS_SUBJECT_ITEM_LABEL);
		value = "";
		subjectField = new TextFormItem(this, label, value, nextItemId++);
		accountForm.addItem(subjectField);

		label = getString(StringIds.IDS_DEF_TRANSFER_EDIT_AMOUNT_ITEM_LABEL);
		// The currency item takes two ids, so nextItemId moves forward by two here.
		amountField = new CurrencyItem(this, label, Double.NaN, nextItemId++, nextItemId++);
		amountField.allowNaN();
		accountForm.addItem(amountField);

		eMobileBankingApp.getConfiguration();
		
		TimeoutSettings config1 = TimeoutSettings.getInstanceFromCache();
		defDate = config1.getLastUpdated();
		value = DateFormatter.format(defDate, app.config4.DateFormatter.getDateFormat());
		label = this.getString(StringIds.IDS_DEF_TRANSFER_EDIT_TRANSFER_DATE_ITEM_LABEL);
		dateField = new DateFormItem(this,label, defDate, nextItemId++, app.config4.DateFormatter.getDateFormat());
		accountForm.addItem(dateField);

		Account a = ((DefinedTransferFormController) this.getBankingForm()).getSourceAccount();
		if (a != null){
			String currencyCode = a.getCurrencyCode();
		    amountField.showWarning(currencyCode);
		}

		DefinedTransferSubmitListener lis = new DefinedTransferSubmitListener(this);
		executeButton = this.addButton(this.getString(StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL), lis);
	}

	protected final Account getSourceAccount() {
		eMobileBankingApp.getConfiguration();
		return (Account)fromAccountField.getSelectedItemValue();
	}

	/**
	 * With flag 8 the user's picked date is used; otherwise it is the cached last-updated date.
	 * The selected account must be non-null here, which validate checks before calling it.
	 */
	protected final Date getTransferDate() {
		if (getSourceAccount().hasFlag((byte) 8)){
		    return dateField.getDate();
		}
		else{
    		TimeoutSettings config = TimeoutSettings.getInstanceFromCache();
    		Date date = config.getLastUpdated();
    		return date;
		}
	}
   
	/**
	 * Returns the first failing check, in order: empty subject, missing (NaN) amount, amount of
	 * zero or less, amount above getRatio, no selected account, then the date range. For example,
	 * a subject with an amount of -5 gives only the not-positive message. A null result means the
	 * input can be submitted.
	 */
	protected final MessageDialog validate() {
		MessageDialog msgd = null;
		String string = subjectField.getValue();
		
		double amount = amountField.getDoubleValue();
		
        if (string.length() == 0) {
			msgd = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD), subjectField, subjectField.getLabel());
		} else if (Double.isNaN(amount)) { 
			msgd = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD), amountField, amountField.getLabel());
		} else if (amount <= 0) {
			msgd = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE), amountField);
		} else if (amount > TimeoutSettings.getInstanceFromCache().getRatio()) {
			msgd = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_AMOUNT_GREATER_MAX_AMOUNT), amountField);
		} else if (getSourceAccount() == null) {
			msgd = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_CORP_VISIBLE_ACC_MUST_SELECT_ONE), amountField);
		} else {
			Date transferDate = this.getTransferDate();
			Date defDate = TimeoutSettings.getInstanceFromCache().getLastUpdated();
			// The upper bound is the last-updated date plus getShortTimeout days; with a timeout
			// of 30 it lies 30 days after that date.
			Date maxDate = DateUtils.addDays(defDate,
					TimeoutSettings.getInstanceFromCache().getShortTimeout());

			// A compareDates result of 1 against maxDate gives the range message with both dates.
			// A result of -1 against the last-updated date gives the before-date message. Any
			// other result passes.
			if (DateUtils.compareDates(transferDate, maxDate) == 1) {
				msgd = new MessageDialog(ResourceHelper.getFormattedString(
						StringIds.IDS_MSG_WRONG_DATE_RANGE,
						DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat()), 
						DateFormatter.format(maxDate, app.config4.DateFormatter.getDateFormat())),dateField);
			}else if(DateUtils.compareDates(transferDate,defDate)==-1){
				msgd = new MessageDialog(ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_BEFORE_ACTUAL_DATE, new String[]{DateFormatter.format(transferDate, app.config4.DateFormatter.getDateFormat())}),dateField);
			}
		}
		return msgd;
	}

	@Override
	protected final void onViewRefresh(boolean showProgressView) {
		super.onViewRefresh(showProgressView);
	}

	@Override
	public final int getWindowId() {
		return 26;
	}
}
