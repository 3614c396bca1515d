/*
 * Activity for editing one queued transfer. onViewRefresh builds two panels of items, read-only
 * labels for the source and receiver accounts and then editable receiver name, subject, amount and
 * date, and attaches the execute listener. onStateChanged fills these items from the detail form's
 * transfer once both the transfer and its source account are available. It copies the editable
 * values only on a FirstBuild or RalvoNix build, so other rebuilds keep what the user typed.
 * Executing goes through ExecuteButtonListener; cancelling goes through the options menu to the
 * detail form's deleteTransfer.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import accountmodel.Account;

import app.payments.TransferSummary;
import app.config4.SettingsKind;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import form.currency.CurrencyItem;

import java.util.Date;

public class eQueuedTransferEditForm extends eMobileBankingForm
{

   private PanelFormItem accountSection;
   private LabelFormItem fromAccountItem;
   private LabelFormItem receiverAccountItem;
   private PanelFormItem detailsSection;
   /**
    * These item fields are package-private so that ExecuteButtonListener can read and validate
    * them.
    */
   TextFormItem receiverNameItem;
   TextFormItem subjectItem;
   CurrencyItem amountItem;
   DateFormItem dateItem;
   Button executeButton;

   @Override
   public final int getWindowId()
   {
      // Must match the id used by QueuedTransferDetailForm.getWindowDescription and by the
      // list's edit action, which launches -24.
      return -24;
   }

   @Override
   protected final void onStateChanged(BuildReason reason)
   {
      super.onStateChanged(reason);
      // The title is set again on every state change, whatever the reason.
      setTitle(ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_FORM_TITLE));

      final QueuedTransferDetailForm form = getDetailForm();
      final TransferSummary transferSummary = form.getTransfer();
      if (transferSummary != null)
      {
         final Account accountSummary = form.getSourceAccount();
         // While the source account is missing, every item keeps the defaults from onViewRefresh:
         // empty texts, an amount of 0.0 and today's date.
         if (accountSummary != null)
         {
            fromAccountItem.setLabel(accountSummary.getCode());
            receiverAccountItem.setLabel(transferSummary.getDescription());
            // The labels and the amount warning are refreshed on every state change, but the
            // editable fields are not.
            amountItem.showWarning(transferSummary.getNote());
            // Limiting the copy to these two reasons keeps the user's edits when the form is
            // rebuilt for any other reason.
            if (reason == BuildReason.FirstBuild || reason == BuildReason.RalvoNix)
            {
               receiverNameItem.setText(transferSummary.getReference());
               subjectItem.setText(transferSummary.getCategory());
               dateItem.setDate(transferSummary.getDate());
               amountItem.setValue(transferSummary.getAmount());
            }
         }
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      // The cancel entry needs both the settings flag and capability 23 on the transfer.
      // A menu built before the transfer loads has no cancel entry.
      if (eMobileBankingApp.getConfiguration().getStorageConfig().hasFlag(SettingsKind.KIND_FIRST)
         && this.getDetailForm().getTransfer() != null
         && this.getDetailForm().getTransfer().hasFlag((byte) 23))
      {
         MenuItem item = menu.add(Menu.FIRST, cancelMenuId, Menu.NONE, StringIds.IDS_CANCEL );
         item.setIcon(DrawableIds.ic_menu_option_refresh);
      }
      super.onCreateOptionsMenu(menu);
      return true;
   }

   public final QueuedTransferDetailForm getDetailForm()
   {
      return (QueuedTransferDetailForm) getBankingForm();
   }

   /**
    * A private final int with a constant initializer is a compile-time constant, which is what
    * lets it serve as the case label below.
    */
   private final int cancelMenuId = 202;

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      boolean result;
      switch (item.getItemId())
      {
         case cancelMenuId :
            {
               // The entry is added only after the transfer has loaded, so deleteTransfer has a
               // transfer key to revoke.
               getDetailForm().deleteTransfer();
               result = true;
               break;
            }
         default :
            {
               // Items that are not handled here are passed to the inherited options handler.
               result = super.onOptionsItemSelected(item);
               break;
            }
      }
      return result;
   }

   @Override
   protected final void onViewRefresh(boolean viewRefreshed)
   {
      super.onViewRefresh(viewRefreshed);

      // Each item gets its own number from 10000 to 10008, and the amount item takes two of them
      // (10006 and 10007).
      accountSection = new PanelFormItem(this, null, 10000);
      addItem(accountSection);

      fromAccountItem = new LabelFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_FROM_ACC_ITEM_LABEL), "", 10001);
      accountSection.addItem(fromAccountItem);

      receiverAccountItem = new LabelFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL), "", 10002);
      accountSection.addItem(receiverAccountItem);

      detailsSection = new PanelFormItem(this, null, 10003);
      addItem(detailsSection);

      receiverNameItem = new TextFormItem(this,
         ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL), "", 10004);
      detailsSection.addItem(receiverNameItem);

      subjectItem = new TextFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL), "", 10005);
      detailsSection.addItem(subjectItem);

      amountItem = new CurrencyItem(this, ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_AMOUNT_ITEM_LABEL), 0.0, 10006, 10007);
      detailsSection.addItem(amountItem);

      // The date starts at the current time and is replaced by the transfer's date when
      // onStateChanged copies the values.
      dateItem = new DateFormItem(this, ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL), new Date(), 10008);
      detailsSection.addItem(dateItem);

      executeButton = new Button(this);
      View.OnClickListener listener = new ExecuteButtonListener(this);

      // The button returned by addButton replaces the field's value, and it is wired to the
      // validating listener.
      executeButton = addButton(ResourceHelper.getContextString(this, StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL),
         listener);
   }

}
