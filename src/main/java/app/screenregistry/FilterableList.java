/*
 * Data table with helpers that read its rows: flag filters into an array or a list, a copy of the
 * rows, the first row and a full array. Arrays are typed by the runtime class of the row that
 * createRow returns, not by DataRecord.
 */
package app.screenregistry;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import converters.Converter;
import app.offline.DataTable;
import app.resources.DataRecord;

public abstract class FilterableList extends DataTable
{
	public FilterableList(String format, int recordSize, int initial)
	{
		super(format, recordSize, initial);
	}

	public FilterableList(String format, int recordSize, Converter converter)
	{
		super(format, recordSize, converter);
	}

	/**
	 * Returns an array of all items that have the given flag.
	 */
	public final synchronized DataRecord[] filterToArray(byte flag)
	{
		Vector result = new Vector();

		for (int i = 0; i < size(); i++)
		{
			if (((DataRecord) getRow(i)).hasFlag(flag))
			{
				result.add(getRow(i));
			}
		}

		// Example: five rows, two of them flagged, give an array of length two whose element type
		// is the class of the createRow row.
		DataRecord[] array = (DataRecord[]) Array.newInstance(((DataRecord) createRow()).getClass(), result.size());
		result.copyInto(array);

		return array;
	}

	public final List filterToList(byte flag)
	{
		List items = new ArrayList();

		// Size is read once here; this method is not synchronized, unlike the others in this
		// class.
		int latch = size();

		for (int i = 0; i < latch; i ++)
		{
			DataRecord item = (DataRecord) getRow(i);

			if (item.hasFlag(flag))
			{
				items.add(item);
			}
		}

		return items;
	}

	public final synchronized List copyItems()
	{
		return (List) rows.clone();
	}

	public final synchronized DataRecord firstItem()
	{
		// Returns null for an empty table rather than throwing.
		return isEmpty() ? null : (DataRecord) rows.get(0);
	}

	public final synchronized DataRecord[] toArray()
	{
		Vector result = new Vector();

		for (int i = 0; i < size(); i++)
		{
			result.add(getRow(i));
		}

		DataRecord[] array = (DataRecord[]) Array.newInstance(((DataRecord) createRow()).getClass(), result.size());
		result.copyInto(array);

		return array;
	}
}
