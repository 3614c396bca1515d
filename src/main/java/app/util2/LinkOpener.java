package app.util2;

import android.content.Intent;
import android.net.Uri;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

public final class LinkOpener
{
	public static String ensureHttp(String url)
	{
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;

		return url;
	}

	public static void openUrl(final WindowController activity, String url)
	{
		Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ensureHttp(url)));
		activity.getActivityContext().getContext().startActivity(viewIntent);
	}

	public static void showConfirmDialog(WindowController activity, String url, String title, String message)
	{
		// The URL opens only after the positive answer.
		activity.getNavigator().showYesNo(title, message, new DialogClickListener(activity, url));
	}
}
