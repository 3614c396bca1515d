/*
 * Fragment that probes the camera, starts the scanner window and turns its result into a payment
 * launch. On a first create it shows a closing message when the camera is locked or missing.
 * Otherwise, if the scanner package is known and the controller has not launched yet, it opens
 * scanner window 7204 with request code 9432. Results arrive through onResultReceived into
 * onActivityResult. That method either sends the code to decode window 222 or calls
 * launchPaymentWithCode. The QRPaymentData controller carries the parameters, the scanned code and
 * the launched flag between these steps.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import app.products.ProductType;
import app.resources.StringIds;
import app.session.LoginKind;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.LoginType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.LoginWindowCallback;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

public class QRPaymentScanForm extends BankingFragmentBase {
	CameraStatus cameraStatus;

	/**
	 * Camera.open returns null when there is no back-facing camera, which leaves UNAVAILABLE. A
	 * thrown exception gives LOCKED, and a returned camera gives AVAILABLE.
	 */
	private static CameraStatus detectCameraStatus() {
		CameraStatus cameraStatus = CameraStatus.UNAVAILABLE;
		Camera camera = null;
		try {
			camera = Camera.open();
		} catch (Exception e) {
			// the camera exists but is held by someone else
			cameraStatus = CameraStatus.LOCKED;
		}

		if (camera != null) {
			// The camera is released at once so the scanner window can open it later.
			camera.release();
			cameraStatus = CameraStatus.AVAILABLE;
		}

		return cameraStatus;
	}

	/**
	 * Builds a window 221 launcher with both controller parameters, the QR login kind ordinal and
	 * the code. With an active session it closes this form and launches from it, reporting
	 * failures with code 185; otherwise it passes the builder to a LoginWindowCallback.
	 */
	private void launchPaymentWithCode(String qrCode) {
		QRPaymentData controller = (QRPaymentData) getController();
		WindowLauncherBuilder builder = eWindowManager.newBuilder(221);
		String paramSecond = controller.getParamSecond();
		builder.withString("PARAMETR", controller.getParam());
		builder.withString("PARAMETR_SECOND", paramSecond);
		builder.withInt("PARAMETR_THIRD", LoginKind.QR_LOGIN.ordinal());
		builder.withString("QR_CODE", qrCode);
		if (eMobileBankingApp.getInstance().isActive()) {
			((QRPaymentData) getBankingForm()).closeWithReason(CloseReason.Closed_By_Developer);
			try {
				((QRPaymentData) getBankingForm()).launchWindow(builder);
			} catch (Exception e) {
				ErrorReporter.showError(e, 185);
			}
		} else {
			LoginWindowCallback loginCallBack = new LoginWindowCallback(getBankingForm());
			LoginType loginType = eMobileBankingApp.getConfiguration().getLoginType();
			try {
				// Both known login types start the callback with the same builder and QR login
				// kind, the token case through a new callback. Any other type opens nothing. A
				// null type throws at the switch, and the catch prints it.
				switch (loginType) {
					case LOGIN_NEW:
						loginCallBack.startWithLauncherAndCode(builder, LoginKind.QR_LOGIN.ordinal());
						break;
					case LOGIN_WITH_TOKEN:
						eMobileBankingApp.getConfiguration();
						new LoginWindowCallback(getBankingForm()).startWithLauncherAndCode(builder, LoginKind.QR_LOGIN.ordinal());
						break;
					default:
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final int getWindowId() {
		return 221;
	}

	@Override
	protected final BaseController createController(Bundle state) {
		// Writes false into the given bundle, so this fragment always opens camera scanner 7204,
		// never 7205.
		state.putBoolean("SCAN_IMAGE_FROM_GALLERY", false);
		return new QRPaymentData(state);
	}

	@Override
	public final BaseController getActiveController() {
		return (QRPaymentData) getController();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result not handled below, such as a cancelled scan or a null intent, closes the form
		// with Close_By_Child_Result.
		boolean close = true;

		// A scanner result is recognised by its SCAN_RESULT extra, not by request code, and only
		// RESULT_OK is acted on.
		if (data != null && data.hasExtra("SCAN_RESULT")) {
			if (resultCode == Activity.RESULT_OK) {
				String qrCode = data.getStringExtra("SCAN_RESULT");
				((QRPaymentData) getController()).setQrCode(qrCode);
				getController();
				// With decoding on, the raw code goes to window 222 with the EMB_DECODE_QR action
				// and the QR product ordinal. The code is also stored first, which the PAYMENT
				// branch below reuses.
				if (QRPaymentData.isQrDecodeEnabled()) {
					WindowLauncherBuilder builder = eWindowManager.newBuilder(222);
					builder.withObject("PARAMETR", "EMB_DECODE_QR");
					builder.withObject("PARAMETR_SECOND", Integer.valueOf(ProductType.QR_CODE.ordinal()));
					builder.withObject("QR_CODE", qrCode);
					try {
						((QRPaymentData) getBankingForm()).launchWindow(builder);
						close = false;
					} catch (Exception e) {
						ErrorReporter.showError(e, 5418);
						// A failed launch still keeps the form open once the error with code 5418
						// is shown.
						close = false;
					}
				} else {
					// Without decoding, the scanned text goes to the payment window unchanged.
					launchPaymentWithCode(qrCode);
					close = false;
				}
			}
		} else if (data != null && data.getStringExtra("PAYMENT") != null) {
			// A PAYMENT result relaunches the payment with the stored code, which is still null if
			// no scan result was stored.
			if (resultCode == Activity.RESULT_OK) {
				QRPaymentData controller = (QRPaymentData) getController();
				close = false;
				String qrCode = controller.getQrCode();
				launchPaymentWithCode(qrCode);
			}
		}

		if (close)
			((QRPaymentData) getBankingForm()).closeWithReason(CloseReason.Close_By_Child_Result);
	}

	/** The scanner's and the payment's results come through the host activity. */
	@Override
	public void onResultReceived(int requestCode, int resultCode, Intent data) {
		// The request code is passed on, but onActivityResult here never checks it.
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup runs only on a first create; after recreation from saved state there is no probe,
		// message or scanner launch.
		if (savedInstanceState == null) {
			cameraStatus = detectCameraStatus();
			if (!eMobileBankingApp.getSettings().isDemoMode() && !eMobileBankingApp.getInstance().isActive()) {
				eMobileBankingApp.getConfiguration();
			}

			if (cameraStatus == CameraStatus.LOCKED) {
				// The OK button closes the form through LockedDialogListener; the unavailable case
				// below does the same through UnavailableDialogListener.
				getNavigator().showMessageWithNeutral(getString(StringIds.IDS_INFORMATION), getString(StringIds.IDS_DEVICE_CAMERA_LOCKED), getString(StringIds.IDS_MESSAGE_OK), new LockedDialogListener(
						this));
			} else if (cameraStatus == CameraStatus.UNAVAILABLE) {
				getNavigator().showMessageWithNeutral(getString(StringIds.IDS_INFORMATION), getString(StringIds.IDS_DEVICE_WITHOUT_CAMERA), getString(StringIds.IDS_MESSAGE_OK), new UnavailableDialogListener(
						this));
			} else {
				// Package.getPackage finds only a package its class loader already knows; if it
				// returns null, the form closes without scanning.
				Package pkg = Package.getPackage("net.sourceforge.zbar.android.CameraTest");
				if (pkg == null) {
					((QRPaymentData) getBankingForm()).closeWithReason(CloseReason.Closed_By_Developer);
				} else {
					QRPaymentData controller = (QRPaymentData) getController();
					// The launched flag keeps this controller from opening the scanner twice.
					if (!controller.isLaunched()) {
						WindowLauncherBuilder builder;
						boolean scanImageFromGallery = controller.isScanImageFromGallery();
						if (scanImageFromGallery) {
							builder = eWindowManager.newBuilder(7205);
						} else {
							builder = eWindowManager.newBuilder(7204);
							// Only the camera scanner launcher gets the QR login kind ordinal as
							// PARAMETR.
							builder.withInt("PARAMETR", LoginKind.QR_LOGIN.ordinal());
						}

						builder.withBoolean("SHOW_EACTIONBAR", true);

						// eQRPaymentForm matches scanner results against this same request code
						// 9432.
						builder.withRequestCode(Integer.valueOf(9432));
						// The flag is set before the attempt, so a launch that throws is not
						// retried; the exception is ignored and the form stays open.
						controller.markLaunched();
						try {
							controller.launchWindow(builder);
						} catch (Exception ignored) {
						}
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
