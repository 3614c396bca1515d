package window247;

import android.os.Bundle;

import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

/**
 * Dynamic form of window 247: the server describes its fields in the answer to the form request.
 */
public final class Window247Form extends FormRequestBase {

	public Window247Form(Bundle bundle) {
		super(bundle);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		// 247 must equal Window247Fragment.getWindowId. primaryParam is inherited from
		// FormRequestBase.
		return new WindowDescription(247, primaryParam);
	}
}
