/*
 * Activity version of the client id and init string entry screen, opened through
 * ActivationWithTokenActivity.createIntent. onViewRefresh builds the same fields as
 * ClientIdActivationForm, but uses InitStringInputFilter and ActivationOkClickListener. Help
 * appears as the action bar's right image set in onPrepared, and addHelpMenuItem adds nothing to
 * the menu. The OK listener calls validateInput and then
 * getActivationController().sendInitRequest.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.config4.ClientIdInputType;
import app.config4.EAppActivationConfig;
import app.login2.LoginParams;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import android.text.InputType;
import android.view.Menu;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eAppActivationWithTokenForm extends eMobileBankingForm {

	private PanelFormItem formItems;
	TextFormItem clientIdField;
	private TextFormItem initStringField;

	public eAppActivationWithTokenForm() {
	}

	/**
	 * The cast holds only while the banking form behind this activity is an
	 * ActivationWithTokenActivity; the OK listener relies on it.
	 */
	public final ActivationWithTokenActivity getActivationController() {
		return ((ActivationWithTokenActivity) getBankingForm());
	}

	@Override
	public final void onPrepared() {
		LoginParams helpInfo = ((ActivationWithTokenActivity) getBankingForm())
				.getHelpItem();
		// With no help item, the right image is left untouched and no click listener is set.
		if (helpInfo != null) {
			actionBar.setRightImage(ResourceHelper
					.getThemeResourceId(eAppActivationWithTokenForm.this,
							AttrIds.ic_help_icon));
			actionBar.setRightVisibility(0);
			actionBar.setRightClickListener( new HelpClickListener(eAppActivationWithTokenForm.this, helpInfo));
		}
	}

	/**
	 * Left empty, so help is offered only through the action bar button set in onPrepared.
	 */
	@Override
	protected final void addHelpMenuItem(Menu menu,
			LoginParams params,
			String text) {
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		setTitle(ResourceHelper.getString(StringIds.IDS_ACTIVATIONWT_TITLE));
	}

	@Override
	protected final void onViewRefresh(boolean b) {
		super.onViewRefresh(b);

		// Each item takes the next counter value, in the order the items are created.
		SequenceCounter tabIndex = new SequenceCounter();
		formItems = new PanelFormItem(this, null, tabIndex.next());
		addItem(formItems);

		clientIdField = new TextFormItem(this, ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_ENTERCLID), "", tabIndex
				.next());
		// Only the NUMBERS input type from the loaded config switches the client id to a number
		// keyboard.
		if (((EAppActivationConfig) ((ActivationWithTokenActivity) getBankingForm())
				.getAccount()).getClientIdInputType() == ClientIdInputType.NUMBERS) {
			clientIdField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
			clientIdField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		formItems.addItem(clientIdField);

		initStringField = new TextFormItem(this, ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_ENTTOKINITSTR), "",
				tabIndex.next());
		// Only the keyboard is set to numbers here. InitStringInputFilter blocks non-digits and
		// adds the dashes, so a full value such as 1234-5678-9012-3456 is 19 characters long.
		initStringField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
		initStringField.addFilter(new InitStringInputFilter(this));
		formItems.addItem(initStringField);

		addButton(ResourceHelper
				.getString(StringIds.IDS_ACTIVATIONWT_OK),
				new ActivationOkClickListener(this));
	}

	@Override
	public final int getWindowId() {
		return -153;
	}

	/**
	 * Applies the same rules as ClientIdActivationForm.validateInput: both fields are
	 * required, the client id must be 4 to 10 characters, and the init string must be 19
	 * characters.
	 */
	public final MessageDialog validateInput() {
		MessageDialog errorMsg = null;
		// A null or empty field fails before any length check, and gives the init-string message
		// even if only the client id is empty.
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
}
