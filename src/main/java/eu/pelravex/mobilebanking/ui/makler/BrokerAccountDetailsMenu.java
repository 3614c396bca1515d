/*
 * Describes the details window (id 210) of one investment account, which eBrokerAccountDetailsList
 * shows. The constructor passes the id to the delegating parent and then looks up the account row
 * in the "IA" package held by ClientSession. createDataSource uses that row's name as the header
 * helper text.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.content.Context;
import android.content.Intent;

import app.ia.IaData;
import app.ia.IaGroup;
import app.offline.PackageKey;
import app.products.ProductType;
import client.ClientSession;
import eu.pelravex.mobilebanking.ui.genericdetails.DelegatingDetailsContext;
import menu.WindowDescription;

public final class BrokerAccountDetailsMenu extends DelegatingDetailsContext {
   private IaData account;

   @Override
   public final Intent createIntent(Context context) {
      return new Intent(context, eBrokerAccountDetailsList.class);
   }

   @Override
   public final WindowDescription createDataSource() {
      String headerHelper = "";
      // Falls back to the empty string when the constructor's lookup threw or found no row for the
      // id.
      headerHelper = this.account != null ? this.account.getName() : headerHelper;
      return new WindowDescription(210, headerHelper);
   }

   /**
    * The details of the brokerage account with the given id, one of the investment accounts ("IA").
    */
   public BrokerAccountDetailsMenu(String accountId) {
      super(accountId, Integer.valueOf(ProductType.INVESTMENT_ACCOUNT.ordinal()), null);
      try {
         this.account = (IaData) ((IaGroup) ClientSession.getInstance().fetch(new PackageKey("IA"))).getIac().findRowByKey(accountId);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
