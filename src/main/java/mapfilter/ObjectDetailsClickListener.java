/*
 * Button handler for the special menu item on the filter screen. It passes the stored item to
 * openObjectDetails, which opens the object details window.
 */
package mapfilter;

import android.view.View;

import app.login2.LoginParams;

final class ObjectDetailsClickListener implements View.OnClickListener {
	final MapFilterActivity activity;
	final LoginParams item;

	ObjectDetailsClickListener(MapFilterActivity activity, LoginParams item) {
		super();
		this.activity = activity;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		MapFilterActivity.openObjectDetails(item);
	}
}
