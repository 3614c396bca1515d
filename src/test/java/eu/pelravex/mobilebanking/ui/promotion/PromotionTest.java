package eu.pelravex.mobilebanking.ui.promotion;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** A promotion (window -93, package "NF" by the promotion's id) shows its title and text and stays open. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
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
	public void showsThePromotion() {
		// PARAMETR carries the id of the promotion to show.
		Activity promotion = Screens.open(eWindowManager.newBuilder(-93).withString("PARAMETR", "PROMO_DEPOSIT"));
		Screens.waitFor("the promotion", () -> Screens.withText(promotion, "Deposit offer") != null);
		assertNotNull(Screens.withText(promotion, "Open a 6-month term deposit at 3.4% a year, from 500 EUR."));
		// Settling first lets any closing the window might start take place before the check.
		Screens.settle();
		assertFalse(promotion.isFinishing());
	}
}
