/*
 * Final pair of a day number and its date, as returned by TppRecord.filterSpots; toString throws
 * NullPointerException when the date is null.
 */
package product.tp;

import java.util.Date;

public final class DaySpot {
    public final int daySpot;
    public final Date dateSpot;

    public DaySpot(int daySpot, Date dateSpot) {
        this.daySpot = daySpot;
        this.dateSpot = dateSpot;
    }

    @Override
    public final String toString() {
        return "daySpot=" + daySpot + " | dateSpot=" + dateSpot.toString();
    }
}
