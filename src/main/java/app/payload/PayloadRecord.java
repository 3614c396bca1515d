/*
 * Holds one payload row. apply fills a label, three strings and two amounts from PayloadTags
 * columns 0 to 5. getKey returns the label, and the getters expose the rest.
 */
package app.payload;

import app.resources.DataRecord;

import app.offline.SlotArray;

/// Payload Record ///

public final class PayloadRecord extends DataRecord {

    public  String label;
    private String owner;
    private String issuer;
    private String reference;

    private double amount;
    private double fee;

    @Override
    public final String getKey() {
        return label;
    }

    // Load Data
    @Override
    public final void apply(SlotArray data) {
        label     = (String) readValue(data, PayloadTags.tagZero, label);
        owner     = (String) readValue(data, PayloadTags.tagOne,  owner);
        issuer    = (String) readValue(data, PayloadTags.tagTwo,  issuer);
        reference = (String) readValue(data, PayloadTags.tagTree, reference);
        // amount and fee are primitive doubles, so each field is boxed as readValue's third
        // argument and the Double result is unboxed; readValue must return non-null here, since a
        // null result would throw NullPointerException.
        amount    = (Double) readValue(data, PayloadTags.tagFour, amount);
        fee       = (Double) readValue(data, PayloadTags.tagFive, fee);
    }

    public final String getOwner() {
        return owner;
    }

    public final String getIssuer() {
        return issuer;
    }

    public final String getReference() {
        return reference;
    }

    public final double getAmount() {
        return amount;
    }

    public final double getFee() {
        return fee;
    }

}
