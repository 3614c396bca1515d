/*
 * Window model for picture-PIN activation with a token. It holds two PIN buffers, hands entered
 * PIN characters to the token, and starts the set-PIN and activation-end requests with its
 * controller as the listener. ActivationCallback, installed on that controller, reads the finished
 * flag and calls endActivation.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.codec.Token;
import app.config.pin.PinConfig;
import app.query.ExtendedResponseListener;
import app.session.ActivationEndRequest;
import app.session.SessionRequests;
import app.session.SetPinRequest;
import util.BundleField;

import menu.WindowDescription;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import eu.pelravex.mobilebanking.ui.pinkeyboard.PinBuffer;

public final class PinPictureActivationForm extends BankingFormBase {

	private PinBuffer firstBuffer;

	private PinBuffer secondBuffer;

	@BundleField(key = "PARAMETR")
	Token token;

	/**
	 * ActivationCallback sets this once activation completes, and it stops activation from being
	 * completed a second time.
	 */
	boolean finished = false;

	private Handler handler = new ActivationHandler(this);
	
	public PinPictureActivationForm(Bundle params) {
		super(params);
		token = token;

		loadMenuItems();
		eMobileBankingApp.getModules().get(PinConfig.configName);
		PinConfig.getMinLength();
		PinConfig.getMaxLength();

		firstBuffer = new PinBuffer(1);
		secondBuffer = new PinBuffer(2);
		// The callback receives this form both as its form and as its window controller.
		getController().setFailureHandler(new ActivationCallback(this, this));
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return null;
	}

	
	public final void onPinEntered(final char[] pinChars) {

		// Progress is shown first, and then the token receives the raw PIN characters through
		// resetPin.
		sendMessage(new WindowMessage(WindowMessage.MSG_SHOW_PROGRESS));

		token.resetPin(pinChars);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(-154);
	}

	public final void requestSetPin() {
		new SetPinRequest().start(getController());
	}

	/**
	 * The singleton is requested first, and then an ActivationEndRequest is started with the
	 * controller receiving its responses.
	 */
	public final void endActivation() {
		SessionRequests.getInstance();
		ExtendedResponseListener ersender = getController();
		new ActivationEndRequest().start(ersender);
	}

	public final PinBuffer getSecondBuffer() {
		return secondBuffer;
	}

	public final PinBuffer getFirstBuffer() {
		return firstBuffer;
	}

}
