/*
 * Defines a three-column list named "XRD" of TrendPoint rows with no key converter. As a Series,
 * it exposes one time value per row.
 */
package model.timeline;

import app.screenregistry.FilterableList;

import java.util.Date;
import java.util.List;

import app.offline.Action;

import app.series.Series;
import app.series.TrendPoint;

import converters.DateConverter;
import converters.FloatConverter;
import converters.IntegerConverter;

public final class EventTable extends FilterableList implements Series
{
	/**
	 * The float column takes a second byte argument of 0, as the float columns of the timeline
	 * tables also do.
	 */
	public static final FloatConverter idKey = new FloatConverter(0, (byte) 0);
	public static final IntegerConverter sizeKey = new IntegerConverter(1);
	public static final DateConverter labelKey = new DateConverter(2);

	public EventTable()
	{
		super("XRD", 3, -1);
		setRequiredBy(idKey, true);
		setRequiredBy(sizeKey, false);
		setRequiredBy(labelKey, false);
	}
	
	@Override
	protected final Action createRow()
	{
		return new TrendPoint();
	}

	// One time per row in milliseconds; rows without a date stay 0.
	@Override
	public final long[] getTimes()
	{
		// index advances for every row, including undated ones, so list[i] lines up with row i;
		// for example, rows that are dated, undated and dated give [t0, 0, t2].
		List<TrendPoint> items = copyItems();		
		long[] list = new long[items.size()];	
		int index = 0;
		for (TrendPoint point: items)
		{
			Date date = point.getDate();
			if (date != null)
				list[index] = date.getTime();
			index++;
		}
			
		return list;
	}
}
