package forms;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

/**
 * The one "SFD" row: a quoted forex transaction. Amounts stay NaN until loaded.
 */
public final class FormDetails extends DataRecord {
    private String name;
    /**
     * The three doubles start as NaN. Test them with Double.isNaN, because a comparison with NaN
     * is always false.
     */
    private double amount = Double.NaN;
    private String description;
    private Date date;
    private double weight = Double.NaN;
    private String street;
    private String postcode;
    private String country;
    private double rate = Double.NaN;
    private String city;
    private String region;

    @Override
    public final String getKey() {
        // The reference is the schema's key column.
        return name;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Fields are filled by column position, not by name. amount takes column 1, the rate.
        // weight takes column 4, the amount purchased. rate takes column 8, the amount sold.
        // street, postcode, country, city and region take columns 5, 6, 7, 9 and 10.
        name = (String) readValue(slots, FormDetailsSchema.referenceKey, name);
        amount = (Double) readValue(slots, FormDetailsSchema.rateKey, amount);
        description = (String) readValue(slots, FormDetailsSchema.pairKey, description);
        date = (Date) readValue(slots, FormDetailsSchema.dateKey, date);
        weight = (Double) readValue(slots, FormDetailsSchema.purchasedAmountKey, weight);
        street = (String) readValue(slots, FormDetailsSchema.purchasedCurrencyKey, street);
        postcode = (String) readValue(slots, FormDetailsSchema.creditedAccountKey, postcode);
        country = (String) readValue(slots, FormDetailsSchema.directionKey, country);
        rate = (Double) readValue(slots, FormDetailsSchema.soldAmountKey, rate);
        city = (String) readValue(slots, FormDetailsSchema.soldCurrencyKey, city);
        region = (String) readValue(slots, FormDetailsSchema.debitedAccountKey, region);
    }

    /**
     * @return reference of the quote, under which it is confirmed
     */
    public final String getName() {
        return name;
    }

    /**
     * @return exchange rate
     */
    public final double getAmount() {
        return amount;
    }

    /**
     * @return currency pair
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @return transaction date
     */
    public final Date getDate() {
        return date;
    }

    /**
     * @return amount purchased
     */
    public final double getWeight() {
        return weight;
    }

    /**
     * @return currency purchased
     */
    public final String getStreet() {
        return street;
    }

    /**
     * @return account credited with the amount purchased
     */
    public final String getPostcode() {
        return postcode;
    }

    /**
     * @return trade direction
     */
    public final String getCountry() {
        return country;
    }

    /**
     * @return amount sold
     */
    public final double getRate() {
        return rate;
    }

    /**
     * @return currency sold
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return account charged with the amount sold
     */
    public final String getRegion() {
        return region;
    }
}
