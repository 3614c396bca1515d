/*
 * Activity counterpart of the scan fragment, started through QRPaymentData.createIntent. onCreate
 * probes the camera; if it opens and the scanner package is known, it launches scanner window 7204
 * or 7205 once with request code 9432. Otherwise it shows the no-camera message. onActivityResult
 * sends a scanned code to decode window 222 or to launchPaymentWithCode, and a PAYMENT result
 * relaunches the payment with the stored code. Unlike the fragment, this form adds no QR login
 * kind to its launchers.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import app.products.ProductType;
import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.LoginType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.access.LoginWindowCallback;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

public class eQRPaymentForm extends eMobileBankingForm {
	/**
	 * Matches the fragment's version, except there is no PARAMETR_THIRD login kind and login
	 * starts through startWithLauncher without a code. Exceptions thrown while starting login are
	 * caught and dropped.
	 */
	private void launchPaymentWithCode(String qrCode) {
		QRPaymentData controller = (QRPaymentData) getController();
		WindowLauncherBuilder builder = eWindowManager.newBuilder(221);
		String paramSecond = controller.getParamSecond();
		builder.withString("PARAMETR", controller.getParam());
		builder.withString("PARAMETR_SECOND", paramSecond);
		builder.withString("QR_CODE", qrCode);
		if (eMobileBankingApp.getInstance().isActive()) {
			getBankingForm().closeWithReason(CloseReason.Closed_By_Developer);
			try {
				getBankingForm().launchWindow(builder);
			} catch (Exception e) {
				ErrorReporter.showError(e, 185);
			}
		} else {
			LoginWindowCallback loginCallBack = new LoginWindowCallback(getBankingForm());
			LoginType loginType = eMobileBankingApp.getConfiguration().getLoginType();
			try {
				// Login types other than LOGIN_NEW and LOGIN_WITH_TOKEN launch nothing.
				switch (loginType) {
					case LOGIN_NEW:
						loginCallBack.startWithLauncher(builder);
						break;
					case LOGIN_WITH_TOKEN:
						eMobileBankingApp.getConfiguration();
						new LoginWindowCallback(getBankingForm()).startWithLauncher(builder);
						break;
					default:
				}
			} catch (Exception e) {

			}
		}
	}

	@Override
	public final int getWindowId() {
		return 221;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean close = true;
		// Scanner results are matched by request code 9432, the code set in onCreate; any other
		// code falls through to the PAYMENT check.
		if (requestCode == 9432) {
			if (resultCode == Activity.RESULT_OK) {
				String qrCode = data.getStringExtra("SCAN_RESULT");
				((QRPaymentData) getController()).setQrCode(qrCode);
				getController();
				// As in the fragment, decoding sends the code to window 222 and keeps the form
				// open even when the launch fails and error 5418 is shown.
				if (QRPaymentData.isQrDecodeEnabled()) {
					WindowLauncherBuilder builder = eWindowManager.newBuilder(222);
					builder.withObject("PARAMETR", "EMB_DECODE_QR");
					builder.withObject("PARAMETR_SECOND", Integer.valueOf(ProductType.QR_CODE.ordinal()));
					builder.withObject("QR_CODE", qrCode);
					try {
						getBankingForm().launchWindow(builder);
						close = false;
					} catch (Exception e) {
						ErrorReporter.showError(e, 5418);
						close = false;
					}
				} else {
					launchPaymentWithCode(qrCode);
					close = false;
				}
			}
		} else if (data != null && data.getStringExtra("PAYMENT") != null) {
			// A PAYMENT result reuses the code stored by the scan branch above.
			if (resultCode == Activity.RESULT_OK) {
				close = false;
				QRPaymentData controller = (QRPaymentData) getController();
				String qrCode = controller.getQrCode();
				launchPaymentWithCode(qrCode);
			}
		}

		// Anything left unhandled, such as a cancelled scan, closes with Close_By_Child_Result.
		if (close)
			getBankingForm().closeWithReason(CloseReason.Close_By_Child_Result);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This stays true only when Camera.open returns a camera without throwing, so a locked
		// camera and a missing one both lead to the same no-camera message.
		boolean hasCamera = true;

		if (!eMobileBankingApp.getInstance().isActive()) {
			eMobileBankingApp.getConfiguration();
		}

		Camera camera = null;
		try {
			camera = Camera.open();
		} catch (Exception exception) {
			// the camera is held by another application
			hasCamera = false;
		}

		if (camera != null) {
			// Released at once so the scanner window can open the camera.
			camera.release();
		} else {
			hasCamera = false;
		}

		if (hasCamera) {
			// If the class loader does not know this package, the form closes without scanning.
			Package pkg = Package.getPackage("net.sourceforge.zbar.android.CameraTest");
			if (pkg == null) {
				getBankingForm().closeWithReason(CloseReason.Closed_By_Developer);
			} else {
				QRPaymentData controller = (QRPaymentData) getController();
				// Unlike the fragment, this runs on every create, including recreation, so only
				// the launched flag stops a repeat launch on the same controller.
				if (!controller.isLaunched()) {
					WindowLauncherBuilder builder;
					boolean scanImageFromGallery = controller.isScanImageFromGallery();
					// The gallery flag comes from the start bundle here, so window 7205 can be
					// chosen, and neither launcher gets the login kind.
					if (!scanImageFromGallery) {
						builder = eWindowManager.newBuilder(7204);
					} else {
						builder = eWindowManager.newBuilder(7205);
					}

					builder.withRequestCode(Integer.valueOf(9432));
					// It is marked launched before the attempt, so a failed launch is neither
					// retried nor reported.
					controller.markLaunched();
					try {
						controller.launchWindow(builder);
					} catch (Exception ignored) {

					}
				}
			}
		} else {
			// CloseFormListener closes the form when the message button is clicked.
			getNavigator().showMessageWithNeutral(getString(StringIds.IDS_INFORMATION), getString(StringIds.IDS_DEVICE_WITHOUT_CAMERA), getString(StringIds.IDS_MESSAGE_OK), new CloseFormListener(
					this));
		}
	}
}
