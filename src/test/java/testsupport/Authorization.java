package testsupport;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import app.resources.ViewIds;
import app.util.ViewClickCallback;
import bankserver.Payments;

/**
 * The authorization summary window (-59) that a payment opens when the bank answers it with Auth:
 * its summary rows, the code of the customer's code card it asks for, and its confirm button.
 */
public final class Authorization {
	/**
	 * "code card no. 12" gives 12; \s* also allows no space before the digits.
	 */
	private static final Pattern CODE_NUMBER = Pattern.compile("code card no\\.\\s*(\\d+)");

	private Authorization() {
	}

	/** The summary's rows, label to value, as the window shows them. */
	public static Map<String, String> rows(Activity summary) {
		// Keeps the window's order; a repeated label keeps the later value.
		Map<String, String> rows = new LinkedHashMap<String, String>();
		collect(summary.getWindow().getDecorView(), rows);
		return rows;
	}

	/** The number of the code card's code the window asks for. */
	public static int codeNumber(Activity summary) {
		Matcher m = CODE_NUMBER.matcher(allText(summary.getWindow().getDecorView(), new StringBuilder()));
		// find(), not matches(), because the number sits inside the window's whole text.
		assertTrue("the window asks for no code of the code card", m.find());
		return Integer.parseInt(m.group(1));
	}

	/** Types the code the window asks for from the customer's code card, and confirms. */
	public static void confirm(Activity summary, String login) {
		enter(summary, Payments.code(login, codeNumber(summary)));
	}

	/** Types the code into the window's code field and taps its confirm button. */
	public static void enter(Activity summary, String code) {
		EditText field = first(summary.getWindow().getDecorView(), EditText.class);
		assertNotNull("the window has no code field", field);
		field.setText(code);
		// Lets the work posted by the text change run before ok() checks that the button is
		// enabled.
		ShadowLooper.idleMainLooper();
		ok(summary);
	}

	/** Taps the window's confirm button (the first of its button bar). */
	public static void ok(Activity summary) {
		Button ok = (Button) ((ViewGroup) summary.findViewById(ViewIds.baseform_bottom_control_bar)).getChildAt(0);
		assertTrue("the confirm button is disabled", ok.isEnabled());
		// Advances the clock by ViewClickCallback.MIN_INTERVAL, so the click comes at least that
		// long after any earlier one.
		ShadowLooper.idleMainLooper(ViewClickCallback.MIN_INTERVAL, java.util.concurrent.TimeUnit.MILLISECONDS);
		ok.performClick();
		ShadowLooper.idleMainLooper();
	}

	private static void collect(View v, Map<String, String> rows) {
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			TextView label = (TextView) g.findViewById(ViewIds.item_text_text_view);
			TextView value = (TextView) g.findViewById(ViewIds.pelravex_item_label_text);
			// Only a group that directly holds both views is a row; otherwise an outer group would
			// match through its descendants and take only one row.
			if (label != null && value != null && label.getParent() == g && value.getParent() == g) {
				rows.put(label.getText().toString(), value.getText().toString());
				return;
			}
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), rows);
			}
		}
	}

	private static String allText(View v, StringBuilder text) {
		// Checks only the view's own visibility; a visible TextView under a hidden parent is still
		// read.
		if (v.getVisibility() == View.VISIBLE && v instanceof TextView) {
			text.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				allText(((ViewGroup) v).getChildAt(i), text);
			}
		}
		return text.toString();
	}

	private static <T extends View> T first(View v, Class<T> type) {
		// Returns the first visible view of the type in depth-first order, or null; only the
		// view's own visibility counts.
		if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T found = first(((ViewGroup) v).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
