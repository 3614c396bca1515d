/*
 * Drives the new-deposit screen on top of DepositFormState, reached through getBankingForm.
 * initialize builds two panels: one for the source account, tier list and amount, and one for
 * offer details, rate list, renewal and interest type. onStateChanged fills these panels on builds
 * after the first. updateInterest recomputes the tier for the entered amount and refreshes the
 * interest label and rate list. validateAmount checks the amount against the bounds the state
 * derives from its tiers.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.resources.StringIds;

import android.view.View;
import android.widget.Button;

import accountmodel.Account;
import pelmedor.OfferItem;
import pelmedor.OfferTier;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.ValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import form.currency.CurrencyItem;

import java.util.List;

public class eDepositNewFormV2 extends eMobileBankingForm {

	/** Form elements. */


	protected LabelFormItem typeItem;

	protected LabelFormItem periodItem;
	
	protected  LabelFormItem kindItem;

	protected LabelFormItem interestItem;

	protected LabelFormItem accountItem;

	public SpinnerFormItem renewalItem;

	protected CurrencyItem amountItem;

	protected LabelFormItem interestTypeItem;

	protected SpinnerFormItem accountSelector;

	protected PanelFormItem detailGroup;

	protected DepositOfferRangesItem offerItem;

	public DepositOfferProgressItem rangesItem;

	protected PanelFormItem amountGroup;
	
	protected Button createButton;

	/**
	 * Placeholder shown in interestItem both initially and whenever the amount falls in no tier.
	 */
	private final String emptyValue = "-";

	/**
	 * Name of the last tier matched by updateInterest; it stays null until a tier matches and is
	 * not cleared when the amount later leaves every tier.
	 */
	private String selectedRange;

	protected SequenceCounter formStyle = new SequenceCounter();
	
	public String interestLabel;
	
	/**
	 * Compared with "APPENDABLE" in initialize, updateInterest and onStateChanged to decide
	 * whether rangesItem gets enableAppend.
	 */
	protected String mode = "STATIC";

	/**
	 * Checks the entered amount against the offer limits; returns null when the amount is valid.
	 */
	static ValidationError validateAmount(eDepositNewFormV2 form) {
		// amountItem starts as NaN, so an untouched field gives the empty-field error. Both bounds
		// are inclusive: with min 1000 and max 50000, 999 gives the lower-min message with 1000
		// formatted to two decimals, 50001 gives the higher-max message, and 1000 or 50000 returns
		// null.
		final double value = form.amountItem.getDoubleValue();
		ValidationError error;
		if (Double.isNaN(value)) {
			error = new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{form.amountItem.getLabel()}), form.amountItem);
		} else {
			final double max = ((DepositFormState) form.getBankingForm()).getMaxAmount();
			final double min = ((DepositFormState) form.getBankingForm()).getMinAmount();
			error = value < min ? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_AMOUNT_LOWER_MIN_DEPOSIT_AMOUNT, new String[]{AmountFormatter.format(min, 2)}), form.amountItem)
					: value > max
					? new ValidationError(ResourceHelper.getFormattedString(StringIds.IDS_AMOUNT_HIGHER_MAX_DEPOSIT_AMOUNT, new String[]{AmountFormatter.format(max, 2)}), form.amountItem)
					: null;
		}
		return error;
	}

	/** Form state service. */
	final public DepositFormState getFormState() {
		return (DepositFormState) getBankingForm();
	}

	protected final Account getAccount(){
		// With a selectable account the spinner's current value is used; otherwise the state's
		// matched account, which is null when no title matched.
		if (((DepositFormState) getBankingForm()).isAccountSelectable()){
			return (Account)accountSelector.getSelectedItemValue();
		}
		return ((DepositFormState) getBankingForm()).getSelectedAccount();
	}

	protected final Renewability getRenewalType(){
		if (((DepositFormState) getBankingForm()).isRenewableChoice()){
			return  (Renewability)renewalItem.getSelectedItemValue();
		}
		return ((DepositFormState) getBankingForm()).getRenewability();
	}

	final public void updateFromAccountCurrency(){
		final Account account = getAccount();
		// Requires getAccount to return an account; a null account throws here.
		amountItem.showWarning(account.getCurrencyCode());
	}


	final public void updateInterest(){

		// The tier is passed to offerItem even when null, and the rate list is emptied before any
		// branch rebuilds it.
		final OfferTier range = ((DepositFormState) getBankingForm()).findRange(amountItem.getDoubleValue());
		offerItem.setRange(range);
		rangesItem.clearItems();

		if (range != null){
			selectedRange = range.getName();
			// Offers with default value "1" show a per-tier rate list under a fixed or changeable
			// heading and hide the interest label. Other offers put the tier's period text and
			// that heading into the label instead, joined by one space.
			if (((DepositFormState) getBankingForm()).offer.getDefaultValue().equals("1")){
				if (((DepositFormState) getBankingForm()).getRates() != null){
					interestLabel = "";
					// Index 0 picks the fixed-interest heading and any other index the changeable
					// one; the label branch below repeats the same choice.
					if (((DepositFormState) getBankingForm()).offer.getIndex() == 0){
						interestLabel = ResourceHelper.getString(StringIds.IDS_DEPOSIT_FIXED_INTEREST);
					} else {
						interestLabel = ResourceHelper.getString(StringIds.IDS_DEPOSIT_CHANGEABLE_INTEREST);
					}
					rangesItem.setSeparator(interestLabel);
					rangesItem.setVisibility(View.VISIBLE);
					rangesItem.setItems(((DepositFormState) getBankingForm()).filterRates(selectedRange));
					if (mode.equals("APPENDABLE")){
						rangesItem.enableAppend();
					}

					// When no position carries the tier's name, the list that was just filled is
					// emptied again.
					if (((DepositFormState) getBankingForm()).filterRates(selectedRange).size() == 0){
						rangesItem.clearItems();
					}

				} else {
					rangesItem.clearItems();
				}
				interestItem.hideLabel();
			} else {
				final StringBuffer buffer = new StringBuffer();

				interestLabel = "";
				if (((DepositFormState) getBankingForm()).offer.getIndex() == 0){
					interestLabel = ResourceHelper.getString(StringIds.IDS_DEPOSIT_FIXED_INTEREST);
				} else {
					interestLabel = ResourceHelper.getString(StringIds.IDS_DEPOSIT_CHANGEABLE_INTEREST);
				}

				buffer.append(range.getPeriodText());
				interestItem.setLabel(buffer + " " + interestLabel);
			}
		} else {
			interestItem.setLabel(emptyValue);
			if (((DepositFormState) getBankingForm()).offer.getDefaultValue().equals("1")){
				rangesItem.clearItems();
			}
		}
	}


	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);

		final DepositFormState formState = (DepositFormState) getBankingForm();

		this.setTitle(StringIds.IDS_NEW_DEPOSIT_FORM_TITLE);

		// The first build only shows the items created in initialize; state data is applied on
		// every later build.
		if(reason != BuildReason.FirstBuild){
			if(formState.isAccountSelectable()){
				final List list = ((DepositFormState) getBankingForm()).getAccounts();
				Account account;

				// A null account list leads to a caution dialog with id 2001, handled by
				// DepositConfirmDialogListener, instead of filling the spinner.
				if(list != null){
					this.accountSelector.setVisibility(View.VISIBLE);
					this.accountItem.setVisibility(View.GONE);
					this.accountSelector.clear();

					if (list.size() > 0){
						for (Object object : list) {
							account = (Account) object;
							// Only accounts in the offer's currency enter the spinner, so
							// selectedIndex counts positions among these filtered entries, not in
							// the full account list.
							if(account.getCurrencyCode().equals(((DepositFormState) getBankingForm()).getOffer().getCurrency())){
								final LabeledValue labeledValue = new  LabeledValue(account.describe(), account);
								this.accountSelector.getAdapter().add(labeledValue);
							}
						}

						final int index = ((DepositFormState) getBankingForm()).selectedIndex;
						this.accountSelector.setSelectedIndex(index);
					}
				}else{
					getNavigator().showDialogWithId(StringIds.IDS_CAUTION, StringIds.IDS_NEW_DEPOSIT_MSG_NO_ACC_IN_CURR, new DepositConfirmDialogListener(this), Integer.valueOf(2001));
				}
			} else {
				// Without a selectable account, the fixed label shows the matched account; when
				// none matched, both the label and the currency warning stay unchanged.
				final Account account = getAccount();

				if (account != null){
					accountItem.setLabel(account.describe());
					amountItem.showWarning(account.getCurrencyCode());
				}
			}

			final OfferItem offerItem = formState.getOffer();
			final List ranges = formState.getRanges();

			if (offerItem != null){

				// getAccount may return null when no account matched; the offer's currency is
				// then used.
				final Account account = getAccount();

				this.offerItem.setRanges(ranges, account != null ? account.getCurrencyCode() : offerItem.getCurrency());
				
				if (formState.getRates() != null){
					// selectedRange is null until updateInterest first matches a tier, and
					// filterRates(null) returns an empty list, so this shows nothing on that first
					// pass.
					rangesItem.setItems(formState.filterRates(selectedRange));
					if (mode.equals("APPENDABLE")){
						rangesItem.enableAppend();
					}
				}

				kindItem.setLabel(offerItem.getName());

				if (offerItem.getDescription() != null && !offerItem.getDescription().equals("")){
					periodItem.setLabel(offerItem.getDescription());
				} else {
					periodItem.setVisibility(View.GONE);
				}

				if (formState.isRenewableChoice()){
					typeItem.setVisibility(View.GONE);
					renewalItem.setVisibility(View.VISIBLE);
					renewalItem.clear();

					String text = ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_TYPE_RENEWABLE_OPTION_LABEL);
					// Renewable is listed first and NotRenewable second; getRenewalType reads back
					// the Renewability stored with the selected entry.
					renewalItem.getAdapter().add(new LabeledValue(text, Renewability.Renewable));
					text = ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_TYPE_NOTRENEWABLE_OPTION_LABEL);
					renewalItem.getAdapter().add(new LabeledValue(text, Renewability.NotRenewable));
				} else {
					typeItem.setVisibility(View.VISIBLE);
					renewalItem.setVisibility(View.GONE);

					if (formState.getRenewability() == Renewability.NotRenewable){
						typeItem.setLabel(ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_TYPE_NOTRENEWABLE_OPTION_LABEL));
					} else {
						typeItem.setLabel(ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_TYPE_RENEWABLE_OPTION_LABEL));
					}
				}

				if (formState.getInterestType() == InterestType.Account){
					interestTypeItem.setLabel(ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_ACCOUNT_OPTION_LABEL));
				} else {
					interestTypeItem.setLabel(ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_CAPITALIZATION_OPTION_LABEL));
				}

				// Runs last, after offerItem has received the new tiers, so its setRange call, the
				// interest label and the rate list all follow the amount already entered.
				updateInterest();
			}
		}
	}

	@Override
	public final int getWindowId(){
		// The same id that eDepositOfferListV2 passes to eWindowManager.newBuilder and that
		// DepositFormState puts in its window description.
		return 40;
	}

	/**
	* Create custom form items.
	*/
	@Override
	protected final void initialize() {
		amountGroup = new PanelFormItem(this, null, this.formStyle.next());
		addItem(amountGroup);

		PanelFormItem panelFormItem = amountGroup;
		accountSelector =  new SpinnerFormItem(this, getString(StringIds.IDS_NEW_DEPOSIT_FROM_ACCOUNT_ITEM_LABEL), formStyle.next());
		accountSelector.setItemSelectedListener(new DepositTypeSelectedListener(this));
		// Hidden until onStateChanged finds that the state allows picking an account; accountItem
		// shows the fixed account otherwise.
		accountSelector.setVisibility(View.GONE);
		panelFormItem.addItem(accountSelector);

		accountItem = new LabelFormItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_FROM_ACCOUNT_ITEM_LABEL),  "", this.formStyle.next());
		panelFormItem.addItem(accountItem);

		offerItem = new DepositOfferRangesItem(this, this.formStyle.next());
		panelFormItem.addItem(offerItem);

		// Amount.
		amountItem = new CurrencyItem(this, ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_VALUE_ITEM_LABEL), Double.NaN, this.formStyle.next(), formStyle.next());
		// Amount changes go to DepositFormItemListener; the NaN start value above is what
		// validateAmount reports as an empty field.
		amountItem.setChangeListener(new DepositFormItemListener(this));
		panelFormItem.addItem(amountItem);

		// Details
		detailGroup = new PanelFormItem(this, null, this.formStyle.next());
		addItem(detailGroup);

		panelFormItem = detailGroup;

		kindItem = new LabelFormItem(this, getString(StringIds.IDS_NEW_DEPOSIT_KIND_ITEM_LABEL), null, this.formStyle.next());
		panelFormItem.addItem(kindItem);

		// Period
		periodItem = new LabelFormItem(this,  getString(StringIds.IDS_NEW_DEPOSIT_PERIOD), null, this.formStyle.next());
		panelFormItem.addItem(periodItem);

		interestItem = new LabelFormItem(this, getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_RATE_ITEM_LABEL), emptyValue, this.formStyle.next());
		panelFormItem.addItem(interestItem);

		rangesItem = new DepositOfferProgressItem(this, this.formStyle.next());
		panelFormItem.addItem(rangesItem);
		
		rangesItem.clearItems();
		// Stays hidden until updateInterest shows it for offers with default value "1".
		rangesItem.setVisibility(View.GONE);
		if (mode.equals("APPENDABLE")){
			rangesItem.enableAppend();
		}
		
		renewalItem = new SpinnerFormItem(this, getString(StringIds.IDS_NEW_DEPOSIT_TYPE_ITEM_LABEL),this.formStyle.next());
		panelFormItem.addItem(renewalItem);

		typeItem = new LabelFormItem(this,  getString(StringIds.IDS_NEW_DEPOSIT_TYPE_ITEM_LABEL), null, this.formStyle.next());
		panelFormItem.addItem(typeItem);

		// Reads the form state here, so getBankingForm must already be available when initialize
		// runs; onStateChanged repeats this choice on later builds.
		if ( getFormState().isRenewableChoice()){
			renewalItem.setVisibility(View.VISIBLE);
			typeItem.setVisibility(View.GONE);
		} else {
			renewalItem.setVisibility(View.GONE);
			typeItem.setVisibility(View.VISIBLE);
		}

		interestTypeItem = new LabelFormItem(this, getString(StringIds.IDS_NEW_DEPOSIT_INTEREST_ITEM_LABEL), null, this.formStyle.next());
		panelFormItem.addItem(interestTypeItem);

        final DepositSubmitClickListener clickListener = new DepositSubmitClickListener(this);

		createButton = addButton(getString(StringIds.IDS_NEW_DEPOSIT_CREATE_DEPOSIT_MENU_LABEL), clickListener);
	}

}
