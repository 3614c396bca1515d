/*
 * Menu action that shows a yes/no caution dialog with the deactivate-application message through
 * the form's navigator. The answer goes to a new DeactivateConfirmListener, which reaches the form
 * again through this action's provider.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.resources.StringIds;
import app.util.ResourceHelper;
import simplelist.Action;

final class DeactivateMenuAction implements Action {
	final DeactivateMenuProvider provider;


	DeactivateMenuAction(DeactivateMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		provider.form.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION), ResourceHelper.getString(StringIds.IDS_SETTING_DEACTIVATE_APPLICATION_MSG), new DeactivateConfirmListener(this));
	}
}
