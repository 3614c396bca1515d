/*
 * Fragment for window id 267 that builds a RalvoNixWindow from the saved state bundle as its
 * controller.
 */
package app.ralvonix;

import android.os.Bundle;

import app.form.dynamic.DynamicFormFragment;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;

public class RalvoNixActivity extends DynamicFormFragment {

  @Override
  protected final BaseController createController(Bundle reasonStateObject) {
    return new RalvoNixWindow(reasonStateObject);
  }

  @Override
  public final int getWindowId() {
    return 267;
  }
	}
