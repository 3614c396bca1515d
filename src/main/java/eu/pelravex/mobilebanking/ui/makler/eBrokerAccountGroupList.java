/*
 * Sub-menu list activity for window 209 whose visible header shows the account title from
 * BrokerAccountGroupMenu, so its list controller must be that class.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.submenu.eSubMenuList;

public class eBrokerAccountGroupList extends eSubMenuList {
   @Override
   public final int getWindowId() {
      return 209;
   }

   @Override
   protected final void onStateChanged(BuildReason reason) {
      super.onStateChanged(reason);
      if(this.headerView != null && this.headerView.getVisibility() == View.VISIBLE) {
         String headerText = ((BrokerAccountGroupMenu)this.getListController()).getAccountName();
         // The title is null when the group menu found no account.
         this.headerView.setHeaderText(headerText);
         this.headerView.refresh();
      }

   }
}
