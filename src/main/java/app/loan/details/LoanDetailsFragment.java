/*
 * Account-selection controller for the loan details screen. It installs a LoanDetailsForm as its
 * controller's failure handler and describes its window as 244, passing primaryParam.
 */
package app.loan.details;

import android.os.Bundle;

import accountselect.AccountSelectActivity;
import menu.WindowDescription;

public final class LoanDetailsFragment extends AccountSelectActivity
{
  public LoanDetailsFragment(Bundle bundle)
  {
    super(bundle);
    getController().setFailureHandler(new LoanDetailsForm(this));
  }

  @Override
  public final WindowDescription getWindowDescription()
  {
    // Context 244 must match LoanDetailsActivity.getWindowId.
    return new WindowDescription(244, primaryParam);
  }
}
