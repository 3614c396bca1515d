/*
 * Action that shows a yes/no caution question about blocking the PIN through the parent form's
 * navigator; PinConfirmListener handles the answer.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.resources.StringIds;
import app.util.ResourceHelper;

import simplelist.Action;

final class PinQuestionAction implements Action {
    /**
     * Gives access to the form whose navigator and controller are used.
     */
    final BlockPinAction parent;

    PinQuestionAction(BlockPinAction parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // ask whether the PIN should be blocked
        parent.form.getNavigator().showYesNo(ResourceHelper.getString(StringIds.IDS_CAUTION),
                ResourceHelper.getString(StringIds.IDS_SETTINGS_BLOCK_PIN_QUESTION), new PinConfirmListener(this));
    }
}
