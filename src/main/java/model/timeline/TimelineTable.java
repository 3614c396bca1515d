/*
 * Defines a seven-column list named "XRM" whose rows are RangeMarker objects. Incoming data is
 * always matched to the existing first row, not to a row found from the slot values. The two date
 * columns and the string column are required, and the rest are optional.
 */
package model.timeline;

import app.screenregistry.FilterableList;

import app.offline.Action;
import app.offline.SlotArray;

import app.series.RangeMarker;

import converters.DateConverter;
import converters.FloatConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class TimelineTable extends FilterableList 
{
	public static final DateConverter idKey = new DateConverter(0);
	public static final DateConverter nameKey = new DateConverter(1);
	public static final StringConverter countKey = new StringConverter(2);
	public static final IntegerConverter sizeKey = new IntegerConverter(3);
	public static final FloatConverter flagKey = new FloatConverter(4, (byte) 0);
	public static final FloatConverter rateKey = new FloatConverter(5, (byte) 0);
	public static final FloatConverter scoreKey = new FloatConverter(6, (byte) 0);

	public TimelineTable()
	{
		super("XRM", 7, -1);
		setRequiredBy(idKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(countKey, true);
		setRequiredBy(sizeKey, false);
		setRequiredBy(flagKey, false);
		setRequiredBy(rateKey, false);
		setRequiredBy(scoreKey, false);
	}
	
	// The first row, or null while the table is empty.
	private synchronized RangeMarker findCurrent()
	{
		// The method is synchronized on the table, so the size check and the firstItem read are
		// not interleaved with other synchronized calls on it, and firstItem is only called when a
		// row exists.
		RangeMarker stack = null;
		if (size() > 0)
			stack = (RangeMarker)firstItem();
		
		return stack;
	}	
	
	@Override
	protected final Action createRow()
	{
		return new RangeMarker();
	}
	
	@Override
	protected final Action findExisting(SlotArray slots)
	{
		// slots is never consulted: once any row exists, every lookup returns the first row, and
		// on an empty table it returns null.
		return findCurrent();
	}

}
