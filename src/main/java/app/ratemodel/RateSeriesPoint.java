/*
 * One dated value in a RateSeries, exposed to charts through ChartPoint's getValue and getDate.
 * RateSeries writes its package-private fields directly. apply reads the date, index and value
 * through converters, and reads the period from raw slot 3.
 */
package app.ratemodel;

import app.offline.SlotArray;

import app.resources.DataRecord;

import eu.pelravex.mobilebanking.ui.chartview.ChartPoint;

import java.util.Date;

public final class RateSeriesPoint extends DataRecord implements ChartPoint {
	double value;
	SeriesPeriod period;
	int index;
	Date date;

	public RateSeriesPoint() {

	}

	public RateSeriesPoint(Date date) {
		this.date = date;
	}

	@Override
	public final String getKey() {
		return null;
	}

	@Override
	public final void apply(final SlotArray args) {
		date = (Date) readValue(args, RateSeries.CODE_FIELD, date);
		index = (Integer) readValue(args, RateSeries.PERIOD_FIELD, index);
		value = (Double) readValue(args, RateSeries.VALUE_FIELD, value);

		if (args.hasValue(3)) {
			Object s = args.getSlot(3);
			// Slot 3 must hold a string. An empty string gives a null period, and "6" gives
			// HALFYEAR. A code outside 0 to 7 also ends up as null through fromCode.
			period = SeriesPeriod.fromCode(((String) s).length() > 0 ? Integer.valueOf((String) s) : null);
		}
	}

	public final SeriesPeriod getPeriod() {
		return period;
	}

	@Override
	public final Number getValue() {
		return value;
	}

	@Override
	public final Object getDate() {
		return date;
	}
}
