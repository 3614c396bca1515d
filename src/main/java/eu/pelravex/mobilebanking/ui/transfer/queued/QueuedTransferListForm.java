/*
 * Backs the paged list of queued transfers: it requests the "QT" package, keeps the lookup section
 * of each page it reads, and turns that section's rows into three-line list items. readPage stores
 * the section and populate later walks it, so populate adds nothing until a page has been read. It
 * also passes delete requests to app storage and opens the detail window -23 for a chosen
 * transfer.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.content.Context;
import android.content.Intent;

import app.offline.Page;
import app.offline.PackageKey;
import app.payments.TransferLookupRoot;
import app.payments.TransferLookupSection;
import app.payments.TransferSummary;
import app.products.ProductType;
import app.resources.AttrIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import gridmodel.TripleLineIconListItem;

import java.util.List;

import menu.WindowDescription;

public final class QueuedTransferListForm extends PagedListPage
{
   /**
    * This is null until the first readPage and is replaced by each later page.
    */
   protected TransferLookupSection transfers;

   public QueuedTransferListForm()
   {
      setRequest(new PackageKey("QT"));
   }

   @Override
   public final Intent createIntent(Context context)
   {
      return new Intent(context, eQueuedTransferList.class);
   }

   /**
    * Callers pass the transfer's key under the name transferName.
    */
   public final void deleteTransfer(String transferName)
   {
      eMobileBankingApp.getInstance().getStorage().revokeOperation(getController(), ProductType.QUEUED_TRANSFER, transferName);
   }

   /**
    * metoda vygeneruje page itemy, reprezentujici transfery do vnitrniho listu, obsahujiciho vsechny polozky listu
    */
   @Override
   protected final void populate(List page)
   {
      if (this.transfers != null)
      {
         final ActivityContext context = getActivityContext();
         final int length = this.transfers.size();
         for (int i = 0; i < length; i++)
         {
            final TransferSummary transfer = (TransferSummary) transfers.getRow(i);
            // Only rows carrying flag 0 become items, so the page can hold fewer items than
            // transfers.size().
            if (transfer.hasFlag((byte) 0))
            {
               TripleLineIconListItem item = new TripleLineIconListItem(context.getContext(), transfer, true);
               double amount = transfer.getAmount();
               item.setIcon(AttrIds.ic_dynamic_list_queue_trans_icon);
               // The date uses the configured date format, and the amount is formatted by
               // AmountFormatter; the other three texts come straight from the summary.
               item.setLeftText(DateFormatter.format(transfer.getDate(), app.config4.DateFormatter.getDateFormat()));
               item.setCenterText(AmountFormatter.format(amount));
               item.setRightText(transfer.getNote());
               item.setMiddleText(transfer.getCategory());
               item.setBottomText(transfer.getReference());
               page.add(item);
            }
         }
      }
   }

   @Override
   public final void readPage(Page page)
   {
      this.transfers = ((TransferLookupRoot) page).getLookupSection();
   }

   public final void showTransferDetails(String name)
   {
      // The key travels under "PARAMETR" as a string, and the current request travels under
      // "CONTENT_PKG_INFO".
      WindowLauncherBuilder builder = eWindowManager.newBuilder(-23);
      builder.withString("PARAMETR", name);
      builder.withObject("CONTENT_PKG_INFO", this.request);
      this.launchWindow(builder);
   }

   @Override
   public final WindowDescription createDataSource()
   {
      // The id 25 is the same value that eQueuedTransferList.getWindowId returns.
      return new WindowDescription(25);
   }
}
