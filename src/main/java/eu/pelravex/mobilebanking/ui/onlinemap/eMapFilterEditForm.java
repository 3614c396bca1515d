package eu.pelravex.mobilebanking.ui.onlinemap;

import android.app.AlertDialog;
import android.view.View;

import app.login2.LoginParams;
import app.resources.StringIds;
import app.transfer.template.TransferTemplate;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.form.items.ButtonFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.CheckBoxFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen of the online map: one checkbox per map source, a confirm button that saves the
 * chosen sources into the map's search settings and, when the menu has one, the special item.
 */
public class eMapFilterEditForm extends eMobileBankingForm implements View.OnClickListener
{
   protected PanelFormItem sourceSection;
   protected List sourceItems = new ArrayList();
   protected ButtonFormItem confirmButton;

   /**
    * The item's pin is the window id to open and its token the object; a non-numeric pin throws
    * NumberFormatException.
    */
   static void openMenuItem(LoginParams item)
   {
      eWindowManager.newBuilder(Integer.parseInt(item.getPin()))
            .withString("INFORMATION_ID", item.getPin())
            .withString("PARAMETR", item.getToken())
            .startOrHandle(5518);
   }

   /**
    * Sources are listed in the order of the "MST" table; each checkbox starts as the form's
    * selection has it.
    */
   @Override
   protected void onViewRefresh(boolean firstDraw)
   {
      super.onViewRefresh(firstDraw);
      OnlineMapFilterForm form = (OnlineMapFilterForm) getBankingForm();
      // Item ids start at 10000 and grow by one in creation order, so later ids shift with the
      // number of sources.
      int itemID = 10000;

      sourceSection = new PanelFormItem(this, StringIds.IDS_MAPS_FILTER_CATEGORIES, itemID++);
      addItem(sourceSection);
      // Cleared on each refresh so that checkbox i always belongs to mapSources entry i, as
      // onClick expects.
      sourceItems.clear();
      if (form.mapSources != null)
      {
         for (int i = 0; i < form.mapSources.size(); i++)
         {
            TransferTemplate source = (TransferTemplate) form.mapSources.get(i);
            CheckBoxFormItem item = new CheckBoxFormItem(this, source.getLabel(), form.isSelected(source.getKey()), itemID++);
            sourceSection.addItem(item);
            sourceItems.add(item);
         }
      }

      confirmButton = new ButtonFormItem(this, ResourceHelper.getString(StringIds.IDS_MAPS_FILTER_CONFIRM), itemID++);
      confirmButton.setButtonOnClickListener(this);
      addItem(confirmButton);

      LoginParams specialItem = form.findSpecialItem();
      if (specialItem != null)
      {
         ButtonFormItem specialButton = new ButtonFormItem(this, specialItem.getUserName(), itemID++);
         specialButton.setButtonOnClickListener(new FilterItemClickListener(this, specialItem));
         addItem(specialButton);
      }
   }

   @Override
   public final int getWindowId()
   {
      return 194;
   }

   /**
    * Confirm keeps the window open with a warning while no source is chosen; otherwise the choice
    * goes to the map and the window closes.
    */
   @Override
   public void onClick(View v)
   {
      // Only the confirm button is handled here; the special button has its own listener.
      if (confirmButton == null || v != confirmButton.getButton())
      {
         return;
      }
      OnlineMapFilterForm form = (OnlineMapFilterForm) getBankingForm();
      for (int i = 0; i < sourceItems.size(); i++)
      {
         // The indices match sourceItems only while mapSources is unchanged since the last
         // refresh.
         TransferTemplate source = (TransferTemplate) form.mapSources.get(i);
         // Every choice is written before the check; an empty selection stays in the form but is
         // not saved.
         form.setSelected(source.getKey(), ((CheckBoxFormItem) sourceItems.get(i)).isChecked());
      }
      if (form.hasSelection())
      {
         form.saveSelection();
         try
         {
            form.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
         }
         catch (Exception e)
         {
            // The selection is already saved when closing fails.
            ErrorReporter.showError(e, 5705);
         }
      }
      else
      {
         AlertDialog.Builder dialog = new AlertDialog.Builder(this);
         dialog.setTitle(ResourceHelper.getString(StringIds.IDS_CAUTION));
         dialog.setMessage(ResourceHelper.getString(StringIds.IDS_MAPS_FILTER_SELECTED_EMPTY_LIST_CATEGORIES));
         dialog.setNeutralButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new FilterDialogClickListener(this));
         dialog.create().show();
      }
   }
}
