/*
 * Defines a six-column list named "LOS", keyed on its title column, whose rows are built as
 * SceneRecord objects and filled through apply.
 */
package model.observation;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;
import converters.DoubleConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class SceneTable extends FilterableList {
	/**
	 * These indices are the slot positions that SceneRecord.apply reads through these very
	 * constants. Renumbering a column or changing its converter type therefore changes which
	 * value, and which cast type, the record gets.
	 */
	public static final StringConverter titleKey = new StringConverter(0);
	public static final StringConverter levelKey = new StringConverter(1);
	public static final IntegerConverter countKey = new IntegerConverter(2);
	public static final IntegerConverter scaleKey = new IntegerConverter(3);
	public static final DoubleConverter visibleKey = new DoubleConverter(4);
	public static final BooleanConverter extraKey = new BooleanConverter(5);

	public SceneTable()
	{
		super("LOS", 6, titleKey);
		setRequiredBy(titleKey, true);
		setRequiredBy(levelKey, true);
		// The two integer columns are the only ones passed false. Title, level string, double and
		// boolean stay required.
		setRequiredBy(countKey, false);
		setRequiredBy(scaleKey, false);
		setRequiredBy(visibleKey, true);
		setRequiredBy(extraKey, true);
	}
	
	@Override
	protected final Action createRow()
	{
		return new SceneRecord();
	}

}
