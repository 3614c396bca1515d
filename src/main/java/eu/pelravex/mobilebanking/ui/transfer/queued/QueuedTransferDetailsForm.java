package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;

import app.offline.PackageKey;
import app.payments.TransferLookupRoot;
import app.payments.TransferSummary;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import client.ClientSession;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.DoubleLineItem;

import java.util.List;

import menu.WindowDescription;

/**
 * Detail rows for one queued transfer, picked by key from the list page whose request the list
 * passed under "CONTENT_PKG_INFO".
 */
public final class QueuedTransferDetailsForm extends BaseMobileBankingList
{
   /**
    * Key of the row in the list page's lookup section; also the parameter of this window's
    * description.
    */
   private String transferId;

   private PackageKey listRequest;

   private TransferSummary transfer;

   private Account account;

   /**
    * Both constructors enqueue the same two loads: the list page first, then the "AA" package,
    * which showForm calls directly for the source account.
    */
   public QueuedTransferDetailsForm(Bundle arguments)
   {
      super(arguments);
      // Keys must match the extras QueuedTransferListForm.showTransferDetails puts.
      this.transferId = arguments.getString("PARAMETR");
      this.listRequest = (PackageKey) arguments.get("CONTENT_PKG_INFO");
      this.loader.enqueue(this.listRequest);
      this.loader.enqueue(new PackageKey("AA"));
   }

   /**
    * For callers that already hold the id and the list request; it loads the same data as the
    * Bundle constructor.
    */
   public QueuedTransferDetailsForm(String transferId, PackageKey listRequest)
   {
      this.transferId = transferId;
      this.listRequest = listRequest;
      this.loader.enqueue(this.listRequest);
      this.loader.enqueue(new PackageKey("AA"));
   }

   @Override
   public final WindowDescription createDataSource()
   {
      // -23 must stay equal to QueuedTransferDetailsFragment.getWindowId.
      return new WindowDescription(-23, transferId);
   }

   @Override
   public final Intent createIntent(Context context)
   {
      return new Intent(context, QueuedTransferDetailsFragment.class);
   }

   @Override
   protected final void populate(List list)
   {
      // Until showForm has found the transfer the list stays empty.
      if (transfer != null)
      {
         ActivityContext actContext = this.getActivityContext();
         // With no account found, the row still appears with an empty value, so the row order
         // stays fixed.
         addRow(list, actContext, StringIds.IDS_QUEUED_TRANS_DETAILS_FROM_ACC_ITEM_LABEL, account != null ? account.getCode() : "");
         addRow(list, actContext, StringIds.IDS_QUEUED_TRANS_DETAILS_RECEIVER_ACC_NUM_ITEM_LABEL, transfer.getDescription());
         addRow(list, actContext, StringIds.IDS_QUEUED_TRANS_DETAILS_RECEIVER_NAME_ADDRESS_ITEM_LABEL, transfer.getReference());
         addRow(list, actContext, StringIds.IDS_QUEUED_TRANS_DETAILS_TRANSFER_SUBJECT_ITEM_LABEL, transfer.getCategory());
         // The note carries the currency, shown after the amount as in the list row.
         addRow(list, actContext, StringIds.IDS_QUEUED_TRANS_DETAILS_AMOUNT_ITEM_LABEL,
            AmountFormatter.format(transfer.getAmount()) + (transfer.getNote() != null ? " " + transfer.getNote() : ""));
         // A missing date gives an empty value rather than a formatted null.
         addRow(list, actContext, StringIds.IDS_QUEUED_TRANS_DETAILS_TRANSFER_DATE_ITEM_LABEL,
            transfer.getDate() != null ? DateFormatter.format(transfer.getDate(), app.config4.DateFormatter.getDateFormat()) : "");
      }
   }

   /**
    * Appends one two-line row: the label on the first line, the value on the second. Rows show in
    * the order of the calls.
    */
   private static void addRow(List list, ActivityContext actContext, int labelId, String value)
   {
      DoubleLineItem row = new DoubleLineItem(actContext.getContext(), null);
      row.setFirstLine(ResourceHelper.getString(labelId));
      row.setSecondLine(value);
      list.add(row);
   }

   @Override
   public final void showForm(QueryCollection queryCollection) throws CodedException
   {
      super.showForm(queryCollection);
      // Reads the list page already in the session, loaded through the loader registered in the
      // constructor.
      TransferLookupRoot root = (TransferLookupRoot) ClientSession.getInstance().fetch(listRequest);
      // Null when the id is not in that page; populate then adds no rows.
      this.transfer = (TransferSummary) root.getLookupSection().findRowByKey(transferId);
      if (transfer != null)
      {
         // Looks up the source account by the transfer's code through the "AA" service "ACC".
         this.account = (Account) ServiceCalls.invokeDirect("AA", "ACC", transfer.getCode());
      }
   }
}
