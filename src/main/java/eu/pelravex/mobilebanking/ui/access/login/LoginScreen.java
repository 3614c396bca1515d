/*
 * Builds and drives the banking login form. onViewRefresh assembles the items (optional app ID
 * row, login field, masked or plain password field, reactivation link, disclaimer) and both
 * buttons from the controller's capability flags. buildContent then switches the form to its
 * password step when the controller reports image authentication. Small listener classes get this
 * screen and call back into it through the package-level static helpers to check input, toggle the
 * buttons and send the login to LoginController. The built items and buttons are kept in fields
 * shared by all these steps, and buildContent and the helpers use items that onViewRefresh
 * created.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.FormController;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DividerItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LinkFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.MaskedLoginFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppConfiguration;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import app.config2.Capabilities;
import app.config2.Feature;
import app.config2.PasswordPolicy;
import app.config2.PaymentGroup;
import app.config4.CustomerConfig;
import app.offline.Registry;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.session.DeviceType;
import app.util.ResourceHelper;
import app.util.StringUtils;
import menu.MenuSection;
import menu.SingleValue;

/**
 * Ekran. Poczatek.
 */
public class LoginScreen extends BankingFragmentBase {

	/**
	 * Created anew on every onViewRefresh call, and every later item is added to it in display
	 * order.
	 */
	protected PanelFormItem formItems;

	/**
	 * Stays null unless the LoginVisible capability was set during onViewRefresh, which is why
	 * requestFocus and LoginFieldResetter test it first.
	 */
	protected LoginTextItem loginItem;
	protected LabelFormItem messageItem;
	/**
	 * Holds a MaskedLoginFormItem under the PasswordMasked capability, otherwise a TextFormItem,
	 * and the code casts it by that capability or by instanceof.
	 */
	protected FormItem passwordItem;
	protected LabelFormItem appIdItem;
	protected LinkFormItem reactivateItem;

	/**
	 * Visible only under ComplexActivity, and its enabled state also gates submitLoginIfEnabled.
	 */
	protected Button nextButton;
	/**
	 * Visible outside ComplexActivity and after buildContent switches to the password step.
	 */
	protected Button loginButton;

	/**
	 * Read when the screen object is created, and used later for the demo brand name.
	 */
	protected AppConfiguration settings = eMobileBankingApp.getConfiguration();
	/**
	 * The secure-image row is taken once from the "SI" registry entry and then carried across
	 * recreation through onSaveInstanceState and onCreate.
	 */
	protected SingleValue secureImage = null;

	/**
	 * Detaches this screen's controller from the main window, then finishes the hosting activity.
	 */
	private void closeScreen() {
		FormController c = (FormController) getController();
		eMobileBankingApp.getInstance().getMainWindow().removeController(c);

		getSherlockActivity().finish();
	}

	/**
	 * Checks only the login field and asks the controller to request login for its value, and any
	 * exception goes to ErrorReporter.
	 */
	final void submitLogin() {

		try {
			MessageDialog vr = null;

			// Only a null or empty value is rejected, so input such as a single space still
			// reaches requestLogin.
			if (StringUtils.isNullOrEmpty(loginItem.getValue())) {
				vr = new MessageDialog(ResourceHelper.getContextString(this
						.getActivity(), StringIds.IDS_EMPTY_FIELD), loginItem, loginItem
						.getLabel());
			}

			if (vr == null) {
				((LoginController) getBankingForm()).requestLogin(loginItem
						.getValue());
			} else {
				vr.show(this);
			}

		} catch (Exception ex) {

			ErrorReporter.showError(ex, 512);

		}

	}

	/**
	 * Used at the end of onViewRefresh for whichever edit text backs the password item.
	 */
	private void attachKeyListener(EditText edit) {
		edit.setOnKeyListener(new EnabledEnterKeyListener(this));

	}

	// Entry points for the listener classes of this screen.
	static void submitLoginIfEnabled(LoginScreen screen) {
		// Keeps this path in step with the visible next button, so nothing is submitted while
		// length checks keep the button disabled.
		if (screen.nextButton.isEnabled()) {
			screen.submitLogin();
		}
	}

