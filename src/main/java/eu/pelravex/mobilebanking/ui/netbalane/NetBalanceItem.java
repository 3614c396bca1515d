/*
 * Renders one account row of the net balance list from a NetBankingRecord. The constructor builds
 * the name and two labelled amount texts once, joining label, formatted amount and currency with
 * BidiTextUtils.joinLabel. bindViews only copies those three strings into the text views of the
 * net_balance_list_item layout.
 */
package eu.pelravex.mobilebanking.ui.netbalane;

import android.content.Context;

import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.util2.BidiTextUtils;

import gridmodel.BaseListItem;

import netbanking.transfer.NetBankingRecord;

public final class NetBalanceItem extends BaseListItem {
   private static final int layoutId;
   private String available;
   private String booking;
   private String name;

   static {
      layoutId = LayoutIds.net_balance_list_item;
   }

   public NetBalanceItem(Context context, NetBankingRecord record) {
      super(context, record);
      String currency = record.getCurrency();
      this.name = record.getName();
      new BidiTextUtils();
      // The balance text uses the record's amount, while the accountant balance text below uses
      // its rate.
      this.available = BidiTextUtils.joinLabel(ResourceHelper.getString(StringIds.IDS_NET_BALANCE_LIST_BALANCE_LIST_LABEL), AmountFormatter.format(record.getAmount()), currency);
      this.booking = BidiTextUtils.joinLabel(ResourceHelper.getString(StringIds.IDS_NET_BALANCE_LIST_ACCOUNTANT_BALANCE_LIST_LABEL), AmountFormatter.format(record.getRate()), currency);
   }

   @Override
   protected final void bindViews() {
      ViewHelper.setTextById(this.itemView, ViewIds.net_balance_item_name, this.name);
      ViewHelper.setTextById(this.itemView, ViewIds.net_balance_item_available, this.available);
      ViewHelper.setTextById(this.itemView, ViewIds.net_balance_item_booking, this.booking);
   }

   @Override
   public final boolean matchesQuery(String text) {
      // Returns true for any text, so a search filter never hides this row.
      return true;
   }

   @Override
   protected final int getLayoutRes() {
      return layoutId;
   }
}
