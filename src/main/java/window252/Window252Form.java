package window252;

import android.os.Bundle;

import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

/**
 * Dynamic form of window 252: the server describes its fields in the answer to the form request.
 */
public final class Window252Form extends FormRequestBase {

	public Window252Form(Bundle bundle) {
		super(bundle);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		// 252 must equal Window252Fragment.getWindowId. primaryParam is inherited from
		// FormRequestBase.
		return new WindowDescription(252, primaryParam);
	}
}
