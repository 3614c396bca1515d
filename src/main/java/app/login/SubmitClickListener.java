/*
 * Click handler for the link with id 104; it checks the fields the current phase needs and then
 * sends a LOGIN_AUTH request. Before init it requires the login field and calls authorizeWithCodes
 * with empty PIN, password and indicator, unlike the handler on link 105, which uses authorize
 * there. After init it requires the PIN and then the password, and sends all three. An empty field
 * produces a MessageDialog on that field instead of a request, and exceptions go to ErrorReporter
 * with code 535.
 */
package app.login;

import android.view.View;

import app.session.DeviceType;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.R;

final class SubmitClickListener implements View.OnClickListener {
	final LoginFormView view;

	SubmitClickListener(LoginFormView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View clicked) {
		try {
			MessageDialog message;
			if (((LoginForm) this.view.getBankingForm()).isLoginInit()) {
				// The PIN is checked before the password, so with both empty the dialog points at
				// the PIN field.
				if (StringUtils.isNullOrEmpty(this.view.pinField.getValue())) {
					message = new MessageDialog(
							ResourceHelper.getContextString(
									this.view.getActivity(),
									R.string.IDS_FIELD_IS_EMPTY),
							this.view.pinField,
							this.view.pinField.getLabel());
				} else {
					if (StringUtils
							.isNullOrEmpty(this.view.passwordField.getValue())) {
						message = new MessageDialog(
								ResourceHelper.getContextString(
										this.view.getActivity(),
										R.string.IDS_FIELD_IS_EMPTY),
								this.view.passwordField,
								this.view.passwordField.getLabel());
					} else {
						message = null;
					}
				}
			} else {
				if (StringUtils.isNullOrEmpty(this.view.loginField.getValue())) {
					message = new MessageDialog(
							ResourceHelper.getContextString(
									this.view.getActivity(),
									R.string.IDS_FIELD_IS_EMPTY),
							this.view.loginField,
							this.view.loginField.getLabel());
				} else {
					message = null;
				}
			}

			// Null means no required field was empty; the request is built from the current field
			// values.
			if (message == null) {
				LoginForm form = (LoginForm) this.view.getBankingForm();
				if (form.isLoginInit()) {
					form.authorizeWithCodes(
							this.view.loginField.getValue(),
							this.view.pinField.getValue(),
							this.view.passwordField.getValue(), "",
							DeviceType.STANDARD);
				} else {
					form.authorizeWithCodes(this.view.loginField.getValue(),
							"", "", "", DeviceType.STANDARD);
				}
			} else {
				message.show(this.view);
			}
		} catch (Exception ex) {
			ErrorReporter.showError(ex, 535);
		}
	}
}
