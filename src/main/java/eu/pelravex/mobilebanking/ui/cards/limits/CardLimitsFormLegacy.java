/*
 * Fragment version of the card limit editor, backed by a CardLimitsDataForm built from its
 * arguments. onViewRefresh restarts the item ids and adds a hidden panel and the change button.
 * buildContent fills the panel once with a card label and one currency field per limit, but only
 * after the controller holds a non-empty limit list. If that list is empty, it shows a caution
 * whose listener closes the window instead. The change button runs validateLimits, which also
 * records whether each field changed, and then submitLimits, which formats every value and passes
 * values and change flags to the controller.
 */
package eu.pelravex.mobilebanking.ui.cards.limits;

import app.limits.LimitRecord;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import form.currency.CurrencyItem;

import java.util.ArrayList;
import java.util.Arrays;

public class CardLimitsFormLegacy extends BankingFragmentBase {
	/**
	 * Next form item id. It restarts at 1 in onViewRefresh, and each limit field takes two ids.
	 */
	private int itemIdCounter;

	private PanelFormItem mainSection = null;
	private LabelFormItem cardSection = null;
	private Button changeButton = null;
	private ArrayList<CurrencyItem> limitItems = new ArrayList<CurrencyItem>();
	/**
	 * After buildContent this is the controller's own limitList, so its indexes line up with
	 * limitItems.
	 */
	private ArrayList<LimitRecord> limitInfos = new ArrayList<LimitRecord>();
	/**
	 * One entry per limit field. validateLimits writes it and the controller's submitLimits reads
	 * it. It stays null until buildContent creates the fields.
	 */
	private boolean limitChanged[];

	/**
	 * Set once the fields exist, so later buildContent calls do not add them again.
	 */
	private boolean initialized = false;

	@Override
	protected final void onViewRefresh(boolean value) throws CodedException {
		super.onViewRefresh(value);
		itemIdCounter = 1;
		mainSection = new PanelFormItem(this, null, itemIdCounter++);
		addItem(mainSection);
		// The panel stays hidden until buildContent finds limits to show.
		mainSection.setVisibility(View.INVISIBLE);
		changeButton = addButton(
				ResourceHelper
						.getString(StringIds.IDS_CARD_LIMIT_EDIT_CHANGE_LIMIT_MENU_LABEL),
				null);
		changeButton.setOnClickListener(new CardLimitsFormSaveListener(this));
	}

