package app.tiles.recurring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.util.ViewClickCallback;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The tiles of a menu (window 256): the entries of the bank's submenu ("SM" named by the
 * parameter) as tiles; a tile opens its entry's window.
 */
@RunWith(RobolectricTestRunner.class)
public class RecurringTileTest {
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
	public void tileOpensTheWindowOfItsEntry() {
		Activity tiles = Screens.open(eWindowManager.newBuilder(256).withString("PARAMETR", "EMB_Services_Menu"));
		// Tile labels show in upper case.
		Screens.waitFor("the tiles", () -> Screens.withText(tiles, "SHORTCUTS") != null);
		assertNotNull(Screens.withText(tiles, "OPERATION HISTORY"));
		assertNotNull("the menu's title", Screens.withText(tiles, "Services"));

		View tile = Screens.withText(tiles, "SHORTCUTS");
		// The text itself does not take taps, so the walk climbs to the nearest clickable
		// ancestor, the tile. The loop relies on one existing.
		while (!tile.isClickable()) {
			tile = (View) tile.getParent();
		}
		// a tap counts only a moment after the previous one (ViewClickCallback)
		ShadowLooper.idleMainLooper(ViewClickCallback.MIN_INTERVAL, TimeUnit.MILLISECONDS);
		tile.performClick();
		Intent next = Screens.nextStarted();
		// The same window -119 that the submenu's Shortcuts entry opens.
		assertEquals("-119", Screens.window(next).getId());
	}
}
