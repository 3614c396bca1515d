package eu.pelravex.mobilebanking.ui.stocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.resources.ViewIds;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * The market news (window 191, the Messages item of the stock screens' bottom bar), a page at a
 * time, and a news item's text (window 192).
 */
@RunWith(RobolectricTestRunner.class)
public class StocksNewsTest {
	/**
	 * The bank starts again for each test, and each test logs in itself.
	 */
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheMarketNewsAPageAtATime() {
		SignIn.jonas();
		Activity news = openNews();
		// Page 1 holds three items, and the left button is hidden on the first page.
		assertEquals(Arrays.asList("Telia Lietuva: interim report", "Ignitis grupe: dividend", "Telia Lietuva: new network"), headlines(news));
		assertEquals("Page 1", ((TextView) news.findViewById(ViewIds.mobilebanking_page_control_bar_text)).getText().toString());
		assertEquals(View.INVISIBLE, news.findViewById(ViewIds.mobilebanking_page_control_bar_left_btn).getVisibility());

		news.findViewById(ViewIds.mobilebanking_page_control_bar_right_btn).performClick();
		StockScreens.waitForRows(news, ViewIds.stocks_edit_list_listview, 1);
		// Page 2 holds the last item, and the right button is hidden on the last page.
		assertEquals(Arrays.asList("Klaipedos nafta: volumes"), headlines(news));
		assertEquals("Page 2", ((TextView) news.findViewById(ViewIds.mobilebanking_page_control_bar_text)).getText().toString());
		assertEquals(View.INVISIBLE, news.findViewById(ViewIds.mobilebanking_page_control_bar_right_btn).getVisibility());
	}

	@Test
	public void aNewsItemTappedShowsItsText() {
		SignIn.jonas();
		Activity news = openNews();
		// Index 1 is the second headline, the dividend, shown below as 2 of 3.
		Screens.tapItem((ListView) news.findViewById(ViewIds.stocks_edit_list_listview), 1);

		Activity message = Screens.startNext();
		AdapterView<?> gallery = (AdapterView<?>) message.findViewById(ViewIds.message_gallery);
		// The selected view and its text arrive later, so the wait covers both.
		Screens.waitFor("the text", () -> gallery.getSelectedView() != null && shown(gallery).contains("dividend of 0.65 EUR"));
		assertTrue(shown(gallery), shown(gallery).startsWith("<body><b><font color='#ffe2001a' size='3'>Ignitis grupe: dividend</b></font>"));
		assertEquals("2/3", ((TextView) gallery.getSelectedView().findViewById(ViewIds.stocks_messga_details_page_number)).getText().toString());
	}

	@Test
	public void theSearchKeepsTheNewsHoldingIt() {
		SignIn.jonas();
		Activity news = openNews();
		((EditText) news.findViewById(ViewIds.stocks_edit_search_edit_text)).setText("telia");

		assertEquals(Arrays.asList("Telia Lietuva: interim report", "Telia Lietuva: new network"), headlines(news));
	}

	private static Activity openNews() {
		Activity news = StockScreens.tab(StockScreens.openList(3), "Messages");
		StockScreens.waitForRows(news, ViewIds.stocks_edit_list_listview, 3);
		return news;
	}

	/**
	 * The headline is the row text before " | ". A row without it makes substring throw.
	 */
	private static java.util.List<String> headlines(Activity news) {
		java.util.List<String> headlines = new java.util.ArrayList<String>();
		for (String row : Screens.rows((ListView) news.findViewById(ViewIds.stocks_edit_list_listview))) {
			headlines.add(row.substring(0, row.indexOf(" | ")));
		}
		return headlines;
	}

	/**
	 * Gives "" before the page has loaded anything, so contains and startsWith can run while the
	 * test waits.
	 */
	private static String shown(AdapterView<?> gallery) {
		WebView page = (WebView) gallery.getSelectedView().findViewById(ViewIds.stocks_messga_details_wv);
		return Shadows.shadowOf(page).getLastLoadDataWithBaseURL() == null ? "" : Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data;
	}
}
