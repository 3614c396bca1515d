package window222;

import android.os.Bundle;

import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

/**
 * Dynamic form of window 222, opened with a scanned QR code to decode it; the code goes to the
 * server with the form request.
 */
public final class Window222Form extends FormRequestBase {

	public Window222Form(Bundle bundle) {
		super(bundle);
	}

	@Override
	public final WindowDescription getWindowDescription() {
		// 222 must equal Window222Fragment.getWindowId. primaryParam is inherited from
		// FormRequestBase.
		return new WindowDescription(222, primaryParam);
	}
}
