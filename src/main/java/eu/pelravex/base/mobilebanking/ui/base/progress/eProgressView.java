package eu.pelravex.base.mobilebanking.ui.base.progress;

import app.resources.LayoutIds;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Unlike the other controllers this one is not counted: one hideProgress hides it regardless of how many
 * showProgress calls came before.
 */
public class eProgressView extends LinearLayout implements View.OnClickListener,
		View.OnTouchListener, ProgressController {

	protected ProgressViewState state = new ProgressViewState();

	public eProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Log.d("eProgressView", "create");

		View.inflate(getContext(), LayoutIds.progress_view_layout, this);
		// Starts hidden and records that in state so a save before any showProgress restores GONE.
		this.setVisibility(GONE);

		// update state
		state.setVisibility(this.getVisibility());

		// Click and touch listeners make the overlay consume input so views beneath it cannot be
		// used while it shows.
		this.setOnClickListener(this);

		this.setOnTouchListener(this);
	}

	@Override
	public final String getServiceName() {
		return "PROGRESS_MANAGER_SERVICE";
	}

	@Override
	public final void showProgress() {
		this.setVisibility(VISIBLE);
		state.setVisibility(VISIBLE);
	}

	@Override
	public final void hideProgress() {
		this.setVisibility(GONE);
		state.setVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		// intentionally blank
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch event.
		return true;// preventing touch to go further
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Log.d("eProgressView", "save");
		final Parcelable superState = super.onSaveInstanceState();
		final Bundle bundle = new Bundle();
		bundle.putParcelable("324efwegfewrgf", superState);
		// The saved key must match the one read in onRestoreInstanceState.
		bundle.putSerializable("efrergerge", this.state);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		Log.d("eProgressView", "restore");
		if (state != null) {
			// Assumes the parcelable is the Bundle built in onSaveInstanceState; any other type
			// fails the cast.
			final Parcelable superState = ((Bundle) state).getParcelable("324efwegfewrgf");
			this.state = (ProgressViewState) ((Bundle) state).getSerializable("efrergerge");

			super.onRestoreInstanceState(superState);

			// Visibility is reapplied after the superclass restore so it is not overwritten by it.
			if (this.state.getVisibility() != -1) {
				setVisibility(this.state.getVisibility());
			}
		} else {
			super.onRestoreInstanceState(state);
		}
	}

}
