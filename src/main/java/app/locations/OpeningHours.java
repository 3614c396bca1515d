/*
 * Holds one day's opening time as a start and end hour and minute, and formats it for display.
 */
package app.locations;

import app.util.DateFormatter;
import app.util.ResourceHelper;

import app.resources.StringIds;

import java.io.Serializable;
import java.util.Date;

public final class OpeningHours implements Serializable {

    private int startHour;

    private int startMinute;

    private int endHour;

    private int endMinute;

    /**
     * Defaults to 00:00 to 00:00, which toDisplayString shows as open twenty-four hours.
     */
    public OpeningHours() {
        this(0, 0, 0, 0);
    }

    public OpeningHours(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public final int getStartHour() {
        return startHour;
    }

    public final void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public final int getStartMinute() {
        return startMinute;
    }

    public final void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public final int getEndHour() {
        return endHour;
    }

    public final void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public final int getEndMinute() {
        return endMinute;
    }

    public final void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    /**
     * Builds both times on the same calendar day with the deprecated Date constructor. An exact
     * 24-hour span, such as 00:00 to 24:00, or equal start and end times gives the
     * twenty-four-hours string. Otherwise the result looks like "08:00 - 16:30", and an end before
     * the start, such as 22:00 to 06:00, is formatted as it stands.
     */
    public final String toDisplayString() {
        Date start = new Date(0, 0, 0, startHour, startMinute);
        Date end = new Date(0, 0, 0, endHour, endMinute);
        long diff = end.getTime() - start.getTime();
        if (diff == 24 * 60 * 60 * 1000)
            return ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_TWENTY_FOUR_HOURS);
        else if (start.compareTo(end) == 0)
            return ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_TWENTY_FOUR_HOURS);
        else {
            StringBuffer sb = new StringBuffer();
            sb.append(DateFormatter.format(start, "HH:mm")).append(" - ");
            sb.append(DateFormatter.format(end, "HH:mm"));
            return sb.toString();
        }

    }

}
