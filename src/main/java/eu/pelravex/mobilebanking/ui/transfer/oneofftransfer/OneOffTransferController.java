/*
 * Holds the data behind the one-off transfer form. showForm resolves the account and card services
 * and the list of eligible source accounts. When the bundle supplies an account key, it also
 * resolves a preselected account. eOneOffTransferForm reads these through the getters and, after
 * validation, sends the transfer through executeTransfer to the app storage.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.card.CardSchema;

import app.config4.TransferConfig;

import app.config4.TransferDirection;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.Date;

import menu.WindowDescription;

import app.products.ServiceLocator;

import app.offline.PackageKey;

import app.query.QueryCollection;

import app.status.CardInfo;

import app.util.StringUtils;

import util.BundleField;

public final class OneOffTransferController extends BankingFormBase {
   AccountDescriptor accountStore;
   CardSchema cardStore;
   private Account selectedAccount;
   private boolean fromCard;
   /**
    * Annotated with bundle key PARAMETR. A non-empty value makes the form show a fixed account
    * label instead of a spinner.
    */
   @BundleField(key = "PARAMETR")
   private String accountKey;
   private Account[] sourceAccounts;

   public OneOffTransferController(Bundle bundle) {
      super(bundle);
      loadAccount(TransferConfig.transferConfigName);
      commandChannel.enqueue(new PackageKey("AA"));
      commandChannel.enqueue(new PackageKey("KK"));
   }

   @Override
   public final Intent createIntent(Context context) {
      return new Intent(context, eOneOffTransferForm.class);
   }

   public final void executeTransfer(String account, String receiverAccountNumber, String receiverName, String address, String title, double amount, Date transferDate, String templateName, Boolean saveTransfer) {
      eMobileBankingApp.getInstance().getStorage().localPayment(this.getController(), account, receiverAccountNumber, receiverName, address, title, amount, transferDate, templateName, saveTransfer);
   }

   @Override
   public final void showForm(QueryCollection qc) {
      super.showForm(qc);
      this.accountStore = ServiceLocator.getAccountsService();
      this.cardStore = ServiceLocator.getCardKeys();
      if (this.accountStore != null) {
         // Only accounts with flag 7 are offered as sources. Without an account service the list
         // stays null, and onStateChanged then adds nothing.
         this.sourceAccounts = (Account[])this.accountStore.filterToArray((byte)7);
      }

      // The key is tried first as an account key and then as a card key. For example, a card row
      // found under the key yields the account stored under that card's branch code.
      if (StringUtils.isNotEmpty(this.accountKey)) {
         this.selectedAccount = this.accountStore.getAccountByKey(this.accountKey);
         if (this.selectedAccount == null) {
            CardInfo card = (CardInfo)this.cardStore.findRowByKey(this.accountKey);
            if (card != null) {
               String accountKey = card.getBranchCode();
               this.selectedAccount = this.accountStore.getAccountByKey(accountKey);
               // fromCard is set only when the card path was taken and the configured direction is
               // FROM_CARD.
               if ((TransferDirection)this.getAccount().getClassValue(TransferDirection.class) == TransferDirection.FROM_CARD) {
                  this.fromCard = true;
               }
            }
         }
      }

      // A resolved account without flag 7 is dropped, which matches the filter used for
      // sourceAccounts.
      if (this.selectedAccount != null && !this.selectedAccount.hasFlag((byte)7)) {
         this.selectedAccount = null;
      }

   }

   @Override
   public final WindowDescription getWindowDescription() {
      // Window id 19 matches eOneOffTransferForm.getWindowId.
      return new WindowDescription(19, this.accountKey);
   }

   public final Account getSelectedAccount() {
      return this.selectedAccount;
   }

   public final AccountDescriptor getAccountStore() {
      return this.accountStore;
   }

   /**
    * True for any non-empty key, even when no account was resolved, so getSelectedAccount may still
    * return null.
    */
   public final boolean hasAccountKey() {
      return StringUtils.isNotEmpty(this.accountKey);
   }

   public final Account[] getSourceAccounts() {
      return this.sourceAccounts;
   }
}
