package eu.pelravex.mobilebanking.ui.currency;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * The exchange rate tables, window 171: the bank's tables ("ET") in the spinner, the rates of the
 * first ("ER" of table FX) in the list, and another table's rates once it is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRateListTest {
	private eExchangeRateList rates;
	private ListView list;

	@Before
	public void openRates() {
		TestBank.start();
		StartDialog.show();
		eWindowManager.newBuilder(171).start();
		rates = Screens.startNext();
		list = (ListView) rates.findViewById(ViewIds.simple_list_list_body);
		// The first table lists five currencies.
		Screens.waitFor("the rates", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheFirstTableAndSwitchesTables() {
		Spinner tables = (Spinner) rates.findViewById(ViewIds.simple_list_exchange_spinner_choose_table);
		assertEquals(2, tables.getCount());
		// Only the first word of the spinner entry is compared.
		assertEquals("Transfers", tables.getItemAtPosition(0).toString().split(" ")[0]);
		assertArrayEquals(new String[] { "1 GBP", "0.8688", "0.8432" }, row(1));

		tables.setSelection(1);
		// GBP's buy rate becoming 0.8817 marks the second table's rates as loaded. The sell rate
		// changes too, from 0.8432 to 0.8303.
		Screens.waitFor("the cash rates", () -> row(1)[1].equals("0.8817"));
		assertArrayEquals(new String[] { "1 GBP", "0.8817", "0.8303" }, row(1));
	}

	private String[] row(int position) {
		// Views come from the adapter with no recycled view, so rows that are not laid out on
		// screen can also be read.
		View view = list.getAdapter().getView(position, null, list);
		return new String[] { text(view, ViewIds.pelravex_exchange_rate_list_item_currency_name),
				text(view, ViewIds.pelravex_exchange_rate_list_item_purchare_value),
				text(view, ViewIds.pelravex_exchange_rate_list_item_sold_value) };
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
