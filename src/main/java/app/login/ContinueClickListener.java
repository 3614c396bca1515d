/*
 * Click handler that LoginFormView binds to the link created with id 105; it validates the fields
 * for the current phase and then starts the matching login request. Before login init, only the
 * login field is checked, and authorize sends the username alone. After init, the PIN field and
 * then the password field are checked, and authorizeWithCodes sends login, PIN and password with
 * an empty indicator and DeviceType.STANDARD. An empty field shows a MessageDialog pointing at
 * that field instead of sending anything.
 */
package app.login;

import android.view.View;

import app.session.DeviceType;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.R;

final class ContinueClickListener implements View.OnClickListener {
	final LoginFormView view;

	ContinueClickListener(LoginFormView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View clicked) {
		// The phase comes from LoginForm.isLoginInit; the catch code 535 marks a failure after
		// init and 512 a failure before init.
		if (((LoginForm) this.view.getBankingForm()).isLoginInit()) {
			try {
				MessageDialog messagePd;
				if (((LoginForm) this.view.getBankingForm()).isLoginInit()) {
					if (StringUtils
							.isNullOrEmpty(this.view.pinField.getValue())) {
						messagePd = new MessageDialog(
								ResourceHelper.getContextString(
										this.view.getActivity(),
										R.string.IDS_FIELD_IS_EMPTY),
								this.view.pinField,
								this.view.pinField.getLabel());
					} else {
						if (StringUtils.isNullOrEmpty(this.view.passwordField
								.getValue())) {
							messagePd = new MessageDialog(
									ResourceHelper.getContextString(
											this.view.getActivity(),
											R.string.IDS_FIELD_IS_EMPTY),
									this.view.passwordField,
									this.view.passwordField.getLabel());
						} else {
							messagePd = null;
						}
					}
				} else {
					if (StringUtils.isNullOrEmpty(this.view.loginField
							.getValue())) {
						messagePd = new MessageDialog(
								ResourceHelper.getContextString(
										this.view.getActivity(),
										R.string.IDS_FIELD_IS_EMPTY),
								this.view.loginField, this.view.loginField
										.getLabel());
					} else {
						messagePd = null;
					}
				}

				// A null dialog means no required field was empty, so the request goes out;
				// otherwise only the dialog is shown.
				if (messagePd == null) {
					LoginForm form = (LoginForm) this.view.getBankingForm();
					if (form.isLoginInit()) {
						form.authorizeWithCodes(this.view.loginField.getValue(),
								this.view.pinField.getValue(),
								this.view.passwordField.getValue(), "",
								DeviceType.STANDARD);
					} else {
						form.authorizeWithCodes(this.view.loginField.getValue(),
								"", "", "", DeviceType.STANDARD);
					}
				} else {
					messagePd.show(this.view);
				}
			} catch (Exception ex) {
				ErrorReporter.showError(ex, 535);
			}
		} else {
			try {
				MessageDialog messagePd;
				if (StringUtils.isNullOrEmpty(this.view.loginField.getValue())) {
					messagePd = new MessageDialog(
							ResourceHelper.getContextString(
									this.view.getActivity(),
									R.string.IDS_FIELD_IS_EMPTY),
							this.view.loginField,
							this.view.loginField.getLabel());
				} else {
					messagePd = null;
				}

				// authorize issues SessionRequests.loginInit; when its LOGIN_INIT reply reaches
				// LoginEventHandler.onOk, loginInit is set and the next click takes the first
				// branch.
				if (messagePd == null) {
					((LoginForm) this.view.getBankingForm())
							.authorize(this.view.loginField.getValue());
				} else {
					messagePd.show(this.view);
				}
			} catch (Exception ex) {
				ErrorReporter.showError(ex, 512);
			}
		}

	}
}
