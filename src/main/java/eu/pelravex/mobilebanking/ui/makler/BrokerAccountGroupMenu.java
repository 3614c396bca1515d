package eu.pelravex.mobilebanking.ui.makler;

import android.content.Context;
import android.content.Intent;

import app.ia.IaData;
import app.ia.IaGroup;
import app.ia.IacList;
import app.offline.PackageKey;
import app.query.SourceType;
import app.util.StringUtils;
import client.ClientSession;
import eu.pelravex.mobilebanking.ui.submenu.SubMenuData;
import menu.WindowDescription;

public final class BrokerAccountGroupMenu extends SubMenuData {
   private IaData account;
   private String accountId;

   public BrokerAccountGroupMenu(SourceType sourceType) {
      super("InvAccountDetails", sourceType);
   }

   public BrokerAccountGroupMenu(SourceType sourceType, String accountId) {
      this(sourceType);
      // The request queued by the first constructor, made before accountId was set, is dropped so
      // only the one for this account is sent.
      this.loader.clear();
      this.accountId = accountId;
      this.sendRequest("InvAccountDetails", sourceType);
   }

   @Override
   public final Intent createIntent(Context context) {
      return new Intent(context, eBrokerAccountGroupList.class);
   }

   @Override
   protected final void sendRequest(String operationName, SourceType sourceType) {
      // Cleared first so an account from an earlier call never survives a failed lookup.
      this.account = null;

      try {
         IacList accountsList = ((IaGroup)ClientSession.getInstance().fetch(new PackageKey("IA"))).getIac();
         // An explicit id picks that account; an empty or null id falls back to whichever account
         // is active.
         if (StringUtils.isNotEmpty(this.accountId)) {
            this.account = (IaData) accountsList.findRowByKey(this.accountId);
         } else {
            this.account = accountsList.findActive();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // If the lookup threw or found nothing, account is still null here and no request is sent.
      if (this.account == null) {
         return;
      }
      super.sendRequest("InvAccountDetails", this.account.getName(), sourceType);
   }

   @Override
   public final WindowDescription createDataSource() {
      return new WindowDescription(209, this.parameter);
   }

   /**
    * Returns the account title, or null when no account was resolved.
    */
   public final String getAccountName() {
      String name = null;
      if (this.account != null) {
         name = this.account.getTitle();
      }

      return name;
   }
}
