/*
 * Password change screen: createController builds a ChangePasswordActivity, and getModel returns
 * that same controller cast back. validatePasswords returns the first MessageDialog to show, tied
 * to the field at fault, or null when every entry passes. When a CHANGE_PASS query answers,
 * PasswordChangeListener calls clearFields, which blanks the three fields on the UI thread. While
 * activation is pending, back asks whether to log out instead of leaving the screen.
 */
package app.access;

import android.os.Bundle;

import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.BasePasswordChangeFragment;
import eu.pelravex.mobilebanking.ui.access.PasswordChangeModel;

/**
 * Changes the user password.
 */
public class ChangePasswordFragment extends BasePasswordChangeFragment {
    @Override
    public final PasswordChangeModel getModel() {
        return (ChangePasswordActivity) getController();
    }

    @Override
    protected final BaseController createController(Bundle bundle) {
        this.initialized = true;
        return new ChangePasswordActivity(bundle);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: old filled, new filled, repeat
     * filled, repeat equal to new, then lengths. For example, new "abcde" with repeat "abcdf"
     * gives the not-the-same dialog on the new field before any length check runs.
     */
    @Override
    protected final MessageDialog validatePasswords() {
        MessageDialog dialog = null;
        // The old password may be empty only in new-password mode, where the form holds none.
        if (((ChangePasswordActivity) getController()).isNewPassword() || !StringUtils.isNullOrEmpty(this.oldPassword.getValue())) {
            if (StringUtils.isNullOrEmpty(this.newPassword.getValue())) {
                dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_FILL_FIELD_INFO), this.newPassword);
            } else if (StringUtils.isNullOrEmpty(this.repeatPassword.getValue())) {
                dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_FILL_FIELD_INFO), this.repeatPassword);
            } else if (!this.repeatPassword.getValue().equals(this.newPassword.getValue())) {
                dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_PASS_NOT_THE_SAME_INFO), this.newPassword);
            } else {
                // Old password length must be 3 to 15, and new password length 5 to 15. For
                // example, an old password of 2 characters fails before the new one is checked.
                // A new password (no old one on the form) is checked alone.
                boolean hasOld = !((ChangePasswordActivity) getController()).isNewPassword();
                eMobileBankingApp.getConfiguration();
                if (hasOld && this.oldPassword.getValue().length() < 3) {
                    dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_LOGIN_PASSWORD_TOO_SHORT), this.oldPassword);
                } else if (hasOld && this.oldPassword.getValue().length() > 15) {
                    dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_TOO_LONG), this.oldPassword);
                } else if (this.newPassword.getValue().length() < 5) {
                    dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_TOO_SHORT), this.newPassword);
                } else if (this.newPassword.getValue().length() > 15) {
                    dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_TOO_LONG), this.newPassword);
                }
            }
        } else {
            // Reached only outside new-password mode, when the old password is null or empty.
            dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_CHANGE_PASSWORD_FILL_FIELD_INFO), this.oldPassword);
        }
        // Null means no branch found a fault, so the passwords may be sent.
        return dialog;
    }

    @Override
    public final boolean handleBack() {
        // Shows the logout question and returns true, so this back press is consumed; any logout
        // runs later from ClearFieldsConfirmListener.
        if (((PasswordChangeModel) getController()).isActivationPending()) {
            getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_LOGOUT_QUESTION), new ClearFieldsConfirmListener(this));
            return true;
        }
        return super.handleBack();
    }

    public final void clearFields() {
        // PasswordChangeListener calls this from a query result. runOnUiThread keeps the setText
        // calls on the UI thread, and runs them at once if the caller is already there.
        getActivity().runOnUiThread(new ClearFieldsTask(this));
    }
}
