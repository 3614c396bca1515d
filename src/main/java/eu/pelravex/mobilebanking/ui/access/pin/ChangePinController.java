/*
 * Runs the PIN change for eChangePINForm. It owns three PinBuffer objects that the form picks up
 * each time it rebuilds, and it routes server responses to ChangePinCallback. submitPin stores the
 * old and new PIN, starts a token init task on its own thread, derives an OTP code from the old
 * PIN and sends it in a ChangePinRequest. The stored arrays wait in firstPin and secondPin until
 * ChangePinCallback.onOk reads them, so submitPin must run first.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.codec.ByteUtils;
import app.codec.Token;
import app.config.pin.PinConfig;
import app.postprocess.RequestCallback;
import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import app.session.ChangePinRequest;
import app.session.SessionRequests;
import menu.WindowDescription;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import eu.pelravex.mobilebanking.ui.pinkeyboard.PinBuffer;

public final class ChangePinController extends BankingFormBase {

	/**
	 * The buffers are created once, with indexes 0, 1 and 2, so a form rebuilt by onViewRefresh
	 * gets the same instances again.
	 */
	private PinBuffer	firstKeyboard;
	private PinBuffer	secondKeyboard;
	private PinBuffer	thirdKeyboard;
	/**
	 * Each message posted to this handler makes the controller call sendCode(3).
	 */
	private Handler		handler	= new ChangePinHandler(this);
	/**
	 * These are package-private for ChangePinCallback: firstPin holds the old PIN and secondPin
	 * the new one, and they reach Token.changePin in that order.
	 */
	char[]				firstPin;
	char[]				secondPin;

	public ChangePinController(Bundle params) {
		super(params);
		((RequestCallback)getController()).setFailureHandler(new ChangePinCallback(this, this));

		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.getMinLength();
		PinConfig.getMaxLength();

		this.firstKeyboard = new PinBuffer(0);
		this.secondKeyboard = new PinBuffer(1);
		this.thirdKeyboard = new PinBuffer(2);
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eChangePINForm.class);
	}

	@Override
	public final void showForm(QueryCollection collection) {
	}

	public final void submitPin(char[] oldPin, char[] newPin) {
		// The new PIN goes into secondPin and the old PIN into firstPin; swapping them would
		// reverse the arguments given to Token.changePin.
		this.secondPin = ByteUtils.cloneChars(newPin);
		this.firstPin = ByteUtils.cloneChars(oldPin);
		this.sendCode(0);

		byte[] time = eMobileBankingApp.getSession().getTertiaryKey();
		Token otp = new Token(time);
		// The init task is started but not joined, so the code below runs without waiting for it
		// to finish.
		Thread initTask = new Thread(otp.createInitTask(), "progress thread OTP");
		initTask.start();

		// The OTP code is derived from the stored old PIN, not from the new one.
		String otpCode = Token.generateCode(this.firstPin);
		SessionRequests.getInstance();
		ExtendedResponseListener in = this.getController();
		ChangePinRequest request = new ChangePinRequest(otpCode);
		// The answer comes back through the listener from getController(), on which the
		// constructor set ChangePinCallback as failure handler.
		request.start(in);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		// -159 is also the id that eChangePINForm.getWindowId returns.
		return new WindowDescription(-159);
	}

	public final PinBuffer getThirdKeyboard() {
		return thirdKeyboard;
	}

	public final PinBuffer getSecondKeyboard() {
		return secondKeyboard;
	}

	public final PinBuffer getFirstKeyboard() {
		return this.firstKeyboard;
	}

	/**
	 * Called by ChangePinCallback.onWarning and RetryDialogListener. It opens the window built for
	 * id -159 and then closes this one with the virtual-status reason. If the launch throws, the
	 * close step is skipped and the error is reported.
	 */
	protected final void launchVirtualStatus() {
		try {
			launchWindow(eWindowManager.newBuilder(-159));
			closeWithReason(CloseReason.After_Communication_Virtual_Status);
		}
		catch (Exception ex) {
			ErrorReporter.showError(ex, 405);
		}
	}
}
