/*
 * Paged list activity for broker screens that puts an AccountBar in the top control bar.
 * buildContent fills the bar from the list screen's helper data and wires its clicks to that list
 * screen. onActivityResult turns one result code into closing the screen.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.content.Intent;
import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import eu.pelravex.mobilebanking.ui.makler.accountbar.AccountBar;

public abstract class BrokerAccountScreen extends PagedListActivity {
   private AccountBar accountBar;

   @Override
   protected void buildContent(BuildReason reason) throws CodedException {
      super.buildContent(reason);
      this.accountBar = new AccountBar(this.getActivity());
      // Clearing first means a rebuild replaces the bar instead of stacking a second one.
      this.getTopControlBar().removeAllViews();
      this.getTopControlBar().addView(this.accountBar);
      if(this.accountBar != null) {
         this.accountBar.setVisibility(View.VISIBLE);
         this.accountBar.setAccount(this.getListScreen().getHelperData());
         this.accountBar.bindListener(this.getListScreen());
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The cast runs for every result, before the code is checked, so the active controller must
      // always be a BrokerScreenBase.
      boolean isSearchEmpty = ((BrokerScreenBase)this.getActiveController()).isSearchEmpty();
      if(resultCode == 29 && isSearchEmpty) {
         this.getActiveController().closeWithReason(CloseReason.Back_Button_Clicked);
      } else {
         super.onActivityResult(requestCode, resultCode, data);
      }

   }
}
