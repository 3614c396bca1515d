package window262;

import app.qrcode2.QrCodeList;
import app.util.ResourceHelper;

import app.resources.StringIds;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

/**
 * Fragment showing the saved QR codes; its window id must match the data source of QrCodeList.
 */
public class Window262Fragment extends AbstractMenuListFragment {

  @Override
  public final int getWindowId() {
    // Must match the window id of QrCodeList's data source.
    return 262;
  }

  @Override
  protected final String getEmptyText() {
    return ResourceHelper.getString(StringIds.IDS_EMPTY_LIST);
  }

  @Override
  protected final BaseController createController(Bundle arguments) {
    // The fragment's arguments go straight to the list controller.
    return new QrCodeList(arguments);
  }

  @Override
  protected final void buildContent(BuildReason buildReason) throws CodedException {
    super.buildContent(buildReason);
    // The title is set after the base build, and again on every build reason.
    setTitleText((CharSequence) ResourceHelper.getString(StringIds.IDS_QR_CODES_LIST_WINDOW_TITLE));
  }
}
