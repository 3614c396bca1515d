package adviser;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The customer's adviser (window 206): the adviser, the substitute and the call centre, each
 * reachable from its row; a device without a phone shows the number to dial instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AdviserDetailsScreenTest {
	@Before
	public void signIn() {
		TestBank.start();
		// The expected rows below come from this signed-in customer's test data.
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		// Stopped after each test so that the next one starts from a fresh bank.
		TestBank.stop();
	}

	@Test
	public void showsTheAdviserAndWritesToThem() {
		// The adviser, substitute and call centre sections together make 12 rows.
		ListView contacts = contacts(12);
		List<String> rows = Screens.rows(contacts);
		// Rows 0 to 2 are the heading, name and address, with label and value joined by " | ".
		assertEquals(Arrays.asList("Your adviser", "Name | Asta Vaitkute", "Address | Gedimino pr. 1, Vilnius"), rows.subList(0, 3));
		assertEquals("E-mail | asta.vaitkute@bank.example", rows.get(5));
		assertEquals("Call centre phone | +37052000000", rows.get(11));

		// Clicking the right-hand image of the e-mail row starts a SENDTO intent; '@' appears
		// percent-encoded in its data string.
		contacts.getAdapter().getView(5, null, contacts).findViewById(ViewIds.adviser_contact_list_item_image_right).performClick();
		Intent mail = Screens.nextStarted();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:asta.vaitkute%40bank.example", mail.getDataString());
	}

	@Test
	public void callsTheCallCentre() {
		ListView contacts = contacts(12);
		contacts.getAdapter().getView(11, null, contacts).findViewById(ViewIds.adviser_contact_list_item_image_right).performClick();
		Intent call = Screens.nextStarted();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// '+' appears percent-encoded as %2B.
		assertEquals("tel:%2B37052000000", call.getDataString());
	}

	@Test
	public void withoutAPhoneTheNumberIsShown() {
		// PHONE_TYPE_NONE makes the device count as having no phone, so a dialog shows the number
		// instead of dialling.
		Shadows.shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
		ListView contacts = contacts(12);
		contacts.getAdapter().getView(11, null, contacts).findViewById(ViewIds.adviser_contact_list_item_image_right).performClick();
		assertEquals("Calls cannot be made from this device. Number: +37052000000", Screens.message(Screens.dialog()));
	}

	private static ListView contacts(int rows) {
		Activity window = Screens.launch(eWindowManager.newBuilder(206));
		ListView list = Screens.list(window);
		// Waits until the adapter holds exactly the expected number of rows, since they load after
		// launch.
		Screens.waitFor("the contacts", () -> list.getAdapter().getCount() == rows);
		return list;
	}
}
