/*
 * Builds and fills the credit card repayment form. initialize creates one panel holding account,
 * card, repayment-kind, source-account, amount and date items with sequential ids. onStateChanged
 * then reads the card, the card account and the candidate accounts from the
 * CreditCardRepaymentBase controller and adapts labels, visibility and spinner contents to the
 * repayment type. Spinner listeners and refreshDateItem keep the date item in line with the chosen
 * source account. validateForm checks the text, amount and date and returns the first problem it
 * finds.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import accountmodel.Account;
import app.card.CardDetails;
import app.config4.DateFormatter;
import app.resources.StringIds;
import app.config2.TimeoutSettings;
import app.util.AmountFormatter;
import app.util.DateUtils;
import app.util.ResourceHelper;
import app.util.StringUtils;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.ValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import form.currency.CurrencyItem;

import java.util.Date;
import java.util.List;

public class eCreditCardRepaymentForm extends eMobileBankingForm
{
	protected LabelFormItem accountItem;
	protected LabelFormItem cardItem;
	protected SpinnerFormItem repaymentKind;
	protected SpinnerFormItem fromAccount;
	protected CurrencyItem amountItem;
	protected DateFormItem dateItem;
	protected Button menuButton;
	protected TextFormItem textItem;
	/**
	 * These listeners are created once with the form and attached to the spinners on each state
	 * change.
	 */
	private AdapterView.OnItemSelectedListener accountListener = new RepaymentSelectionListener(this);
	private AdapterView.OnItemSelectedListener kindListener = new RepaymentAmountSpinnerListener(this);

	/**
	 * Supplies the next form item id. initialize takes one id per item and two for amountItem, so
	 * ids run from 10000 to 10007 and nextId ends at 10008.
	 */
	protected int nextId = 10000;

	private void addRepaymentOptions()
	{
		CardDetails repaymentCard = ((CreditCardRepaymentBase) getBankingForm()).getCard();

		// Adds up to three choices, valued 1, 2 and 3. The balance-based minimum and the
		// available-credit full amount are each skipped when NaN, and the other-amount choice is
		// always added last. For example, a NaN balance and an available credit of 250.0 give two
		// entries: full (value 2), then other (value 3).
		double minRepayment = repaymentCard.getBalance();
		if (!Double.isNaN(minRepayment))
		{
			String minLabel = ResourceHelper.getFormattedString(StringIds.IDS_CARD_REPAYMENT_MIN_REP_ABBR_WITH_VAL, new String[]
			{ AmountFormatter.format(minRepayment) });
			LabeledValue minItem = new LabeledValue(minLabel, Integer.valueOf(1));
			repaymentKind.getAdapter().add(minItem);
		}

		double fullRepayment = repaymentCard.getAvailableCredit();
		if (!Double.isNaN(fullRepayment))
		{
			String fullLabel = ResourceHelper.getFormattedString(StringIds.IDS_CARD_REPAYMENT_FULL_REP_ABBR_WITH_VAL, new String[]
			{ AmountFormatter.format(fullRepayment) });
			LabeledValue fullItem = new LabeledValue(fullLabel, Integer.valueOf(2));
			repaymentKind.getAdapter().add(fullItem);
		}

		String otherLabel = ResourceHelper.getString(StringIds.IDS_CARD_REPAYMENT_OTHER_REP_OPTION_LABEL);
		LabeledValue otherItem = new LabeledValue(otherLabel, Integer.valueOf(3));
		repaymentKind.getAdapter().add(otherItem);
	}

	final void refreshDateItem()
	{
		CardDetails card = ((CreditCardRepaymentBase) this.getBankingForm()).getCard();
		Account acc = (Account) this.fromAccount.getSelectedItemValue();

		// Runs only when the date item, card and chosen account all exist. The date stays editable
		// only if the account has flag 8 and the card has flag 16; otherwise it is reset to now
		// and locked.
		if (this.dateItem != null && card != null && acc != null)
			if (acc.hasFlag((byte) 8) && card.hasFlag((byte) 16))
				this.dateItem.setEnabled(true);
			else
			{
				this.dateItem.setDate(new Date());
				this.dateItem.setEnabled(false);
			}
	}

	// Returns the first invalid input of the form, or null when everything is valid.
	static ValidationError validateForm(eCreditCardRepaymentForm form)
	{
		// Checks run in a fixed order and stop at the first failure: non-empty text (only when
		// textItem exists), amount present, amount above zero, amount not above the cached ratio
		// setting, and finally the date window.
		ValidationError error;
		if (form.textItem != null && StringUtils.isNullOrEmpty(form.textItem.getValue()))
		{
			error = new ValidationError(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.textItem,
					form.textItem.getEditText());
		}
		else
		{
			double amount = form.amountItem.getDoubleValue();
			// A NaN amount gets the empty-field message and points at the amount's edit text.
			if (Double.isNaN(amount))
			{
				error = new ValidationError(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.amountItem,
						form.amountItem.getEditText());
			}
			else if (amount <= 0.0)
			{
				error = new ValidationError(ResourceHelper.getContextString(form, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE), form.amountItem);
			}
			else if (amount > TimeoutSettings.getInstanceFromCache().getRatio())
			{
				error = new ValidationError(ResourceHelper.getContextString(form, StringIds.IDS_AMOUNT_GREATER_MAX_AMOUNT), form.amountItem);
			}
			else
			{
				// Allowed dates run from the cached last-updated date to that date plus
				// getShortTimeout days, both ends included. For example, with last-updated day D
				// and a short timeout of 30, D+30 passes and D+31 is rejected as too late.
				Date today = TimeoutSettings.getInstanceFromCache().getLastUpdated();
				Date lastDate = DateUtils.addDays(today, TimeoutSettings.getInstanceFromCache().getShortTimeout());
				Date chosenDate = form.dateItem.getDate();
				if (DateUtils.compareDates(chosenDate, lastDate) == 1)
				{
					error = new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_AFTER_TRANSFER_DELAY,
							app.util.DateFormatter.format(chosenDate, DateFormatter.getDateFormat()),
							app.util.DateFormatter.format(lastDate, DateFormatter.getDateFormat())), form.dateItem);
				}
				else if (DateUtils.compareDates(chosenDate, today) == -1)
				{
					error = new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_MSG_DATE_BEFORE_ACTUAL_DATE, new String[]
					{ app.util.DateFormatter.format(chosenDate, DateFormatter.getDateFormat()) }), form.dateItem);
				}
				else
				{
					error = null;
				}
			}
		}
		return error;
	}

	public final CreditCardRepaymentBase getRepaymentBase()
	{
		return (CreditCardRepaymentBase) getBankingForm();
	}

	@Override
	protected final void onStateChanged(BuildReason buildReason)
	{
		super.onStateChanged(buildReason);

		CardDetails card = ((CreditCardRepaymentBase) this.getBankingForm()).getCard();
		Account accounts = ((CreditCardRepaymentBase) getBankingForm()).getCardAccount();
		List<Account> account2 = ((CreditCardRepaymentBase) getBankingForm()).getAccounts();

		// An empty account list only shows a caution dialog with id 2001, and a null list skips
		// all filling; the form is populated only when accounts exist.
		if (account2 != null && account2.isEmpty())
		{
			this.getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_CARD_REPAYMENT_NO_ACCOUNTS_TO_REPAY,
					new RepaymentDismissListener(this), Integer.valueOf(2001));
		}
		else if (account2 != null)
		{
			// Clearing first means a repeated state change rebuilds the options instead of
			// appending duplicates.
			repaymentKind.getAdapter().clear();
			repaymentKind.setItemSelectedListener(kindListener);

			RepaymentType repaymentType = ((CreditCardRepaymentBase) getBankingForm()).getRepaymentType();

			if (repaymentType == RepaymentType.CARD_REPAYMENT)
			{
				setTitle(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE);
				cardItem.setVisibility(View.VISIBLE);
				accountItem.setVisibility(View.GONE);
				addRepaymentOptions();

				cardItem.setLabel(card.getAccountName());
				if (textItem != null)
					textItem.setText(getString(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE));
			}
			else if (repaymentType == RepaymentType.ACCOUNT_REPAYMENT)
			{
				setTitle(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE);

				cardItem.setVisibility(View.VISIBLE);
				accountItem.setVisibility(View.VISIBLE);

				List<CardDetails> accountCards = ((CreditCardRepaymentBase) getBankingForm()).getAccountCards();

				// The account's card names are joined with line breaks, so two cards give
				// "first\nsecond" as one multi-line label.
				StringBuffer accountCardsString = new StringBuffer();
				for (int i = 0; i < accountCards.size(); i++)
				{
					if (i > 0)
					{
						accountCardsString.append("\n");
					}
					accountCardsString.append(accountCards.get(i).getAccountName());
				}

				cardItem.setLabel(accountCardsString.toString());

				addRepaymentOptions();
				accountItem.setLabel(accounts.describe());
				// All three repayment types check textItem for null before using it.
				if (textItem != null)
					textItem.setText(getString(StringIds.IDS_CARD_REPAYMENT_CARD_REPAY_FORM_TITLE));
			}
			else if (repaymentType == RepaymentType.CARD_CHARGE)
			{
				setTitle(StringIds.IDS_CARD_REPAYMENT_FORM_TITLE);
				cardItem.setVisibility(View.VISIBLE);
				accountItem.setVisibility(View.VISIBLE);
				accountItem.setLabel(accounts.describe());
				cardItem.setLabel(card.getAccountName());
				// A card charge offers no repayment kinds: the spinner was cleared above and is
				// left empty and hidden.
				repaymentKind.setVisibility(View.GONE);
				if (textItem != null)
					textItem.setText(getString(StringIds.IDS_CARD_REPAYMENT_CHARGE_FORM_TITLE));
			}

			fromAccount.getAdapter().clear();
			// Each candidate account becomes a spinner entry whose value is the Account itself,
			// which refreshDateItem reads back through getSelectedItemValue.
			for (Account item : account2)
			{
				String label = item.describe();
				LabeledValue accountItem = new LabeledValue(label, item);
				fromAccount.getAdapter().add(accountItem);
			}
			fromAccount.setItemSelectedListener(accountListener);

			if (card != null)
			{
				String currency = card.getNickname();
				amountItem.showWarning(currency);
			}
			// Applies the date rule to whichever account the spinner currently selects.
			refreshDateItem();
		}
	}

	@Override
	protected final void initialize()
	{
		// Items are added to the panel in the order they appear on screen.
		PanelFormItem panel = new PanelFormItem(this, null, nextId++);
		addItem(panel);

		accountItem = new LabelFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CARD_REPAYMENT_ACC_REPAY_Account), "", nextId++);
		panel.addItem(accountItem);

		cardItem = new LabelFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CARD_REPAYMENT_CARD_ITEM_LABEL), "", nextId++);
		panel.addItem(cardItem);

		repaymentKind = new SpinnerFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CARD_REPAYMENT_REP_KIND_ITEM_LABEL), nextId++);
		panel.addItem(repaymentKind);

		fromAccount = new SpinnerFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CARD_REPAYMENT_FROM_ACCOUNT_ITEM_LABEL),
				nextId++);
		panel.addItem(fromAccount);

		// amountItem takes two ids, 10005 and 10006, because Java evaluates the arguments left to
		// right.
		amountItem = new CurrencyItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CARD_REPAYMENT_AMOUNT_ITEM_LABEL), 0.0d, nextId++,
				nextId++);
		panel.addItem(amountItem);

		dateItem = new DateFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_CREDIT_REPAYMENT_REP_DATE_ITEM_LABEL), new Date(),
				nextId++);
		panel.addItem(dateItem);

		// The submit button hands the form to RepaymentSubmitListener.
		menuButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_CARD_REPAYMENT_CARD_REPAY_MENU_LABEL),
				new RepaymentSubmitListener(this));
	}

	@Override
	public final int getWindowId()
	{
		return 31;
	}
}
