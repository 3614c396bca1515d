package app.ui.form;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.mobilebanking.R;

/**
 * A row of the authorization summary (window -59) that is checked before its view is built shows
 * its check selected and stays checked, as editable records start.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckRowItemTest {
	@Test
	public void aRowCheckedBeforeItIsBoundShowsChecked() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CheckRowItem row = new CheckRowItem(activity, null);
		row.setVisible(true);
		row.setChecked(true);
		View view = row.createView();
		assertTrue(row.isChecked());
		assertTrue(view.findViewById(R.id.widget0).isSelected());
	}
}
