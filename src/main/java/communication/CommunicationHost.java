/*
 * Hosts the communication form as window -156 and creates CommunicationActivity as its controller.
 */
package communication;

import android.os.Bundle;

import app.form.dynamic.DynamicFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;

public class CommunicationHost extends DynamicFormFragment {

	public static final int FRAGMENT_ID = -156;

	@Override
	public final int getWindowId() {
		return FRAGMENT_ID;
	}

	@Override
	protected final BaseController createController(Bundle bundle) {
		return new CommunicationActivity(bundle);
	}
}
