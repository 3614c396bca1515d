/*
 * Map object details controller that supplies localized weekday names. Each Calendar constant from
 * SUNDAY to SATURDAY maps to its string resource, and any other value falls back to the parent's
 * naming.
 */
package app.schedule;

import android.os.Bundle;

import app.resources.StringIds;
import app.util.ResourceHelper;

import java.util.Calendar;

import mapdetails.ObjectDetailsActivity;

public final class WeekScheduleModel extends ObjectDetailsActivity {
	public WeekScheduleModel(Bundle bundle) {
		super(bundle);
	}
	
	@Override
	protected final String getWeekdayName(int day) {
		String result;
		// day is compared with java.util.Calendar constants, where SUNDAY is 1 and SATURDAY is 7.
		// For example, 2 returns the MONDAY string.
		switch(day) {
		case Calendar.SUNDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_SUNDAY);
			break;
		case Calendar.MONDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_MONDAY);
			break;
		case Calendar.TUESDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_TUESDAY);
			break;
		case Calendar.WEDNESDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_WEDNESDAY);
			break;
		case Calendar.THURSDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_THURSDAY);
			break;
		case Calendar.FRIDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_FRIDAY);
			break;
		case Calendar.SATURDAY:
			result = ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_SATURDAY);
			break;
		// Values outside 1 to 7, such as 0 or 8, are handed to the parent implementation.
		default:
			result = super.getWeekdayName(day);
			break;
		}
		return result;
	}
}
