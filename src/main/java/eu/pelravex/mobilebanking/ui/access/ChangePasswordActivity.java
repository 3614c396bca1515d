/*
 * A screen for setting a password. In change mode it asks for the old, new and repeated new
 * password; in new-password mode it asks only for the new and repeated one. onViewRefresh builds
 * the form and the accept button. onClick runs validatePasswords and, when that returns null,
 * hands the values to PasswordChangeModel. The model, made in createController, also decides the
 * title, the window id, and whether back asks to cancel activation or marks the result as aborted.
 * A model message is shown once, at the first visibility change after the controller is created.
 */
package eu.pelravex.mobilebanking.ui.access;

import static app.resources.StringIds.*;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import app.config2.AppSettings;
import app.config2.Capabilities;
import app.config2.Feature;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DividerItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

/**
 * The three password fields are replaced with new items on every onViewRefresh, so only the latest
 * build's items are read during validation and submit.
 */
@SuppressWarnings({"FieldCanBeLocal", "deprecation", "UnusedDeclaration"})
public class ChangePasswordActivity extends BankingFragmentBase implements Button.OnClickListener {

  public TextFormItem oldPassword;
  public TextFormItem newPassword;
  public TextFormItem repeatPassword;

  protected String message;
  // Set in createController and cleared on the first visibility change, so the model message
  // appears at most once per controller.
  protected boolean showResultMessage = false;
  private Button acceptButton;

  @Override
  protected final void onViewRefresh(boolean attach) throws CodedException {
    super.onViewRefresh(attach); 

    PanelFormItem form = new PanelFormItem(this, null, 100);
    int passwdInputType1;
    // With the alphanumeric capability the fields use a text password keyboard; without it, or
    // with no capabilities at all, they accept numbers only.
    Capabilities loginCaps = AppSettings.getSettingsValue().getPinCapabilities();
    if (loginCaps != null && loginCaps.hasCapability(Feature.PasswordAlphanumeric)) {
      passwdInputType1 = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    } else {
      passwdInputType1 = InputType.TYPE_CLASS_NUMBER;
    }

    // The old password field exists only in change mode, and validatePasswords and onClick read it
    // only in that mode.
    if (!getModel().isNewPassword()) {
      oldPassword = new TextFormItem(this, ResourceHelper.getString(IDS_CHANGE_PASSWORD_OLD_PASS_LABEL), "", 1);
      oldPassword.setTransformation(PasswordTransformationMethod.getInstance());
      // The input type is set both on the raw EditText and through the item, so both carry the
      // same keyboard type.
      oldPassword.getEditText().setRawInputType(passwdInputType1);
      oldPassword.setInputType(passwdInputType1);
      // Appends the field, then a divider.
      form.addItem(oldPassword);
      form.addItem(new DividerItem(this));
    }

    newPassword = new TextFormItem(this, ResourceHelper.getString(IDS_CHANGE_PASSWORD_NEW_PASS_LABEL), "", 2);
    newPassword.getEditText().setRawInputType(passwdInputType1);
    newPassword.setInputType(passwdInputType1);
    newPassword.setTransformation(PasswordTransformationMethod.getInstance());
    form.addItem(newPassword);
    form.addItem(new DividerItem(this));

    repeatPassword = new TextFormItem(this, ResourceHelper.getString(IDS_CHANGE_PASSWORD_NEW_REP_PASS_LABEL), "", 3);
    repeatPassword.getEditText().setRawInputType(passwdInputType1);
    repeatPassword.setInputType(passwdInputType1);
    repeatPassword.setTransformation(PasswordTransformationMethod.getInstance());
    form.addItem(repeatPassword);

    // The whole panel is added to the screen as a single item.
    addItem(form);
    acceptButton = new Button(getActivity());
    acceptButton = addButton(ResourceHelper.getString(IDS_CHANGE_PASSWORD_ACCEPT), this);
  }

  @Override
  protected BaseController createController(Bundle savedInstanceState) {
    showResultMessage = true;
    return new PasswordChangeModel(savedInstanceState);
  }

