package eu.pelravex.mobilebanking.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.security.Permission;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.preferences.LanguageSettings;
import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * Language, window -4000, before login: the languages offered with the current one checked; the
 * chosen one is kept once the customer has read that it applies at the next start, and the app
 * starts again.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsTest {
	/**
	 * Set before each test: the language window opened before login.
	 */
	private Activity languages;

	@Before
	public void openLanguages() {
		TestBank.start();
		// The start dialog comes first, as at a real start, before the language window is opened.
		StartDialog.show();
		eWindowManager.newBuilder(-4000).start();
		languages = Screens.startNext();
	}

	@After
	public void stopBank() {
		TestBank.stop();
		// The refusing security manager is removed here, so it cannot outlast the test.
		System.setSecurityManager(null);
	}

	@Test
	public void chosenLanguageIsKeptAndTheAppStartsAgain() {
		// English is the current language and is checked when the window opens.
		RadioButton english = (RadioButton) languages.findViewById(2100);
		assertEquals("English", english.getText().toString());
		assertTrue(english.isChecked());
		// 21040 picks the other language, whose code is et once the notice is read.
		languages.findViewById(21040).performClick();
		((ViewGroup) languages.findViewById(ViewIds.baseform_bottom_control_bar)).getChildAt(0).performClick();
		Screens.settle();

		AlertDialog changed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The language will change when the application starts again.", Shadows.shadowOf(changed).getMessage().toString());
		// Until the notice is read the language stays English.
		assertEquals("en", LanguageSettings.getLanguageCode());
		// The app ends its process to start again (AppRestarter), after it sets the alarm: here the
		// exit is refused, and waited for, so that it cannot come once the test has ended.
		AtomicBoolean exitRefused = new AtomicBoolean();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				exitRefused.set(true);
				throw new SecurityException("the app ends its process");
			}

			// Every other check passes, so the test runs as usual apart from the exit.
			@Override
			public void checkPermission(Permission permission) {
			}
		});
		changed.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// The work the click posted runs here.
		ShadowLooper.idleMainLooper();
		assertEquals("et", LanguageSettings.getLanguageCode());

		ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) languages.getSystemService(Context.ALARM_SERVICE));
		// The alarm is set before the exit. Its intent is the launcher's start of the app.
		Screens.waitFor("the start again", () -> alarms.peekNextScheduledAlarm() != null);
		Intent start = Shadows.shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(Intent.ACTION_MAIN, start.getAction());
		assertTrue(start.hasCategory(Intent.CATEGORY_LAUNCHER));
		Screens.waitFor("the app to end its process", exitRefused::get);
	}
}
