package eu.pelravex.mobilebanking.ui.forex.history.list;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.process.ProcessModule;
import app.process.ProcessRecord;
import app.query.PostQuery;
import app.query.QueryContext;
import app.query.ResultCode;
import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The forex deals (window -126) list the customer's deals, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ForexHistoryTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheDealsDone() {
		SignIn.jonas();
		// A deal as the deal window makes it: sell 250 EUR for USD between jonas' accounts.
		QueryContext quote = SignIn.send(new PostQuery("FXAUTO_CREATE", new String[] { "USD", "EUR", "1.0687", "1", "1", "250.00" }));
		// The quote's key is read from the first unit of the "TT" request's state; FXAUTO_ACK
		// confirms the deal by that key.
		String deal = ((ProcessRecord) ((ProcessModule) quote.createRequest("TT", null)).getStateItem().getFirstUnit()).getKey();
		QueryContext done = SignIn.send(new PostQuery("FXAUTO_ACK", new String[] { deal, "1", "250.00", "-2", "", "0",
				"LT117300000000100011", "LT857300000000100037" }));
		// The confirmation must succeed before the list opens, or the deal would not be in it.
		assertEquals(ResultCode.Ok, done.getHandler().getResultCode());

		eForexHistoryList history = Screens.launch(eWindowManager.newBuilder(-126));
		ListView list = history.getListView();
		// getChildAt counts only laid-out views, so the deal's row is read once the list has drawn
		// both items.
		Screens.waitFor("the deal", () -> list.getCount() == 2);
		TextView what = (TextView) list.getChildAt(1).findViewById(ViewIds.forex_history_operation_type);
		// Selling EUR for USD shows as "Sell EUR/USD", and the rate is the one quoted.
		assertEquals("Sell EUR/USD", what.getText().toString());
		assertEquals("1.0687", ((TextView) list.getChildAt(1).findViewById(ViewIds.forex_history_course)).getText().toString());
	}
}
