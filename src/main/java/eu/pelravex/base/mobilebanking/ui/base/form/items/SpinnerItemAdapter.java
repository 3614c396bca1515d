/*
 * ArrayAdapter for SpinnerFormItem entries with two extras. A showPrompt flag makes the closed
 * spinner display the owner's promptText instead of the selected entry. A list of positions
 * replaces those rows in the drop-down with hidden zero-height views. Closed-spinner views are
 * inflated anew on each call and enabled or disabled to match the owner.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public final class SpinnerItemAdapter extends ArrayAdapter<Object> {
	private boolean showPrompt = false;
	private LayoutInflater inflater;
	final SpinnerFormItem owner;
	/**
	 * Starts empty. A position in this list hides its row in the drop-down only, not in the closed
	 * view.
	 */
	private List<Integer> disabledPositions;

	public SpinnerItemAdapter(SpinnerFormItem owner, Context context) {
		super(context, LayoutIds.pelravex_spinner_label);
		this.owner = owner;
		setDropDownViewResource(LayoutIds.simple_spinner_dropdown_item);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		disabledPositions = new ArrayList<>();
	}

	public final void setShowPrompt(boolean showPrompt) {
		this.showPrompt = showPrompt;
		// notifyDataSetChanged, followed by requestLayout and invalidate, makes the spinner redraw
		// at once with or without the prompt.
		notifyDataSetChanged();
		// owner.spinner must already be set, so this may only be called after the SpinnerFormItem
		// constructor has assigned it.
		this.owner.spinner.requestLayout();
		this.owner.spinner.invalidate();
	}

	public final boolean isShowPrompt() {
		return showPrompt;
	}
	
	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {
		View view;
		if (disabledPositions.contains(position)) {
			TextView tv = new TextView(getContext());
			view = tv;
			tv.setHeight(0);
			tv.setVisibility(View.GONE);
		} else {
			// Passing null instead of convertView means a recycled hidden TextView is never reused
			// for a visible row.
			view = super.getDropDownView(position, null, parent);
		}
		return view;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so each call inflates a new label view.
		TextView tv = (TextView) inflater.inflate(LayoutIds.pelravex_spinner_label, parent, false);
		// Entries must be LabeledValue; any other type fails this cast.
		Object item = (LabeledValue) getItem(position);
		if (showPrompt) {
			tv.setText(this.owner.promptText);
		} else if (item instanceof CharSequence) {
			tv.setText((CharSequence) item);
		} else {
			// The entry's toString decides the visible text.
			tv.setText(item.toString());
		}
		tv.setEnabled(this.owner.isEnabled());
		return tv;
	}
}
