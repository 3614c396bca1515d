/*
 * Defines a thirteen-column list named "LOD" whose rows become ObservationRecord objects. Only the
 * title column, which is also the key column, is passed true for required.
 */
package model.observation;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class ObservationTable extends FilterableList
{
	/**
	 * Each converter's number is the slot position that ObservationRecord.apply reads. The indices
	 * run 0 to 12, which matches the count of 13 given to the superclass.
	 */
	public static final StringConverter titleKey = new StringConverter(0);
	public static final DoubleConverter minXKey = new DoubleConverter(1);
	public static final DoubleConverter maxXKey = new DoubleConverter(2);
	public static final DoubleConverter minYKey = new DoubleConverter(3);
	public static final DoubleConverter maxYKey = new DoubleConverter(4);
	public static final DoubleConverter scaleKey = new DoubleConverter(5);
	public static final IntegerConverter countKey = new IntegerConverter(6);
	public static final DoubleConverter offsetXKey = new DoubleConverter(7);
	public static final DoubleConverter offsetYKey = new DoubleConverter(8);
	public static final DoubleConverter rotationKey = new DoubleConverter(9);
	public static final StringConverter labelKey = new StringConverter(10);
	public static final IntegerConverter levelKey = new IntegerConverter(11);
	public static final DateConverter timestampKey = new DateConverter(12);
	
	public ObservationTable()
	{
		// 13 is the column count, and titleKey is the key column handed to FilterableList.
		super("LOD", 13, titleKey);
		setRequiredBy(titleKey, true);
		// From here on every column is passed false, so titleKey is the only required one.
		setRequiredBy(minXKey, false);
		setRequiredBy(maxXKey, false);
		setRequiredBy(minYKey, false);
		setRequiredBy(maxYKey, false);
		setRequiredBy(scaleKey, false);
		setRequiredBy(countKey, false);
		setRequiredBy(offsetXKey, false);
		setRequiredBy(offsetYKey, false);
		setRequiredBy(rotationKey, false);
		setRequiredBy(labelKey, false);
		setRequiredBy(levelKey, false);
		setRequiredBy(timestampKey, false);
	}
	
	@Override
	protected final Action createRow()
	{
		return new ObservationRecord();
	}
}
