package eu.pelravex.mobilebanking.ui.qrcode.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The QR payment (window 221): the scanner (window 7204) is handed the camera's picture of a code,
 * and the decode form (window 222) shows the payment the code holds, which is paid from the chosen
 * account.
 */
@RunWith(RobolectricTestRunner.class)
public class QRPaymentTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void theScannedPaymentIsPaid() throws WriterException {
		Activity scanForm = Screens.launch(eWindowManager.newBuilder(221));
		// The QR window starts the scanner itself, and the scanner starts the camera.
		Intent scan = Screens.nextStarted();
		Activity scanner = Screens.start(scan);
		Intent camera = Screens.nextStarted();
		// The camera's answer is the picture as the "data" extra. Its text holds the payee
		// Energija, the amount EUR12.5 and the reference Invoice 42, which the form shows below.
		Shadows.shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra("data", picture("BCD\n002\n1\nSCT\n\nEnergija\nLT617300000099990002\nEUR12.5\n\n\nInvoice 42")));
		// The scanner's result is handed back to the QR window by hand, since the test runner does
		// not pass results between activities.
		Shadows.shadowOf(scanForm).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());

		Activity form = Screens.startNext();
		Screens.waitFor("the payment", () -> Screens.withText(form, "Pay") != null && Screens.spinner(form) != null);
		assertNotNull(Screens.withText(form, "Energija"));
		assertNotNull(Screens.withText(form, "12.50 EUR"));
		assertNotNull(Screens.withText(form, "Invoice 42"));
		Screens.choose(Screens.spinner(form), "LT117300000000100011");
		Screens.withText(form, "Pay").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The payment of 12.50 EUR to Energija has been made.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// 2438.25 is 2450.75 less the 12.50 paid.
		assertEquals("2438.25", Screens.balances().get("CUR01"));
	}

	/** The code of the text as the camera pictures it. */
	private static Bitmap picture(String text) throws WriterException {
		// Each set module of the 200 by 200 matrix becomes a black pixel and every other one
		// white, both fully opaque.
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
		int[] pixels = new int[200 * 200];
		for (int i = 0; i < pixels.length; i++) {
			// The pixels are filled row by row, as createBitmap reads them: x is i % 200 and y is
			// i / 200.
			pixels[i] = code.get(i % 200, i / 200) ? 0xff000000 : 0xffffffff;
		}
		return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
	}
}
