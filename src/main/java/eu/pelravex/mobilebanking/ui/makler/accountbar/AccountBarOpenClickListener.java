/*
 * Launches window 208, the account list's window, from the given controller with request code 154.
 * It runs when the AccountBar text area is tapped on any screen other than BrokerAccountList.
 */
package eu.pelravex.mobilebanking.ui.makler.accountbar;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;

final class AccountBarOpenClickListener implements View.OnClickListener {
   final AccountBar bar;
   final WindowController target;

   AccountBarOpenClickListener(AccountBar bar, WindowController target) {
      this.bar = bar;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      this.target.launchWindowForResult(eWindowManager.newBuilder(208), 154);
   }
}
