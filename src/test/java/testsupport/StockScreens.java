package testsupport;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;

/**
 * The stock exchange screens: the watched instruments (window 183) and their details, charts and
 * news, and the screens of their bottom bar (Quotes, Edit, Messages, Statistics, Information).
 * The stand-in bank quotes TEL1L Telia Lietuva, APG1L Apranga and IGN1L Ignitis grupe on its main
 * list, LNA1L Linas Agro Group (no trade today), KNF1L Klaipedos nafta and ROE1L Rokiskio suris on
 * its secondary list; the app watches the first three until the customer edits its list.
 */
public final class StockScreens {
	public static final String TELIA = "stockInstrId83";
	public static final String APRANGA = "stockInstrId5263";
	public static final String IGNITIS = "stockInstrId894";
	public static final String LINAS = "stockInstrId120";
	public static final String NAFTA = "stockInstrId377";

	private StockScreens() {
	}

	/** Opens the watched instruments (window 183) and waits for as many rows. */
	public static Activity openList(int rows) {
		Activity list = Screens.launch(eWindowManager.newBuilder(183));
		// The wait needs exactly that count, not at least that many.
		waitForRows(list, ViewIds.stocks_list_listview, rows);
		return list;
	}

	/**
	 * Opens the details of the list's instrument at the position, as the customer does: taps its row
	 * (which loads its chart and news) and then its icon.
	 */
	public static void openDetails(Activity list, int position) {
		ListView rows = (ListView) list.findViewById(ViewIds.stocks_list_listview);
		// Tapping the row loads its chart and news, and the settle lets those answers arrive
		// before the icon is tapped.
		Screens.tapItem(rows, position);
		Screens.settle();
		// The row is found by child index, so this expects the list scrolled to the top.
		rows.getChildAt(position).findViewById(ViewIds.stock_list_base_item_left_icon).performClick();
		Screens.waitFor("the details", () -> list.findViewById(ViewIds.stocks_list_details).isShown());
	}

	/** Waits until the list of the id shows the number of rows. */
	public static ListView waitForRows(Activity activity, int listId, int rows) {
		final ListView list = (ListView) activity.findViewById(listId);
		assertNotNull("no list " + listId, list);
		// A list that shows more rows than expected keeps this waiting until the timeout.
		Screens.waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}

	/** Taps the bottom bar's item (Quotes, Edit, Messages, Statistics, Information) and returns the screen it opens. */
	public static <T extends Activity> T tab(Activity screen, String item) {
		tap(screen, item);
		return Screens.startNext();
	}

	/** Taps the bottom bar's item (its icon and label are one button). */
	public static void tap(Activity screen, String item) {
		// Searching only the bottom bar keeps the same text elsewhere on screen from matching. The
		// click then goes to the label's parent, the button that holds both icon and label.
		View label = Screens.withText(screen.findViewById(ViewIds.action_bar_bottom), item);
		assertNotNull("no item " + item, label);
		((View) label.getParent()).performClick();
	}

	/** The texts of the item a gallery (or other adapter view) shows at the position. */
	public static String item(AdapterView<?> gallery, int position) {
		// A null convertView makes the adapter build a fresh view for the position.
		return Screens.text(gallery.getAdapter().getView(position, null, gallery));
	}

	/** The view the gallery of the id shows now. */
	public static View shown(Activity activity, int galleryId) {
		AdapterView<?> gallery = (AdapterView<?>) activity.findViewById(galleryId);
		// This is null when the gallery has nothing selected.
		return gallery.getSelectedView();
	}
}
