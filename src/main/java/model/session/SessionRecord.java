/*
 * Holds one row of a SessionTable, filled from a slot array by apply. It exposes owner, creation
 * date, count, limit and tag through getters, and its flag bits through hasFlag.
 */
package model.session;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;
import draneNex.ConnectType;

import java.util.Date;

public final class SessionRecord extends DataRecord
{
	private String title;
	private String owner;
	private Date created;
	private int count;
	private int limit;
	private String tag;
	private ConnectType child;
	private LongBitSet flags;
	
	@Override
	public final String getKey()
	{
		return title;
	}
	
	@Override
	public final void apply(SlotArray slots)
	{
		// The name column goes to setKey with null as the readValue argument, while getKey returns
		// the title field read on the next line.
		setKey((String) readValue(slots, SessionTable.nameKey, null));
		title = (String) readValue(slots, SessionTable.titleKey, title);
		owner = (String) readValue(slots, SessionTable.ownerKey, owner);
		created = (Date) readValue(slots, SessionTable.createdKey, created);
		// count and limit are primitive ints, so a null from readValue for these optional columns
		// would throw a NullPointerException on unboxing.
		count = (Integer) readValue(slots, SessionTable.countKey, count);
		limit = (Integer) readValue(slots, SessionTable.limitKey, limit);
		tag = (String) readValue(slots, SessionTable.tagKey, tag);
		child = (ConnectType) readValue(slots, SessionTable.childKey, child);
		flags = (LongBitSet) readValue(slots, SessionTable.flagsKey, flags);
	}

	@Override
	public final boolean hasFlag(int flag)
	{
		// Returns false whenever flags is still null, for example before apply has run. Otherwise
		// it returns the LongBitSet's bit at position flag.
		return flags != null && flags.getBit(flag);
	}
	
	public final String getOwner()
	{
		return owner;
	}
	
	public final Date getCreated()
	{
		return created;
	}
	
	public final int getCount()
	{
		return count;
	}
	
	public final int getLimit()
	{
		return limit;
	}
	
	public final String getTag()
	{
		return tag;
	}
}
