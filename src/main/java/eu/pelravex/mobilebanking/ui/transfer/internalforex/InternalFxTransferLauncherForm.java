/*
 * Launcher form for the internal FX transfer. It opens eInternalFXTransferForm through
 * createIntent and starts the transfer query through sendRequest. The constructor calls
 * loadAccount with the transfer config name and queues a package key before storing the key, which
 * getWindowDescription reuses. The screen casts its banking form back to this class in order to
 * send the request and to close the flow.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.content.Context;
import android.content.Intent;

import app.config4.TransferConfig;
import app.offline.PackageKey;
import balance.view.BalanceItem;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;

public final class InternalFxTransferLauncherForm extends BankingFormBase {
  protected String key;

  public InternalFxTransferLauncherForm(String key) {
    loadAccount(TransferConfig.transferConfigName);
    commandChannel.enqueue(new PackageKey("AA"));
    this.key = key;
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eInternalFXTransferForm.class);
  }

  /**
   * Builds the six-parameter request from both balance items, the direction and the amount, then
   * starts it on this form's controller. Nothing is validated here, and the screen only reaches
   * this after validateInput returns null.
   */
  public final void sendRequest(BalanceItem source, BalanceItem destination,
                                AmountDirection mode, double amount) {
    new InternalFxTransferRequest(source, destination, mode, amount).start(getController());
  }

  @Override
  public final WindowDescription getWindowDescription() {
    return new WindowDescription(20, key);
  }
}
