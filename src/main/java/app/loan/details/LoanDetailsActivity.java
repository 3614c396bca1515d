/*
 * Hosts the loan details screen under window id 244 and builds a LoanDetailsFragment from the
 * incoming bundle as its controller.
 */
package app.loan.details;

import android.os.Bundle;

import accountselect.AccountSelectHost;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;

public class LoanDetailsActivity extends AccountSelectHost
{

  @Override
  public final int getWindowId()
  {
    return 244;
  }

  @Override
  protected final BaseController createController(Bundle bundle)
  {
    return new LoanDetailsFragment(bundle);
  }

}
