/*
 * Details list activity for BrokerAccountDetailsMenu. Every controller and context accessor
 * returns the same delegate context cast to BrokerAccountDetailsMenu, so the delegate must be that
 * class or each call throws ClassCastException. onStateChanged refreshes the header with the
 * delegate's header text after the parent has handled the change.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.ui.genericdetails.DetailsListContext;
import eu.pelravex.mobilebanking.ui.genericdetails.eGenericDetailsListV2;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

public class eBrokerAccountDetailsList extends eGenericDetailsListV2 {
   @Override
   public final DetailsListContext getDetailsContext() {
      return (BrokerAccountDetailsMenu)super.getDelegateContext();
   }

   @Override
   public final BaseMobileBankingList getListController() {
      return (BrokerAccountDetailsMenu)super.getDelegateContext();
   }

   @Override
   protected final void onStateChanged(BuildReason reason) {
      super.onStateChanged(reason);
      // The header is only updated when the view exists and is visible, so a hidden header keeps
      // its old text.
      if(this.headerView != null && this.headerView.getVisibility() == View.VISIBLE) {
         this.headerView.setHeaderText(((BrokerAccountDetailsMenu)super.getDelegateContext()).getHeaderText());
         this.headerView.refresh();
      }

   }

   @Override
   public final BaseController getController() {
      return (BrokerAccountDetailsMenu)super.getDelegateContext();
   }

   @Override
   public final WindowController getWindowController() {
      return (BrokerAccountDetailsMenu)super.getDelegateContext();
   }
}
