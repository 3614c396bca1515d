package eu.pelravex.mobilebanking.ui.currency_new;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ratemodel.RateSeries;
import app.ratemodel.RateSeriesPoint;
import app.ratemodel.SeriesPeriod;

/**
 * Row of period buttons over the rate chart, one for each point of the series that starts a
 * period. The selected button gives the index of the first point to draw.
 */
public final class ePeriodPanelView extends LinearLayout {
	/**
	 * Redrawn after a click has selected a new period.
	 */
	Refreshable refreshable;
	/**
	 * At most one button is selected. It is null while the panel is empty.
	 */
	private PeriodButton selected;
	private final PeriodClickListener clickListener = new PeriodClickListener(this);

	public ePeriodPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.HORIZONTAL);
	}

	public final void setRefreshable(Refreshable refreshable) {
		this.refreshable = refreshable;
	}

	/**
	 * Rebuilds the buttons from the series' period marks. The period selected before stays selected
	 * when the new series marks it too; otherwise the first button is selected. A null series
	 * leaves the panel empty.
	 */
	public final void setSeries(RateSeries series) {
		// The old period is read before the buttons are removed, so the selection can carry over
		// to the new series.
		SeriesPeriod previous = this.selected != null ? this.selected.getPeriod() : null;
		this.removeAllViews();
		// Cleared so that the first button found is selected. A later button of the previous
		// period then takes the selection over.
		this.selected = null;
		if (series != null) {
			for (int i = 0; i < series.size(); ++i) {
				SeriesPeriod period = ((RateSeriesPoint) series.getRow(i)).getPeriod();
				if (period != null) {
					// i is the button's start index, which getStartIndex returns while the button
					// is selected.
					PeriodButton button = new PeriodButton(this.getContext(), period, i);
					button.setOnClickListener(this.clickListener);
					// Zero width with weight 1 shares the row equally among the buttons.
					this.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
					if (this.selected == null || period == previous) {
						this.selectPeriod(button);
					}
				}
			}
		}

	}

	/**
	 * Deselects the previous button, so only one button is ever selected.
	 */
	final void selectPeriod(PeriodButton button) {
		if (this.selected != null) {
			this.selected.setSelected(false);
		}

		this.selected = button;
		button.setSelected(true);
	}

	/**
	 * Index of the first point of the selected period; 0, the whole series, when nothing is
	 * selected.
	 */
	public final int getStartIndex() {
		return this.selected != null ? this.selected.getIndex() : 0;
	}
}
