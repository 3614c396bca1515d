/*
 * Defines a six-column list named "XGD" of Sample rows, with no key converter. As a Series, it
 * returns each row's date in milliseconds, in row order.
 */
package model.timeline;

import app.screenregistry.FilterableList;

import java.util.Date;
import java.util.List;

import app.offline.Action;

import app.series.Sample;
import app.series.Series;

import converters.DateConverter;
import converters.FloatConverter;
import converters.IntegerConverter;

public final class TimelineItemTable extends FilterableList implements Series
{
	/**
	 * The four float columns at indices 0 to 3 are required, while the integer and date columns
	 * are optional.
	 */
	public static final FloatConverter startKey = new FloatConverter(0, (byte) 0);
	public static final FloatConverter endKey = new FloatConverter(1, (byte) 0);
	public static final FloatConverter dueKey = new FloatConverter(2, (byte) 0);
	public static final FloatConverter doneKey = new FloatConverter(3, (byte) 0);
	public static final IntegerConverter countKey = new IntegerConverter(4);
	/**
	 * ratioKey is a DateConverter at index 5 and is the only date column in this table.
	 */
	public static final DateConverter ratioKey = new DateConverter(5);

	public TimelineItemTable()
	{
		super("XGD", 6, -1);
		setRequiredBy(startKey, true);
		setRequiredBy(endKey, true);
		setRequiredBy(dueKey, true);
		setRequiredBy(doneKey, true);
		setRequiredBy(countKey, false);
		setRequiredBy(ratioKey, false);
	}
	
	@Override
	protected final Action createRow()
	{
		return new Sample();
	}

	// One time per row in milliseconds; rows without a date stay 0.
	@Override
	public final long[] getTimes()
	{
		// The array has exactly one slot per item. index is bumped whether or not a date exists,
		// so an undated second sample leaves list[1] at 0 and the third sample still lands in
		// list[2].
		List<Sample> items = copyItems();		
		long[] list = new long[items.size()];	
		int index = 0;
		for (Sample sample: items)
		{
			Date date = sample.getDate();
			if (date != null)
				list[index] = date.getTime();
			index++;
		}
			
		return list;
	}
}
