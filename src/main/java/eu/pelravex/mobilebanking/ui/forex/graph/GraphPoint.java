/*
 * Chart point pairing a date with a rate value, bound to a ForexGraphActivity owner; getValue and
 * getDate hand the stored objects to the chart unchanged.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import eu.pelravex.mobilebanking.ui.chartview.ChartPoint;

import java.util.Date;

final class GraphPoint implements ChartPoint {
    private Date date;
    private Double value;
    final ForexGraphActivity owner;
    
    public GraphPoint (ForexGraphActivity activity, Date date, Double value) {
      super();
      this.owner = activity;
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
