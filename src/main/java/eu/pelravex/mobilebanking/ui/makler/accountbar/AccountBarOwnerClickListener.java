/*
 * Launches window 209, the account group window, from the given controller with request code 126
 * when the AccountBar icon is tapped. Unlike BrokerAccountClickListener, it passes no account
 * name.
 */
package eu.pelravex.mobilebanking.ui.makler.accountbar;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;

final class AccountBarOwnerClickListener implements View.OnClickListener {
   final AccountBar bar;
   final WindowController target;

   AccountBarOwnerClickListener(AccountBar bar, WindowController target) {
      this.bar = bar;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      this.target.launchWindowForResult(eWindowManager.newBuilder(209), 126);
   }
}
