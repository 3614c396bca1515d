/*
 * Listener that AccountBar puts on its text area when bindListener gets no controller; its onClick
 * ignores the click.
 */
package eu.pelravex.mobilebanking.ui.makler.accountbar;

import android.view.View;

final class AccountBarTextClickListener implements View.OnClickListener {
   final AccountBar bar;

   AccountBarTextClickListener(AccountBar bar) {
      this.bar = bar;
   }

   @Override
   public final void onClick(View view) {
   }
}