	static void passwordChanged(LoginScreen screen, String text) {
		screen.checkPasswordLength(text);
	}

	static void enableButtons(LoginScreen screen, boolean enabled) {
		screen.setButtonsEnabled(enabled);
	}

	// Validates the entered credentials and sends the login request.
	static void performLogin(LoginScreen screen) {
		try {
			Capabilities capabilities = ((LoginController) screen.getBankingForm())
					.getActiveFlags();
			MessageDialog vr = null;

			// Checks run in order and stop at the first failure: an empty password, then in masked
			// mode a password shorter than the "PM" policy minimum, then an empty login if the
			// login field is visible. With a minimum of 6, "1234" shows the too-short dialog and
			// the login is never checked.
			if (StringUtils.isNullOrEmpty(screen.passwordItem.getValue())) {
				vr = new MessageDialog(ResourceHelper.getContextString(screen
						.getActivity(), StringIds.IDS_EMPTY_FIELD),
						screen.passwordItem, screen.passwordItem.getLabel());
			} else {
				if (capabilities.hasCapability(Feature.PasswordMasked)) {
					PasswordPolicy policy = ((PaymentGroup) Registry.getInstance()
							.find("PM")).getPaymentMethod();
					if (screen.passwordItem.getValue().length() < policy.getMinLength()) {
						vr = new MessageDialog(ResourceHelper
								.getString(StringIds.IDS_LOGIN_PASSWORD_TOO_SHORT),
								screen.passwordItem, screen.passwordItem.getLabel());
					}
				}
				if (vr == null
						&& capabilities.hasCapability(Feature.LoginVisible)
						&& StringUtils.isNullOrEmpty(screen.loginItem.getValue())) {
					vr = new MessageDialog(ResourceHelper.getContextString(screen
							.getActivity(), StringIds.IDS_EMPTY_FIELD),
							screen.loginItem, screen.loginItem.getLabel());
				}
			}

			// With a visible login field the typed login is sent, otherwise the secondary
			// credential stored in the session preferences is used. The two empty strings and
			// DeviceType.STANDARD are the same in both calls.
			if (vr == null) {
				LoginController controller = (LoginController) screen.getBankingForm();
				if (controller.getActiveFlags().hasCapability(Feature.LoginVisible)) {
					controller.performLogin(screen.loginItem.getValue(),
							screen.passwordItem.getValue(), "", "", DeviceType.STANDARD);
				} else {
					AppPreferences preferences = eMobileBankingApp.getSession();
					controller.performLogin(preferences.getSecondaryCredential(),
							screen.passwordItem.getValue(), "", "", DeviceType.STANDARD);
				}
			} else {
				vr.show(screen);
			}
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 535);
		}
	}

	/**
	 * Turns both buttons on once the text reaches the policy's getAllowedBeforeIndex value, which
	 * is not the getMinLength value that performLogin checks. With a threshold of 4, "123"
	 * disables and "1234" enables. Without a "PM" entry or policy, the buttons keep their state.
	 */
	private void checkPasswordLength(String text) {
		PaymentGroup paymentGroup = (PaymentGroup) Registry.getInstance().find(
				"PM");
		if (paymentGroup == null || paymentGroup.getPaymentMethod() == null) {
			return;
		}
		int minLength = paymentGroup.getPaymentMethod().getAllowedBeforeIndex();
		setButtonsEnabled(text.length() >= minLength);
	}

	/**
	 * Either button may still be null if this runs before onViewRefresh has added them.
	 * Focusability follows the enabled flag, so a disabled button also cannot take focus.
	 */
	private void setButtonsEnabled(boolean enabled) {
		if (loginButton != null) {
			loginButton.setEnabled(enabled);
			loginButton.setFocusable(enabled);
		}

		if (nextButton != null) {
			nextButton.setEnabled(enabled);
			nextButton.setFocusable(enabled);
		}
	}

	/**
	 * Both focus flags are set so the field can be blocked or allowed for touch and keys alike.
	 */
	void setPasswordFieldFocusable(boolean focusable) {
		// Any item that is neither masked nor a TextFormItem leaves the field untouched.
		EditText passwordEditText = null;
		if (passwordItem instanceof MaskedLoginFormItem) {
			passwordEditText = ((MaskedLoginFormItem) passwordItem)
					.getMaskedView();
		} else if (passwordItem instanceof TextFormItem) {
			passwordEditText = ((TextFormItem) passwordItem).getEditText();
		}

		if (passwordEditText != null) {
			passwordEditText.setFocusable(focusable);
			passwordEditText.setFocusableInTouchMode(focusable);
		}
	}

	protected final void updateButtonState(String value) {
		AppConfiguration settings = eMobileBankingApp.getConfiguration();
		// Uses a fixed limit of 3 characters: null, "" and "ab" disable the buttons, while "abc"
		// enables them. It seeds the state for the plain password field.
		boolean enabled = !(value == null || value.length() < 3);
		setButtonsEnabled(enabled);
	}

	@Override
	protected final void onViewRefresh(boolean hasBatchButton)
			throws CodedException {
		super.onViewRefresh(hasBatchButton);
		LoginController controller = (LoginController) getBankingForm();
		Capabilities capabilities = controller.getActiveFlags();
		formItems = new PanelFormItem(this, null, 100);
		addItem(formItems);
		// Shows the session's primary-credential suffix, followed by a divider.
		if (capabilities.hasCapability(Feature.AppIdVisible)) {
			AppPreferences session = eMobileBankingApp.getSession();
			String appName = session.getPrimaryCredentialSuffix();
			appIdItem = new LabelFormItem(this, "APP ID", appName, 101);

			formItems.addItem(appIdItem);
			formItems.addItem(new DividerItem(this));

		}

		if (capabilities.hasCapability(Feature.LoginVisible)) {

			String loginLabel = ResourceHelper
					.getString(StringIds.IDS_LOGIN_label);

			loginItem = new LoginTextItem(this, loginLabel, 102);

			// Set to DONE here, but the end of this method replaces it with IME_ACTION_NONE.
			loginItem.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
			// In stored-login mode the saved secondary credential prefills the field, and
			// LoginReadOnly then decides whether it can be edited.
			if (capabilities.hasCapability(Feature.LoginStorageOnDevice)) {
				AppPreferences preferences = eMobileBankingApp.getSession();
				if (preferences.getSecondaryCredential() != null) {
					loginItem.setText(preferences.getSecondaryCredential());
				}
				if (capabilities.hasCapability(Feature.LoginReadOnly)) {
					loginItem.setEnabled(false);
				} else {
					loginItem.setEnabled(true);
				}
			}

			// Without LoginAlphanumeric the field gets phone-style input plus a DigitsOnlyFilter.
			if (!capabilities.hasCapability(Feature.LoginAlphanumeric)) {
				loginItem.getEditText()
						.setRawInputType(InputType.TYPE_CLASS_PHONE);
				loginItem.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
				loginItem.addFilter(new DigitsOnlyFilter(this));
			}
			AppConfiguration cfg = settings;
			loginItem.setMaxLength(15);

			loginItem.getEditText().addTextChangedListener(
					new LengthWatcher(this));
			loginItem.getValueView().setTextColor(
					ResourceHelper.getThemeColor(this.getActivity(),
							AttrIds.maskview_toptext_color));

			if (capabilities.hasCapability(Feature.LoginVisible)) {
				formItems.addItem(loginItem);
			}

		}

		// Masked mode: with masking enabled in CustomerConfig, the item is built from its length,
		// fade, toggle and visible-character settings, otherwise with defaults.
		if (capabilities.hasCapability(Feature.PasswordMasked)) {

			CustomerConfig cfg = eMobileBankingApp.getConfiguration()
					.getCustomerConfig();
			boolean mask;
			if (cfg.isMaskEnabled()) {

				int timeout = cfg.getMaskLength();
				boolean fademask = cfg.isFade();
				boolean togglevis = cfg.isToggleHidden();
				int minPass = cfg.getVisibleChars();
				// A false keep-background value clears the item's background further down, while
				// the default branch always keeps it.
				mask = cfg.isKeepBackground();

				passwordItem = new MaskedLoginFormItem(this,
						getString(StringIds.IDS_LOGIN_PASSWORD), timeout, fademask,
						togglevis, minPass);
			} else {
				mask = true;
				passwordItem = new MaskedLoginFormItem(this,
						getString(StringIds.IDS_LOGIN_PASSWORD));
			}
			// PasswordAlphanumeric picks a text password keyboard, otherwise a numeric one.
			if (capabilities.hasCapability(Feature.PasswordAlphanumeric)) {
				((MaskedLoginFormItem) passwordItem).getMaskedView()
				.setInputType(EditorInfo.TYPE_CLASS_TEXT
						| EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				((MaskedLoginFormItem) passwordItem).getMaskedView()
						.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
			}
			((MaskedLoginFormItem) passwordItem).getMaskedView()
					.addTextChangedListener(new TextValueWatcher(this));
			if (!mask) {
				((MaskedLoginFormItem) passwordItem).clearBackground();
			}
			((MaskedLoginFormItem) passwordItem).getMaskedView().setImeOptions(
					EditorInfo.IME_ACTION_DONE);

			// In demo mode the password field is prefilled.
			if (eMobileBankingApp.getSettings().isDemoMode()) {
				((MaskedLoginFormItem) passwordItem).getMaskedView().setText(
						"12345678");
			}

			((MaskedLoginFormItem) passwordItem).hideToggle();
			// The masked field starts hidden with its toggle hidden, and buildContent's
			// image-authentication step makes it visible and focusable.
			passwordItem.setVisibility(View.GONE);

		} else {

			// Plain branch: in demo mode the field starts with demo text, otherwise it starts
			// empty.
			String demoPass = "";
			if (eMobileBankingApp.getSettings().isDemoMode()) {
				demoPass = "12345678";
			}

			passwordItem = new TextFormItem(this, ResourceHelper
					.getContextString(this.getActivity(),
							StringIds.IDS_LOGIN_PASSWORD), demoPass, 103);

			if (capabilities.hasCapability(Feature.PasswordAlphanumeric)) {
				((TextFormItem) passwordItem).getEditText().setInputType(
						EditorInfo.TYPE_CLASS_TEXT
								| EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
			} else {

				// TYPE_NUMBER_VARIATION_PASSWORD exists from API 11, so older versions use the
				// text password variation instead.
				if (Build.VERSION.SDK_INT < 11) {
					((TextFormItem) passwordItem).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				} else { //TODO sprawdzic dzialanie dla starszych
					((TextFormItem) passwordItem).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
				}
			}

			((TextFormItem) passwordItem).setTransformation(PasswordTransformationMethod
					.getInstance());

			((TextFormItem) passwordItem).getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

			((TextFormItem) passwordItem).getEditText().addTextChangedListener(
					new TextChangeWatcher(this));


			// Seeds the button state from the initial value: the 8-character demo text enables the
			// buttons, and an empty field disables them.
			updateButtonState(((TextFormItem) passwordItem).getValue());
		}

		formItems.addItem(passwordItem);
		formItems.addItem(new DividerItem(this));
		// Added only when the controller reports reactivation available. The whole label is
		// underlined, and clicks go to the controller's listener.
		if (controller.getReactivationAvailable()) {
			reactivateItem = new LinkFormItem(this, "", 100);

			String reactTxt = getString(StringIds.IDS_LOGON_REACTIVATE_ITEM_LABEL);
			SpannableString sp = new SpannableString(reactTxt);
			sp.setSpan(new UnderlineSpan(), 0, sp.length(), 0);
			reactivateItem.setText(sp);
			reactivateItem.setIconResource(ResourceHelper.getThemeResourceId(this
					.getActivity(), AttrIds.ic_login_padlock));
			reactivateItem.setOnLinkClickListener(((LoginController) getBankingForm())
					.getReactivateClickListener());

			formItems.addItem(reactivateItem);
			formItems.addItem(new DividerItem(this));
		}

		if (capabilities.hasCapability(Feature.MessageIsVisible)) {
			String disclaimerText = ResourceHelper
					.getString(StringIds.IDS_LOGON_MESSAGE_DISCLAIMER);

			messageItem = new LabelFormItem(this, null, disclaimerText, 108);

			formItems.addItem(messageItem);
		}

		// Both buttons are always added, and the capabilities only decide which one is shown.
		nextButton = addButton(ResourceHelper
				.getString(StringIds.IDS_LOGIN_BTN_NEXT),
				new ButtonClickListener(this));
		loginButton = addButton(ResourceHelper.getContextString(this
						.getActivity(), StringIds.IDS_LOGIN_BUTTON_LABEL),
				new RememberLoginClickListener(this));

		// ComplexActivity starts on the next button with both buttons disabled and the password
		// field unfocusable, so the login is submitted first. buildContent's image-authentication
		// branch later shows the login button.
		if (capabilities.hasCapability(Feature.ComplexActivity)) {
			nextButton.setVisibility(View.VISIBLE);
			loginButton.setVisibility(View.GONE);
			setButtonsEnabled(false);
			setPasswordFieldFocusable(false);
		} else {
			nextButton.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
		}

		// In demo mode the brand name replaces any prefilled login. The IME action set earlier is
		// overridden, and Enter goes to EnterKeyListener.
		if (loginItem != null) {
			if (eMobileBankingApp.getSettings().isDemoMode()) {
				String brandName = settings.getBrandName();
				loginItem.setText(brandName);
			}
			EditText loginEditText = loginItem.getEditText();
			loginEditText.setOnKeyListener(new EnterKeyListener(this));

			loginEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);

		}

		if (passwordItem instanceof MaskedLoginFormItem) {
			attachKeyListener(((MaskedLoginFormItem) passwordItem)
					.getMaskedView());
		} else if (passwordItem instanceof TextFormItem) {
			attachKeyListener(((TextFormItem) passwordItem).getEditText());
		}
	}

	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		// Returns null when LoginController construction throws, since the exception is only
		// printed.
		LoginController control = null;
		try {
			control = new LoginController(savedInstanceState);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return control;
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleText(ResourceHelper.getString(StringIds.IDS_APP_NAME));
		LoginController ctrl = (LoginController) getBankingForm();
		Capabilities capabilities = ctrl.getActiveFlags();
		// The password step runs only when the controller reports image authentication.
		if (ctrl.getImageAuthentication()) {

			Registry register = Registry.getInstance();
			PaymentGroup paymentGroup = (PaymentGroup) register
					.find("PM");
			MenuSection menuSection = (MenuSection) register
					.find("SI");

			// The "SI" entry is used once: its first row becomes secureImage and the entry is
			// unregistered, so later builds rely on the field. Without the entry, a RalvoNix build
			// clears the image and other build reasons keep it.
			if (menuSection != null) {

				if (menuSection.getSsi() != null) {
					secureImage = (SingleValue) menuSection.getSsi().getRow(0);
					register.unregister("SI");
				}
			} else if (reason == BuildReason.RalvoNix) {
				secureImage = null;
			}
			PasswordPolicy policy = paymentGroup.getPaymentMethod();

			// In masked mode with a policy, the login field gets the secure image's themed
			// drawable as its icon. The mask gets the policy's allowed-position flags, allowed
			// count and minimum length.
			if (capabilities.hasCapability(Feature.PasswordMasked)
					&& policy != null) {

				if (capabilities.hasCapability(Feature.AuthenticationByImage)) {
					if (secureImage != null) {

						String prID = secureImage.getValue();
						Drawable d = getResources().getDrawable(
								ResourceHelper.getThemeAttrResourceId(this
										.getActivity(), prID));
						loginItem.setIcon(d);

					}
				}

				boolean[] allowed = policy.getAllowedFlags();
				((MaskedLoginFormItem) passwordItem).setMask(allowed, policy
						.getAllowedCount(), policy.getMinLength());

			}

			if (capabilities.hasCapability(Feature.AuthenticationByImage)) {
				if (passwordItem instanceof MaskedLoginFormItem) {
					((ScrollView) findView(ViewIds.ScrollView01))
							.smoothScrollTo(0, 0);
				}
			}

			// Switches to the password step: the login button is shown, the password field becomes
			// visible and focusable, and the buttons come back on only when checkPasswordLength
			// passes for the current value.
			nextButton.setVisibility(View.GONE);
			loginButton.setVisibility(View.VISIBLE);
			setButtonsEnabled(false);
			passwordItem.setVisibility(View.VISIBLE);
			setPasswordFieldFocusable(true);
			checkPasswordLength(passwordItem.getValue());

			// Posted rather than run at once, so PasswordRefresher works on a later message-queue
			// turn and then chains LoginFieldResetter.
			passwordItem.getRootView()
					.post(new PasswordRefresher(this));

		}

		// Only the first build in demo mode shows the demo-password information message.
		if (reason == BuildReason.FirstBuild) {

			AppConfiguration settings = eMobileBankingApp.getConfiguration();
			if (eMobileBankingApp.getSettings().isDemoMode()) {
				getNavigator().showMessage(StringIds.IDS_INFORMATION,
						StringIds.IDS_LOGON_START_DEMO_FREE_PASSWORD);
			}
		}

	}

	@Override
	public final int getWindowId() {
		return -4;
	}

	@Override
	public final boolean handleBack() {

		boolean handled = false;
		// On a first login this returns false, so default back handling applies. Otherwise it
		// shows a yes/no dialog and reports the key as handled.
		if (!((LoginController) getBankingForm()).getFirstLogin()) {
			if (!((LoginController) getBankingForm()).getRunFromInactivityMonitor()) {

				AppConfiguration settings = eMobileBankingApp
						.getConfiguration();

				String question = ResourceHelper
						.getContextString(this.getActivity(),
								StringIds.IDS_GOTO_START_MENU_QUESTION);

				getNavigator().showYesNo(ResourceHelper
						.getString(StringIds.IDS_CAUTION),
						question, new StartMenuDialogListener(this));
			} else {

				String check = ResourceHelper.getContextString(this
						.getActivity(), StringIds.IDS_EXIT_QUESTION);
				getNavigator().showYesNo(ResourceHelper
						.getString(StringIds.IDS_CAUTION),
						check, new ExitDialogListener(this));
				// Demo mode is turned off as soon as the exit dialog is shown, whatever the
				// answer.
				eMobileBankingApp.getSettings().setDemoMode(false);
			}

			handled = true;
		}

		return handled;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Keeps the soft keyboard visible whenever this screen is shown.
		getActivity().getWindow().setSoftInputMode(

				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 1000 with either close action closes the screen, while a missing or
		// different action leaves it open.
		if (resultCode == 1000) {
			String action = data.getStringExtra("eu.pelravex.CloseResult");
			if (action != null) {
				if (action.compareTo("eu.pelravex.CloseResultOk") == 0) {
					closeScreen();
				} else if (action.compareTo("eu.pelravex.CloseResultCancel") == 0){
					closeScreen();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores the secure image that onSaveInstanceState stored under this key.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("SECURE_IMAGE_SAVESTATE_KEY")) {
			secureImage = (SingleValue) savedInstanceState
					.getSerializable("SECURE_IMAGE_SAVESTATE_KEY");

		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stored even when null, so onCreate restores null in that case.
		outState.putSerializable("SECURE_IMAGE_SAVESTATE_KEY", secureImage);

	}

	/**
	 * The login field gets the refresh when present, otherwise the password field does.
	 */
	public final void requestFocus() {
		if (loginItem != null) {
			loginItem.refresh();
		} else if (passwordItem != null) {
			passwordItem.refresh();
		}
	}

	public final LoginController getLoginController() {
		return (LoginController) getBankingForm();
	}
}
