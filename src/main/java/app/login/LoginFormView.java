/*
 * Fragment that draws the login screen and passes input to its LoginForm controller. onViewRefresh
 * builds the first-phase layout: a login field, PIN and password fields set to visibility 8, and
 * two link buttons wired to SubmitClickListener and ContinueClickListener. Once
 * LoginForm.loginInit is true, buildContent sets the PIN and password fields to 0, sets the first
 * link to 8 and puts the login code number into the password hint. Several watchers call back into
 * setFieldsEnabled and updateFieldsEnabled, which toggle only the two link buttons.
 */
package app.login;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;

import app.config2.Feature;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.FormController;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ButtonFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.AppConfiguration;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.login.LoginTextItem;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import eu.pelravex.mobilebanking.R;

public class LoginFormView extends BankingFragmentBase {
	private ButtonFormItem forgotLoginLink;
	private PanelFormItem itemGroup;

	/**
	 * Package-visible like pinField and passwordField because the listeners and runnables here
	 * reach into them directly; all three stay null until onViewRefresh runs.
	 */
	LoginTextItem loginField;

	TextFormItem pinField;

	private ButtonFormItem forgotPasswordLink;

	private LabelFormItem infoMessage;
	TextFormItem passwordField;
	private AppConfiguration appSettings = eMobileBankingApp
			.getConfiguration();

	/**
	 * Demo mode fills the PIN and password with a fixed value; otherwise both start empty.
	 */
	private static String getDefaultPassword() {
		if (eMobileBankingApp.getSettings().isDemoMode()) {
			return "123456";
		}
		return "";
	}

	/**
	 * Changes only the two link buttons, never the text fields; a link that is still null is
	 * skipped.
	 */
	void setFieldsEnabled(boolean state) {
		if (forgotLoginLink != null) {
			forgotLoginLink.getButton().setEnabled(state);
			forgotLoginLink.getButton().setFocusable(state);
		}

		if (forgotPasswordLink != null) {
			forgotPasswordLink.getButton().setEnabled(state);
			forgotPasswordLink.getButton().setFocusable(state);
		}
	}

	/**
	 * LoginEventHandler.onWarning calls this after init; it needs onViewRefresh to have created
	 * both fields.
	 */
	public final void clearFields() {
		pinField.setText((CharSequence) "");
		passwordField.setText((CharSequence) "");
		pinField.refresh();
	}

