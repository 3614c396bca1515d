/*
 * Combines a TimelineTable and a TimelineItemTable under the placeholder name "XG".
 */
package model.timeline;

import app.screenregistry.PlaceholderAction;

import converters.DateConverter;

public class TimelineGroup extends PlaceholderAction
{
	/**
	 * Date converters for slot indices 0 and 1, declared as constants of the group instead of a
	 * table.
	 */
	public static final DateConverter primaryKey = new DateConverter(0);
	public static final DateConverter secondaryKey = new DateConverter(1);
	
	public TimelineGroup()
	{
		super("XG");
		addChild(new TimelineTable());
		addChild(new TimelineItemTable());
	}
}
