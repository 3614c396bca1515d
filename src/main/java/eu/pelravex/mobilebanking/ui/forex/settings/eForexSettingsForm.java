/*
 * An activity form for the forex settings window, launched by the presenter's createIntent.
 * onStateChanged clears the layout and rebuilds it on each call: a panel with a radio group for
 * manual or automatic refresh and, when the presenter has loaded records, one spinner per record
 * listing the accounts found for its key, with the current default preselected. onViewRefresh adds
 * a save button whose ForexSettingsFormClickListener reads refreshKindItem and accountItemsByKey
 * directly.
 */
package eu.pelravex.mobilebanking.ui.forex.settings;

import accountmodel.Account;

import app.device.DeviceMode;
import app.device.DeviceState;
import app.finder.ServiceFinder;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import product.tp.TpRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class eForexSettingsForm extends eMobileBankingForm {
	/**
	 * Holds the spinners in build order; it is cleared and refilled whenever records are present.
	 */
	private ArrayList accountItems = new ArrayList();
	/**
	 * Set true by any build whose record list is non-null, even if that list is empty.
	 */
	private boolean hasAccounts = false;
	/**
	 * These are the radio-button ids drawn after all spinners. With two records, manual gets the
	 * value after the second spinner's and automatic gets the one after that.
	 */
	private int autoRefreshValue;
	private int manualRefreshValue;
	/**
	 * Maps each record key to its spinner; the click listener sends these keys as the record ids.
	 */
	HashMap<String, SpinnerFormItem> accountItemsByKey = new HashMap<String, SpinnerFormItem>();
	RadioGroupFormItem refreshKindItem;

	private PanelFormItem itemGroup;

	private Button saveButton;

	@Override
	public final int getWindowId() {
		// This equals the -125 in the presenter's WindowDescription.
		return -125;
	}

	@Override
	protected final void onViewRefresh(boolean firstBuild) {
		super.onViewRefresh(firstBuild);
		this.saveButton = new Button(this);
		this.saveButton.setText(ResourceHelper.getContextString(this, StringIds.IDS_SAVE_SOFTKEY_OK));
		this.saveButton.setOnClickListener(new ForexSettingsFormClickListener(this));
		addButtonView(this.saveButton);
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_RD_SETTINGS_FORM_TITLE);
		// Removing all views first keeps repeated state changes from duplicating the panel and its
		// items.
		getFormLayout().removeAllViews();
		SequenceCounter sequence = new SequenceCounter();
		this.itemGroup = new PanelFormItem(this, null, sequence.next());
		addItem(this.itemGroup);

		this.refreshKindItem = new RadioGroupFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_RD_SETTINGS_REFRESH_KIND_ITEM_LABEL), sequence.next());
		this.itemGroup.addItem(this.refreshKindItem);

		// This is null before the presenter's showForm has run. The radio group is then left
		// without buttons and hasAccounts is false.
		List<TpRecord> accounts = ((ForexSettingsPresenter) getBankingForm()).getAccounts();
		if (accounts != null) {
			accountItems.clear();
			for (Iterator itAcc = accounts.iterator(); itAcc.hasNext();) {
				TpRecord acc = (TpRecord) itAcc.next();
				SpinnerFormItem spinnerItem = new SpinnerFormItem(this, ResourceHelper.getString(StringIds.IDS_RD_SETTINGS_DEFAULT_ACCOUNT_ITEM_LABEL) + " " + acc.getName(), sequence.next());
				accountItems.add(spinnerItem);
				spinnerItem.setPrompt(StringIds.IDS_RD_SETTINGS_SELECT_ACC);
				// The index -1 leaves the prompt visible when no account's title equals the
				// record's default.
				spinnerItem.setSelectedIndex(-1);
				int i = 0;
				for (Iterator it = ServiceFinder.listByName(acc.getKey()).iterator(); it.hasNext();) {
					Account account = (Account) it.next();
					spinnerItem.addItem(account.getCode(), account);
					// Each title match overwrites the index, so when several accounts share the
					// default title, the last one wins.
					if (acc.getDefaultAccount().equals(account.getTitle())) {
						spinnerItem.setSelectedIndex(i);
					}
					i++;
				}
				this.accountItemsByKey.put(acc.getKey(), spinnerItem);
				this.itemGroup.addItem(spinnerItem);
			}
			// The buttons are added only after every spinner, which is why their ids are higher
			// than all spinner numbers.
			this.refreshKindItem.clearItems();
			manualRefreshValue = sequence.next();
			this.refreshKindItem.addRadioButton(ResourceHelper.getContextString(this, StringIds.IDS_RD_SETTINGS_MANUAL_REFRESH_ITEM_VALUE), manualRefreshValue, DeviceMode.Manual);
			autoRefreshValue = sequence.next();
			this.refreshKindItem.addRadioButton(ResourceHelper.getContextString(this, StringIds.IDS_RD_SETTINGS_AUTO_REFRESH_ITEM_VALUE), autoRefreshValue, DeviceMode.Automatic);
			// Manual is checked for every mode except Automatic.
			if (DeviceState.getInstance().getMode() == DeviceMode.Automatic) {
				this.refreshKindItem.checkById(autoRefreshValue);
			} else {
				this.refreshKindItem.checkById(manualRefreshValue);
			}
			this.hasAccounts = true;
		} else {
			this.hasAccounts = false;
		}
	}
}
