/*
 * On a PeriodButton click, selects that period on the panel and then refreshes the panel's
 * refreshable; other views, or a missing refreshable, are ignored.
 */
package eu.pelravex.mobilebanking.ui.currency_new;

import android.view.View;

final class PeriodClickListener implements View.OnClickListener {
	final ePeriodPanelView panel;

	PeriodClickListener(ePeriodPanelView panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		if (this.panel.refreshable != null && view instanceof PeriodButton) {
			this.panel.selectPeriod((PeriodButton) view);
			this.panel.refreshable.refresh();
		}

	}
}
