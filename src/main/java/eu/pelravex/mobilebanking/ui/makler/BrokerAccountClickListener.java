/*
 * Opens window 209, the id BrokerAccountGroupMenu and eBrokerAccountGroupList use, for one account
 * chosen in BrokerAccountList, passing the account name under "PARAMETR" and asking for a result
 * with request code 1714.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.view.View;

import app.ia.IaData;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

final class BrokerAccountClickListener implements View.OnClickListener {
   final BrokerAccountList outer;
   final IaData account;

   BrokerAccountClickListener(BrokerAccountList outer, IaData account) {
      this.outer = outer;
      this.account = account;
   }

   @Override
   public final void onClick(View view) {
      try {
         WindowLauncherBuilder builder = eWindowManager.newBuilder(209);
         builder.withString("PARAMETR", this.account.getName());
         this.outer.launchWindowForResult(builder, 1714);
      } catch (Exception e) {
         // Any failure is printed and swallowed, so the click then has no visible effect.
         e.printStackTrace();
      }

   }
}