	@Override
	protected final BaseController createController(Bundle arguments)
  {
    return new CardLimitsDataForm(arguments);
  }

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_CARD_LIMIT_TITLE);

		CardLimitsDataForm controller = (CardLimitsDataForm) this
				.getBankingForm();
		// While the controller has no limit type yet, nothing is built and no message is shown.
		if (controller.getCardLimits() != null) {
			if (!controller.getCardLimits().isEmpty()) {
				if (!initialized) {
					String label = ResourceHelper
							.getString(StringIds.IDS_CARD_LIMIT_CARD);
					cardSection = new LabelFormItem(this, label,
							controller.getCardLabel(), itemIdCounter++);
					
					mainSection.setVisibility(View.VISIBLE);
					
					mainSection.addItem(cardSection);
		
					limitInfos = ((CardLimitsDataForm)getBankingForm()).getLimitList();
					// Starts all false; validateLimits sets each entry before a submit.
					limitChanged = new boolean[limitInfos.size()];
					Arrays.fill(limitChanged, false);
					limitItems.clear();
					for (int i = 0; i < limitInfos.size(); i++) {
						LimitRecord limitInfo = limitInfos.get(i);
						String cellName = "";
						// With the panel at id 1 and the card label at 2, the first limit field
						// takes ids 3 and 4, and the second takes 5 and 6.
						limitItems.add(new CurrencyItem(this, limitInfo
								.getName(), 0.0, itemIdCounter++,
								itemIdCounter++));
						CurrencyItem limitItem = limitItems.get(i);
						mainSection.addItem(limitItem);
						limitItem.alignRight();
						limitItem.setNegativeAllowed(false);
						// count 0 uses two decimal places, the others none
						int digits = 0;
						// Any count other than 0, 1 or 2 keeps zero decimals and no warning text.
						switch (limitInfo.getCount()) {
						case 0:
							digits = 2;
							cellName = limitInfo.getNote();
							break;
						case 1:
							digits = 0;
							break;
						case 2:
							digits = 0;
							cellName = limitInfo.getNote();
							break;
						}
						limitItem.setValueAndDecimals(limitInfo.getAmount(),
								digits);
						// An empty cellName is passed when the count is 1 or unmatched.
						limitItem.showWarning(cellName);
					}						

					initialized = true;
				}
				
			} else {
				// Because initialized stays false in this branch, the caution can appear again on
				// each buildContent.
				getNavigator()
						.showMessageWithListener(
								StringIds.IDS_CAUTION,
								StringIds.IDS_CARD_LIMIT_EDIT_EMPTY_LIMIT_LIST,
								new CardLimitsFormAlertListener(this));
			}
		}
	}
  
	@Override
	public final int getWindowId() {
		return 16;
	}

	protected final void submitLimits() {
		String[] newValues = new String[limitItems.size()];
		for (int i = 0; i < newValues.length; i++) {
			// Decimal places match those chosen in buildContent: two for count 0, none for any
			// other count.
			if (limitInfos.get(i).getCount() == 0) {
				newValues[i] = StringUtils.formatDouble(limitItems.get(i).getDoubleValue(), 2);
			} else {
				newValues[i] = StringUtils.formatDouble(limitItems.get(i).getDoubleValue(), 0);
			}

		}
		
		((CardLimitsDataForm) getBankingForm()).submitLimits(newValues, limitChanged);
	}

	/**
	 * Returns a dialog for the first problem found, or null when the values may be submitted.
	 */
	protected final MessageDialog validateLimits() {
		MessageDialog messageDialog = null;
		int notChangedLimits = 0;
		for (int i = 0; i < limitItems.size(); i++) {
			Double newValue = limitItems.get(i).getDoubleValue();
			// A NaN value counts as an empty field, and checking stops at the first failing field.
			if (Double.isNaN(newValue)) {
				String message = ResourceHelper.getContextString(this.getActivity(),
						StringIds.IDS_EMPTY_FIELD);
				messageDialog = new MessageDialog(message,
						limitItems.get(i),
						limitItems.get(i).getLabel());
				break;
			} else if (newValue < 0) {
				String message = ResourceHelper.getContextString(this.getActivity(),
						StringIds.IDS_MSG_AMOUNT_NO_POSITIVE);
				messageDialog = new MessageDialog(message, limitItems.get(i),
						limitItems.get(i).getLabel());
				break;
			}

			// getRate gives the upper bound; a value equal to it passes.
			Double maxLimit = limitInfos.get(i).getRate();
			if (newValue > maxLimit) {
				String message = ResourceHelper.getContextString(this.getActivity(),
						StringIds.IDS_CARD_LIMIT_GREATER_THAN_MAX);
				String[] args = {limitItems.get(i).getLabel(), maxLimit + ""};
				messageDialog = new MessageDialog(message, limitItems.get(i),
						args);
				break;
			}

			// A value equal to the stored amount counts as unchanged and is left out of the
			// submission.
			if (newValue == limitInfos.get(i).getAmount()) {
				notChangedLimits++;
				limitChanged[i] = false;
			} else {
				limitChanged[i] = true;
			}
		}
		
		// This can only hold when the loop ran through every field without a break, so it never
		// hides an earlier error. With no fields at all, 0 equals 0 and the no-changes message is
		// returned.
		if (notChangedLimits == limitItems.size()) {
			String message = ResourceHelper.getContextString(this.getActivity(),
							StringIds.IDS_CARD_LIMIT_EDIT_MSG_NO_LIMIT_CHANGES);
			messageDialog = new MessageDialog(message);
		}

		return messageDialog;
	}
}