	@Override
	protected final void onViewRefresh(boolean state) {
		// All containers and items are cleared first, so a repeat call rebuilds the layout rather
		// than adding duplicates.
		getHeaderContainer().removeAllViews();
		getBodyContainer().removeAllViews();
		getFooterContainer().removeAllViews();
		((FormController) getController()).clearItems();
		setTitleRes(R.string.IDS_LOGIN);
		itemGroup = new PanelFormItem(this, null, 100);
		itemGroup.setBackground(2130772626);
		addItem(itemGroup);
		String hint = ResourceHelper.getString(R.string.IDS_PIN_PLACEHOLDER);

		loginField = new LoginTextItem(this, hint, 101);
		loginField.getEditText().setImeOptions(6);
		loginField.getEditText().setInputType(144);
		AppPreferences settings = eMobileBankingApp.getSession();
		// A stored secondary credential fills the login field; the links enabled here are set back
		// to disabled by setFieldsEnabled(false) further down.
		if (settings.getSecondaryCredential() != null) {
			loginField.setText(settings.getSecondaryCredential());
			setFieldsEnabled(true);
		}
		loginField.setEnabled(true);
		// Same limit of 15 as LoginLengthWatcher, which enables the links for 3 to 15 characters.
		loginField.setMaxLength(15);
		loginField.getEditText().addTextChangedListener(
				new LoginLengthWatcher(this));
		itemGroup.addItem(loginField);
		String defaultPin = getDefaultPassword();
		TextFormItem restInfoIcon = new TextFormItem(this,
				getString(R.string.IDS_PIN), defaultPin, 102);
		restInfoIcon.getEditText().setInputType(129);
		restInfoIcon.setTransformation(PasswordTransformationMethod.getInstance());
		restInfoIcon.getEditText().setImeOptions(5);
		restInfoIcon.getEditText().setOnEditorActionListener(
				new PasswordEditorListener(this));
		restInfoIcon.getEditText().addTextChangedListener(
				new PasswordWatcher(this));
		// The item built as restInfoIcon becomes pinField, so PasswordEditorListener and
		// PasswordWatcher react to PIN input.
		pinField = restInfoIcon;
		pinField.setVisibility(8);
		itemGroup.addItem(pinField);
		String defaultPassword = getDefaultPassword();
		TextFormItem restNewCustLabel = new TextFormItem(this,
				getString(R.string.IDS_INIT_PASS_HINT), defaultPassword,
				103);
		restNewCustLabel.setHint("");
		// The input type depends on the API level: 130 below 11, 18 from 11 on.
		if (Build.VERSION.SDK_INT < 11) {
			restNewCustLabel.setInputType(130);
		} else {
			restNewCustLabel.setInputType(18);
		}

		restNewCustLabel.setTransformation(PasswordTransformationMethod
				.getInstance());
		restNewCustLabel.getEditText().setImeOptions(6);
		restNewCustLabel.getEditText().addTextChangedListener(
				new LoginWatcher(this));
		// The password field accepts at most 7 characters; updateFieldsEnabled needs at least 4.
		restNewCustLabel.setMaxLength(7);
		passwordField = restNewCustLabel;
		passwordField.setVisibility(8);
		itemGroup.addItem(passwordField);
		String loginLinkText = getString(R.string.IDS_RESET_LOGIN_HINT);
		forgotLoginLink = new ButtonFormItem(this, loginLinkText, 104);
		// Link 104 sends through SubmitClickListener and link 105 through ContinueClickListener;
		// both check fields before any request.
		forgotLoginLink.setButtonOnClickListener(new SubmitClickListener(
				this));
		itemGroup.addItem(forgotLoginLink);
		String passwordLinkText = getString(R.string.IDS_RESET_PASS_HINT);
		forgotPasswordLink = new ButtonFormItem(this, passwordLinkText, 105);
		forgotPasswordLink
				.setButtonOnClickListener(new ContinueClickListener(this));
		itemGroup.addItem(forgotPasswordLink);
		// Both links start disabled, and the text watchers enable them once the input lengths
		// qualify.
		setFieldsEnabled(false);
		// The notification label is added only when getMessageType's capabilities include
		// MessageIsVisible.
		if (((LoginForm) this.getBankingForm()).getMessageType().hasCapability(
				Feature.MessageIsVisible)) {
			this.infoMessage = new LabelFormItem(this, null,
					ResourceHelper.getString(R.string.IDS_COMMON_NOTIFICATION),
					106);
			this.addItem(this.infoMessage);
		}
		ViewGroup.LayoutParams layoutParams = this.getFooterContainer()
				.getLayoutParams();
		layoutParams.height = 0;
		this.getFooterContainer().setLayoutParams(layoutParams);
		// In demo mode the brand name overwrites any login filled from the session above.
		if (eMobileBankingApp.getSettings().isDemoMode() == true) {
			String brandName = this.appSettings.getBrandName();
			this.loginField.setText(brandName);
		}

	}

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new LoginForm(bundle);
	}

	@Override
	protected final void buildContent(BuildReason buildReason) {
		// Before init nothing changes here; the layout from onViewRefresh remains.
		if (((LoginForm) this.getBankingForm()).isLoginInit()) {
			// Outside demo mode the PIN is emptied, and ClearFieldsRunnable is posted to refresh
			// it and then disable the login field.
			this.pinField.setVisibility(0);
			if (!eMobileBankingApp.getSettings().isDemoMode()) {
				pinField.setText((CharSequence) "");
			}

			pinField.getRootView().post(new ClearFieldsRunnable(this));
			this.forgotLoginLink.setVisibility(8);
			if (this.infoMessage != null) {
				this.infoMessage.setVisibility(8);

			}

			// Example: with code number 12, the hint format receives two spaces followed by 12 in
			// bold, coloured markup, and Html.fromHtml renders that as the password hint.
			String prefix = "  ";
			String codeHtml = prefix
					+ "<b><font color=\"#97bdd3\">"
					+ ((LoginForm) this.getBankingForm())
							.getLoginCodeNumber() + "</b></font>";
			String hintHtml = String.format(getString(R.string.IDS_INIT_PASS_HINT),
					new Object[] { codeHtml });
			passwordField.getEditText().setHint(Html.fromHtml(hintHtml));
			if (!eMobileBankingApp.getSettings().isDemoMode()) {
				passwordField.setText((CharSequence) "");
			}
			passwordField.setVisibility(0);
			// Re-checks the links against the PIN and password now shown, which may have just been
			// emptied.
			updateFieldsEnabled();
		}
	}

	@Override
	public final int getWindowId() {
		return -4;
	}

	/**
	 * Called by LoginEventHandler.onWarning before init; falls back to the PIN field only when the
	 * login field is null.
	 */
	public final void requestFocus() {
		if (loginField != null) {
			loginField.refresh();
		} else {
			if (pinField != null) {
				pinField.refresh();
			}
		}
	}

	@Override
	public final boolean handleBack() {
		boolean handled;

		// A returning user gets a Yes/No dialog and the back press counts as handled; on first
		// login demo mode is turned off and false is returned.
		if (!((LoginForm) this.getBankingForm()).isFirstLogin()) {

			eMobileBankingApp.getConfiguration();
			String message = ResourceHelper.getContextString(this.getActivity(),
					R.string.IDS_CONFIRM_PP_QUITE_APPLICATION);
			this.getNavigator()
					.showYesNo(
							ResourceHelper.getString(StringIds.IDS_CAUTION),
							message, new ConfirmDialogListener(this));
			handled = true;
		} else {
			eMobileBankingApp.getSettings().setDemoMode(false);
			handled = false;
		}

		return handled;
	}

	protected final void updateFieldsEnabled() {
		eMobileBankingApp.getConfiguration();
		boolean enabled = false;
		String pin = pinField.getValue();
		String password = passwordField.getValue();
		// Example: PIN "123" with password "1234" enables the links; PIN "12" or password "123"
		// disables them, and a null value counts as too short.
		if (pin != null && pin.length() >= 3 && password != null
				&& password.length() >= 4) {
			enabled = true;
		} else {
			enabled = false;
		}

		setFieldsEnabled(enabled);
	}

}
