/*
 * Holds one queue row. apply reads columns 0 to 8 of QueueItemTags into typed fields, and getKey
 * returns the column 0 title. hasFlag tests bits of the column 8 bit set.
 */
package app.queue;

import app.resources.DataRecord;

import app.offline.SlotArray;

import codec.LongBitSet;

/// Queue Record ///

public final class QueueRecord extends DataRecord {

    private String   title;
    private String   owner;
    private String   issuer;
    private double   amount;
    private String   currency;
    private String   reference;
    private AuthMode terminal;
    private LongBitSet flags;

    @Override
    public final String getKey() {
        return title;
    }

    /// Methods

    // Load Data
    @Override
    public final void apply(SlotArray data) {
        title    = (String)   readValue(data, QueueItemTags.tagZero, title);
        // Column 1 is not stored in a field: its raw getByKey value goes to setKey, while getKey
        // keeps returning title.
        setKey((String)       data.getByKey(QueueItemTags.tagOne));
        owner    = (String)   readValue(data, QueueItemTags.tagTwo,  owner);
        issuer   = (String)   readValue(data, QueueItemTags.tagTree, issuer);
        // amount is a primitive double, so readValue must yield a non-null Double here; a null
        // would throw NullPointerException on unboxing.
        amount   = (Double)   readValue(data, QueueItemTags.tagFour, amount);
        currency = (String)   readValue(data, QueueItemTags.tagFive, currency);
        reference= (String)   readValue(data, QueueItemTags.tagSix,  reference);
        terminal = (AuthMode) readValue(data, QueueItemTags.tagSeven,terminal);
        flags    = (LongBitSet) readValue(data, QueueItemTags.flagsKey, flags);
    }

    @Override
    public final boolean hasFlag(int flag) {
        // Returns false while flags is null, so a row with no column 8 value reports no flags;
        // otherwise the bit at index flag decides the result.
        return flags != null && flags.getBit(flag);
    }

    public final AuthMode getTerminal() {
        return terminal;
    }

    public final String getOwner() {
        return owner;
    }

    public final String getIssuer() {
        return issuer;
    }

    public final double getAmount() {
        return amount;
    }

    public final String getCurrency() {
        return currency;
    }

    public final String getReference() {
        return reference;
    }
}
