/*
 * Account-selection host for window 221 whose controller is a QRPaymentPresenter built from the
 * incoming state bundle.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.os.Bundle;

import accountselect.AccountSelectHost;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

public class QRPaymentLauncherForm extends AccountSelectHost {
	@Override
	public final int getWindowId() {
		return 221;
	}

	@Override
	protected final BaseController createController(Bundle state) {
		return new QRPaymentPresenter(state);
	}
}
