package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.os.Bundle;
import android.widget.Button;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import accountmodel.Account;

import app.config4.SettingsKind;
import app.payments.TransferSummary;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.TextFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import form.currency.CurrencyItem;

import java.util.Date;

/**
 * Fragment variant of the queued transfer edit screen; its controller is the
 * QueuedTransferDetailForm built from the window arguments.
 */
public class QueuedTransferEditFragment extends BankingFragmentBase
{
   /**
    * onVisibilityChanged creates these items; buildContent writes to them, so it needs them to
    * exist by then.
    */
   private PanelFormItem accountSection;
   private LabelFormItem fromAccountItem;
   private LabelFormItem receiverAccountItem;
   private PanelFormItem detailsSection;
   TextFormItem receiverNameItem;
   TextFormItem subjectItem;
   CurrencyItem amountItem;
   DateFormItem dateItem;
   Button executeButton;

   /**
    * Same id as the cancel item of eQueuedTransferEditForm.
    */
   private static final int cancelMenuId = 202;

   @Override
   protected final BaseController createController(Bundle savedInstanceState)
   {
      // The Bundle must carry what QueuedTransferDetailForm reads from the window arguments.
      return new QueuedTransferDetailForm(savedInstanceState);
   }

   @Override
   public final int getWindowId()
   {
      // The same id as eQueuedTransferEditForm and QueuedTransferDetailForm.getWindowDescription.
      return -24;
   }

   public final QueuedTransferDetailForm getDetailForm()
   {
      // The cast holds because createController always returns a QueuedTransferDetailForm.
      return (QueuedTransferDetailForm) getBankingForm();
   }

   @Override
   protected final void buildContent(BuildReason reason) throws CodedException
   {
      super.buildContent(reason);
      setTitleRes(StringIds.IDS_QUEUED_TRANS_EDIT_FORM_TITLE);

      // As in eQueuedTransferEditForm, the editable fields are filled only on first build or after
      // communication, so user edits survive other rebuilds.
      final QueuedTransferDetailForm form = getDetailForm();
      final TransferSummary transferSummary = form.getTransfer();
      // Without a transfer, or without its source account, nothing is filled, not even the
      // read-only labels.
      if (transferSummary != null)
      {
         final Account accountSummary = form.getSourceAccount();
         if (accountSummary != null)
         {
            fromAccountItem.setLabel(accountSummary.getCode());
            // Labels and the warning are refreshed on every build; the user cannot change them.
            receiverAccountItem.setLabel(transferSummary.getDescription());
            // The note goes to the amount item's warning on every build.
            amountItem.showWarning(transferSummary.getNote());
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
   protected final void onVisibilityChanged(boolean visible)
   {
      // The same item ids as eQueuedTransferEditForm, 10000 to 10008; the currency item takes two.
      accountSection = new PanelFormItem(this, null, 10000);
      addItem(accountSection);

      fromAccountItem = new LabelFormItem(this, ResourceHelper.getContextString(getActivity(), StringIds.IDS_QUEUED_TRANS_EDIT_FROM_ACC_ITEM_LABEL), "", 10001);
      accountSection.addItem(fromAccountItem);

      receiverAccountItem = new LabelFormItem(this, ResourceHelper.getContextString(getActivity(), StringIds.IDS_QUEUED_TRANS_EDIT_RECEIVER_ACC_NUM_ITEM_LABEL), "", 10002);
      accountSection.addItem(receiverAccountItem);

      detailsSection = new PanelFormItem(this, null, 10003);
      addItem(detailsSection);

      receiverNameItem = new TextFormItem(this,
         ResourceHelper.getContextString(getActivity(), StringIds.IDS_QUEUED_TRANS_EDIT_RECEIVER_NAME_ADDRESS_ITEM_LABEL), "", 10004);
      detailsSection.addItem(receiverNameItem);

      subjectItem = new TextFormItem(this, ResourceHelper.getContextString(getActivity(), StringIds.IDS_QUEUED_TRANS_EDIT_TRANSFER_SUBJECT_ITEM_LABEL), "", 10005);
      detailsSection.addItem(subjectItem);

      // The currency item takes ids 10006 and 10007. The amount is 0.0 until the first build sets
      // the loaded one.
      amountItem = new CurrencyItem(this, ResourceHelper.getContextString(getActivity(), StringIds.IDS_QUEUED_TRANS_EDIT_AMOUNT_ITEM_LABEL), 0.0, 10006, 10007);
      detailsSection.addItem(amountItem);

      // The date defaults to now until the first build sets the transfer's date.
      dateItem = new DateFormItem(this, ResourceHelper.getContextString(getActivity(), StringIds.IDS_QUEUED_TRANS_EDIT_TRANSFER_DATE_ITEM_LABEL), new Date(), 10008);
      detailsSection.addItem(dateItem);

      // The listener receives this fragment.
      executeButton = addButton(ResourceHelper.getContextString(getActivity(), StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL),
         new EditSubmitClickListener(this));
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
   {
      // The cancel entry needs both the settings flag and capability 23 on a loaded transfer.
      final TransferSummary transfer = getDetailForm().getTransfer();
      // The null check comes first, so the two flag tests are never reached without a loaded
      // transfer.
      if (transfer != null && eMobileBankingApp.getConfiguration().getStorageConfig().hasFlag(SettingsKind.KIND_FIRST)
         && transfer.hasFlag((byte) 23))
      {
         MenuItem item = menu.add(Menu.FIRST, cancelMenuId, Menu.NONE, ResourceHelper.getContextString(getActivity(), StringIds.IDS_CANCEL));
         item.setIcon(DrawableIds.ic_menu_option_refresh);
      }
      // The base menu is added after the cancel entry.
      super.onCreateOptionsMenu(menu, menuInflater);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      if (item.getItemId() == cancelMenuId)
      {
         // Returning true keeps the base class from also handling the cancel entry.
         getDetailForm().deleteTransfer();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
