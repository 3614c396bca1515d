/*
 * Map screen fragment whose controller is a PlayServicesMapActivity; it builds no content of its
 * own and returns an empty LinearLayout after initialising the controller view. On each resume it
 * checks Play Services availability and passes the result code and the saved dialog flag to the
 * controller's checkPlayServices. The flag survives recreation through the saved-instance bundle.
 * openPlayServicesMarket sends the user to the store page for Play Services.
 */
package app.dialog2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.common.GooglePlayServicesUtil;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;

public class OnlineMapActivity
	extends BankingFragment
{
	private int playServicesCode;
	/**
	 * Whether the Play Services dialog was pending when state was saved; it is restored in
	 * onCreateView and read in onResume.
	 */
	private boolean dialogDisplayed;

	@Override
	protected final void onViewRefresh( final boolean force )
	{
		this.setTitleRes( StringIds.IDS_MAPS_TITLE );
	}

	@Override
	protected final BaseController createController( final Bundle savedInstanceState )
	{
		return new PlayServicesMapActivity();
	}

	@Override
	protected final void buildContent( final BuildReason reason )
	{
	}

	@Override
	public final int getWindowId()
	{
		return -111;
	}

	@Override
	public void onActivityResult( final int requestCode, final int resultCode, final Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
	}

	@Override
	public void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
		final Bundle savedInstanceState )
	{
		LinearLayout layout = new LinearLayout( this.getActivity() );

		try
		{
			// Restored before initControllerView, so the next onResume passes the saved value; on
			// a first start it stays false.
			if ( savedInstanceState != null )
			{
				this.dialogDisplayed = savedInstanceState.getBoolean( "PLAY_SERVICES_DIALOG_DISPLAYED" );
			}
		}
		catch ( Exception error )
		{
			error.printStackTrace();
		}

		this.initControllerView( savedInstanceState );
		this.setHasOptionsMenu( true );
		return layout;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Checked again on every resume, so the code passed on reflects any change made while the
		// fragment was paused.
		this.playServicesCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( this.getActivity() );
		final PlayServicesMapActivity controller = (PlayServicesMapActivity)this.getController();
		controller.checkPlayServices( this.playServicesCode, this.dialogDisplayed );
	}

	@Override
	public void onSaveInstanceState( final Bundle bundle )
	{
		super.onSaveInstanceState( bundle );
		final PlayServicesMapActivity controller = (PlayServicesMapActivity)this.getController();
		// Taken from the controller at save time, not from the value restored earlier.
		this.dialogDisplayed = controller.isPlayServicesPending();
		bundle.putBoolean( "PLAY_SERVICES_DIALOG_DISPLAYED", this.dialogDisplayed );
	}

	public final void openPlayServicesMarket()
	{
		// Starts the store intent only while the fragment is resumed; otherwise the call does
		// nothing.
		if ( this.isResumed() )

		{
			final Uri uri = Uri.parse( "market://details?id=com.google.android.gms" );
			final Intent intent = new Intent( "android.intent.action.VIEW", uri );

			try
			{
				this.startActivity( intent );
			}
			catch ( ActivityNotFoundException error )
			{
				error.printStackTrace();
			}
		}
	}
}
