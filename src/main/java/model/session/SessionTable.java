package model.session;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.TypedConverter;

import draneNex.ConnectType;

/**
 * Each key's number is its column index, so the indices must match the positions passed to
 * addColumn, 0 through 8.
 */
public final class SessionTable extends FilterableList
{
	public static final StringConverter titleKey = new StringConverter(0);
	public static final StringConverter nameKey = new StringConverter(1);
	public static final StringConverter ownerKey = new StringConverter(2);
	public static final DateConverter createdKey = new DateConverter(3);
	public static final IntegerConverter countKey = new IntegerConverter(4);
	public static final IntegerConverter limitKey = new IntegerConverter(5);
	public static final StringConverter tagKey = new StringConverter(6);
	public static final EnumConverter childKey = new EnumConverter(7, ConnectType.class);
	public static final TypedConverter flagsKey = new TypedConverter(8);

	public SessionTable()
	{
		// The column count of 9 must equal the number of addColumn calls, and titleKey is passed
		// as the key column.
		super("BFT", 9, titleKey);
		setRequiredBy(titleKey, true);
		setRequiredBy(nameKey, true);
		setRequiredBy(ownerKey, true);
		setRequiredBy(createdKey, false);
		setRequiredBy(countKey, false);
		setRequiredBy(limitKey, false);
		setRequiredBy(tagKey, false);
		setRequiredBy(childKey, true);
		setRequiredBy(flagsKey, false);
	}
	
	/**
	 * Every row of this table is read into a SessionRecord.
	 */
	@Override
	protected final Action createRow()
	{
		return new SessionRecord();
	}
}
