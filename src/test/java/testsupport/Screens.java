package testsupport;

import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.ViewClickCallback;
import app.util2.WindowActivityStarter;
import app.util2.WindowLauncherUtils;
import eu.pelravex.base.mobilebanking.ui.MobileBankingFragmentActivity;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.lorbelio.DanskeSplashScreen;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.ui.eCircleView;

/**
 * Opens and follows the app's windows under Robolectric. Requests run on the app's own threads and
 * their answers come back through the main looper, so waiting means idling it until a condition
 * holds.
 */
public final class Screens {
	private static final long TIMEOUT_MS = 20000;

	private Screens() {
	}

	/** Runs the main looper until the condition holds; fails after 20 s. */
	public static void waitFor(String what, BooleanSupplier condition) {
		// The deadline is wall-clock time, not the looper's clock, so a looper that advances its
		// own clock does not shorten the 20 s.
		long end = System.currentTimeMillis() + TIMEOUT_MS;
		while (true) {
			// Idling comes before the check, so answers already posted run first; even a condition
			// that already holds costs one pass.
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				// The pause hands time to the app's request threads, which post their answers to
				// the main looper.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Runs the main looper for a while, for answers that should not change anything. */
	public static void settle() {
		// This always takes about one second, whether or not anything arrives, so use it only
		// where there is no condition to wait for.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The next activity the app started (from any window or context), waiting for it. */
	public static Intent nextStarted() {
		final Intent[] next = new Intent[1];
		// The one-element array carries the intent out of the lambda. getNextStartedActivity takes
		// the intent off the queue, so the first non-null one is kept and the next call gets the
		// following intent.
		waitFor("an activity to start", () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Creates, starts and resumes the activity of the intent, as the system does. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			// The intent must name its component explicitly; the class to build comes from it.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup() runs create, start, postCreate, resume and visible; idling then runs what
			// those callbacks posted.
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			ShadowLooper.idleMainLooper();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Brings back a window after the one opened over it closed, as the system does: pauses and
	 * resumes its activity (the app's activities show their controller's state again on resume).
	 */
	public static void resume(Activity activity) {
		// Pausing first keeps the lifecycle order the activity expects: a resumed activity is
		// paused before it is resumed again.
		new Instrumentation().callActivityOnPause(activity);
		new Instrumentation().callActivityOnResume(activity);
		ShadowLooper.idleMainLooper();
	}

	/** Starts the next activity the app started. */
	public static <T extends Activity> T startNext() {
		return start(nextStarted());
	}

	/**
	 * Opens a window that the app registers as an activity and fragment (WindowLauncher), from the
	 * application's context as the splash screen opens the start window, and returns its activity.
	 */
	public static <T extends Activity> T open(WindowLauncherBuilder builder) {
		// Activity starters are registered under the window id as a string; without one no
		// activity is started, and this fails with the id instead of after nextStarted's 20 s.
		String id = Integer.toString(builder.getWindowIntent().getId());
		assertNotNull("window " + id + " is not an activity window", WindowActivityStarter.getActivityStarter(id));
		// The application context, not an activity, starts the window, and Android needs a
		// new-task flag for a start from a non-activity context.
		WindowLauncherUtils.launchWindow(builder.addNewTaskFlag(), RuntimeEnvironment.getApplication());
		return startNext();
	}

	/**
	 * Opens a window as a click in the main menu does (eWindowManager.newBuilder(id)...start() with the
	 * menu's activity as the host; the menu, window -6, is opened first when no window shows yet),
	 * whether WindowResolver opens it as a controller or as an activity window, and returns the
	 * activity it starts.
	 */
	public static <T extends Activity> T launch(WindowLauncherBuilder builder) {
		// builder.start() opens over the main window's host activity; with no host yet, the main
		// menu (-6) is opened first to be it.
		if (eMobileBankingApp.getInstance().getMainWindow().getHost() == null) {
			open(eWindowManager.newBuilder(-6));
		}
		builder.start();
		return startNext();
	}

	/** The window an intent of the app opens: its id, host activity and fragment. */
	public static WindowDefinition window(Intent intent) {
		// The keys must match those the app's launcher writes; the result is null when the bundle
		// holds no definition.
		Bundle bundle = intent.getBundleExtra("ACTIVITY_BUNDLE");
		assertNotNull("not a window: " + intent, bundle);
		return (WindowDefinition) bundle.getSerializable("WINDOW_DEFINITION");
	}

	/** Starts the app from its launcher activity and returns the start window it opens. */
	public static <T extends Activity> T launchApp() {
		Robolectric.buildActivity(DanskeSplashScreen.class).setup();
		return startNext();
	}

	/** The alert dialog now showing, waiting for one to show. */
	public static AlertDialog dialog() {
		// a request's progress dialog ("Please wait") is not the answer
		waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		// No looper runs between the wait and this read, so this is the dialog the condition
		// accepted.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The message of a dialog. */
	public static String message(AlertDialog dialog) {
		// String.valueOf gives "null" for a dialog without a message rather than throwing.
		return String.valueOf(Shadows.shadowOf(dialog).getMessage());
	}

	/**
	 * Taps a row of a list. The app's list listeners (app.util.ItemClickHandler) take a tap only a
	 * second after the previous one, so the clock moves on by that first.
	 */
	public static void tapItem(ListView list, int position) {
		// Moving the looper's clock on by MIN_INTERVAL makes the listener take this tap as a new
		// one; without it a second tap in one test would be ignored.
		ShadowLooper.idleMainLooper(ViewClickCallback.MIN_INTERVAL, TimeUnit.MILLISECONDS);
		// The row is looked up by child index, so the position must be among the rows shown while
		// the list is scrolled to the top.
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Chooses the first entry of a spinner whose text holds the given text, as a tap on it does (the
	 * spinner's listener runs); fails when there is none.
	 */
	public static void choose(Spinner spinner, String text) {
		List<String> entries = new ArrayList<String>();
		// The match is by contains, not equals, and the first matching entry wins; the failure
		// message lists every entry only because none matched.
		for (int i = 0; i < spinner.getCount(); i++) {
			entries.add(String.valueOf(spinner.getItemAtPosition(i)));
			if (entries.get(i).contains(text)) {
				// Idling lets the selection listener, and what it posts, run.
				spinner.setSelection(i);
				ShadowLooper.idleMainLooper();
				return;
			}
		}
		throw new AssertionError("no entry '" + text + "' to choose among " + entries);
	}

	/** The first view of the activity that shows the text (a button, a label ...), or null. */
	public static View withText(Activity activity, String text) {
		return withText(activity.getWindow().getDecorView(), text);
	}

	/** The first view in the view (itself included) that shows the text, or null. */
	public static View withText(View view, String text) {
		// The whole text must match exactly, and hidden views count too; the search is depth-first
		// in child order.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The first spinner the activity shows (a form's account chooser ...), or null. */
	public static Spinner spinner(Activity activity) {
		return spinner(activity.getWindow().getDecorView());
	}

	private static Spinner spinner(View view) {
		// Only the spinner's own visibility is checked, not its parents'.
		if (view instanceof Spinner && view.getVisibility() == View.VISIBLE) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner found = spinner(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps the entry of the main menu (-6) with the label; returns the intent of the window it opens. */
	public static Intent mainMenuEntry(String label) {
		Activity menu = open(eWindowManager.newBuilder(-6));
		eCircleView circle = (eCircleView) menu.findViewById(eu.pelravex.mobilebanking.R.id.eMenuView_menuView);
		// The menu's items arrive after the window opens, and the search below reads them.
		waitFor("the menu", () -> circle.getItems() != null);
		int entry = 0;
		// Precondition: the label is one of the menu's entries; the search stops at the first
		// exact match.
		while (!circle.getItems().getItem(entry).getLabel().equals(label)) {
			entry++;
		}
		circle.selectItem(entry);
		return nextStarted();
	}

	/** The text fields the activity shows, in the order of the form. */
	public static List<EditText> fields(Activity activity) {
		List<EditText> fields = new ArrayList<EditText>();
		fields(activity.getWindow().getDecorView(), fields);
		return fields;
	}

	private static void fields(View view, List<EditText> fields) {
		// isShown also requires every ancestor to be visible, so fields of hidden sections are
		// left out. The depth-first walk gives the form's order.
		if (view instanceof EditText && view.isShown()) {
			fields.add((EditText) view);
		}
		// Testing instanceof in the loop condition lets leaf views fall through with no turns.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			fields(((ViewGroup) view).getChildAt(i), fields);
		}
	}

	/** The first list the activity shows, once it shows one (a window fills its list when its data comes). */
	public static ListView list(Activity activity) {
		// No looper runs between the wait and the second lookup, so both find the same list.
		waitFor("a list", () -> listOrNull(activity) != null);
		return listOrNull(activity);
	}

	/** The first list the activity shows, or null. */
	public static ListView listOrNull(Activity activity) {
		return list(activity.getWindow().getDecorView());
	}

	private static ListView list(View view) {
		// As for spinners, only the list's own visibility is checked.
		if (view instanceof ListView && view.getVisibility() == View.VISIBLE) {
			return (ListView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				ListView found = list(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The rows of a list as its adapter builds them (also those scrolled out of sight), each as the
	 * texts it shows joined by " | ".
	 */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for every position, so rows
			// out of sight count too. These rows are not attached to the list.
			rows.add(text(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	/** The texts a view and the views in it show, joined by " | ". */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden or gone view is skipped together with its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped: texts "EUR", "" and "CUR01" give "EUR | CUR01".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/**
	 * Types the text into the field one character at a time, as the keyboard does, so the field's
	 * input filters see each key (setText hands them the whole text at once).
	 */
	public static void typeKeys(EditText field, String text) {
		for (int i = 0; i < text.length(); i++) {
			// Each append hands the input filters a single character, as a key press does.
			field.append(text.substring(i, i + 1));
		}
	}

	/**
	 * Picks an entry of a list row's context menu, as a long press on the row and a tap on the
	 * entry do; fails when the row's menu has no entry with the title.
	 */
	public static void contextMenu(ListView list, int position, String title) {
		// Children are indexed from the first visible position: with rows 5 to 9 showing, position
		// 7 is child 2.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null) {
			// scrolled out of sight: brought into it, as the user scrolls
			list.setSelection(position);
			// After setSelection the children still hold the old rows until a layout pass;
			// measuring and laying out at the list's current size creates the rows for the new
			// position.
			list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
			list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
			row = list.getChildAt(position - list.getFirstVisiblePosition());
		}
		assertNotNull("no row " + position, row);
		// The menu is read back as the latest alert dialog, whose list holds the entries.
		list.showContextMenuForChild(row);
		ListView entries = ShadowAlertDialog.getLatestAlertDialog().getListView();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < entries.getAdapter().getCount(); i++) {
			if (title.equals(String.valueOf(entries.getAdapter().getItem(i)))) {
				// The item is clicked with no view; the dialog's listener gets the position and
				// id.
				entries.performItemClick(null, i, entries.getAdapter().getItemId(i));
				ShadowLooper.idleMainLooper();
				return;
			}
			titles.add(String.valueOf(entries.getAdapter().getItem(i)));
		}
		throw new AssertionError("no context menu entry " + title + " in " + titles);
	}

	/**
	 * Picks an entry of the activity's options menu as the menu button does: the activity builds
	 * its menu and gets the entry with the title selected; fails when there is none.
	 */
	public static void optionsMenu(Activity activity, String title) {
		// RoboMenu collects the items without a window. Only onCreateOptionsMenu runs, so changes
		// that onPrepareOptionsMenu would make do not apply.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
				activity.onOptionsItemSelected(menu.getItem(i));
				ShadowLooper.idleMainLooper();
				return;
			}
			titles.add(String.valueOf(menu.getItem(i).getTitle()));
		}
		throw new AssertionError("no options menu entry " + title + " in " + titles);
	}

	/**
	 * The balances the accounts list (window 7) shows, by the account's code (CUR01 ...): opens the
	 * list, reads its rows ("EUR | CUR01 | 2450.75") and leaves it as the user does (Back: the
	 * system destroys the finished window and the window below is the app's host again).
	 */
	public static Map<String, String> balances() {
		// Opening the accounts list makes it the host, so the host below is kept and put back
		// after the list is gone; a later launch() then opens from it.
		ActivityContext below = eMobileBankingApp.getInstance().getMainWindow().getHost();
		Activity accounts = open(eWindowManager.newBuilder(7));
		waitFor("the accounts", () -> listOrNull(accounts) != null && listOrNull(accounts).getAdapter() != null
				&& listOrNull(accounts).getAdapter().getCount() > 0);
		Map<String, String> balances = new LinkedHashMap<String, String>();
		for (String row : rows(list(accounts))) {
			// split takes a regex, hence the escaped bar. "EUR | CUR01 | 2450.75" gives CUR01 →
			// 2450.75. Rows without exactly three cells are skipped, and a code seen twice keeps
			// its last balance.
			String[] cells = row.split(" \\| ");
			if (cells.length == 3) {
				balances.put(cells[1], cells[2]);
			}
		}
		// onBackPressed only finishes the activity; the destroy that the system would follow it
		// with is called here.
		accounts.onBackPressed();
		new Instrumentation().callActivityOnDestroy(accounts);
		eMobileBankingApp.getInstance().getMainWindow().setHost(below);
		ShadowLooper.idleMainLooper();
		return balances;
	}

	/** The fragment that shows the activity's window. */
	@SuppressWarnings("unchecked")
	public static <T> T fragment(Activity activity) {
		// The activity must be a MobileBankingFragmentActivity. T is unchecked, so a wrong type
		// fails only where the caller assigns the result.
		return (T) ((MobileBankingFragmentActivity) activity).getFragment();
	}
}
