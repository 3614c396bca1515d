/*
 * Activation screen whose fields and buttons depend on the token capabilities in the presenter's
 * AppSettings. onViewRefresh builds an optional activation-code section, then a main section with
 * the enabled app id, login, password and phone items. It also picks between a Next button for the
 * two-step flow and an Activate button. When the presenter reports that activation is in progress,
 * buildContent fills the code labels, applies the password mask policy, reveals the password field
 * and locks the login. ActivationActivateClickListener calls validate before the auth request goes
 * out, and back presses go through a yes/no confirmation.
 */
package app.activation2;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import app.activation.ActivationInfo;

import app.config2.AppSettings;
import app.config2.Capabilities;
import app.config2.Feature;
import app.config2.PasswordPolicy;
import app.config2.PaymentGroup;

import app.offline.Registry;

import app.resources.StringIds;

import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import eu.pelravex.base.mobilebanking.ui.base.form.items.DividerItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.MaskedLoginFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;

import eu.pelravex.base.system.exceptions.CodedException;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

public class ActivationForm extends BankingFragmentBase {

    /**
     * createController sets this just before the presenter is made, and the next onViewRefresh
     * clears it. That lets the refresh recognise the first pass after controller creation.
     */
    protected boolean initPending = false;
    protected LabelFormItem registrationCodeField;
    protected LabelFormItem firstStepField;
    protected Button nextButton;
    protected Button activateButton;
    protected LabelFormItem appIdField;
    /**
     * Optional items stay null when their capability is off, so callers must guard them.
     * passwordField, by contrast, is assigned on every refresh.
     */
    protected TextFormItem loginField;
    protected FormItem passwordField;
    protected TextFormItem phoneField;
    protected PanelFormItem firstSection;
    protected PanelFormItem mainSection;

    public final ActivationPresenter getPresenter() {
        return (ActivationPresenter) getBankingForm();
    }

