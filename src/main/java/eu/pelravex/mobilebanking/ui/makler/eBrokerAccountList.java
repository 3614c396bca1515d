package eu.pelravex.mobilebanking.ui.makler;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

/**
 * List screen of the brokerage accounts to switch to (window 208), for BrokerAccountList.
 */
public class eBrokerAccountList extends eMobileBankingList {
   @Override
   protected final void onStateChanged(BuildReason reason) {
      super.onStateChanged(reason);
      // The title is set after super on every state change, so it replaces any title the base
      // class set.
      setTitle(StringIds.IDS_INVEST_ACCOUNT_CHANGE_TITLE);
   }

   @Override
   public final int getWindowId() {
      return 208;
   }

   @Override
   protected final boolean hasSearchButton() {
      // No search button on this list.
      return false;
   }
}
