/*
 * Builds the auto-login settings screen: a panel with one checkbox and an accept button wired to
 * AutoLoginClickListener. AutoLoginForm is the controller and -3997 the window id. The checkbox
 * field is package-visible so the click listener can read its state when the button is pressed.
 */
package eu.pelravex.mobilebanking.ui.settings;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import app.resources.StringIds;
import app.util.ResourceHelper;

public class AutoLoginSettingsForm extends BankingFragmentBase {

	private PanelFormItem autoLoginItem;

	@Override
	protected final void onViewRefresh(boolean open) throws CodedException {
		super.onViewRefresh(open);
		// A new SequenceCounter on each refresh gives the panel and the checkbox consecutive ids.
		// The panel is added to the form before the checkbox is nested in it.
		SequenceCounter sc = new SequenceCounter();
		autoLoginItem = new PanelFormItem(this, null, sc.next());
		addItem(autoLoginItem);
		autoLoginSwitch = new CheckBoxFormItem(this,
				ResourceHelper.getString(StringIds.IDS_SETTING_AUTO_LOGIN), true, sc.next());
		autoLoginItem.addItem(autoLoginSwitch);
		AutoLoginClickListener oul = new AutoLoginClickListener(this);
		addButton(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_ACCEPT), oul);
	}

	@Override
	protected final BaseController createController(Bundle state) {
		return new AutoLoginForm(state);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_SETTING_AUTO_LOGIN);
	}

	/**
	 * Assigned only in onViewRefresh, so it stays null until the view is built.
	 * AutoLoginClickListener reads it on click.
	 */
	CheckBoxFormItem autoLoginSwitch;

	@Override
	public final int getWindowId() {
		// Must stay equal to the WindowDescription id of AutoLoginForm.
		return -3997;
	}
}
