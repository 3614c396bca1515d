package eu.pelravex.mobilebanking.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.resources.ViewIds;
import app.util.DateFormatter;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * The currency calculator, window -157, before login: its currencies come from the bank's "CF"
 * package, and an amount is converted by the bank (CALCULATE_ER) at the chosen rates. The form's
 * fields carry the ids the form gives them: 1 amount, 3/4 currencies, 5 rates, 7 result.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyCalculatorTest {
	private eCurrencyCalculatorForm calculator;

	@Before
	public void openCalculator() {
		TestBank.start();
		StartDialog.show();
		// Opened over the start dialog, before anyone signs in.
		eWindowManager.newBuilder(-157).start();
		calculator = Screens.startNext();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void convertsAtTheChosenRates() {
		Spinner currencies = (Spinner) calculator.findViewById(3);
		// The second currency list offers 6 currencies.
		assertEquals(6, currencies.getCount());
		// currency() reads the currency shown in the row of a field: field 1 is the amount (EUR),
		// field 7 the result (PLN).
		assertEquals("EUR", currency(1));
		assertEquals("PLN", currency(7));

		amount().setText("250");
		calculate();
		Screens.waitFor("the result", () -> result().length() > 0);
		// 250 EUR comes to 1077.50 PLN, a rate of 4.31.
		assertEquals("1077.50", result());
		// The rates shown are dated today.
		assertEquals(DateFormatter.format(new Date()), ((TextView) calculator.findViewById(ViewIds.pelravex_item_label_text)).getText().toString());

		((Spinner) calculator.findViewById(5)).setSelection(1);
		Screens.settle();
		assertEquals("0.00", result());
		calculate();
		Screens.waitFor("the result at the bank's buying rate", () -> !result().equals("0.00"));
		assertEquals("1093.66", result());
	}

	@Test
	public void refusesNoAmountAndOneCurrency() {
		amount().setText("0");
		calculate();
		assertEquals("The amount must be greater than zero.", dialogMessage());

		((Spinner) calculator.findViewById(4)).setSelection(0);
		Screens.settle();
		amount().setText("100");
		calculate();
		assertEquals("Choose two different currencies.", dialogMessage());
		// A refused calculation leaves the result empty.
		assertEquals("", result());
	}

	private EditText amount() {
		return (EditText) calculator.findViewById(1);
	}

	private String result() {
		return ((EditText) calculator.findViewById(7)).getText().toString();
	}

	private String currency(int field) {
		ViewGroup row = (ViewGroup) calculator.findViewById(field).getParent();
		return ((TextView) row.findViewById(ViewIds.item_currency_currency_view)).getText().toString();
	}

	private void calculate() {
		((ViewGroup) calculator.findViewById(ViewIds.baseform_bottom_control_bar)).getChildAt(0).performClick();
		Screens.settle();
	}

	private static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no message shown", dialog);
		// A dialog already dismissed fails this, so a stale message from an earlier call is not
		// read again.
		assertTrue(dialog.isShowing());
		String message = org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
		// Dismissed here, so the next call must find a dialog shown after it.
		dialog.dismiss();
		return message;
	}
}
