/*
 * Keeps one OpeningHours per weekday, each set by its own setter, and looks a day up by a Calendar
 * day-of-week constant; days never set stay null.
 */
package app.locations;

import java.io.Serializable;
import java.util.Calendar;

public final class WeeklySchedule implements Serializable {

    private OpeningHours monday;

    private OpeningHours tuesday;

    private OpeningHours wednesday;

    private OpeningHours thursday;

    private OpeningHours friday;

    private OpeningHours saturday;

    private OpeningHours sunday;

    /**
     * dayOfWeek takes Calendar constants, where SUNDAY is 1 and SATURDAY is 7, so Calendar.MONDAY
     * returns the Monday entry. Any other value, or a day that was never set, gives null, so
     * callers must handle null.
     */
    public final OpeningHours getHoursForDay(int dayOfWeek) {
        OpeningHours hours = null;
        switch (dayOfWeek) {
        case Calendar.SUNDAY:
            hours = sunday;
            break;
        case Calendar.MONDAY:
            hours = monday;
            break;
        case Calendar.TUESDAY:
            hours = tuesday;
            break;
        case Calendar.WEDNESDAY:
            hours = wednesday;
            break;
        case Calendar.THURSDAY:
            hours = thursday;
            break;
        case Calendar.FRIDAY:
            hours = friday;
            break;
        case Calendar.SATURDAY:
            hours = saturday;
            break;
        }
        return hours;
    }

    public final void setMonday(OpeningHours monday) {
        this.monday = monday;
    }

    public final void setTuesday(OpeningHours tuesday) {
        this.tuesday = tuesday;
    }

    public final void setWednesday(OpeningHours wednesday) {
        this.wednesday = wednesday;
    }

    public final void setThursday(OpeningHours thursday) {
        this.thursday = thursday;
    }

    public final void setFriday(OpeningHours friday) {
        this.friday = friday;
    }

    public final void setSaturday(OpeningHours saturday) {
        this.saturday = saturday;
    }

    public final void setSunday(OpeningHours sunday) {
        this.sunday = sunday;
    }

}
