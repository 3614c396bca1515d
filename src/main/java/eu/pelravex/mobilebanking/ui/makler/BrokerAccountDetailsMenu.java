package eu.pelravex.mobilebanking.ui.makler;

import android.content.Context;
import android.content.Intent;

import app.ia.IaData;
import eu.pelravex.mobilebanking.ui.genericdetails.DelegatingDetailsContext;
import menu.WindowDescription;

public final class BrokerAccountDetailsMenu extends DelegatingDetailsContext {
   private IaData account;

   @Override
   public final Intent createIntent(Context context) {
      return null;
   }

   @Override
   public final WindowDescription createDataSource() {
      String headerHelper = "";
      // The header falls back to an empty string while no account is set, so the window
      // description never gets a null title.
      headerHelper = this.account != null ? this.account.getName() : headerHelper;
      return new WindowDescription(210, headerHelper);
   }

   /**
    * The delegate passed to the parent is null; the account field is never assigned in this class.
    */
   protected BrokerAccountDetailsMenu() {
      super(null);
   }
}
