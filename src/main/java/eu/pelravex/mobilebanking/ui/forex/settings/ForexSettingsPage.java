/*
 * A fragment page that edits the forex settings: a radio group for manual or automatic refresh,
 * plus one spinner per record supplied by the presenter, each listing the accounts found for that
 * record's key. buildContent clears the body and recreates every widget on each call, numbering
 * them from a fresh SequenceCounter. onViewRefresh adds a save button whose listener reads
 * refreshKindItem and accountItemsByKey directly. The records come from the presenter created in
 * createController, and they exist only after its showForm has run.
 */
package eu.pelravex.mobilebanking.ui.forex.settings;

import accountmodel.Account;

import app.device.DeviceMode;
import app.device.DeviceState;
import app.finder.ServiceFinder;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import product.tp.TpRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ForexSettingsPage extends BankingFragmentBase {
	/**
	 * Holds the spinners in build order; it is cleared and refilled on every build that has
	 * records.
	 */
	private ArrayList accountItems = new ArrayList();
	/**
	 * True after any build that received a non-null record list, including an empty one.
	 */
	private boolean hasAccounts = false;
	/**
	 * These hold the ids of the two radio buttons, taken from the sequence after the panel, the
	 * radio group and every spinner. With three records, manual gets the value after the third
	 * spinner's and automatic gets the next one.
	 */
	private int autoRefreshValue;
	private int manualRefreshValue;
	RadioGroupFormItem refreshKindItem;
	/**
	 * Maps each record key to its spinner, and the listener sends these keys as ids to
	 * saveSettings. A rebuild overwrites the entry for each key it lists.
	 */
	HashMap<String, SpinnerFormItem> accountItemsByKey = new HashMap<String, SpinnerFormItem>();

	private PanelFormItem itemGroup;

	private Button saveButton;

	@Override
	public final int getWindowId() {
		// This matches the -125 that the presenter reports in getWindowDescription.
		return -125;
	}

	@Override
	protected final void onViewRefresh(boolean isNewTitleBar) throws CodedException {
		super.onViewRefresh(isNewTitleBar);
		saveButton = new Button(getActivity());
		saveButton.setText(ResourceHelper.getContextString(getActivity(), StringIds.IDS_SAVE_SOFTKEY_OK));
		saveButton.setOnClickListener(new ForexSettingsPageClickListener(this));
		addButtonView(saveButton);
	}

	@Override
	protected final BaseController createController(Bundle extras) {
		return new ForexSettingsPresenter(extras);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_RD_SETTINGS_FORM_TITLE);
		// Clearing first lets buildContent run more than once without stacking widgets from
		// earlier builds.
		getBodyContainer().removeAllViews();
		SequenceCounter sequence = new SequenceCounter();
		itemGroup = new PanelFormItem(this, null, sequence.next());
		addItem(itemGroup);

		refreshKindItem = new RadioGroupFormItem(this, ResourceHelper.getContextString(getActivity(), StringIds.IDS_RD_SETTINGS_REFRESH_KIND_ITEM_LABEL), sequence.next());
		itemGroup.addItem(this.refreshKindItem);

		// This is null until the presenter's showForm has loaded it. In that case only the radio
		// group is shown, with no buttons, and hasAccounts is false.
		List<TpRecord> accounts = ((ForexSettingsPresenter) getBankingForm()).getAccounts();
		if (accounts != null) {
			accountItems.clear();
			for (Iterator itAcc = accounts.iterator(); itAcc.hasNext();) {
				TpRecord acc = (TpRecord) itAcc.next();
				SpinnerFormItem spinnerItem = new SpinnerFormItem(this, ResourceHelper.getString(StringIds.IDS_RD_SETTINGS_DEFAULT_ACCOUNT_ITEM_LABEL) + " " + acc.getName(), sequence.next());
				accountItems.add(spinnerItem);
				spinnerItem.setPrompt(StringIds.IDS_RD_SETTINGS_SELECT_ACC);
				// The index -1 keeps the prompt showing when no account title matches the record's
				// default.
				spinnerItem.setSelectedIndex(-1);
				int i = 0;
				for (Iterator it = ServiceFinder.listByName(acc.getKey()).iterator(); it.hasNext();) {
					Account account = (Account) it.next();
					spinnerItem.addItem(account.getCode(), account);
					// If several accounts share the default title, the last one is selected,
					// because the index is overwritten on each match.
					if (acc.getDefaultAccount().equals(account.getTitle())) {
						spinnerItem.setSelectedIndex(i);
					}
					i++;
				}
				this.accountItemsByKey.put(acc.getKey(), spinnerItem);
				this.itemGroup.addItem(spinnerItem);
			}
			// The radio buttons are added after the spinners, so their ids follow every spinner's
			// sequence number.
			this.refreshKindItem.clearItems();
			manualRefreshValue = sequence.next();
			this.refreshKindItem.addRadioButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_RD_SETTINGS_MANUAL_REFRESH_ITEM_VALUE), manualRefreshValue, DeviceMode.Manual);
			autoRefreshValue = sequence.next();
			this.refreshKindItem.addRadioButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_RD_SETTINGS_AUTO_REFRESH_ITEM_VALUE), autoRefreshValue, DeviceMode.Automatic);
			// Any mode other than Automatic checks the Manual button.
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
