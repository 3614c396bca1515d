/*
 * Holds one row of the OBT balance table as typed fields. apply reads the columns through
 * BalanceDescriptor's converters and passes each field's current value as readValue's third
 * argument. The active flag is the only field that apply never touches.
 */
package app.balance;

import app.resources.DataRecord;
import codec.LongBitSet;

import app.offline.SlotArray;
import app.payments.TransferType;
import java.util.Date;

public final class BalanceRecord extends DataRecord {
    /**
     * Starts false and changes only through setActive, so reading new slot data leaves it as it
     * was.
     */
    private boolean active = false;
    private String accountNumber = null;
    private String accountType;
    private double balance;
    private String branch = null;
    private String category = null;
    private Date closeDate = null;
    private String code;
    private String currency;
    private String description;
    private String label;
    private Date openDate;
    private String subtype;
    private TransferType term;
    private LongBitSet flags;

    @Override
    public final void apply(SlotArray slots) {
        // Columns are read in slot order, 0 through 14, so slot 7, the balance, comes between the
        // account type and the subtype.
        this.code = (String) readValue(slots, BalanceDescriptor.codeKey, this.code);
        // The identifier is kept in no field of its own here; it goes to setKey, with null as the
        // fallback argument.
        setKey((String) readValue(slots, BalanceDescriptor.identifierKey, null));
        this.description = (String) readValue(slots, BalanceDescriptor.descriptionKey, this.description);
        this.accountNumber = (String) readValue(slots, BalanceDescriptor.accountNumberKey, this.accountNumber);
        this.branch = (String) readValue(slots, BalanceDescriptor.branchKey, this.branch);
        this.currency = (String) readValue(slots, BalanceDescriptor.currencyKey, this.currency);
        this.accountType = (String) readValue(slots, BalanceDescriptor.accountTypeKey, this.accountType);
        // The primitive balance is boxed to serve as the fallback, and the result is unboxed
        // again; before the first read the field holds 0.0.
        this.balance = ((Double) readValue(slots, BalanceDescriptor.balanceKey, Double.valueOf(this.balance))).doubleValue();
        this.subtype = (String) readValue(slots, BalanceDescriptor.subtypeKey, this.subtype);
        this.category = (String) readValue(slots, BalanceDescriptor.categoryKey, this.category);
        this.label = (String) readValue(slots, BalanceDescriptor.labelKey, this.label);
        this.openDate = (Date) readValue(slots, BalanceDescriptor.openDateKey, this.openDate);
        this.closeDate = (Date) readValue(slots, BalanceDescriptor.closeDateKey, this.closeDate);
        // The term is read through an EnumConverter over TransferType and cast to that type.
        this.term = (TransferType) readValue(slots, BalanceDescriptor.termKey, this.term);
        flags = (LongBitSet) readValue(slots, BalanceDescriptor.flagsKey, flags);
    }

    /**
     * Returns the slot-0 code, which is also the key converter that BalanceDescriptor passes to
     * its superclass.
     */
    @Override
    public final String getKey() {
        return this.code;
    }

    public final void setActive(boolean value) {
        this.active = value;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final String getSubtype() {
        return this.subtype;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Date getCloseDate() {
        return this.closeDate;
    }

    public final TransferType getTerm() {
        return this.term;
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * A row without a flags column has none of them.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return flags != null && flags.getBit(flag);
    }
}
