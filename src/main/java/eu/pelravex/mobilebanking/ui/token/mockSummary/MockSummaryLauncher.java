/*
 * Launcher form whose intent opens the eMockSummary screen; it does nothing when asked to show a
 * query result and describes its window with id 0, the same value eMockSummary reports from
 * getWindowId.
 */
package eu.pelravex.mobilebanking.ui.token.mockSummary;

import android.content.Context;
import android.content.Intent;

import menu.WindowDescription;

import app.query.QueryCollection;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

public final class MockSummaryLauncher extends BankingFormBase
{
  @Override
  public final Intent createIntent(Context context)
  {
    return new Intent(context, eMockSummary.class);
  }

  @Override
  public final void showForm(QueryCollection collection)
  {
    // Do nothing here
  }

  @Override
  public final WindowDescription getWindowDescription()
  {
    return new WindowDescription(0);
  }
}
