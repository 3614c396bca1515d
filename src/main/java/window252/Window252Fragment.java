package window252;

import android.os.Bundle;

import app.form.dynamic.DynamicFormFragment;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

/**
 * Fragment hosting the form of window 252; its window id must match the form's description.
 */
public class Window252Fragment extends DynamicFormFragment {

	@Override
	protected final BaseController createController(Bundle bundle) {
		// The fragment's bundle goes straight to the form.
		return new Window252Form(bundle);
	}

	@Override
	public final int getWindowId() {
		// Must equal the id in Window252Form.getWindowDescription.
		return 252;
	}
}
