package filterlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Date;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import accountmodel.Account;
import accountmodel.AccountDescriptor;
import accountmodel.AccountsService;
import eu.pelravex.mobilebanking.ui.transfer.internal.InternalTransferRequest;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The filter of a paged list (window -170): the operation history (201) offers it, as the bank's
 * page row names the form ("DF" EMB_Operations_Filter) and the window; the text entered goes back
 * to the list, which asks the bank again for the operations that hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterListTest {
	private Activity history;
	private Activity filter;

	@Before
	public void openTheFilter() {
		TestBank.start();
		SignIn.jonas();
		AccountDescriptor accounts = ((AccountsService) SignIn.load("AA").createRequest("AA", null)).getAccountDescriptor();
		Account everyday = accounts.getAccountAt(0);
		Account savings = accounts.getAccountAt(1);
		// Two transfers between own accounts, so the history shows 4 rows. The holiday one alone
		// must give two of them, since the filter below keeps 2 rows of it.
		SignIn.send(new InternalTransferRequest(everyday, savings, 120.0, "Holiday savings", new Date()));
		SignIn.send(new InternalTransferRequest(everyday, savings, 40.0, "Rainy day", new Date()));
		history = Screens.open(eWindowManager.newBuilder(201));
		Screens.waitFor("the operations", () -> Screens.list(history) != null && Screens.list(history).getAdapter().getCount() == 4);

		// the list's menu offers the filter, as the page row names it
		PagedListActivity list = Screens.fragment(history);
		MenuBuilder menu = new MenuBuilder(history);
		list.onCreateOptionsMenu(menu, ((SherlockFragmentActivity) history).getSupportMenuInflater());
		// The filter is the last item of the menu.
		assertEquals("Filter", String.valueOf(menu.getItem(menu.size() - 1).getTitle()));
		list.onOptionsItemSelected(menu.getItem(menu.size() - 1));
		Intent opened = Screens.nextStarted();
		assertEquals("-170", Screens.window(opened).getId());
		filter = Screens.start(opened);
		Screens.waitFor("the filter form", () -> Screens.withText(filter, "Filter") != null);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void filterKeepsTheOperationsHoldingTheText() {
		// Lower case still keeps the rows titled "Holiday savings".
		field(filter.getWindow().getDecorView()).setText("holiday");
		Screens.withText(filter, "Filter").performClick();
		Screens.waitFor("the filter closed", () -> filter.isFinishing());
		// The history is resumed so it takes the filter's text and asks the bank again.
		Screens.resume(history);
		// Only the two rows of the 120.00 transfer remain; those of "Rainy day" are gone.
		Screens.waitFor("the filtered operations", () -> Screens.list(history).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(history));
		assertEquals(rows.toString(), 2, rows.stream().filter(r -> r.contains("Holiday savings")).count());
	}

	@Test
	public void anEmptyTextIsRefused() {
		// Sending no text shows a dialog and leaves the filter open.
		Screens.withText(filter, "Filter").performClick();
		Screens.dialog();
		assertFalse(filter.isFinishing());
	}

	/**
	 * Depth-first search for the first EditText that is shown. Hidden ones are skipped, and null
	 * means none was found.
	 */
	private static EditText field(View view) {
		if (view instanceof EditText && view.isShown()) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = field(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
