package eu.pelravex.mobilebanking.ui;

import android.app.Activity;

import eu.pelravex.base.mobilebanking.ui.base.ActivityPredicate;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.eActivity;

/**
 * Sent with a finish message: besides the window that closes, it closes the windows below it, one
 * per window it reaches, until its count is used up. The count starts at one, so the window that
 * opened the closing one closes as well.
 */
public final class ActivityCountGate implements ActivityPredicate {

	private static final long serialVersionUID = 1L;

	private int count;

	public ActivityCountGate() {
		count = 1;
	}

	@Override
	public final boolean apply(Activity activity) {
		// A used-up gate returns false and closes nothing.
		if (count <= 0)
			return false;
		count--;
		// The gate travels on only while windows are left to close.
		ActivityPredicate next = count > 0 ? this : null;
		BaseController controller = activity instanceof eActivity ? ((eActivity) activity).getController() : null;
		// A window with a controller closes through its message queue; any other activity finishes
		// at once.
		if (controller != null)
			controller.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined, next));
		else
			activity.finish();
		return true;
	}
}
