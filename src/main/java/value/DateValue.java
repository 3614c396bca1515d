/*
 * Date value whose toString delegates to DateFormatter; getValue returns the held Date object
 * itself.
 */
package value;

import app.util.DateFormatter;

import java.util.Date;

public final class DateValue extends Value {

    private Date date;

    public DateValue(Date date) {
        this.date = date;
    }

    public final ValueType getType() {
        return ValueType.DATE;
    }

    public final Object getValue() {
        return date;
    }

    @Override
    public final String toString() {
        return DateFormatter.format(date);
    }

}
