/*
 * Lists the investment accounts the user can switch to, leaving out the active one. The
 * constructor queues the "IA" package key on the loader, and showForm fetches that package from
 * ClientSession and keeps the account list. populate, which does nothing until showForm has set
 * accounts, turns each account into a clickable row. A row click opens window 209 for that account
 * through BrokerAccountClickListener.
 */
package eu.pelravex.mobilebanking.ui.makler;

import android.content.Context;
import android.content.Intent;

import app.ia.IaData;
import app.ia.IaGroup;
import app.ia.IacList;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import client.ClientSession;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import gridmodel.DividerItem;
import menu.WindowDescription;

import java.util.Iterator;
import java.util.List;

public final class BrokerAccountList extends BaseMobileBankingList {
   protected List accounts;
   protected IacList accountManager;

   public BrokerAccountList() {
      this.loader.enqueue(new PackageKey("IA"));
   }

   @Override
   public final Intent createIntent(Context context) {
      return new Intent(context, eBrokerAccountList.class);
   }

   @Override
   protected final void populate(List listItems) {
      if(this.accounts != null) {
         DividerItem dividerItem = new DividerItem(this.getActivityContext().getContext(), null);
         dividerItem.setText(ResourceHelper.getString(StringIds.IDS_INVEST_ACCOUNT_CHANGE_TO));
         // Index 0 puts the divider above any items already in the list, while the accounts are
         // appended below them. For example, two existing items and three accounts give the
         // divider, the two items, then the three accounts.
         listItems.add(0, dividerItem);
         Iterator iterator = this.accounts.iterator();

         while(iterator.hasNext()) {
            IaData account = (IaData)iterator.next();
            BrokerAccountListItem acItem = new BrokerAccountListItem(this, account);
            acItem.setIconRes(DrawableIds.ic_dynamic_list_accico);
            acItem.setClickListener(new BrokerAccountClickListener(this, account));
            acItem.setTitle(account.getTitle());
            // Uses the same "note - reference" format that AccountBar shows for the selected
            // account.
            acItem.setDescription(account.getNote() + " - " + account.getReference());
            listItems.add(acItem);
         }
      }

   }

   @Override
   public final void showForm(QueryCollection collection) throws CodedException {
      super.showForm(collection);

      try {
         IaGroup group = (IaGroup)ClientSession.getInstance().fetch(new PackageKey("IA"));
         this.accountManager = group.getIac();
         if(this.accountManager != null) {
            this.accounts = this.accountManager.filterToList((byte)0);
            if(this.accounts != null) {
               // the active account is not offered as a choice
               for(int i = 0; i < this.accounts.size(); ++i) {
                  if(((IaData)this.accounts.get(i)).isActive()) {
                     // Only the first active account is removed. The break also ends the loop
                     // before the shifted indices are read: for [A, B active, C], B is removed at
                     // i = 1, leaving [A, C].
                     this.accounts.remove(i);
                     break;
                  }
               }
            }
         }
      } catch (Exception e) {
         ErrorReporter.rethrowAsAppError(e, 591);
      }

   }

   @Override
   public final WindowDescription createDataSource() {
      // 208 is also the window that AccountBarOpenClickListener launches.
      return new WindowDescription(208);
   }
}
