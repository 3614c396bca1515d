package product.tp;

import app.resources.DataRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.offline.SlotArray;
import codec.LongBitSet;

/**
 * One row of the "TPP" list with up to four day/date pairs, A to D. Only pair A is required.
 */
public final class TppRecord extends DataRecord {
    private String id;
    private String name;
    private String code;
    private int spotId;
    private int dayA;
    private Date dateA;
    private int dayB;
    private Date dateB;
    private int dayC;
    private Date dateC;
    private int dayD;
    private Date dateD;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        return id;
    }

    /**
     * Returns DaySpot entries for each requested day that equals dayA, or one of dayB to dayD whose
     * date is set, in the order of the input list.
     */
    public final List filterSpots(List<Integer> dayIds) {
        ArrayList daySpots = new ArrayList();
        // Throws NullPointerException if dayIds is null or contains a null element.
        for (Integer day : dayIds) {
            // Integer.equals compares the value against the autoboxed int. A day matching several
            // pairs yields several entries. For example, with dayA = dayB = 2, the input [2] gives
            // two DaySpots.
            if (day.equals(dayA)) {
                // The date can be null for the optional pairs B to D, so those pairs match only
                // when their date is set.
                daySpots.add(new DaySpot(day, dateA));
            }
            if (dateB != null && day.equals(dayB)) {
                daySpots.add(new DaySpot(day, dateB));
            }
            if (dateC != null && day.equals(dayC)) {
                daySpots.add(new DaySpot(day, dateC));
            }
            if (dateD != null && day.equals(dayD)) {
                daySpots.add(new DaySpot(day, dateD));
            }
        }
        return daySpots;
    }

    @Override
    public final void apply(SlotArray slots) {
        // The key comes from the raw parent slot, with no fallback value.
        setKey((String) slots.getByKey(TppSchema.parentKey));
        this.id = (String) readValue(slots, TppSchema.idKey, this.id);
        this.name = (String) readValue(slots, TppSchema.nameKey, this.name);
        this.code = (String) readValue(slots, TppSchema.codeKey, this.code);
        this.spotId = (Integer) readValue(slots, TppSchema.spotIdKey, this.spotId);
        this.dayA = (Integer) readValue(slots, TppSchema.dayAKey, this.dayA);
        this.dateA = (Date) readValue(slots, TppSchema.dateAKey, this.dateA);
        this.dayB = (Integer) readValue(slots, TppSchema.dayBKey, this.dayB);
        this.dateB = (Date) readValue(slots, TppSchema.dateBKey, this.dateB);
        // Pairs B to D are optional, so an empty slot keeps the previous value, or 0 on a new row.
        // filterSpots skips such a pair while its date is null.
        this.dayC = (Integer) readValue(slots, TppSchema.dayCKey, this.dayC);
        this.dateC = (Date) readValue(slots, TppSchema.dateCKey, this.dateC);
        this.dayD = (Integer) readValue(slots, TppSchema.dayDKey, this.dayD);
        this.dateD = (Date) readValue(slots, TppSchema.dateDKey, this.dateD);
        this.flags = (LongBitSet) readValue(slots, TppSchema.flagsKey, this.flags);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The pair's flags: 28/29 buy/sell rates shown, 30/31 sell/buy deals offered. A row without
     * the flags column has none of them.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return flags != null && flags.getBit(flag);
    }

    public final String getCode() {
        return code;
    }
    
    public final int getSpotId() {
        return this.spotId;
    }

    public final int getDayA() {
        return this.dayA;
    }

    public final Date getDateA() {
        return this.dateA;
    }

    public final int getDayB() {
        return this.dayB;
    }

    public final Date getDateB() {
        return this.dateB;
    }

    public final int getDayC() {
        return this.dayC;
    }

    public final Date getDateC() {
        return this.dateC;
    }

    public final int getDayD() {
        return this.dayD;
    }
}