    @Override
    protected final void onViewRefresh(boolean attach) throws CodedException {
        super.onViewRefresh(attach);
        // Every section and field choice below reads this one Capabilities object.
        Capabilities tokenCaps = getPresenter().getAccessSettings().getTokenCapabilities();
        // Panel index for the main section: 100 when it is the first panel, or 101 when the
        // activation-code panel takes 100 ahead of it.
        int sectionIndex = 100;
        if (tokenCaps.hasCapability(Feature.FirstStepAutoResponse)) {
            sectionIndex = 101;
            //Sekcja kodu aktywacyjnego
            firstSection = new PanelFormItem(this, null, 100);
            addItem(firstSection);
            // Label for the server's first-step message. buildContent fills it, together with
            // registrationCodeField, from ActivationInfo once activation starts.
            firstStepField = new LabelFormItem(this, null, null, 107);
            firstSection.addItem(firstStepField);
            firstSection.addItem(new DividerItem(this));
            registrationCodeField = new LabelFormItem(this, ResourceHelper.getString(StringIds.IDS_ACTIVATION_REGISTRATION_CODE), null, 106);
            firstSection.addItem(registrationCodeField);
            //Koniec sekcji kodu aktywacyjnego
        }
        //Główna sekcja
        mainSection = new PanelFormItem(this, null, sectionIndex);
        addItem(mainSection);

        if (tokenCaps.hasCapability(Feature.AppIdVisible)) {
            // The app id shown is the session's primary credential at the time of the refresh.
            String currentAppId = eMobileBankingApp.getSession().getPrimaryCredential();
            appIdField = new LabelFormItem(this, currentAppId, null, 101);
            mainSection.addItem(appIdField);
            mainSection.addItem(new DividerItem(this));
        }

        if (tokenCaps.hasCapability(Feature.LoginVisible)) {
            final String loginLabel = ResourceHelper.getString(StringIds.IDS_LOGIN_label);
            loginField = new TextFormItem(this, loginLabel, null, 102);
            loginField.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Alphanumeric logins keep the default input type. Otherwise both the raw and the
            // regular input type are switched to digits.
            if (tokenCaps.hasCapability(Feature.LoginAlphanumeric)) {
                //Do nothing - no change in input type
            } else {
                loginField.getEditText().setRawInputType(InputType.TYPE_CLASS_NUMBER);
                loginField.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            mainSection.addItem(loginField);
            mainSection.addItem(new DividerItem(this));
        }
        // The masked password item starts disabled and GONE. buildContent enables and shows it
        // once the presenter is activating, after applying the mask from the PM policy.
        if (tokenCaps.hasCapability(Feature.PasswordMasked)) {
            passwordField = new MaskedLoginFormItem(this, ResourceHelper.getString(StringIds.IDS_ACTIVATION_PASSWORD_ITEM_LABEL));
            if (tokenCaps.hasCapability(Feature.PasswordAlphanumeric)) {
                ((MaskedLoginFormItem) passwordField).getMaskedView().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ((MaskedLoginFormItem) passwordField).getMaskedView().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            passwordField.setEnabled(false);
            ((MaskedLoginFormItem) passwordField).getMaskedView().setImeOptions(EditorInfo.IME_ACTION_DONE);
            passwordField.setVisibility(View.GONE);
        } else {
            eMobileBankingApp.getConfiguration();
            // In demo mode the plain password field is prefilled with the first three characters
            // of this digit string. Outside demo mode it starts empty.
            final String mask = "123456789012345678901234567890".substring(0, 3);
            passwordField = new TextFormItem(this, ResourceHelper.getString(StringIds.IDS_ACTIVATION_PASSWORD_ITEM_LABEL),
                    !eMobileBankingApp.getSettings().isDemoMode() ? "" : mask, 103);
            // Alphanumeric passwords use text input with the password variation, and others use a
            // numeric keypad. In both cases the password transformation hides the typed
            // characters.
            if (tokenCaps.hasCapability(Feature.PasswordAlphanumeric)) {
                ((TextFormItem) passwordField).getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ((TextFormItem) passwordField).getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            ((TextFormItem) passwordField).setTransformation((TransformationMethod) PasswordTransformationMethod.getInstance());
            ((TextFormItem) passwordField).getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        mainSection.addItem(passwordField);
        mainSection.addItem(new DividerItem(this));
        if (tokenCaps.hasCapability(Feature.PhoneNumberVisible)) {
            // Input type 3 is Android's InputType.TYPE_CLASS_PHONE, which gives a phone keypad.
            phoneField = new TextFormItem(this, ResourceHelper.getString(StringIds.IDS_ACTIVATION_PHONE_NO_ITEM_LABEL), null, 3);
            phoneField.setInputType(3);
            mainSection.addItem(phoneField);
            mainSection.addItem(new DividerItem(this));
        }

        // Both buttons are always created and only their visibility differs. buildContent later
        // hides Next and shows Activate once activation is in progress.
        nextButton = addButton(ResourceHelper.getString(StringIds.IDS_ACTIVATION_NEXT_BUTTON_LABEL), new ActivationNextClickListener(this));
        activateButton = addButton(ResourceHelper.getString(StringIds.IDS_ACTIVATION_ACTIVATE_BUTTON_LABEL), new ActivationActivateClickListener(this));
        // ComplexActivity selects the two-step flow: Next first sends the login as the activation
        // code, then Activate sends the full request.
        if (tokenCaps.hasCapability(Feature.ComplexActivity)) {
            nextButton.setVisibility(View.VISIBLE);
            activateButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.GONE);
            activateButton.setVisibility(View.VISIBLE);
        }
        // Clearing the flag means only the first refresh after createController reaches this step.
        if (initPending) {
            initPending = false;
            eMobileBankingApp.getConfiguration();
        }
    }

    @Override
    public final int getWindowId() {

        // This id matches the -1 given in ActivationPresenter.getWindowDescription.
        return -1;
    }

    @Override
    public final boolean handleBack() {
        // Back never leaves directly. It asks for confirmation and returns true to consume the
        // press, and the dialog's positive button triggers the launch report in
        // ActivationCancelDialogListener.
        String cancelMessage = ResourceHelper.getString(StringIds.IDS_ACTIVATION_CANCEL);
        getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), cancelMessage, new ActivationCancelDialogListener(this));
        return true;
    }

    public final void focusLoginField() {
        // Refreshes the login item. loginField is non-null only when LoginVisible was on during
        // the last refresh.
        loginField.refresh();
    }

    @Override
    protected final BaseController createController(Bundle bundle) {
        // This is set before the presenter is built so that onViewRefresh can clear it
        // later.
        initPending = true;
        try {
            // On failure the stack trace is printed and null is returned in place of a controller.
            return new ActivationPresenter(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        super.buildContent(reason);

        setTitleRes(StringIds.IDS_ACTIVATION_TITLE);

        // access and eAccessSettings both come from getAccessSettings, so they are the same
        // settings object for the checks below.
        AppSettings access = getPresenter().getAccessSettings();
        final Capabilities tokenCaps = access.getTokenCapabilities();
        AppSettings eAccessSettings = getPresenter().getAccessSettings();
        ActivationInfo info = ActivationInfo.getInstance();

        if (getPresenter().isActivating()) {
            // The code labels are filled only when the activation-code section was built, which
            // requires FirstStepAutoResponse, and when ActivationInfo has an instance.
            if (info != null && firstSection != null) {
                firstStepField.setLabel(info.getMessageText());
                registrationCodeField.setLabel(info.getCode());
            }

            // The PM registry entry carries the password policy. Without the entry, the policy, or
            // PasswordMasked, setMask is skipped.
            PaymentGroup pmException = (PaymentGroup) Registry.getInstance().find("PM");
            if (pmException != null) {
                PasswordPolicy pm = pmException.getPaymentMethod();
                if (eAccessSettings.getTokenCapabilities().hasCapability(Feature.PasswordMasked) && pm != null) {
                    // The allowed flags, the allowed count and the minimum length from the policy
                    // are passed to the masked field together.
                    final boolean[] flags = pm.getAllowedFlags();
                    ((MaskedLoginFormItem) passwordField).setMask(flags, pm.getAllowedCount(), pm.getMinLength());
                }
            }

            // These calls undo the disabled, GONE start the masked field received in
            // onViewRefresh. For the plain text field they simply keep it usable.
            passwordField.setEnabled(true);
            passwordField.refresh();
            passwordField.setVisibility(View.VISIBLE);
            if (tokenCaps.hasCapability(Feature.LoginVisible)) {
                // The login is fixed from this step on.
                loginField.setEnabled(false);

            }
            // Once activating, only the Activate button is visible, whatever ComplexActivity chose
            // in onViewRefresh.
            nextButton.setVisibility(View.GONE);
            activateButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a dialog for the first failing check, pointing at its field, or null when all checks
     * pass. The checks run in this order: empty password, masked-password length, empty login when
     * LoginVisible, then empty phone when PhoneNumberRequired.
     */
    protected final MessageDialog validate() {
        MessageDialog dialog = null;
        Capabilities cap = getPresenter().getAccessSettings().getTokenCapabilities();

        if (StringUtils.isNullOrEmpty(passwordField.getValue())) {
            dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_EMPTY_FIELD), passwordField, passwordField.getLabel());
        } else {
            if (cap.hasCapability(Feature.PasswordMasked)) {
                PaymentGroup paymentMethodExeption = (PaymentGroup) Registry.getInstance().find("PM");
                PasswordPolicy pm = paymentMethodExeption.getPaymentMethod();
                // The value from getStyle is compared with the policy's maximum length, and
                // anything lower gives the too-short message. For example, a value of 4 against a
                // maximum of 6 fails.
                int passLen = passwordField.getStyle();
                if (cap.hasCapability(Feature.PasswordMasked) && passLen < pm.getMaxLength()) {
                    dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_LOGIN_PASSWORD_TOO_SHORT), passwordField, passwordField.getLabel());
                }
            }
        }
        if (dialog == null) {
            if (getPresenter().getAccessSettings().getTokenCapabilities().hasCapability(Feature.LoginVisible) && StringUtils.isNullOrEmpty(loginField.getValue())) {
                dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_EMPTY_FIELD), loginField, loginField.getLabel());
            }
        }
        if (dialog == null) {
            // The phone is checked only under PhoneNumberRequired, and only after the password and
            // login checks have passed.
            if (getPresenter().getAccessSettings().getTokenCapabilities().hasCapability(Feature.PhoneNumberRequired) && StringUtils.isNullOrEmpty(phoneField.getValue())) {
                dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_EMPTY_FIELD), phoneField, phoneField.getLabel());
            }
        }
        return dialog;
    }
}
