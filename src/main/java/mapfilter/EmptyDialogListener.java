/*
 * Listener for the empty-selection warning in MapFilterActivity; it takes no action on any button.
 */
package mapfilter;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	final MapFilterActivity activity;

	EmptyDialogListener(MapFilterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
