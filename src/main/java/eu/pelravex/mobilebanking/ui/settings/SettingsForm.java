/*
 * Layout-mode settings window. Each view refresh rebuilds a panel holding a radio group, whose
 * options depend on the configuration's context flags, and checks the option matching the saved
 * menu type. It then adds a button whose ViewModeChangeListener stores the choice. The option ids
 * sit in fields so the listener can map the checked id back to a LayoutMode. The controller is a
 * SettingsDetailForm, which the listener asks to finish.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.os.Bundle;
import android.widget.Button;

import app.config4.ContextFlags;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

public class SettingsForm extends BankingFragmentBase {
	private PanelFormItem settingsSection;
	private Button changePasswordButton;

	/**
	 * Reset to 0 at the start of every view refresh.
	 */
	protected int viewState = 0;

	RadioGroupFormItem viewModeItem;
	/**
	 * Ids of the list, grid and wheel radio buttons, set in onViewRefresh only for options whose
	 * flag is on. An unset one keeps its earlier value, which is 0 on a fresh form.
	 */
	public int listViewOption;
	public int gridViewOption;
	public int wheelViewOption;


	@Override
	public final int getWindowId() {
		return -3999;
	}


	@Override
	protected final void onViewRefresh(boolean attach) throws CodedException {
		super.onViewRefresh(attach);
		viewState = 0;
		SequenceCounter seq = new SequenceCounter();
		settingsSection = new PanelFormItem(this, null, seq.next());
		addItem(settingsSection);
		viewModeItem = new RadioGroupFormItem(this, ResourceHelper.getString(StringIds.IDS_SETTING_APP_MAIN_MENU_LAYOUT), seq.next());
		settingsSection.addItem(viewModeItem);

		changePasswordButton = new Button(getActivity());

		ViewModeChangeListener listener = new ViewModeChangeListener(this);
		ContextFlags aFlags = eMobileBankingApp.getConfiguration().getContextFlags();
		// Flag bit 1 enables list, bit 2 grid and bit 4 wheel; with none set, the group gets no
		// buttons.
		boolean lv = aFlags.hasFlag(ContextFlags.FLAG_BIT_1), gv = aFlags.hasFlag(ContextFlags.FLAG_BIT_2), wv = aFlags.hasFlag(ContextFlags.FLAG_BIT_4);
		viewModeItem.clearItems();
		// Buttons are added in the order grid, list, wheel, each taking the next id from the same
		// counter used for the panel and the group.
		if (gv) {
			gridViewOption = seq.next();
			String label = ResourceHelper.getString(StringIds.IDS_SETTING_GRID_VIEW);
			viewModeItem.addRadioButton(label, gridViewOption, LayoutMode.Grid);
		}
		if (lv) {
			listViewOption = seq.next();
			String label = ResourceHelper.getString(StringIds.IDS_SETTING_LIST_VIEW);
			viewModeItem.addRadioButton(label, listViewOption, LayoutMode.List);
		}
		if (wv) {
			wheelViewOption = seq.next();
			String label = ResourceHelper.getString(StringIds.IDS_SETTING_LIST_WHEEL);
			viewModeItem.addRadioButton(label, wheelViewOption, LayoutMode.Wheel);
		}
		// List is the fallback: the switch overrides only for Grid and Wheel, so a saved List, or
		// any other mode, checks listViewOption.
		int current = listViewOption;
		AppPreferences prefs = eMobileBankingApp.getSession();
		switch (prefs.getMenuType()) {
			case Grid:
				current = gridViewOption;
				break;
			case Wheel:
				current = wheelViewOption;
				break;
		}
		viewModeItem.checkById(current);
		changePasswordButton = addButton(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_ACCEPT), listener);
	}


	@Override
	protected final BaseController createController(Bundle bundle) {
		return new SettingsDetailForm(bundle);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_SETTING_APP_MAIN_MENU_LAYOUT);
	}
}
