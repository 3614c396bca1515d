/*
 * Activity-based form for opening a new deposit, with the same fields, radio ids, offer filtering
 * and amount validation as the fragment form LegacyDepositNewForm. onViewRefresh builds the fields
 * and attaches this form's own listener classes. onStateChanged, on every build except the first,
 * fills the account spinner from the model, then updates the amount currency, the offers and the
 * interest preview in that order, each step reading the selection made before it. The model from
 * getModel holds the account and offer indexes and a pending requested offer id. The static
 * helpers keep the renewal and payout options consistent and check the amount limits.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import accountmodel.Account;
import pelmedor.OfferItem;
import pelmedor.OfferTier;
import form.currency.CurrencyItem;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.ValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.ArrayList;
import java.util.List;

/**
 * The 'open the deposit' form; its model is {@link DepositNewForm}.
 */
public class eDepositNewFormV1 extends eMobileBankingForm {
	// deposit fields
	protected CurrencyItem amountField;
	/**
	 * Renewal group whose button ids are 101 (Renewable) and 102 (NotRenewable), as tested by
	 * updateCapitalizationOption.
	 */
	protected RadioGroupFormItem typeField;

	// additional fields
	protected SpinnerFormItem offerField;
	/**
	 * Its selected value is cast to Account by getSelectedAccount; hidden until onStateChanged
	 * finds accounts.
	 */
	protected SpinnerFormItem accountField;

	// controls
	protected Button createButton;

	protected LabelFormItem interestRateField;

	/**
	 * Payout group whose ids are 103 (account) and 104 (capitalization).
	 */
	protected RadioGroupFormItem interestField;

	protected LabelFormItem nameField;

