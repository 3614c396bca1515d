package eu.pelravex.mobilebanking.ui.settings.indicatorballance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accountmodel.Account;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The balance indicator settings (window -3947): the customer switches the indicator on for an
 * account and an amount; the bank keeps it, and the form shows it when opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorBalanceTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/**
	 * The form is usable once the controller holds the bank's accounts and the first account is in
	 * the spinner.
	 */
	private static IndicatorBalanceForm open() {
		Activity activity = Screens.open(eWindowManager.newBuilder(-3947));
		IndicatorBalanceForm form = Screens.fragment(activity);
		Screens.waitFor("the accounts", () -> ((IndicatorBalanceController) form.getBankingForm()).getAccounts() != null
				&& form.accountItem.getItem(0) != null);
		return form;
	}

	@Test
	public void indicatorIsSetAndKept() {
		IndicatorBalanceForm form = open();
		// The indicator starts switched off, and the form stays open.
		assertFalse(form.enableCheckBox.isChecked());
		assertFalse(form.getActivity().isFinishing());

		form.enableCheckBox.setChecked(true);
		// Index 1 is the savings account, as read back below.
		form.accountItem.setSelectedIndex(1);
		form.amountItem.setValue(1500.0);
		Screens.withText(form.getActivity(), "OK").performClick();
		Screens.waitFor("the form closed", () -> form.getActivity().isFinishing());

		// Opened again, the form shows only what the bank kept. The checkbox is set once the
		// bank's answer arrives, hence the wait.
		IndicatorBalanceForm again = open();
		Screens.waitFor("the indicator", () -> again.enableCheckBox.isChecked());
		assertEquals("Savings account", ((Account) again.accountItem.getSelectedItemValue()).getName());
		assertEquals(1500.0, again.amountItem.getDoubleValue(), 0.001);
	}

	@Test
	public void anIndicatorNeedsAPositiveAmount() {
		IndicatorBalanceForm form = open();
		form.enableCheckBox.setChecked(true);
		// The amount is left unset, so it is refused and the form stays open.
		Screens.withText(form.getActivity(), "OK").performClick();
		assertEquals("The amount must be greater than zero.", Screens.message(Screens.dialog()));
		Screens.settle();
		assertFalse(form.getActivity().isFinishing());
	}
}
