/*
 * Selection listener attached to the checkbook account spinner. Both callbacks do nothing, because
 * OrderClickListener reads the spinner's selected value only when the order button is pressed.
 */
package checkbook;

import android.view.View;
import android.widget.AdapterView;

final class AccountSelectListener implements AdapterView.OnItemSelectedListener
{
	final CheckbookRequestActivity screen;

	AccountSelectListener(CheckbookRequestActivity screen)
	{
		this.screen = screen;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
	}

	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
