/*
 * Deprecated list activity, window 25, that shows queued transfers through QueuedTransferListForm.
 * Tapping a row opens the details only when the transfer has flag 1; otherwise a caution message
 * is shown. A long press builds a context menu: the edit entry needs flag 21, and the delete entry
 * needs both the settings flag and flag 23. Edit launches window -24 with the transfer's key, and
 * delete asks the list form to revoke the transfer. Exceptions in the item handlers are reported
 * through ErrorReporter with a separate code for each handler.
 */
package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.config4.SettingsKind;
import app.payments.TransferSummary;
import app.resources.AnimationIds;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingExtendList;

@Deprecated
public class eQueuedTransferList extends eMobileBankingExtendList
{
   /**
    * As private final constants, these ids can serve as case labels in onContextItemSelected.
    */
   private final int editMenuId = 201;
   private final int deleteMenuId = 202;

   @Override
   protected final String getEmptyText()
   {
      return ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANSFERS_LIST_EMPTY_LIST);
   }

   @Override
   protected final boolean isRefreshEnabled()
   {
      return true;
   }

   @Override
   protected final void onStateChanged(BuildReason reason)
   {
      super.onStateChanged(reason);
      // The cascade layout animation is loaded and set again on every state change.
      setTitle(StringIds.IDS_QUEUED_TRANSFERS_LIST_FORM_TITLE);

      LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
      getListView().setLayoutAnimation(controller);
   }

   @Override
   public final int getWindowId()
   {
      return 25;
   }

   @Override
   public boolean onContextItemSelected(MenuItem item)
   {
      // The superclass result is ignored; this method's own result is returned.
      super.onContextItemSelected(item);
      boolean result;
      try
      {
         // The transfer comes from getSelectedPosition, while the context menu was built from the
         // long-pressed adapter position.
         final TransferSummary transfer = (TransferSummary) getListAdapter().getItem(getSelectedPosition());

         switch (item.getItemId())
         {
            case editMenuId :
               {
                  WindowLauncherBuilder builder = eWindowManager.newBuilder(-24).withObject("PARAMETR", transfer.getKey());
                  getListScreen().launchWindow(builder);
                  break;
               }

            // The delete case has no break, so it falls into default, which only breaks; the
            // result is the same either way.
            case deleteMenuId :
               {
                  final String transferName = transfer.getKey();
                  QueuedTransferListForm form = (QueuedTransferListForm) getListScreen();
                  form.deleteTransfer(transferName);
               }

            default :
               {
                  break;
               }
         }
         // Every item id, handled or not, yields true unless an exception was thrown.
         result = true;
      }
      catch (Exception e)
      {
         // Any exception from the lookup, the casts or the chosen action is reported with code
         // 5485 and makes the method return false.
         ErrorReporter.showError(e, 5485);
         result = false;
      }
      return result;
   }

   @Override
   public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info)
   {
      super.onCreateContextMenu(menu, view, info);
      AdapterView.AdapterContextMenuInfo adapterInfo = (AdapterView.AdapterContextMenuInfo) info;
      final TransferSummary transfer = (TransferSummary) getListAdapter().getItem(adapterInfo.position);
      // The menu header shows the transfer's category, the same text the list item shows in its
      // middle line.
      menu.setHeaderTitle(transfer.getCategory());
      if (transfer.hasFlag((byte) 21))
      {
         menu.add(100, editMenuId, Menu.NONE, ResourceHelper.getContextString(this, StringIds.IDS_QUEUED_TRANSFERS_LIST_EDIT_MENU_LABEL));
      }

      // The settings flag is read once each time the menu is built.
      boolean permission = eMobileBankingApp.getConfiguration().getStorageConfig().hasFlag(SettingsKind.KIND_FIRST);
      if (permission && transfer.hasFlag((byte) 23))
      {
         MenuItem item = menu.add(Menu.FIRST, deleteMenuId, Menu.NONE, StringIds.IDS_QUEUED_TRANSFER_DETAILS_DELETE_MENU);
         // The icon is resolved from a theme attribute, so it follows the active theme.
         item.setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_revoke_transfer));
      }
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id)
   {
      try
      {
         final TransferSummary transfer = (TransferSummary) parent.getItemAtPosition(position);
         // Flag 1 decides whether details may be opened; without it, only the caution message is
         // shown.
         if (transfer.hasFlag((byte) 1))
         {
            QueuedTransferListForm form = (QueuedTransferListForm) getListScreen();
            form.showTransferDetails(transfer.getKey());
         }
         else
         {
            String title = ResourceHelper.getString(StringIds.IDS_CAUTION);
            String message = ResourceHelper.getString(StringIds.IDS_ACC_DETAILS_OPTION_UNAVAILABLE_CAPABILITY);
            getListScreen().getNavigator().showMessage(title, message);
         }
      }
      catch (Exception e)
      {
         // Exceptions are reported with code 585 and go no further.
         ErrorReporter.showError(e, 585);
      }
   }
}
