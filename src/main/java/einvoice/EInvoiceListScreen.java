/*
 * Fragment that hosts the e-invoice list. It creates an EInvoiceList as its controller, reports
 * window id 181 to match that controller's data source, and supplies the shared empty-list text.
 */
package einvoice;

import app.util.ResourceHelper;

import app.resources.AnimationIds;
import app.resources.StringIds;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class EInvoiceListScreen extends AbstractMenuListFragment {

  @Override
  public final int getWindowId() {
    return 181;
  }

  @Override
  protected final String getEmptyText() {
    return ResourceHelper.getString(StringIds.IDS_EMPTY_LIST);
  }

  @Override
  protected final BaseController createController(Bundle arguments) {
    return new EInvoiceList(arguments);
  }

  @Override
  protected final void buildContent(BuildReason buildReason) throws CodedException {
    // Base content is built first; the title and the cascade layout animation are then applied on
    // top of it.
    super.buildContent(buildReason);
    setTitleText((CharSequence) ResourceHelper.getString(StringIds.IDS_EINVOICE_LIST_TITLE));

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(),
        AnimationIds.layout_cascade_scale);
    this.getListView().setLayoutAnimation(animation);
  }
}
