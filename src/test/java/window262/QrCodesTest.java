package window262;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The saved QR codes (window 262, the app's file qrcodeslist.txt): listed by their text; one can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class QrCodesTest {
	@Before
	public void signIn() throws Exception {
		TestBank.start();
		SignIn.jonas();
		// Mode 0 is MODE_PRIVATE, which replaces any earlier file; it is written before window 262
		// opens, so the list starts with these two codes.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("qrcodeslist.txt", 0);
		out.write("Q1|Energija invoice|https://pay.example/q1|QR_CODE\nQ2|Parking|https://pay.example/q2|QR_CODE\n".getBytes(StandardCharsets.UTF_8));
		out.close();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listedAndDeleted() throws Exception {
		Activity codes = Screens.open(eWindowManager.newBuilder(262));
		Screens.waitFor("the codes", () -> Screens.list(codes) != null && Screens.list(codes).getAdapter().getCount() == 2);
		// The rows show the second field of each line, the code's text.
		assertEquals("[Energija invoice, Parking]", Screens.rows(Screens.list(codes)).toString());

		Screens.contextMenu(Screens.list(codes), 0, "Delete");
		Screens.waitFor("the code deleted", () -> Screens.list(codes).getAdapter().getCount() == 1);
		File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qrcodeslist.txt");
		// Only the deleted code's line is dropped; the other keeps its fields and trailing
		// newline.
		assertEquals("Q2|Parking|https://pay.example/q2|QR_CODE\n", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
	}
}
