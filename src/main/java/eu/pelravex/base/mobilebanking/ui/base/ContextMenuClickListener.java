package eu.pelravex.base.mobilebanking.ui.base;

import android.view.View;

/**
 * Shows the context menu that the view's parents (a list) provide for it.
 */
final class ContextMenuClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// The click asks for the same context menu a long press would.
		view.showContextMenu();
	}
}
