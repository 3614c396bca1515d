/*
 * Declaration form controller. Its DeclarationController is installed through setFailureHandler
 * and also supplies the state that getState returns.
 */
package app.declaration;

import accountselect.AccountSelectActivity;

import android.os.Bundle;

import app.query.StatusKind;

public final class DeclarationWindow extends AccountSelectActivity {

  /**
   * This is initialised after the superclass constructor returns and before the constructor body
   * installs it.
   */
  DeclarationController controller = new DeclarationController(this);

  public DeclarationWindow(Bundle bundle) {
    super(bundle);
    getController().setFailureHandler(controller);
  }

  /**
   * @return the state
   */
  public final StatusKind getState() {
    return this.controller.state;
  }
}
