/*
 * Listener that AccountBar puts on its icon when bindListener gets no controller; its onClick
 * ignores the click.
 */
package eu.pelravex.mobilebanking.ui.makler.accountbar;

import android.view.View;

final class AccountBarIconClickListener implements View.OnClickListener {
   final AccountBar bar;

   AccountBarIconClickListener(AccountBar bar) {
      this.bar = bar;
   }

   @Override
   public final void onClick(View view) {
   }
}
