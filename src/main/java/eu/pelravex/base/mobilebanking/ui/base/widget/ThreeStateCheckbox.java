/*
 * Checkbox with a third, partially checked state, kept as a flag next to the normal checked state
 * and exposed to drawables as state_partially_checked. The flag can only be true while the box is
 * unchecked, because setChecked clears it and setPartiallyChecked unchecks the box before setting
 * it. The flag is saved and restored together with the parent state.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import app.resources.AttrIds;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class ThreeStateCheckbox extends CheckBox {

	private boolean partiallyChecked;
	private static final int[] partiallyCheckedState = new int[] { AttrIds.state_partially_checked };

	public ThreeStateCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ThreeStateCheckbox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ThreeStateCheckbox(Context context) {
		super(context);
	}

	public final void setPartiallyChecked() {
		setChecked(false);
		partiallyChecked = true;
		refreshDrawableState();
	}

	public final boolean isPartiallyChecked() {
		return partiallyChecked;
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Reserves one extra slot for the partial state merged in below.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (partiallyChecked) {
			mergeDrawableStates(drawableState, partiallyCheckedState);
		}
		return drawableState;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state == null) {
			super.onRestoreInstanceState(state);
			return;
		}
		Bundle b = (Bundle) state;
		super.onRestoreInstanceState(b.getParcelable("SUPER_STATE_BUNDLE_TAGSDOISDUDHUIWELSD"));
		// This must follow the parent restore, because the parent passes its restored checked
		// state through setChecked, which would clear the flag again.
		if (b.getBoolean("PARTIALLY_CHECKED_BUNDLE_TAGSDOISDUDHUIWELSD")) {
			setPartiallyChecked();
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parc = super.onSaveInstanceState();
		Bundle b = new Bundle();
		b.putParcelable("SUPER_STATE_BUNDLE_TAGSDOISDUDHUIWELSD", parc);
		b.putBoolean("PARTIALLY_CHECKED_BUNDLE_TAGSDOISDUDHUIWELSD", partiallyChecked);
		return b;
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		partiallyChecked = false;
		refreshDrawableState();
	}
}
