package zerobased;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.LongBitSet;

import java.util.Date;

/**
 * One "ZBD" row: a current order or an emission subscription. Numbers without a value are
 * Integer.MIN_VALUE or NaN.
 */
public final class ZeroBasedRecord extends DataRecord {
    public static final int BUY = 0;
    public static final int SELL = 1;

    private String id;
    /**
     * Integer.MIN_VALUE marks "no value", so a real 0 (such as BUY) can be told apart from an
     * absent column.
     */
    private int count = Integer.MIN_VALUE;
    private String code;
    private String label;
    private int index = Integer.MIN_VALUE;
    private int firstValue = Integer.MIN_VALUE;
    private int secondValue = Integer.MIN_VALUE;
    /**
     * NaN marks "no value"; test it with Double.isNaN, since NaN never equals itself.
     */
    private double ratio = Double.NaN;
    private String title;
    private String region;
    private Date date;
    private String country;
    private String city;
    private String postal;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        return id;
    }

    @Override
    public final void apply(SlotArray slots) {
        id = (String) readValue(slots, ZeroBasedSchema.idKey, id);
        // Field names differ from the columns they hold. count holds the kind, code the name,
        // label the status and index the side. firstValue holds completed, secondValue total, and
        // ratio the limit. title holds the currency and region the limit text. date holds the
        // expiry, country the expiry text, city the tranche and postal the icon.
        count = (Integer) readValue(slots, ZeroBasedSchema.kindKey, count);
        code = (String) readValue(slots, ZeroBasedSchema.nameKey, code);
        label = (String) readValue(slots, ZeroBasedSchema.statusKey, label);
        index = (Integer) readValue(slots, ZeroBasedSchema.sideKey, index);
        firstValue = (Integer) readValue(slots, ZeroBasedSchema.completedKey, firstValue);
        secondValue = (Integer) readValue(slots, ZeroBasedSchema.totalKey, secondValue);
        ratio = (Double) readValue(slots, ZeroBasedSchema.limitKey, ratio);
        title = (String) readValue(slots, ZeroBasedSchema.currencyKey, title);
        region = (String) readValue(slots, ZeroBasedSchema.limitTextKey, region);
        date = (Date) readValue(slots, ZeroBasedSchema.expiryKey, date);
        country = (String) readValue(slots, ZeroBasedSchema.expiryTextKey, country);
        city = (String) readValue(slots, ZeroBasedSchema.trancheKey, city);
        postal = (String) readValue(slots, ZeroBasedSchema.iconKey, postal);
        flags = (LongBitSet) readValue(slots, ZeroBasedSchema.flagsKey, flags);
    }

    @Override
    public final boolean hasFlag(int flag) {
        // A row without flags reports every flag as unset.
        return flags != null && flags.getBit(flag);
    }

    /**
     * @return 0 for an order, 1 for an emission subscription
     */
    public final int getCount() {
        return count;
    }

    /**
     * @return name of the instrument
     */
    public final String getCode() {
        return code;
    }

    /**
     * @return status text
     */
    public final String getLabel() {
        return label;
    }

    /**
     * @return BUY or SELL
     */
    public final int getIndex() {
        // Integer.MIN_VALUE when the optional side column is absent.
        return index;
    }

    /**
     * @return units completed
     */
    public final int getFirstValue() {
        // Integer.MIN_VALUE when the column is absent. For example, completed 30 of total 100
        // means 70 units remain.
        return firstValue;
    }

    /**
     * @return units ordered
     */
    public final int getSecondValue() {
        // Integer.MIN_VALUE when the column is absent.
        return secondValue;
    }

    /**
     * @return price limit
     */
    public final double getRatio() {
        // NaN when the column is absent; the limit may instead come as text in getRegion.
        return ratio;
    }

    /**
     * @return currency of the price limit
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @return limit as text, for a limit that is not a price
     */
    public final String getRegion() {
        return region;
    }

    /**
     * @return expiry date
     */
    public final Date getDate() {
        // Null when the column is absent; the expiry may instead come as text in getCountry.
        return date;
    }

    /**
     * @return expiry as text, for an expiry that is not a date
     */
    public final String getCountry() {
        return country;
    }

    /**
     * @return tranche of the emission
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return icon key of the instrument
     */
    public final String getPostal() {
        return postal;
    }
}
