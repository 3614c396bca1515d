/*
 * Reacts to the result of an authorization query started from the start dialog. A virtual result
 * branches on the handler's status code: 0 opens the login window, 4 opens token activation, and
 * other codes open nothing; every virtual result then plays the zoom transition. An OK result
 * looks for an active account in the "AS" entry. With none it goes to first login; with one it
 * asks a yes/no question whose text is the entry's version and passes the entry on to
 * ConfirmDialogListener.
 */
package eu.pelravex.mobilebanking.ui.access;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.config2.AccountGroup;
import app.config2.ConfigData;
import app.util2.ActivityTransitions;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.access.activationwithtoken.ActivationWithTokenActivity;

final public class AccessResultHandler extends AuthPostHandler {

  /**
   * The start dialog controller, kept apart from the WindowController handed to the superclass;
   * ConfirmDialogListener reads it through this field.
   */
  final StartDialogController owner;

  public AccessResultHandler(final StartDialogController accessController, WindowController owner) {
    super(owner);
    this.owner = accessController;
  }

  @Override
  public final void onVirtual(QueryContext ctx) {
    switch (ctx.getHandler().getStatusCode()) {
      case 0:
        StartDialogController.openLoginWindow(owner);
        break;
      case 4:
        try {
          new ActivationWithTokenActivity().open();
        } catch (Exception err) {
          ErrorReporter.showError(err, 467);
        }
        break;
    }
    ActivityTransitions.overridePendingTransition(owner.getActivityContext(), AnimationIds.zoom_enter, AnimationIds.zoom_exit);
  }

  @Override
  public final void onOk(QueryContext ctx) {
    // sprawdzamy czy jest aktywna sesja dla danego bindingu
    // nalezy zaproponowac jej kontynuowanie
    ConfigData entry = null;
    // Without an "AS" entry, entry stays null and the first-login path below is taken.
    if (ctx.hasEntry("AS")) {
      AccountGroup accounts = (AccountGroup) ctx.createRequest("AS", null);
      entry = accounts.getActiveAccount();
    }

    if (entry == null) {
      StartDialogController.openFirstLoginWindow();
      ActivityTransitions.overridePendingTransition(owner.getActivityContext(), AnimationIds.zoom_enter, AnimationIds.zoom_exit);
    } else {
      String message = entry.getVersion();
      String title = ResourceHelper.getString(StringIds.IDS_MSG_Question);
      owner.getNavigator().showYesNo(title, message, new ConfirmDialogListener(this, entry));
    }
  }
}
