package eu.pelravex.mobilebanking.ui.transfer.queued;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

/**
 * Read-only details screen for one queued transfer; the model is built from the window arguments.
 */
public class QueuedTransferDetailsFragment extends AbstractMenuListFragment
{
   @Override
   protected final String getEmptyText()
   {
      // Shown while the form has no rows, that is, before the transfer is found or when it is not
      // in the list page.
      return ResourceHelper.getString(StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
   }

   @Override
   public final int getWindowId()
   {
      // Matches QueuedTransferDetailsForm.createDataSource and the id the list opens for details.
      return -23;
   }

   @Override
   protected final BaseController createController(Bundle savedInstanceState)
   {
      // The window arguments must carry "PARAMETR" and "CONTENT_PKG_INFO", which the form reads in
      // its constructor.
      return new QueuedTransferDetailsForm(savedInstanceState);
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id)
   {
      // Detail rows are informational only.
   }

   @Override
   public final boolean isDismissible()
   {
      return false;
   }

   @Override
   protected final int getLayoutId()
   {
      return LayoutIds.pelravex_details_list;
   }

   @Override
   protected final void buildContent(BuildReason reason) throws CodedException
   {
      super.buildContent(reason);
      this.setTitleText(ResourceHelper.getString(StringIds.IDS_QUEUED_TRANS_DETAILS_FORM_TITLE));

      // Rows fade in when the list lays them out.
      LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_fade_in);
      getListView().setLayoutAnimation(animation);
   }
}
