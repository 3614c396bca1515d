/*
 * Routes a tap on the adviser's e-mail icon to the screen's emailAdviser, which opens a message
 * with empty subject and body.
 */
package adviser;

import android.view.View;

final class AdviserEmailListener implements android.view.View.OnClickListener
{
	final AdviserDetailsScreen screen;

	AdviserEmailListener(AdviserDetailsScreen context)
	{
		screen = context;
	}

	public void onClick(View v)
	{
		screen.emailAdviser();
	}
}
