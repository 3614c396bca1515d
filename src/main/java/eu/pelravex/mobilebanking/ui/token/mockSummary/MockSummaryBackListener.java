/*
 * Click handler that opens the summary's window and then sets its transition animations, sliding
 * the new screen in while the current one holds.
 */
package eu.pelravex.mobilebanking.ui.token.mockSummary;

import android.view.View;

import app.resources.AnimationIds;
import app.util2.ActivityTransitions;

final class MockSummaryBackListener implements View.OnClickListener
{
  MockSummaryBackListener(eMockSummary eMockSummary)
  {
    this.summary = eMockSummary;
  }

  @Override
  public final void onClick(View v)
  {
    summary.launchWindow();
    ActivityTransitions.overridePendingTransition(summary, AnimationIds.right_top_in, AnimationIds.hold);
  }

  final eMockSummary summary;
}
