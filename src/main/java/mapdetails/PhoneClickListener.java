/*
 * Click handler for the phone row. It reads the phone value from the map object at click time and
 * hands it to callPhone.
 */
package mapdetails;

import android.view.View;

final class PhoneClickListener implements View.OnClickListener {
	final ObjectDetailsActivity activity;

	PhoneClickListener(ObjectDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.callPhone(activity.mapObject.getCurrency());
	}
}
