/*
 * Activity for the broker securities history that sets its history title after the base content is
 * built and reports a fixed window id.
 */
package app.zennelio;

import app.resources.StringIds;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountScreen;

/**
 * History screen for broker securities; window id 231 must match the one in ZenneLioData's
 * WindowDescription.
 */
public class ZenneLioActivity extends BrokerAccountScreen
{
  @Override
  protected final BaseController createController(Bundle bundle)
  {
    // The controller builds its own empty Bundle, so nothing from the bundle passed here reaches
    // it.
    return new ZenneLioData();
  }

  @Override
  protected final void buildContent(BuildReason buildReason)
    throws CodedException
  {
    super.buildContent(buildReason);
    setTitleText((CharSequence)getString(StringIds.IDS_BROKER_SECURITIES_HISTORY_TITLE));
    updateTitle();
  }

  @Override
  public final int getWindowId()
  {
    return 231;
  }
}