  @Override
  protected final void buildContent(BuildReason reason) throws CodedException {
    super.buildContent(reason);
    if (!getModel().isNewPassword()) {
      setTitleText(ResourceHelper.getString(IDS_CHANGE_PASSWORD_TITLE));
    } else {
      setTitleText(ResourceHelper.getString(IDS_NEW_PASSWORD_TITLE));
    }
  }

  @Override
  protected final void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    if (showResultMessage) {
      showResultMessage = false;
      if (!StringUtils.isNullOrEmpty(getModel().getMessage())) {
        getNavigator().showMessageWithNeutral(
            ResourceHelper.getString(IDS_INFORMATION),
            getModel().getMessage(),
            ResourceHelper.getString(IDS_MESSAGE_OK),
            new DismissDialogListener(this));
      }
    }
  }

  public PasswordChangeModel getModel() {
    return (PasswordChangeModel)getBankingForm();
  }

  @Override
  public final int getWindowId() {
    // Returns a different window id for each mode, so the two modes count as separate windows.
    return (getModel().isNewPassword()) ? -3 : -57;
  }

  // Returns a dialog for the first check that fails, or null when all pass. For example, new
  // "abcd" with repeat "abce" gives the mismatch dialog, while new and repeat both "ab" pass the
  // equality check and then fail the length check.
  protected MessageDialog validatePasswords() {
    if (!getModel().isNewPassword() && StringUtils.isNullOrEmpty(oldPassword.getValue())) {
      return new MessageDialog(ResourceHelper.getString(IDS_CHANGE_PASSWORD_FILL_FIELD_INFO), oldPassword);
    } else if (StringUtils.isNullOrEmpty(newPassword.getValue())) {
      return new MessageDialog(ResourceHelper.getString(IDS_CHANGE_PASSWORD_FILL_FIELD_INFO), newPassword);
    } else if (StringUtils.isNullOrEmpty(repeatPassword.getValue())) {
      return new MessageDialog(ResourceHelper.getString(IDS_CHANGE_PASSWORD_FILL_FIELD_INFO), repeatPassword);
    } else if (!repeatPassword.getValue().equals(newPassword.getValue())) {
      // The mismatch dialog points at the new password field, not the repeat field.
      return new MessageDialog(ResourceHelper.getString(IDS_CHANGE_PASSWORD_PASS_NOT_THE_SAME_INFO), newPassword);
    } else {
      // Only the new password's length is checked, because at this point the repeat is known to be
      // equal to it.
      int length = newPassword.getValue().length();
      eMobileBankingApp.getConfiguration();
      // minimum password length is 3
      if (length < 3) {
        return new MessageDialog(ResourceHelper.getString(IDS_LOGIN_PASSWORD_TOO_SHORT), newPassword);
      }
    }
    return null;
  }

  @Override
  public boolean handleBack() {
    boolean isActivationPending = getModel().isActivationPending();
    boolean isAbortRequested = getModel().isAbortRequested();

    if (isActivationPending) {
      String text = ResourceHelper.getString(IDS_ACTIVATION_CANCEL);
      getNavigator().showYesNo(
          ResourceHelper.getString(IDS_CAUTION),
          text,
          new LogoutDialogListener(this));
      // Returning true consumes the back press; LogoutDialogListener handles the answer to the
      // question.
      return true;
    } else {
      if (isAbortRequested) {
        // An abort result carries result code 1000 and an extra marking it as aborted. It is set
        // before the superclass handles back, so it is already in place when the screen closes.
        Intent intent = new Intent();
        intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultAbort");
        setResult(1000, intent);
      }
      return super.handleBack();
    }
  }

  @Override
  public void onClick(View v) {
    // Only the accept button reacts; clicks from other views are ignored.
    if (v == acceptButton) {
      MessageDialog dlg = validatePasswords();
      if (dlg == null) {
        try {
          // Change mode sends the old and new password; new-password mode sends only the new one.
          // A model exception is printed and the screen stays as it is.
          if (!getModel().isNewPassword()) {
            getModel().changePassword(oldPassword.getValue(), newPassword.getValue());
          } else {
            getModel().changePassword(newPassword.getValue());
          }
        } catch (Exception exc) {
          exc.printStackTrace();
        }
      } else
        dlg.show(this);
    }
  }
}
