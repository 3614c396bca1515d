/*
 * Handles the yes/no dialog for a link. The positive button dismisses the dialog and opens the
 * stored URL through LinkOpener, the negative button only dismisses it, and any other button is
 * ignored.
 */
package app.util2;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

final class DialogClickListener implements DialogInterface.OnClickListener
{
	final WindowController activity;
	final String url;

	DialogClickListener(WindowController activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			LinkOpener.openUrl(activity, url);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
}
