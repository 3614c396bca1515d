package window247;

import android.os.Bundle;

import app.form.dynamic.DynamicFormFragment;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

/**
 * Fragment hosting the form of window 247; its window id must match the form's description.
 */
public class Window247Fragment extends DynamicFormFragment {

	@Override
	protected final BaseController createController(Bundle bundle) {
		// The fragment's bundle goes straight to the form.
		return new Window247Form(bundle);
	}

	@Override
	public final int getWindowId() {
		// Must equal the id in Window247Form.getWindowDescription.
		return 247;
	}
}
