/*
 * Builds and runs a fragment form for opening a new deposit. The user picks a source account,
 * enters an amount, picks an offer from those matching the account, and chooses the renewal and
 * interest payout modes. onViewRefresh creates the fields and wires the listeners. buildContent
 * later fills the account spinner, then calls updateAmountCurrency, loadOffers and
 * updateInterestPreview in that order, because each step reads the selection the step before it
 * set. Selection indexes and a pending requested offer id are kept on the model returned by
 * getModel. The static helpers keep the radio options consistent and validate the amount.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import accountmodel.Account;
import pelmedor.OfferItem;
import pelmedor.OfferTier;
import form.currency.CurrencyItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.ValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import java.util.ArrayList;
import java.util.List;

public class LegacyDepositNewForm extends BankingFragmentBase {
	// deposit fields
	protected SpinnerFormItem offerField;
	/**
	 * Hidden when created; buildContent shows it only once the model returns at least one filtered
	 * account, and its selected value is read back as an Account.
	 */
	protected SpinnerFormItem accountField;
	/**
	 * Holds NaN until a number is entered; validateAmount reports NaN as an empty field.
	 */
	protected CurrencyItem amountField;
	/**
	 * Renewal mode group: button id 101 is Renewable and 102 is NotRenewable, and the static
	 * helpers test these ids directly.
	 */
	protected RadioGroupFormItem typeField;

	// controls
	protected Button createButton;

	// additional fields
	protected LabelFormItem interestRateField;
	/**
	 * Interest payout group: id 103 pays to the account and 104 capitalizes.
	 */
	protected RadioGroupFormItem interestField;
	protected LabelFormItem nameField;
	protected PanelFormItem formSection;

	@Override
	protected final BaseController createController(Bundle arguments) {
		return new DepositOfferForm(arguments);
	}

	/**
	 * Unchecked cast, which throws ClassCastException if the banking form is not a
	 * DepositOfferForm; the listeners read and write the selection indexes through this model.
	 */
	public final DepositOfferForm getModel() {
		return (DepositOfferForm) getBankingForm();
	}

	/** Creates a form */
	@Override
	protected final void onViewRefresh(boolean rebuild) throws CodedException {
		super.onViewRefresh(rebuild);
		// Each ids.next() yields the next view id, so the creation order below fixes the ids; the
		// amount field takes two.
		SequenceCounter ids = new SequenceCounter();
		// top level form section
		formSection = new PanelFormItem(this, null, ids.next());
		addItem(formSection);

		// deposit name
		nameField = new LabelFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_NAME_ITEM_LABEL), null, ids.next());
		formSection.addItem(nameField);

		// source
		accountField = new SpinnerFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_FROM_ACCOUNT_ITEM_LABEL), ids.next());
		// Selecting an account stores its position in the model's selectedOfferIndex, then reloads
		// the offers and the amount currency.
		accountField.setItemSelectedListener(new AccountSpinnerListener(this));
		// Kept hidden until buildContent has accounts to show.
		accountField.setVisibility(View.GONE);
		formSection.addItem(accountField);

		// amount
		amountField = new CurrencyItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_VALUE_ITEM_LABEL), Double.NaN, ids.next(), ids.next());
		formSection.addItem(amountField);
		// Every amount change refreshes only the interest rate preview.
		amountField.setChangeListener(new ValueChangeListener(this));

		// kind
		offerField = new SpinnerFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_KIND_ITEM_LABEL), ids.next());
		formSection.addItem(offerField);
		// Choosing an offer stores its position in selectedPeriodIndex, refreshes the interest
		// preview and re-evaluates whether Renewable may be enabled.
		offerField.setItemSelectedListener(new KindSpinnerListener(this));

		// interest rate
		interestRateField = new LabelFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_RATE_ITEM_LABEL), "", ids.next());
		formSection.addItem(interestRateField);

		// type
		String label1 = ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_TYPE_ITEM_LABEL);
		typeField = new RadioGroupFormItem(this, label1, ids.next());
		formSection.addItem(typeField);

		// radio buttons RenewalMode
		typeField.addRadioButton(StringIds.IDS_NEW_DEPOSIT_TYPE_NOTRENEWABLE_OPTION_LABEL, 102, RenewalMode.NotRenewable);
		typeField.addRadioButton(StringIds.IDS_NEW_DEPOSIT_TYPE_RENEWABLE_OPTION_LABEL, 101, RenewalMode.Renewable);
		// Starts on 102, the id given to the NotRenewable button; while it stays checked,
		// updateCapitalizationOption keeps Capitalization disabled.
		typeField.selectIndex(102);
		typeField.setSelectionListener(new DepositOfferRefresher(this));

		// interest payout
		interestField = new RadioGroupFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_ITEM_LABEL), ids.next());
		formSection.addItem(interestField);

		// radio buttons
		interestField.addRadioButton(StringIds.IDS_NEW_DEPOSIT_INTEREST_ACCOUNT_OPTION_LABEL, 103, PayoutMode.Account);
		interestField.addRadioButton(
				StringIds.IDS_NEW_DEPOSIT_INTEREST_CAPITALIZATION_OPTION_LABEL,
				104, PayoutMode.Capitalization);
		// Starts on 103, payout to the account, the only payout updateCapitalizationOption allows
		// for a deposit that is not renewable.
		interestField.selectIndex(103);

		// create deposit button
		createButton = new Button(getActivity());
		createButton.setText(ResourceHelper.getContextString(getActivity(), StringIds.IDS_NEW_DEPOSIT_CREATE_DEPOSIT_MENU_LABEL));
		createButton.setOnClickListener(new DepositOfferClickListener(this));
		addButtonView(createButton);
	}

	/** Shows form content (fields values) */
	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_NEW_DEPOSIT_FORM_TITLE);
		// On FirstBuild only the title is set; every other build reason refills the accounts and
		// offers from the model.
		if (reason != BuildReason.FirstBuild) {
			// hide the name field
			nameField.setVisibility(View.GONE);

			// choose operation accounts and check their number
			List<Account> accounts = (List<Account>) getModel().getFilteredAccounts();
			// A null list and an empty list both raise the caution dialog with id 2001 and a
			// cancel listener, and the account field stays hidden.
			if (accounts == null || accounts.size() == 0) {
				getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_NEW_DEPOSIT_MSG_NO_ACC_IN_CURR, new CancelClickListener(this), Integer.valueOf(2001));
			} else {
				accountField.setVisibility(View.VISIBLE);
				accountField.clear();
				if (accounts.size() > 0) {
					for (Account a : accounts) {
						String optionText = a.describe();
						LabeledValue optionValue = new LabeledValue(optionText, a);
						accountField.getAdapter().add(optionValue);
					}
					// Restores the account position saved by AccountSpinnerListener, so a rebuild
					// reselects the same account as long as the list order is unchanged.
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

	/**
	 * Shows the selected account's currency code on the amount field; with no account selected,
	 * the field keeps whatever it showed before.
	 */
	public final void updateAmountCurrency() {
		// update amount currency
		Account service = getSelectedAccount();
		if (service != null) {
			String currency = service.getCurrencyCode();
			amountField.showWarning(currency);
		}
	}

	public final void loadOffers() {
		// A null list leaves the offer spinner and the model untouched.
		List<OfferItem> offers = getModel().getOfferItems();
		if (offers != null) {
			offerField.clear();

			// filter offers
			Account source = getSelectedAccount();
			List<OfferItem> filteredOffers = new ArrayList<OfferItem>();
			for (OfferItem item : offers) {
				// Keeps only the offers whose title equals the account nickname, ignoring case;
				// with no selected account, none are kept.
				if (source != null && source.getNickname().equalsIgnoreCase(item.getTitle())) {
					filteredOffers.add(item);
				}
			}

			// The test is on the full list: if offers exist but none match the account, the
			// spinner stays empty, no dialog appears, and selectedPeriodIndex is written back
			// unchanged.
			if (offers.size() > 0) {
				// set values
				String currency = getModel().currencyCode;
				// Defaults to the stored period index; a match on the pending requested id in the
				// loop below overrides it.
				int selectedPeriodIndex = getModel().selectedPeriodIndex;
				int index = 0;
				for (OfferItem offer : filteredOffers) {
					// select the offer requested earlier, if present
					if (offer.getName().equals(currency)) {
						// Clearing the pending id makes the request apply only once. Example:
						// filtered offers A, B, C where B's name equals the id gives index 1 and
						// clears currencyCode; if several offers match, the last one wins.
						getModel().currencyCode = null;
						selectedPeriodIndex = index;
					}
					offerField.getAdapter().add(new LabeledValue(offer.getCurrency(), offer));
					index++;
				}

				// Stored back so the next rebuild restores the same offer position.
				getModel().selectedPeriodIndex = selectedPeriodIndex;
				offerField.setSelectedIndex(selectedPeriodIndex);
			} else {
				// no offers
				getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_NEW_DEPOSIT_MSG_NO_DEPOSIT_OFFERS, new NotDefinedClickListener(this), Integer.valueOf(2002));
			}
		}
	}

	public final void updateInterestPreview() {
		// Yields NaN when the amount is empty; the value is passed to findTierFor as it is.
		double value = amountField.getDoubleValue();
		OfferItem period = getSelectedOffer();
		OfferTier tier = null;
		if (period != null) {
			// Looks up the tier for this amount among the selected offer's rates; when no offer is
			// selected or no tier is found, the preview shows "-".
			tier = OfferTier.findTierFor(getModel().getRates(period), value);
		}
		if (tier != null) {
			interestRateField.setValue(tier.getPeriodText());
		} else {
			interestRateField.setValue("-");
		}
	}

	/** Account selected as the source of funds */
	protected final Account getSelectedAccount() {
		return (Account) accountField.getSelectedItemValue();
	}

	/**
	 * Offer selected in the kind field; the field holds only the offers matching the selected account.
	 */
	final OfferItem getSelectedOffer() {
		OfferItem selectedValue = (OfferItem) offerField.getSelectedItemValue();
		return selectedValue;
	}

	/** Enables the renewable option only when the offer allows it for the chosen interest payout */
	static void updateRenewableOption(LegacyDepositNewForm form) {
		// With no selected offer, the Renewable button keeps its current enabled state.
		OfferItem period = form.getSelectedOffer();
		if (period != null) {
			RadioButton rBtnRenewable = form.typeField.getRadioButtonById(101);
			PayoutMode interest = (PayoutMode) form.interestField.getCheckedTag();
			// Renewable is enabled for account payout when the offer has flag 2, or for
			// capitalization when it has flag 3; any other combination, including no checked
			// payout, disables it.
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
	static void updateCapitalizationOption(LegacyDepositNewForm form) {
		// A checked id of -1 skips all changes.
		int checkedType = form.typeField.getCheckedId();
		if (checkedType != -1) {
			RadioButton rBtnCapitalization = form.interestField.getRadioButtonById(104);
			if (checkedType == 101) {
				rBtnCapitalization.setEnabled(true);
			} else {
				rBtnCapitalization.setEnabled(false);
				// Forces account payout when the deposit is not renewable, so a disabled
				// Capitalization button never stays checked.
				if (form.interestField.getCheckedId() != 103) {
					form.interestField.checkById(103);
				}
			}
		}
	}

	/** Checks the amount against the limits of the selected offer */
	static ValidationError validateAmount(LegacyDepositNewForm form) {
		OfferItem period = form.getSelectedOffer();
		List rates = form.getModel().getRates(period);
		// The limits are the smallest and largest values found among the offer's rate tiers.
		double minAmount = OfferTier.findMinValue(rates);
		double maxAmount = OfferTier.findMaxValue(rates);
		double value = form.amountField.getDoubleValue();
		// The checks run in order. NaN comes first because it compares false against both limits
		// and would otherwise pass as valid; then the minimum, then the maximum; null means valid.
		// Example with min 1000 and max 50000: 500 gives the minimum error, 60000 the maximum
		// error, and 2000 gives null.
		return Double.isNaN(value) ? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{form.amountField.getLabel()}), form.amountField)
				: value < minAmount ? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_AMOUNT_LOWER_MIN_DEPOSIT_AMOUNT, new String[]{AmountFormatter.format(minAmount, 2)}), form.amountField)
				: value > maxAmount
				? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_AMOUNT_HIGHER_MAX_DEPOSIT_AMOUNT, new String[]{AmountFormatter.format(maxAmount, 2)}), form.amountField) : null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Result of the offer picker: the requested id is parked in currencyCode, and
			// loadOffers then selects the matching filtered offer.
			if (data != null && data.hasExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId")) {
				String offerId = data.getStringExtra("eu.pelravex.mobilebanking.SelectedDepositOfferId");
				if (offerId != null) {
					getModel().currencyCode = offerId;
					loadOffers();
				}
			}
		} catch (Exception e) {
			// Any failure is reported with code 296, and super still runs afterwards.
			ErrorReporter.showError(e, 296);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final int getWindowId() {
		// Fixed window id 40, the same value eDepositNewFormV1 returns.
		return 40;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Item 201 in group 65536 opens the offer picker handled in onOptionsItemSelected.
		menu.add(65536, 201, Menu.NONE,
				StringIds.IDS_NEW_DEPOSIT_SELECT_OFFER_MENU_LABEL).setIcon(
				ResourceHelper.getThemeResourceId(getActivity(), AttrIds.ic_menu_option_limits));

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = false;
		if (item.getItemId() == 201) {
			try {
				final String param = "";
				final String param1 = "";
				Account service = getSelectedAccount();
				final String param2 = service.getCurrencyCode();

				Bundle arguments = new Bundle();
				arguments.putString("PARAMETR", param);
				arguments.putString("PARAMETR_SECOND", param1);
				// Only the third argument carries data, the selected account's currency code; the
				// first two are empty strings.
				arguments.putString("PARAMETR_THIRD", param2);
				DepositOfferGridForm controller = new DepositOfferGridForm(arguments);
				controller.disable();
				controller.open();

			} catch (Exception e) {
				// A null selected account throws NullPointerException at getCurrencyCode above;
				// that, or any failure while opening the grid, is reported with code 171.
				ErrorReporter.showError(e, 171);
			}

			// The item counts as handled even when opening the picker failed.
			retVal = true;
		} else {
			retVal = super.onOptionsItemSelected(item);
		}

		return retVal;
	}

}
