/*
 * Form request controller for window 267 that installs a RalvoNixController, bound to itself,
 * through setFailureHandler. It describes itself with its primary parameter.
 */
package app.ralvonix;

import android.os.Bundle;

import app.form.dynamic.FormRequestBase;
import menu.WindowDescription;

public final class RalvoNixWindow extends FormRequestBase{

	
	public RalvoNixWindow(Bundle bundle) {
		super(bundle);
		getController().setFailureHandler(new RalvoNixController(this, this));
	}
	
	@Override
	public final WindowDescription getWindowDescription() {
    return new WindowDescription(267, primaryParam);
	}
}
