/*
 * Chart point tying one date to a rate value for the forex graph, built by eForexGraphActivity
 * when it fills the chart series.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import eu.pelravex.mobilebanking.ui.chartview.ChartPoint;

import java.util.Date;

final class ActivityGraphPoint implements ChartPoint {
	final eForexGraphActivity activity;
    private Date date;
    /**
     * Null means the slot has no rate: refreshChart pads the range with such points.
     */
    private Double value;
    
    public ActivityGraphPoint(eForexGraphActivity activity, Date date, Double value) {
      super();
      this.activity = activity;
      this.date = date;
      this.value = value;
    }

	@Override
	public final Number getValue() {
		return this.value;
	}
	
	@Override
	public final Object getDate() {
		return this.date;
	}
}
