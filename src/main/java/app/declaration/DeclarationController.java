/*
 * Handler for the declaration window. It records the kind of the last field passed to
 * showSummaryDialog, which DeclarationWindow.getState exposes to DeclarationResultWindow.
 */
package app.declaration;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;

import java.util.List;

import app.authorization.InputField;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.query.StatusKind;

/**
 * Remembers the kind of the field shown in the summary dialog.
 */
public final class DeclarationController extends AuthPostHandler {

  /**
   * Holds NONE until a summary dialog is shown, then the kind from the latest call.
   */
  StatusKind state;

  public DeclarationController(WindowController windowController) {
    super(windowController);

    this.state = StatusKind.NONE;
  }

  @Override
  protected final void showSummaryDialog(
      QueryContext context, InputField field, final List definitions, final List values, final List hidden) {
    // The state is recorded before delegating, so it is set even if the parent's dialog handling
    // throws.
    this.state = field.getKind();
    super.showSummaryDialog(context, field, definitions, values, hidden);
  }
}
