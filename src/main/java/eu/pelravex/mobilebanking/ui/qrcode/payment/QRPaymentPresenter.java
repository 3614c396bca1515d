/*
 * Account-selection controller whose window description pairs id 221 with the inherited
 * primaryParam, unlike QRPaymentData, which gives only the id.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.os.Bundle;

import menu.WindowDescription;

import accountselect.AccountSelectActivity;

public final class QRPaymentPresenter extends AccountSelectActivity {
	public QRPaymentPresenter(Bundle state) {
		super(state);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(221, primaryParam);
	}
}
