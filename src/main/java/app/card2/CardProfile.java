/*
 * Holds one card profile row. apply reads column values from a SlotArray into typed fields through
 * the converters declared on CardProfileTags, and the getters expose those fields. hasFlag tests
 * bits of the column 12 bit set. Column 0 fills title, which getKey returns, while column 1 goes
 * only to setKey. Each field's type must match the converter kind for its column, because apply
 * casts every readValue result to the field's type.
 */
package app.card2;

import app.resources.DataRecord;
import codec.LongBitSet;

import java.util.Date;

import app.offline.SlotArray;

public final class CardProfile extends DataRecord {
    /// Fields

    private String title;
    private String owner;
    private String issuer;
    private String number;
    private Double balance;
    private String currency;
    private String status;
    private Date   expiryDate;
    private String reference;

    private Date   createdDate;
    private String note;
    /**
     * createdDate, note and flags come from the three columns that CardProfileTags marks as not
     * required.
     */
    private LongBitSet flags;

    /// Properties

    @Override
    public final String getKey() {
        return title;
    }

    /// Methods

    // Load Data
    @Override
    public final void apply(SlotArray data) {
        title       = (String) readValue(data, CardProfileTags.tagZero, title);
        // Column 1 is not kept in a field: its raw value from getByKey is handed to setKey, yet
        // getKey above still returns title from column 0.
        setKey((String)    data.getByKey(  CardProfileTags.tagOne));
        owner       = (String) readValue(data, CardProfileTags.tagTwo,  owner);
        issuer      = (String) readValue(data, CardProfileTags.tagTree, issuer);
        number      = (String) readValue(data, CardProfileTags.tagFour, number);
        // The Double cast matches tagFive being a DoubleConverter; each line here pairs a field
        // with the converter of the same value type.
        balance     = (Double) readValue(data, CardProfileTags.tagFive, balance);
        currency    = (String) readValue(data, CardProfileTags.tagSix,  currency);
        status      = (String) readValue(data, CardProfileTags.tagSeven, status);
        expiryDate  = (Date)   readValue(data, CardProfileTags.tagEight, expiryDate);
        reference   = (String) readValue(data, CardProfileTags.tagNine,  reference);
        createdDate = (Date)   readValue(data, CardProfileTags.tagTen, createdDate);
        note        = (String) readValue(data, CardProfileTags.tagEleven, note);
        flags       = (LongBitSet) readValue(data, CardProfileTags.flagsKey, flags);
    }

    public final String getOwner() {
        return owner;
    }

    public final String getIssuer() {
        return issuer;
    }

    public final String getNumber() {
        return number;
    }

    public final Double getBalance() {
        return balance;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getStatus() {
        return status;
    }

    public final Date getExpiryDate() {
        return expiryDate;
    }

    public final String getReference() {
        return reference;
    }


    /**

     * A row without a flags column has none of them.

     */

    @Override

    public final boolean hasFlag(int flag) {

    
    return flags != null && flags.getBit(flag);

    }
}
