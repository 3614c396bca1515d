/*
 * A map variant for devices without usable Google Play services: it loads no branches, ignores
 * data and form callbacks, and only decides how to react to a Play services error code.
 * checkPlayServices either defers, asks to install or update, or closes the window, and
 * playServicesPending marks an open question until a dialog listener clears it.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;

import app.util.ResourceHelper;
import app.resources.StringIds;
import menu.WindowDescription;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import app.offline.PackageRegistry;
import app.query.QueryCollection;

/**
 * Uproszczona aktywnoœæ dla urz¹dzeñ bez Google Play Services
 */
public final class PlayServicesMapActivity extends MapActivity
{
	/**
	 * True while a question is open or a cancelable check was deferred; read through
	 * isPlayServicesPending.
	 */
	private boolean playServicesPending;

	@Override
	public final void loadBranches()
	{
	}

	public final boolean isPlayServicesPending()
	{
		return playServicesPending;
	}

	public final void clearPlayServicesPending()
	{
		this.playServicesPending = false;
	}

	@Override
	@Deprecated
	public final Intent createIntent(Context context)
	{
		return null;
	}

	@Override
	public final void onData(PackageRegistry _collection)
	{
	}

	@Override
	public final void showForm(QueryCollection _collection)
	{
	}

	public final void checkPlayServices(int errorCode, boolean cancelable)
	{
		// A cancelable call only marks the check as pending and shows nothing.
		playServicesPending = cancelable;
		String button = ResourceHelper
				.getString(StringIds.IDC_MAPS_DOWNLOAD_GOOGLE_PLAY_SERVICES);

		if (!playServicesPending)
		{
			switch (errorCode)
			{
				case ConnectionResult.SERVICE_MISSING:
				{
					String message = ResourceHelper
							.getString(StringIds.IDS_MAPS_NEED_TO_INSTALL_PLAY_SERVICES);
					playServicesPending = true;
					getNavigator().showDialogWithTexts(
							ResourceHelper
									.getString(StringIds.IDS_MSG_Question),
							message, new InstallPlayServicesListener(this),
							button,
							ResourceHelper
									.getString(StringIds.IDS_ANSWER_DONT_ALLOW));

					break;
				}
				case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				{
					String message = ResourceHelper
							.getString(StringIds.IDS_MAPS_NEED_TO_UPDATE_PLAY_SERVICES);
					playServicesPending = true;
					getNavigator().showDialogWithTexts(
							ResourceHelper
									.getString(StringIds.IDS_MSG_Question),
							message, new UpdatePlayServicesListener(this),
							button,
							ResourceHelper
									.getString(StringIds.IDS_ANSWER_DONT_ALLOW));
					break;
				}
				default:
				{
					// Any other error code closes the window straight away.
					closeWithReason(CloseReason.Closed_By_Developer);
				}
			}
		}

	}

	@Override
	public final WindowDescription createDataSource()
	{
		return new WindowDescription(-111);
	}
}
