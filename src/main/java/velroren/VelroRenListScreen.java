package velroren;

import app.util.ResourceHelper;

import app.resources.StringIds;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

/**
 * Screen for the paged selvirex delivery list; its window id must match VelroRenList.
 */
public class VelroRenListScreen extends PagedListActivity {

  @Override
  protected final String getEmptyText() {
    return ResourceHelper.getString(StringIds.IDS_SELVIREX_DELIVERY_EMPTY_LIST_TEXT);
  }

  @Override
  protected final synchronized void onViewRefresh(boolean buildFromRequest) throws CodedException {
    // The title is set after the base title bar setup, so that setup does not replace it.
    super.onViewRefresh(buildFromRequest);
    setTitleRes(StringIds.IDS_SELVIREX_DELIVERIES_WINDOW_TITLE);
  }

  @Override
  protected final BaseController createController(Bundle arguments) {
    return new VelroRenList(arguments);
  }

  @Override
  public final int getWindowId() {
    // Must match the WindowDescription id in VelroRenList.createDataSource.
    return 286;
  }

}
