package eu.pelravex.mobilebanking.ui.shortcuts;

import android.view.View;

/**
 * Title bar OK listener that submits the fragment's model.
 */
final class ShortcutListOkListener implements View.OnClickListener {
	final ShortcutListActivity owner;

	ShortcutListOkListener(	ShortcutListActivity ShortcutListActivity ) {
		owner = ShortcutListActivity;
	}

	@Override
	public final void onClick( View v )
	{
		/**
		 * The call is sent to the ShortcutListModel, which is the model that is
		 * directly related to the list screen
		 */
		((ShortcutListModel) owner.getModel()).submit();
	}
}
