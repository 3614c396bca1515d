package eu.pelravex.mobilebanking.ui.investments.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The investment groups (window 42): each group opens the products held in it (window 43). */
@RunWith(RobolectricTestRunner.class)
public class InvestmentGroupDescriptorTest {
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
	public void aGroupOpensItsProducts() {
		Activity groups = Screens.launch(eWindowManager.newBuilder(42));
		ListView list = Screens.list(groups);
		// Each row shows the group's name and code; the code is what window 43 takes as PARAMETR.
		Screens.waitFor("the groups", () -> list.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("Investment funds | FUNDS", "Pension funds | PENSION"), Screens.rows(list));

		// Row 1 is the pension group, which holds a single product.
		Screens.tapItem(list, 1);
		ListView products = Screens.list(Screens.startNext());
		Screens.waitFor("the products", () -> products.getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("Pension Fund II | Balance: 7398.20 EUR"), Screens.rows(products));
	}
}
