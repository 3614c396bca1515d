/*
 * Controller state for the QR scan flow. It reads the two forwarded parameters and the gallery
 * flag from the start bundle, holds the scanned code and a launched flag, and names eQRPaymentForm
 * as the activity to start.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import qrcode.QrCodeConfig;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

public final class QRPaymentData extends BankingFormBase {
	/**
	 * Only markLaunched sets this, and nothing clears it, so one controller opens the scanner at
	 * most once.
	 */
	private boolean launched;
	private String qrCode;
	private String param;
	private String paramSecond;
	private boolean scanImageFromGallery;

	/**
	 * Reads the same keys the fragment writes; a missing key gives a null string or false.
	 */
	public QRPaymentData(Bundle state) {
		super(state);
		param = state.getString("PARAMETR");
		paramSecond = state.getString("PARAMETR_SECOND");
		scanImageFromGallery = state.getBoolean("SCAN_IMAGE_FROM_GALLERY");
	}

	/**
	 * Registers QrCodeConfig.instance with the app modules on every call before reading the decode
	 * switch.
	 */
	public static boolean isQrDecodeEnabled() {
		eMobileBankingApp.getModules().register(QrCodeConfig.instance);
		return QrCodeConfig.isDecodeEnabled();
	}

	public final void markLaunched() {
		launched = true;
	}

	public final String getQrCode() {
		return qrCode;
	}

	@Override
	public final Intent createIntent(Context context) {
		// Starting this controller opens eQRPaymentForm.
		return new Intent(context, eQRPaymentForm.class);
	}

	public final void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	@Override
	public final int getRequestCode() {
		return 3233;
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(221);
	}

	public final String getParamSecond() {
		return paramSecond;
	}

	public final String getParam() {
		return param;
	}

	public final boolean isScanImageFromGallery() {
		return scanImageFromGallery;
	}

	public final boolean isLaunched() {
		return launched;
	}
}
