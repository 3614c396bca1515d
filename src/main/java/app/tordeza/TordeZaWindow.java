/*
 * Form request controller for window 264 that installs TordeZaController through setSuccessHandler
 * and describes itself with its primary parameter.
 */
package app.tordeza;

import android.os.Bundle;

import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

public final class TordeZaWindow extends FormRequestBase {

	public TordeZaWindow(Bundle bundle) {
		super(bundle);
		getController().setSuccessHandler(new TordeZaController(this, this));  
	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(264, primaryParam);
	}
}
