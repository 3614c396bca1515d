/*
 * Fragment for window 264 with a TordeZaWindow controller. performAction serialises the posted
 * fields to XML and, unless a pending dialog must be shown, starts a query collection holding one
 * RS package built from that XML and the window's primary parameter. The TordeZaController
 * installed on the window reacts to the RS response by opening window 265. Both close-with-result
 * hooks are overridden to do nothing.
 */
package app.tordeza;

import android.os.Bundle;

import app.form.actions.PostData;
import app.form.dynamic.DynamicFormFragment;
import app.config4.BankingActivityConfig;
import app.offline.PackageKey;
import app.query.QueryCollection;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public class TordeZaActivity extends DynamicFormFragment {

  @Override
  public final void performAction(PostData postData) {
    try {
      final MessageDialog dialog = getFirstSelectedValue();
      // The query starts only when no dialog is returned; otherwise the dialog is shown and
      // nothing is sent.
      if (dialog == null) {
        String[] array = postData.getPostFields();
        String caption = xmlBinder.toXml(array);
        String params = ((TordeZaWindow) super.getActiveController()).getPrimaryParam();
        // The RS type matches the package key that TordeZaController.onOk filters on.
        PackageKey key = new PackageKey("RS", null, "1", caption, params);
        QueryCollection querys = new QueryCollection();
        querys.insertItem(key);
        // The query is started with the controller obtained from the window, which holds the
        // TordeZaController installed through setSuccessHandler.
        querys.start(((TordeZaWindow) getController()).getController());
      } else {
        dialog.show(this);
      }
    } catch (Exception e) {
      /** Kod bledu: Blad podczas wywolywania akcji.*/
      ErrorReporter.showError(e, 5273);
    }
  }
  
  @Override
  protected final BaseController createController(Bundle reasonStateObject) {
    return new TordeZaWindow(reasonStateObject);
  }
  
  @Override
  protected final void buildContent(BuildReason reason) throws CodedException {
    super.buildContent(reason);
    eMobileBankingApp.getModules().get(BankingActivityConfig.bankingActivityConfigName);
    BankingActivityConfig.isBankingEnabled();
  }
  
  @Override
  public final int getWindowId() {
    return 264;
  }

  @Override
  protected final void closeWithResultOk() {}

  @Override
  protected final void closeWithResultAbort() {}
}
