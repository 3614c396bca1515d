/*
 * Spinner that can sit in an empty state showing a prompt or placeholder, can replace its click
 * with a custom action, and saves the last requested position. setSelection is the hub. It toggles
 * the adapters' prompt or placeholder mode and records the position that onSaveInstanceState
 * stores, and restore calls it again with that saved position.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerItemAdapter;

public class eSpinner extends Spinner {

	Runnable onClickAction = null;

	protected int selectedPosition = -1;

	private boolean restoringState = false;

	public eSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public eSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public eSpinner(Context context) {
		super(context);
	}

	/**
	 * The two adapter checks are independent: true turns prompt or placeholder mode on, false
	 * turns it off, and other adapters are left alone.
	 */
	private void setAdaptersEnabled(final boolean enabled) {
		SpinnerAdapter adapter = getAdapter();
		if (adapter instanceof SpinnerItemAdapter) {
			SpinnerItemAdapter spinnerAdapter = (SpinnerItemAdapter) adapter;
			spinnerAdapter.setShowPrompt(enabled);
		}
		if (adapter instanceof ui.form.spinner.SpinnerItemAdapter) {
			ui.form.spinner.SpinnerItemAdapter spinnerAdapter = (ui.form.spinner.SpinnerItemAdapter) adapter;
			spinnerAdapter.setPlaceholderMode(enabled);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state != null) {
			Bundle b = (Bundle) state;
			super.onRestoreInstanceState(b.getParcelable("SUPER_STATE_BUNDLE_TAGENBNJKRTNRJT"));
			restoringState = true;
			setSelection(b.getInt("ACTUAL_POSITION_BUNDLE_TAGBFDEBIWNFWE"));
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parc = super.onSaveInstanceState();
		Bundle b = new Bundle();
		b.putParcelable("SUPER_STATE_BUNDLE_TAGENBNJKRTNRJT", parc);
		b.putInt("ACTUAL_POSITION_BUNDLE_TAGBFDEBIWNFWE", selectedPosition);
		return b;
	}

	@Override
	public boolean performClick() {
		// When onClickAction is set, it replaces the default click handling, which for a Spinner
		// opens its dropdown, and the click counts as handled.
		if (onClickAction == null) {
			return super.performClick();
		}
		onClickAction.run();
		return true;
	}

	@Override
	public void setSelection(int position) {
		int lastpos = getSelectedItemPosition();
		// -1 only turns the adapters' prompt mode on and leaves the parent's selection as it was.
		if (position == -1) {
			setAdaptersEnabled(true);
		} else {
			setAdaptersEnabled(false);
			super.setSelection(position);
		}
		selectedPosition = position;
		// Spinner reports onItemSelected only when the selection changes, so re-selecting the
		// current position notifies the listener here directly. With -1 this happens when nothing
		// was selected before.
		if (lastpos == position) {
			AdapterView.OnItemSelectedListener listener = getOnItemSelectedListener();
			if (listener != null) {
				listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
			}
		}
	}
}
