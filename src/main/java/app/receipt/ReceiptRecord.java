/*
 * Holds one receipt row. apply reads columns 0 to 6 of ReceiptTags into typed fields, and getKey
 * returns the column 0 title. The getters expose the owner, issuer, reference, count and note.
 */
package app.receipt;

import app.resources.DataRecord;

import menu.MenuAction;

import app.offline.SlotArray;

public final class ReceiptRecord extends DataRecord {

    private String   title;
    private String   owner;
    private String   issuer;
    private String   reference;
    private MenuAction detail;
    private int      count;
    private String   note;

    // Properties
    @Override
    public final String getKey() {
        return title;
    }

    /// Methods

    // Load Data
    @Override
    public final void apply(SlotArray data) {
        title     = (String)    readValue(data, ReceiptTags.tagZero,  title);
        owner     = (String)    readValue(data, ReceiptTags.tagOne,   owner);
        issuer    = (String)    readValue(data, ReceiptTags.tagTwo,   issuer);
        reference = (String)    readValue(data, ReceiptTags.tagThree, reference);
        // Column 4 comes through an EnumConverter built with MenuAction.class, so the cast to
        // MenuAction matches it.
        detail    = (MenuAction)readValue(data, ReceiptTags.tagFour,  detail);
        // count is a primitive int, so readValue must yield a non-null Integer here, because the
        // cast unboxes into the int field.
        count     = (Integer)   readValue(data, ReceiptTags.tagFive,  count);
        note      = (String)    readValue(data, ReceiptTags.tagSix,   note);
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

    public final int getCount() {
        return count;
    }

    public final String getNote() {
        return note;
    }
}
