/*
 * Lists net balances for one type. It shows two summary rows from the first detail record, a blank
 * row, then one NetBalanceItem per account record. The constructor queues the "NB" package for the
 * type on the loader. showForm reads that package from the ClientSession into the accounts and
 * summary fields that populate renders.
 */
package eu.pelravex.mobilebanking.ui.netbalane;

import android.content.Context;
import android.content.Intent;

import app.offline.PackageKey;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.DoubleLineItem;

import menu.WindowDescription;

import netbanking.transfer.NetBankingDetailRecord;
import netbanking.transfer.NetBankingGroup;
import netbanking.transfer.NetBankingRecord;
import netbanking.transfer.NetBankingSection;

import java.util.List;

public final class NetBalanceDetailItems extends BaseMobileBankingList {
   private NetBankingGroup accounts;
   private NetBankingDetailRecord summary;
   /**
    * Selects both the "NB" package that is queued and fetched and the window description.
    */
   private String type;

   public NetBalanceDetailItems(String type) {
      this.type = type;
      PackageKey key = new PackageKey("NB", type);
      this.loader.enqueue(key);
   }

   @Override
   public final Intent createIntent(Context context) {
      Intent intent = new Intent(context, eNetBalanceList.class);
      return intent;
   }

   @Override
   protected final void populate(List items) {
      // Until showForm has set the fields, both are null and populate adds only the blank row.
      if(this.summary != null) {
         // The summary record's title serves as the currency text appended after both amounts.
         String currency = this.summary.getTitle();
         DoubleLineItem item = new DoubleLineItem(this.getActivityContext().getContext(), this.summary);
         String text = ResourceHelper.getString(StringIds.IDS_NET_BALANCE_LIST_NET_BALANCE_LIST_LABEL) + ": ";
         item.setFirstLine(text);
         text = AmountFormatter.format(this.summary.getAmount()) + " " + currency;
         item.setSecondLine(text);
         items.add(item);
         item = new DoubleLineItem(this.getActivityContext().getContext(), this.summary);
         text = ResourceHelper.getString(StringIds.IDS_NET_BALANCE_LIST_AVAILABLE_BALANCE_LIST_LABEL) + ": ";
         item.setFirstLine(text);
         // The available-balance row shows the record's rate, formatted like the amount above.
         text = AmountFormatter.format(this.summary.getRate()) + " " + currency;
         item.setSecondLine(text);
         items.add(item);
      }

      // This row has null data and no text and separates the summary from the accounts. It is
      // added even when both fields are null.
      items.add(new DoubleLineItem(this.getActivityContext().getContext(), null));
      if(this.accounts != null) {
         int count = this.accounts.size();
         for(int i = 0; i < count; ++i) {
            NetBalanceItem item = new NetBalanceItem(this.getActivityContext().getContext(), (NetBankingRecord)this.accounts.getRow(i));
            items.add(item);
         }
      }

   }

   @Override
   public final void showForm(QueryCollection queries) throws CodedException {
      super.showForm(queries);
      String type = this.type;
      // Both fields come from NetBankingSection objects fetched with keys equal to the one queued
      // in the constructor, after super.showForm has run.
      this.accounts = ((NetBankingSection)ClientSession.getInstance().fetch(new PackageKey("NB", type))).getAccounts();
      type = this.type;
      this.summary = ((NetBankingSection)ClientSession.getInstance().fetch(new PackageKey("NB", type))).getFirstDetail();
   }

   @Override
   public final WindowDescription createDataSource() {
      // Pairs window number 113, the value eNetBalanceList returns from getWindowId, with the
      // type.
      WindowDescription description = new WindowDescription(113, this.type);
      return description;
   }
}
