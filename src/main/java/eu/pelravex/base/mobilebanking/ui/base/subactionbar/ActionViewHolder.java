/*
 * Wraps a menu item that supplies its own action view: the constructor routes that view's clicks
 * to the fragment and sets a 48 dp minimum size, and getView returns it.
 */
package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import android.util.TypedValue;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

public final class ActionViewHolder {

	public ActionViewHolder(BaseFragment callback, MenuItem item) {
		super();
		this.item = item;
		this.callback = callback;
		// Replaces any click listener the action view already had.
		this.item.getActionView().setOnClickListener(new ActionViewClickListener(this));

		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, this.item
				.getActionView().getResources().getDisplayMetrics());

		this.item.getActionView().setMinimumWidth((int) size);
		this.item.getActionView().setMinimumHeight((int) size);

	}

	MenuItem item;

	BaseFragment callback;

	public final View getView() {
		return item.getActionView();
	}

}
