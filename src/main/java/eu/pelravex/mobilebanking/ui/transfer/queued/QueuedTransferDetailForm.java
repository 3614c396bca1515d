/*
 * Holds the data side of one queued transfer for the edit screen: it finds the transfer summary by
 * key, resolves its source account, and forwards execute and delete requests to the app storage
 * with its controller. Both constructors enqueue a "QT" package request. showForm then loads the
 * transfer from the quotes service; when the source account is not available yet, it sends an "AA"
 * request grouped by the transfer's code. Until showForm has run, getTransfer and getSourceAccount
 * both return null.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;

import app.payments.TransferSummary;
import app.products.ProductType;
import app.products.ServiceCalls;
import app.products.ServiceLocator;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import menu.WindowDescription;

import app.offline.PackageKey;

import app.query.ExtendedResponseListener;
import app.query.QueryCollection;

import client.ClientSession;

import java.util.Date;

public final class QueuedTransferDetailForm extends BankingFormBase
{

   /**
    * The key is used for the quotes lookup, for executeTransfer and as the window description's
    * parameter.
    */
   private String transferId;
   
   private TransferSummary transfer;

   public QueuedTransferDetailForm(String transferId)
   {
      this.transferId = transferId;
      this.commandChannel.enqueue(new PackageKey("QT"));
   }

   public QueuedTransferDetailForm(Bundle bundle)
   {
      super(bundle);
      // The list's edit action passes the transfer key under "PARAMETR".
      this.transferId = bundle.getString("PARAMETR");
      this.commandChannel.enqueue(new PackageKey("QT"));
   }

   @Override
   public final Intent createIntent(Context context)
   {
      return new Intent(context, eQueuedTransferEditForm.class);
   }

   public final void executeTransfer(String receiverName, double amount, String subject, Date date)
   {
      eMobileBankingApp.getInstance().getStorage().queuedPayment(getController(), this.transferId, receiverName, amount, subject, date);
   }

   @Override
   public final void showForm(QueryCollection param)
   {
      // This is the only place where transfer is set, so deleteTransfer and the edit form's
      // filling code depend on showForm having run.
      this.transfer = (TransferSummary) ServiceLocator.getQuotes().findRowByKey(transferId);
      Account accountSummary = this.getSourceAccount();
      // The "AA" request goes out in its own query collection with the controller set through
      // setListenerOnly, and it is sent only when the account lookup returned nothing.
      if (accountSummary == null)
      {
         String code = this.transfer.getCode();
         PackageKey ack = new PackageKey("AA");
         ack.setGroup(code);
         ExtendedResponseListener controller = this.getController();

         QueryCollection querry = new QueryCollection();
         querry.insertItem(ack);
         querry.setListenerOnly(controller);
         ClientSession.getInstance().applyUpdate(querry);
      }
   }

   @Override
   public final WindowDescription getWindowDescription()
   {
      return new WindowDescription(-24, transferId);
   }

   public final void deleteTransfer()
   {
      // The revoke request uses the loaded transfer's key rather than transferId.
      eMobileBankingApp.getInstance().getStorage().revokeOperation(getController(), ProductType.QUEUED_TRANSFER, transfer.getKey());
   }

   public final Account getSourceAccount()
   {
      // The account is looked up anew on each call rather than kept in a field.
      return transfer != null ? (Account) ServiceCalls.invokeDirect("AA", "ACC", transfer.getCode()) : null;
   }

   public final TransferSummary getTransfer()
   {
      return transfer;
   }
}
