/*
 * Activity for the first login stage, driven by the LoginController that getLoginController
 * returns. onViewRefresh builds the field panel and the Next and Login buttons from the
 * controller's active capabilities. With ComplexActivity, the user first sends only the login
 * through submitLogin and requestLogin; later, when the controller reports image authentication,
 * onStateChanged reveals the masked password with its mask and image and swaps Next for Login.
 * performLoginAction checks the fields and sends the credentials through performLogin. Whether the
 * buttons are enabled follows the length of what is typed, and static helpers that take the form
 * as a parameter expose its private steps to code outside the instance.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import app.config4.EditorInfoDoneHandleConfig;
import app.config4.CustomerConfig;
import app.config2.Capabilities;
import app.config2.Feature;
import app.config2.PasswordPolicy;
import app.config2.PaymentGroup;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.FormController;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DividerItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LinkFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.MaskedLoginFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.mobilebanking.ui.base.ControllerStack;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppConfiguration;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import menu.MenuSection;
import menu.SingleValue;
import app.offline.Registry;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import services.ServiceLocator;
import app.session.DeviceType;
import app.util.ResourceHelper;
import app.util.StringUtils;

public class eLoginFirstStageForm extends eMobileBankingForm {

    /**
     * Either a MaskedLoginFormItem or a TextFormItem depending on PasswordMasked; several methods
     * check which one with instanceof.
     */
    protected FormItem passwordItem;
    protected LabelFormItem appIdItem;
    protected LinkFormItem reactivateItem;
    /**
     * Fetched once when the form is created; supplies the demo brand name.
     */
    protected eu.pelravex.mobilebanking.system.AppConfiguration systemConfig = eMobileBankingApp.getConfiguration();
    /**
     * Null when LoginVisible is off; requestFocus and the listener setup check for that.
     */
    protected LoginTextItem loginItem;

    /**
     * Next is shown in the login-only step and Login in the password step; setButtonsEnabled keeps
     * both in the same enabled state.
     */
    protected Button nextButton;
    protected Button loginButton;
    protected LabelFormItem messageItem;
    protected PanelFormItem itemList;

    //BASE CLASS METHODS
    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);

        this.setTitle(ResourceHelper.getString(StringIds.IDS_APP_NAME));

        Capabilities capabilities = getLoginController().getActiveFlags();

        // Relies on onViewRefresh having already created passwordItem and both buttons, since this
        // block uses them without null checks.
        if (getLoginController().getImageAuthentication()) {
            Registry registry = Registry.getInstance();
            // The "PM" entry supplies the password policy and "SI" the image symbol; "SI" is
            // unregistered once a mask has been applied.
            PaymentGroup pinElement = (PaymentGroup) registry.find("PM");
            MenuSection code = (MenuSection) registry.find("SI");

            PasswordPolicy pin = pinElement.getPaymentMethod();

            if (capabilities.hasCapability(Feature.PasswordMasked) && pin != null) {
                // The first row of the SSI table holds the name of a theme attribute, which is
                // resolved to a drawable and shown as the login field's icon.
                if (capabilities.hasCapability(Feature.AuthenticationByImage) && code != null && code.getSsi() != null) {
                    String symbol = ((SingleValue) code.getSsi().getRow(0)).getValue();
                    int rid = ResourceHelper.getThemeAttrResourceId(this, symbol);
                    Drawable drawable = this.getResources().getDrawable(rid);
                    loginItem.setIcon(drawable);
                }
                registry.unregister("SI");

                boolean[] flags = pin.getAllowedFlags();
                int allowed = pin.getAllowedCount();
                int minLength = pin.getMinLength();
                ((MaskedLoginFormItem) passwordItem).setMask(flags, allowed, minLength);
            }

            // The password field was created disabled and hidden in onViewRefresh; this step
            // enables it and makes it focusable.
            passwordItem.setEnabled(true);
            setPasswordFocusable(true);
            passwordItem.refresh();
            //Zerowanie focusu
            if (capabilities.hasCapability(Feature.AuthenticationByImage) && passwordItem instanceof MaskedLoginFormItem) {
                ScrollView view = (ScrollView) findViewById(ViewIds.ScrollView01);
                view.smoothScrollTo(0, 0);
            }

            // The login has already been sent by this step, so the login field is locked.
            if (capabilities.hasCapability(Feature.LoginVisible)) {
                loginItem.setEnabled(false);
            }

            // The buttons are swapped to Login and disabled, then re-enabled only if the current
            // masked value already reaches the policy's threshold.
            nextButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            setButtonsEnabled(false);
            passwordItem.setVisibility(View.VISIBLE);
            enableButtonsForPasswordLength(((MaskedLoginFormItem) passwordItem).getValue());
        }

        // The demo notice appears only on the first build, not on later state changes.
        if (reason == BuildReason.FirstBuild) {
            eMobileBankingApp.getConfiguration();
            if (eMobileBankingApp.getSettings().isDemoMode()) {
                getNavigator().showMessage(StringIds.IDS_INFORMATION, StringIds.IDS_LOGON_START_DEMO_FREE_PASSWORD);
            }
        }
    }

    @Override
    protected final void onViewRefresh(boolean refreshFailed) {
        super.onViewRefresh(refreshFailed);

        Capabilities capabilities = getLoginController().getActiveFlags();

        // A new panel is created and added on every refresh, and the item fields below are
        // reassigned each time.
        itemList = new PanelFormItem(this, null, 100);
        this.addItem(itemList);

        if (capabilities.hasCapability(Feature.AppIdVisible)) {
            String suffix = eMobileBankingApp.getSession().getPrimaryCredentialSuffix();
            appIdItem = new LabelFormItem(this, "APP ID", suffix, 101);

            itemList.addItem(appIdItem);
            itemList.addItem(new DividerItem(this));
        }

        if (capabilities.hasCapability(Feature.LoginVisible)) {
            String loginLabel = ResourceHelper.getString(StringIds.IDS_LOGIN_label);
            loginItem = new LoginTextItem(this, loginLabel, 102);
            // This IME option is later replaced with IME_ACTION_NONE in the listener setup at the
            // end of this method.
            loginItem.getEditText().setImeOptions(6);

            // A stored secondary credential is prefilled only when LoginStorageOnDevice is on;
            // LoginReadOnly then decides whether it can be edited.
            if (capabilities.hasCapability(Feature.LoginStorageOnDevice)) {
                AppPreferences s = eMobileBankingApp.getSession();
                if (s.getSecondaryCredential() != null) {
                    loginItem.setText(s.getSecondaryCredential());
                }

                if (capabilities.hasCapability(Feature.LoginReadOnly)) {
                    loginItem.setEnabled(false);
                } else {
                    loginItem.setEnabled(true);
                }
            }

            // Without LoginAlphanumeric, the field gets the phone input type, and
            // FirstStageDigitsOnlyFilter is added to its filters.
            if (!capabilities.hasCapability(Feature.LoginAlphanumeric)) {
                loginItem.getEditText().setRawInputType(InputType.TYPE_CLASS_PHONE);
                loginItem.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                loginItem.addFilter(new FirstStageDigitsOnlyFilter(this));
            }

            loginItem.setMaxLength(15);
            loginItem.getEditText().addTextChangedListener(new LengthValidationWatcher(this));

            loginItem.getValueView().setTextColor(ResourceHelper.getThemeColor(this, AttrIds.maskview_toptext_color));
            if (capabilities.hasCapability(Feature.LoginVisible)) {
                itemList.addItem(loginItem);
            }
        }

        if (capabilities.hasCapability(Feature.PasswordMasked)) {
            MaskedLoginFormItem pinItem2;
            CustomerConfig maskConfig = eMobileBankingApp.getConfiguration().getCustomerConfig();
            boolean showSoftkeyboard = false;

            // With the mask disabled, the default masked item is used and showSoftkeyboard is
            // true, so clearBackground is skipped. With it enabled, length, fade, toggle and
            // visible-character settings come from CustomerConfig, and isKeepBackground decides
            // the background.
            if (maskConfig.isMaskEnabled()) {
                int correctSignsCount = maskConfig.getMaskLength();
                boolean randomizeMaskCharsOrder = maskConfig.isFade();
                boolean isRandomMaskDisplayForTime = maskConfig.isToggleHidden();
                int property = maskConfig.getVisibleChars();
                showSoftkeyboard = maskConfig.isKeepBackground();
                pinItem2 = new MaskedLoginFormItem(this, getString(StringIds.IDS_LOGIN_PASSWORD), correctSignsCount, randomizeMaskCharsOrder, isRandomMaskDisplayForTime, property);
            } else {
                pinItem2 = new MaskedLoginFormItem(this, getString(StringIds.IDS_LOGIN_PASSWORD));
                showSoftkeyboard = true;
            }

            if (capabilities.hasCapability(Feature.PasswordAlphanumeric)) {
                pinItem2.getMaskedView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                pinItem2.getMaskedView().setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            pinItem2.getMaskedView().addTextChangedListener(new SecondaryTextWatcher(this));
            // The masked field starts disabled and is hidden at the end of this branch;
            // onStateChanged reveals and enables it in the password step.
            pinItem2.setEnabled(false);
            if (showSoftkeyboard == false) {
                pinItem2.clearBackground();
            }

            pinItem2.getMaskedView().setImeOptions(6);

            ServiceLocator.createService(EditorInfoDoneHandleConfig.class);
            EditorInfoDoneHandleConfig.isEditorDoneHandlingEnabled();
            pinItem2.getMaskedView().setOnEditorActionListener(new EditorActionListener(this));
            // Demo mode prefills a fixed demo password.
            if (eMobileBankingApp.getSettings().isDemoMode()) {
                pinItem2.getMaskedView().setText("12345678");
            }
            pinItem2.hideToggle();
            passwordItem = pinItem2;
            passwordItem.setVisibility(View.GONE);
        } else {
            String pinValue = "";
            if (eMobileBankingApp.getSettings().isDemoMode()) {
                pinValue = "12345678";
            }
            TextFormItem pinItem = new TextFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_LOGIN_PASSWORD), pinValue, 103);
            if (capabilities.hasCapability(Feature.PasswordAlphanumeric)) {
                pinItem.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                pinItem.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                pinItem.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }

            pinItem.setTransformation((TransformationMethod) PasswordTransformationMethod.getInstance());
            pinItem.getEditText().setImeOptions(6);
            pinItem.getEditText().addTextChangedListener(new LoginTextWatcher(this));
            // On a first build this runs before the buttons exist, so setButtonsEnabled does
            // nothing then, and the ComplexActivity branch below may override it. The
            // eight-character demo value passes the three-character minimum.
            enableButtonsForLoginLength(pinItem.getValue());
            passwordItem = pinItem;
        }

        itemList.addItem(passwordItem);
        itemList.addItem(new DividerItem(this));

        // Shown only when the controller allows reactivation; its click goes to the controller's
        // ReactivateClickListener.
        if (getLoginController().getReactivationAvailable()) {
            reactivateItem = new LinkFormItem(this, "", 0x65);
            SpannableString type = new SpannableString(this.getString(StringIds.IDS_LOGON_REACTIVATE_ITEM_LABEL));
            type.setSpan(new UnderlineSpan(), 0, type.length(), 0);
            reactivateItem.setText(type);
            reactivateItem.setIconResource(ResourceHelper.getThemeResourceId(this, AttrIds.ic_login_padlock));
            reactivateItem.setOnLinkClickListener(getLoginController().getReactivateClickListener());
            itemList.addItem(reactivateItem);
            itemList.addItem(new DividerItem(this));
        }

        if (capabilities.hasCapability(Feature.MessageIsVisible)) {
            messageItem = new LabelFormItem(this, null, ResourceHelper.getString(StringIds.IDS_LOGON_MESSAGE_DISCLAIMER), 108);
            itemList.addItem(messageItem);
        }

        //buttons
        nextButton = addButton(ResourceHelper.getString(StringIds.IDS_LOGIN_BTN_NEXT), new FormActionClickListener(this));
        loginButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_LOGIN_BUTTON_LABEL), new FirstStageRememberLoginClickListener(this));

        // ComplexActivity makes login two steps: Next alone is visible and disabled, and the
        // password cannot take focus until onStateChanged makes it focusable.
        if (capabilities.hasCapability(Feature.ComplexActivity)) {
            nextButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            setButtonsEnabled(false);
            setPasswordFocusable(false);
        } else {
            nextButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
        }

        //listeners
        if (loginItem != null) {
            // In demo mode the login field is filled with the configured brand name, replacing any
            // stored credential set above.
            if (eMobileBankingApp.getSettings().isDemoMode()) {
                String brandName = systemConfig.getBrandName();
                loginItem.setText(brandName);
            }

            EditText loginEditText = loginItem.getEditText();
            loginEditText.setOnKeyListener(new FirstStageEnterKeyListener(this));
            loginEditText.setImeOptions(EditorInfo.IME_ACTION_NONE);
        }

        // The Enter key on either password editor type gets FirstStageEnabledEnterKeyListener.
        if (passwordItem instanceof MaskedLoginFormItem) {
            attachEnterKeyListener(((MaskedLoginFormItem) passwordItem).getMaskedView());
        } else if (passwordItem instanceof TextFormItem) {
            attachEnterKeyListener(((TextFormItem) passwordItem).getEditText());
        }
    }

    private void attachEnterKeyListener(EditText editText) {
        editText.setOnKeyListener(new FirstStageEnabledEnterKeyListener(this));
    }

    /**
     * Submits only while Next is enabled, so this path obeys the same length rule that enables the
     * button.
     */
    static void submitLoginIfEnabled(eLoginFirstStageForm form) {
        if (form.nextButton.isEnabled()) {
            form.submitLogin();
        }
    }

    /**
     * This helper and those below take the form explicitly and forward to its private methods.
     */
    static void onPlainPasswordChanged(eLoginFirstStageForm form, String value) {
        form.enableButtonsForLoginLength(value);
    }

    static void applyButtonsEnabled(eLoginFirstStageForm form, boolean enabled) {
        form.setButtonsEnabled(enabled);
    }

    static void onMaskedPasswordChanged(eLoginFirstStageForm form, String value) {
        form.enableButtonsForPasswordLength(value);
    }

    // Validates the entered credentials and sends the login request
    static void performLoginAction(eLoginFirstStageForm form) {
        // Checks run in order and only the first failure is shown: an empty password; then, with
        // PasswordMasked, a password shorter than the "PM" policy's minimum, for example 4
        // characters against a minimum of 6; then an empty visible login.
        try {
            Capabilities capabilities = form.getLoginController().getActiveFlags();
            form.getLoginController().getLoginProfiles();
            MessageDialog message = null;

            if (StringUtils.isNullOrEmpty(form.passwordItem.getValue())) {
                message = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.passwordItem, form.passwordItem.getLabel());
            } else {
                if (capabilities.hasCapability(Feature.PasswordMasked)) {
                    PasswordPolicy pin = ((PaymentGroup) Registry.getInstance().find("PM")).getPaymentMethod();
                    if (form.passwordItem.getValue().length() < pin.getMinLength()) {
                        message = new MessageDialog(ResourceHelper.getString(StringIds.IDS_LOGIN_PASSWORD_TOO_SHORT), form.passwordItem, form.passwordItem.getLabel());
                    }
                }

                if (message == null && capabilities.hasCapability(Feature.LoginVisible) && StringUtils.isNullOrEmpty(form.loginItem.getValue())) {
                    message = new MessageDialog(ResourceHelper.getContextString(form, StringIds.IDS_EMPTY_FIELD), form.loginItem, form.loginItem.getLabel());
                }
            }

            // The login comes from the field when LoginVisible is on, otherwise from the stored
            // secondary credential; the pin click string and mask are sent empty.
            if (message == null) {
                if (form.getLoginController().getActiveFlags().hasCapability(Feature.LoginVisible)) {
                    form.getLoginController().performLogin(form.loginItem.getValue(), form.passwordItem.getValue(), "", "", DeviceType.STANDARD);
                } else {
                    AppPreferences session = eMobileBankingApp.getSession();
                    form.getLoginController().performLogin(session.getSecondaryCredential(), form.passwordItem.getValue(), "", "", DeviceType.STANDARD);
                }
            } else {
                message.show(form);
            }
        } catch (Exception e) {
            // Any exception, including encryption failures from performLogin, is reported with
            // code 535.
            ErrorReporter.showError(e, 535);
        }
    }

    @Override
    public final int getWindowId() {
        return -4;
    }

    public final LoginController getLoginController() {
        // Assumes the banking form behind this activity is a LoginController, as createIntent on
        // that class opens this form.
        return ((LoginController) this.getBankingForm());

    }

    public final void requestFocus() {
        // Refreshes the login item when it exists, otherwise the password item.
        if (loginItem != null) {
            loginItem.refresh();
        } else if (passwordItem != null) {
            passwordItem.refresh();
        }

    }

    final void submitLogin() {
        try {
            MessageDialog message = null;

            // Only a non-empty login is required before requestLogin; exceptions are reported with
            // code 512.
            if (StringUtils.isNullOrEmpty(loginItem.getValue())) {
                message = new MessageDialog(ResourceHelper.getContextString(this, StringIds.IDS_EMPTY_FIELD), loginItem, loginItem.getLabel());
            }

            if (message == null) {
                getLoginController().requestLogin(loginItem.getValue());
            } else {
                message.show(this);
            }

        } catch (Exception e) {
            ErrorReporter.showError(e, 512);
        }

    }

    private void enableButtonsForPasswordLength(String value) {
        Registry registry = Registry.getInstance();
        PaymentGroup pin = (PaymentGroup) registry.find("PM");

        // With no "PM" group or no policy, the buttons are left as they are. Otherwise they are
        // enabled once the value reaches getAllowedBeforeIndex characters; for example, a
        // threshold of 4 disables them at "123" and enables them at "1234".
        if (pin != null && pin.getPaymentMethod() != null) {
            int allowed = pin.getPaymentMethod().getAllowedBeforeIndex();

            setButtonsEnabled(value.length() >= allowed);
        }
    }

    private void enableButtonsForLoginLength(String value) {
        AppConfiguration s = eMobileBankingApp.getConfiguration();

        // Used for the plain password field: null or fewer than three characters disables both
        // buttons, for example "ab" disables and "abc" enables.
        if (value != null && value.length() >= 3) {
            setButtonsEnabled(true);
        } else {
            setButtonsEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only result code 1000 is handled. Ok and Cancel close this form the same way, and a
        // missing extra or any other value changes nothing.
        if (resultCode == 1000) {
            String result = intent.getStringExtra("eu.pelravex.CloseResult");

            if (result != null) {
                if (result.compareTo("eu.pelravex.CloseResultOk") == 0) {
                    closeWithResult();
                } else if (result.compareTo("eu.pelravex.CloseResultAbort") == 0) {
                    // abort keeps the form open
                } else if (result.compareTo("eu.pelravex.CloseResultCancel") == 0) {
                    closeWithResult();
                }
            }
        }
    }

    private void setButtonsEnabled(boolean enabled) {
        // The null checks matter because onViewRefresh calls enableButtonsForLoginLength before
        // creating the buttons. Enabled and focusable change together, so a disabled button also
        // cannot take focus.
        if (loginButton != null) {
            loginButton.setEnabled(enabled);
            loginButton.setFocusable(enabled);
        }

        if (nextButton != null) {
            nextButton.setEnabled(enabled);
            nextButton.setFocusable(enabled);
        }
    }

    private void closeWithResult() {
        // The controller is removed from the main window's ControllerStack before finish().
        FormController controller = (FormController) getController();
        ControllerStack wm = eMobileBankingApp.getInstance().getMainWindow();
        wm.removeController(controller);
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // For key code 4 outside the first login, the event is consumed and a question is shown:
        // go to the start menu, or, when started from the inactivity monitor, exit. In the exit
        // case, demo mode is turned off in this handler whatever is answered.
        if ((keyCode == 4) && !getLoginController().getFirstLogin()) {
            if (!getLoginController().getRunFromInactivityMonitor()) {
                eMobileBankingApp.getConfiguration();
                String message = ResourceHelper.getContextString(this, StringIds.IDS_GOTO_START_MENU_QUESTION);
                getNavigator().showYesNo(ResourceHelper.getContextString(this, StringIds.IDS_CAUTION),
                        message, new LogoutOnClickListener(this));
            } else {
                String message = ResourceHelper.getContextString(this, StringIds.IDS_EXIT_QUESTION);
                getNavigator().showYesNo(ResourceHelper.getContextString(this, StringIds.IDS_CAUTION),
                        message, new ConfirmOnClickListener(this));
                eMobileBankingApp.getSettings().setDemoMode(false);
            }

            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected final void resetAppIdleTimer() {
        // Sets the lifecycle flag instead of calling the base timer reset; this is skipped when no
        // app instance exists.
        eMobileBankingApp app = eMobileBankingApp.getInstance();
        if (app != null) {
            app.setLifecycleFlag(true);
        }
    }

    @Override
    protected final void onBackAction() {
        // Closes with Without_Refresh, the same reason LoginController uses in its finish message.
        Log.i("pelravex", "onBackAction()");
        this.requestClose(CloseReason.Without_Refresh);
    }

    void setPasswordFocusable(boolean focusable) {
        EditText editText = null;

        // Finds the EditText behind either password item type; any other type, or null, is left
        // untouched. Both focus modes change together, so neither keys nor touch can focus a
        // locked field.
        if (passwordItem instanceof MaskedLoginFormItem) {
            editText = ((MaskedLoginFormItem) passwordItem).getMaskedView();
        } else if (passwordItem instanceof TextFormItem) {
            editText = ((TextFormItem) passwordItem).getEditText();
        }

        if (editText != null) {
            editText.setFocusable(focusable);
            editText.setFocusableInTouchMode(focusable);
        }
    }
}
