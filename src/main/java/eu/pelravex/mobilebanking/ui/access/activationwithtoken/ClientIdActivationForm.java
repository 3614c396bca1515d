/*
 * Fragment form whose controller is an ActivationWithTokenActivity created in createController.
 * onViewRefresh lays out the two fields, the init string filter and an OK button; that button's
 * LegacyActivationOkListener calls validateInput and then the controller's sendInitRequest.
 * TokenInitCallback later reads getInitString and getClientId from this form, so the values used
 * are whatever the fields hold when the response arrives.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.config4.ClientIdInputType;
import app.config4.EAppActivationConfig;
import app.login2.LoginParams;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.os.Bundle;
import android.text.InputType;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

/**
 * Entry screen for the client id and the token init string; its input is checked by
 * validateInput before the init request is sent.
 */
public class ClientIdActivationForm extends BankingFragmentBase {

	private PanelFormItem formItems;
	TextFormItem clientIdField;
	private TextFormItem initStringField;

	public final String getClientId() {
		return clientIdField.getValue();
	}

	public ClientIdActivationForm() {
	}

	@Override
	protected final void addHelpMenuItem(Menu menu, LoginParams helpInfo,
			String text) {

		// Item id 2 is also the key under which helpInfo is stored in menuActions on the last line
		// of this method.
		MenuItem helpItem = menu.add(1, 2, 0, text);
		helpItem.setIcon(ResourceHelper.getThemeDrawable(getActivity(),
				AttrIds.ic_help_icon));
		helpItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menuActions.append(2, helpInfo);
	}

	@Override
	protected final void onViewRefresh(boolean progress)
			throws CodedException {
		super.onViewRefresh(progress);
		// Each item takes the next value from this one counter, in the order the items are
		// created.
		SequenceCounter tabIndex = new SequenceCounter();

		formItems = new PanelFormItem(this, null, tabIndex.next());
		addItem(formItems);

		clientIdField = new TextFormItem(this, ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_ENTERCLID), "", tabIndex
				.next());
		// Only the NUMBERS input type from the loaded EAppActivationConfig switches the client id
		// to a number keyboard; any other type keeps the default input.
		if (((EAppActivationConfig) ((ActivationWithTokenActivity) getBankingForm())
				.getAccount()).getClientIdInputType() == ClientIdInputType.NUMBERS) {
			clientIdField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
			clientIdField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		formItems.addItem(clientIdField);

		initStringField = new TextFormItem(this, ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_ENTTOKINITSTR), "",
				tabIndex.next());
		// This only sets a number keyboard without changing other EditText state; the filter below
		// is what rejects non-digits.
		initStringField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
		// The filter inserts the dashes, so the stored value has 19 characters, which is the
		// length validateInput requires.
		initStringField.addFilter(new LegacyInitStringFilter(this));
		formItems.addItem(initStringField);

		addButton(ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_OK),
				new LegacyActivationOkListener(this));
	}

	@Override
	protected final BaseController createController(Bundle parameters) {
		// If the constructor throws, the error is reported and null is returned as the controller.
		ActivationWithTokenActivity controller = null;
		try {
			controller = new ActivationWithTokenActivity();
		} catch (Exception e) {
			ErrorReporter.showError(e, 5854);
		}
		return controller;
	}

	@Override
	protected final void buildContent(BuildReason reason)
			throws CodedException {
		super.buildContent(reason);
		setTitleText(ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_TITLE));
	}

	@Override
	public final int getWindowId() {
		return -153;
	}

	/**
	 * Returns null when input is acceptable, otherwise a dialog for the first failed rule: empty
	 * field, client id over 10, client id under 4, then init string not exactly 19 characters. For
	 * example, client id 123 gives CLIENTIDMIN, and client id 12345 with init string 1234-5678 (9
	 * characters) gives INITSTRMIN.
	 */
	public final MessageDialog validateInput() {
		MessageDialog errorMsg = null;
		// A null or empty value in either field gives the init-string message, even when only the
		// client id is missing.
		if (!StringUtils.isNullOrEmpty(clientIdField.getValue())
				&& !StringUtils.isNullOrEmpty(initStringField.getValue())) {
			if (clientIdField.getValue().length() > 10) {
				errorMsg = new MessageDialog(ResourceHelper
						.getString(StringIds.IDS_ACTIVATION_CLIENTIDMAX));
			} else if (clientIdField.getValue().length() < 4) {
				errorMsg = new MessageDialog(ResourceHelper
						.getString(StringIds.IDS_ACTIVATION_CLIENTIDMIN));
			} else if (initStringField.getValue().length() != 19) {
				errorMsg = new MessageDialog(ResourceHelper
						.getString(StringIds.IDS_ACTIVATIONWT_INITSTRMIN));
			}

		} else {
			errorMsg = new MessageDialog(ResourceHelper
					.getString(StringIds.IDS_ACTIVATIONWT_MUSTENTERINITSTR));
		}

		return errorMsg;
	}

	public final String getInitString() {
		return initStringField.getValue();
	}
}