	protected PanelFormItem formSection;

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_NEW_DEPOSIT_FORM_TITLE);
		// FirstBuild only sets the title; later builds repopulate the fields from the model.
		if (reason != BuildReason.FirstBuild) {
			// hide the name field
			nameField.setVisibility(View.GONE);

			// choose operation accounts and check their number
			List<Account> accounts = (List<Account>) getModel().getFilteredAccounts();
			// A null or empty account list shows dialog 2001 with a dismiss listener and leaves
			// the account field hidden.
			if (accounts == null || accounts.size() == 0) {
				getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_NEW_DEPOSIT_MSG_NO_ACC_IN_CURR, new NewFormDismissListener(this), Integer.valueOf(2001));
			} else {
				accountField.setVisibility(View.VISIBLE);
				accountField.clear();
				if (accounts.size() > 0) {
					for (Account a : accounts) {
						String optionText = a.describe();
						LabeledValue optionValue = new LabeledValue(optionText, a);
						accountField.getAdapter().add(optionValue);
					}
					// Reselects the account position stored on the model, so a rebuild keeps the
					// earlier choice.
					int sourceOfferIndex = getModel().selectedOfferIndex;
					accountField.setSelectedIndex(sourceOfferIndex);
				}
			}

			// update amount currency
			updateAmountCurrency();

			// load offers for the selected account
			loadOffers();

			// interest preview
			updateInterestPreview();
		}
	}

	@Override
	protected final void onViewRefresh(boolean rebuild) {
		super.onViewRefresh(rebuild);

		// View ids come from this counter in creation order; the amount field consumes two of
		// them.
		SequenceCounter ids = new SequenceCounter();
		// top level form section
		formSection = new PanelFormItem(this, null, ids.next());
		addItem(formSection);

		// deposit name
		nameField = new LabelFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_NAME_ITEM_LABEL), null, ids.next());
		formSection.addItem(nameField);

		accountField = new SpinnerFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_FROM_ACCOUNT_ITEM_LABEL), ids.next());
		// Listener for the account spinner; the field starts hidden.
		accountField.setItemSelectedListener(new OfferSpinnerListener(this));
		accountField.setVisibility(View.GONE);
		formSection.addItem(accountField);

		// amount
		amountField = new CurrencyItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_VALUE_ITEM_LABEL), Double.NaN, ids.next(), ids.next());
		formSection.addItem(amountField);
		amountField.setChangeListener(new OfferRefreshListener(this));

		// offers
		offerField = new SpinnerFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_KIND_ITEM_LABEL), ids.next());
		formSection.addItem(offerField);
		offerField.setItemSelectedListener(new PeriodSpinnerListener(this));

		interestRateField = new LabelFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_RATE_ITEM_LABEL), "", ids.next());
		formSection.addItem(interestRateField);

		// type
		String label1 = ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_TYPE_ITEM_LABEL);
		typeField = new RadioGroupFormItem(this, label1, ids.next());
		formSection.addItem(typeField);

		// radio buttons RenewalMode
		typeField.addRadioButton(StringIds.IDS_NEW_DEPOSIT_TYPE_NOTRENEWABLE_OPTION_LABEL, 102, RenewalMode.NotRenewable);
		typeField.addRadioButton(StringIds.IDS_NEW_DEPOSIT_TYPE_RENEWABLE_OPTION_LABEL, 101, RenewalMode.Renewable);
		// Passes 102, the NotRenewable button's id, as the starting selection.
		typeField.selectIndex(102);
		typeField.setSelectionListener(new NewFormRefreshListener(this));

		interestField = new RadioGroupFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_ITEM_LABEL), ids.next());
		formSection.addItem(interestField);

		// radio buttons
		interestField.addRadioButton(StringIds.IDS_NEW_DEPOSIT_INTEREST_ACCOUNT_OPTION_LABEL, 103, PayoutMode.Account);
		interestField.addRadioButton(
				StringIds.IDS_NEW_DEPOSIT_INTEREST_CAPITALIZATION_OPTION_LABEL,
				104, PayoutMode.Capitalization);
		// Starts on 103, account payout.
		interestField.selectIndex(103);

		// button Create deposit
		createButton = new Button(this);
		createButton.setText(ResourceHelper.getContextString(this, StringIds.IDS_NEW_DEPOSIT_CREATE_DEPOSIT_MENU_LABEL));
		createButton.setOnClickListener(new NewFormSubmitListener(this));
		addButtonView(createButton);
	}

	protected final Account getSelectedAccount() {
		Account selectedValue = (Account) accountField.getSelectedItemValue();
		return selectedValue;
	}

	public final DepositNewForm getModel() {
		DepositNewForm form = (DepositNewForm) getBankingForm();
		return form;
	}

	/**
	 * Does nothing when no account is selected, so the previous currency stays displayed.
	 */
	public final void updateAmountCurrency() {
		// Update amount currency
		Account account = getSelectedAccount();
		if (account != null) {
			String currency = account.getCurrencyCode();
			amountField.showWarning(currency);
		}
	}

	public final void loadOffers() {
		List<OfferItem> offers = getModel().getOfferItems();
		// A null offer list changes nothing.
		if (offers != null) {
			offerField.clear();

			// filter offers
			Account source = getSelectedAccount();
			List<OfferItem> filteredOffers = new ArrayList<OfferItem>();
			for (OfferItem item : offers) {
				// Matches the account nickname against the offer title, ignoring case; a null
				// account keeps no offers.
				if (source != null && source.getNickname().equalsIgnoreCase(item.getTitle())) {
					filteredOffers.add(item);
				}
			}

			// Checks the unfiltered list, so when offers exist but none match the account, the
			// spinner ends up empty without dialog 2002.
			if (offers.size() > 0) {
				// set values
				String currency = getModel().currencyCode;
				// Starts from the stored index; an offer whose name equals the pending id in
				// currencyCode overrides it.
				int selectedPeriodIndex = getModel().selectedPeriodIndex;
				int index = 0;
				for (OfferItem offer : filteredOffers) {
					// select the offer requested earlier, if present
					if (offer.getName().equals(currency)) {
						// Consumes the pending id so it selects once. Example: with the second of
						// three filtered offers matching, the index becomes 1.
						getModel().currencyCode = null;
						selectedPeriodIndex = index;
					}
					offerField.getAdapter().add(new LabeledValue(offer.getCurrency(), offer));
					index++;
				}

				// Saved on the model so later rebuilds reselect this offer.
				getModel().selectedPeriodIndex = selectedPeriodIndex;
				offerField.setSelectedIndex(selectedPeriodIndex);
			} else {
				// no offers
				getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_NEW_DEPOSIT_MSG_NO_DEPOSIT_OFFERS, new NewFormCancelListener(this),
						Integer.valueOf(2002));
			}
		}
	}

	public final void updateInterestPreview() {
		double value = amountField.getDoubleValue();
		OfferItem period = getSelectedOffer();
		OfferTier tier = null;
		if (period != null) {
			// Tier lookup for the amount (NaN if empty) among the offer's rates; without an offer
			// or a tier, the label shows "-".
			tier = OfferTier.findTierFor(getModel().getRates(period), value);
		}
		if (tier != null) {
			interestRateField.setValue(tier.getPeriodText());
		} else {
			interestRateField.setValue("-");
		}
	}

	/**
	 * Offer selected in the kind field; the field holds only the offers matching the selected account.
	 */
	final OfferItem getSelectedOffer() {
		OfferItem selectedValue = (OfferItem) offerField.getSelectedItemValue();
		return selectedValue;
	}

	/** Enables the renewable option only when the offer allows it for the chosen interest payout */
	static void updateRenewableOption(eDepositNewFormV1 form) {
		// Without a selected offer, the Renewable button is left as it is.
		OfferItem period = form.getSelectedOffer();
		if (period != null) {
			RadioButton rBtnRenewable = form.typeField.getRadioButtonById(101);
			PayoutMode interest = (PayoutMode) form.interestField.getCheckedTag();
			// Enables Renewable only for account payout with flag 2 or capitalization with flag 3;
			// otherwise it is disabled.
			if (interest == PayoutMode.Account && period.hasFlag(2)) {
				rBtnRenewable.setEnabled(true);
			} else if (interest == PayoutMode.Capitalization && period.hasFlag(3)) {
				rBtnRenewable.setEnabled(true);
			} else {
				rBtnRenewable.setEnabled(false);
			}
		}
	}

	/** Capitalization is available only for renewable deposits */
	static void updateCapitalizationOption(eDepositNewFormV1 form) {
		int checkedType = form.typeField.getCheckedId();
		// Nothing changes when the checked id is -1.
		if (checkedType != -1) {
			RadioButton rBtnCapitalization = form.interestField.getRadioButtonById(104);
			if (checkedType == 101) {
				rBtnCapitalization.setEnabled(true);
			} else {
				rBtnCapitalization.setEnabled(false);
				// Moves the payout back to the account when not renewable, since Capitalization is
				// being disabled.
				if (form.interestField.getCheckedId() != 103) {
					form.interestField.checkById(103);
				}
			}
		}
	}

	/** Checks the amount against the limits of the selected offer */
	static ValidationError validateAmount(eDepositNewFormV1 form) {
		OfferItem period = form.getSelectedOffer();
		List rates = form.getModel().getRates(period);
		// The minimum and maximum come from the offer's rate tiers.
		double minAmount = OfferTier.findMinValue(rates);
		double maxAmount = OfferTier.findMaxValue(rates);
		double value = form.amountField.getDoubleValue();
		// NaN is tested first because every comparison with NaN is false and would slip through as
		// valid; then below the minimum, then above the maximum, otherwise null. Example with
		// limits 1000 and 50000: 999 fails the minimum and 50000 passes.
		return Double.isNaN(value) ? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{form.amountField.getLabel()}), form.amountField)
				: value < minAmount ? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_AMOUNT_LOWER_MIN_DEPOSIT_AMOUNT, new String[]{AmountFormatter.format(minAmount, 2)}), form.amountField)
				: value > maxAmount
				? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_AMOUNT_HIGHER_MAX_DEPOSIT_AMOUNT, new String[]{AmountFormatter.format(maxAmount, 2)}), form.amountField) : null;
	}

	@Override
	public final int getWindowId() {
		return 40;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// The offer id chosen in the picker is stored as the pending id in currencyCode and
			// applied by loadOffers.
			if (data != null && data.hasExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId")) {
				String offerId = data.getStringExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId");
				if (offerId != null) {
					getModel().currencyCode = offerId;
					loadOffers();
				}
			}
		} catch (Exception e) {
			// Failures are reported with code 296 before super is called.
			ErrorReporter.showError(e, 296);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(65536, 201, Menu.NONE,
				StringIds.IDS_NEW_DEPOSIT_SELECT_OFFER_MENU_LABEL).setIcon(DrawableIds.ic_menu_option_limits);
		super.onCreateOptionsMenu(menu);
		// Returning true lets the menu with item 201 be displayed.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = false;
		if (item.getItemId() == 201) {
			try {
				Account account = getSelectedAccount();
				// Throws NullPointerException when no account is selected, which the catch below
				// reports.
				final String param2 = account.getCurrencyCode();

				// The offer list is opened with the selected account's currency code.
				DepositOfferListForm controller = new DepositOfferListForm(param2);
				controller.disable();
				controller.open();

			} catch (Exception e) {
				// Any failure to open the offer list is reported with code 171.
				ErrorReporter.showError(e, 171);
			}

			// Item 201 is reported as handled even after a failure.
			retVal = true;
		} else {
			retVal = super.onOptionsItemSelected(item);
		}

		return retVal;
	}
}
