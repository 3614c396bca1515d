/*
 * Row of the "PDS" table holding start, end and count numbers, owner and value wrappers, order,
 * text and a flag, with predicates built on start and end.
 */
package menu;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.util.IntUtils;
import codec.FormattedString;

public final class MenuRecord extends DataRecord
{
	private FormattedString owner;
	private int order;
	private String text;
	private FormattedString value;
	
	/**
	 * Integer.MIN_VALUE marks a number as unset until apply reads a value.
	 */
	private int start = Integer.MIN_VALUE;
	private int end = Integer.MIN_VALUE;
	private int count = Integer.MIN_VALUE;
	private boolean flagged = false;

	@Override
	public final String getKey()
	{
		// An unset start yields the key "-2147483648".
		return Integer.toString(start);
	}

	@Override
	public final void apply(SlotArray data)
	{
		this.start = (Integer)readValue(data, MenuSet.START, start);
		this.end = (Integer)readValue(data, MenuSet.END, end);
		this.count = (Integer)readValue(data, MenuSet.COUNT, count);
		this.owner = (FormattedString)readValue(data, MenuSet.OWNER, owner);
		this.order = (Integer)readValue(data, MenuSet.ORDER, order);
		this.text = (String)readValue(data, MenuSet.TEXT, text);
		this.flagged = (Boolean)readValue(data, MenuSet.FLAGGED, flagged);
		this.value = (FormattedString)readValue(data, MenuSet.VALUE, value);
	}

	public final String getText()
	{
		return text;
	}

	public final int getOrder()
	{
		return order;
	}

	public final int getStart()
	{
		return start;
	}

	public final int getEnd()
	{
		return end;
	}

	public final String getOwner()
	{
		return owner.toString();
	}

	public final boolean isFlagged()
	{
		// True when start is set and either end is unset or start is below end: start 2 with end 5
		// gives true, 5 with 5 gives false, and 3 with end unset gives true.
		return start != Integer.MIN_VALUE && (start < end || end == Integer.MIN_VALUE);
	}

	public final boolean isLimited()
	{
		// Start 1 gives false and start 2 gives true; an unset start always gives false.
		return hasValue() && (start > 1);
	}

	public final boolean hasValue()
	{
		return start != Integer.MIN_VALUE;
	}

	public final boolean hasText()
	{
		return !IntUtils.isUnset(end);
	}

	public final boolean isSet()
	{
		return flagged;
	}
}
