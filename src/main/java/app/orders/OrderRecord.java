/*
 * Holds one order row from OrderSchema, copies its slots into fields in apply, and exposes some of
 * them through getters. The key stored with setKey comes from the raw slot at KEY's index, while
 * getKey returns orderNumber, the schema's lookup column. Bit flags come from slot 20 as a
 * LongBitSet, and hasFlag reads one bit from it.
 */
package app.orders;

import app.offline.SlotArray;
import app.resources.DataRecord;
import codec.LongBitSet;

import java.io.Serializable;
import java.util.Date;

/**
 * One order row.
 */
public final class OrderRecord extends DataRecord implements Serializable {

    private String orderNumber;
    private String orderName;
    private String payerName;
    private String payerAccount;
    private String receiverName;
    private String receiverAccount;
    /**
     * A Double rather than a double, so it stays null until apply stores a value and getAmount can
     * return null.
     */
    private Double amount;
    private String currency;
    private String operation;
    private String statusText;
    private Date createdAt;
    private Date executedAt;
    private TransferType transferType;
    private OrderStatus status;
    private String bankCode;
    private String bankName;
    private String swift;
    private int priority;
    private String tag;
    private boolean archived = false;
    /**
     * Null until apply reads slot 20.
     */
    private LongBitSet flags;

    @Override
    public final String getKey() {
        // Returns orderNumber, not the value that apply passes to setKey from the KEY slot.
        return orderNumber;
    }

    @Override
    public final void apply(SlotArray items) {
        // Reads the slot directly with getSlot instead of readValue, so no current value is passed
        // in.
        setKey((String) items.getSlot(OrderSchema.KEY.getType()));
        this.orderNumber = (String) readValue(items, OrderSchema.ORDER_NUMBER, this.orderNumber);
        this.orderName = (String) readValue(items, OrderSchema.ORDER_NAME, this.orderName);
        this.payerName = (String) readValue(items, OrderSchema.PAYER_NAME, this.payerName);
        this.payerAccount = (String) readValue(items, OrderSchema.PAYER_ACCOUNT, this.payerAccount);
        this.receiverName = (String) readValue(items, OrderSchema.RECEIVER_NAME, this.receiverName);
        this.receiverAccount = (String) readValue(items, OrderSchema.RECEIVER_ACCOUNT, this.receiverAccount);
        // amount reads the Double column at index 7.
        this.amount = (Double) readValue(items, OrderSchema.AMOUNT, this.amount);
        this.currency = (String) readValue(items, OrderSchema.CURRENCY, this.currency);
        this.operation = (String) readValue(items, OrderSchema.OPERATION, this.operation);
        this.statusText = (String) readValue(items, OrderSchema.STATUS_TEXT, this.statusText);
        this.createdAt = (Date) readValue(items, OrderSchema.CREATED_AT, this.createdAt);
        this.executedAt = (Date) readValue(items, OrderSchema.EXECUTED_AT, this.executedAt);
        this.transferType = (TransferType) readValue(items, OrderSchema.TRANSFER_TYPE, this.transferType);
        this.status = (OrderStatus) readValue(items, OrderSchema.STATUS, this.status);
        this.bankCode = (String) readValue(items, OrderSchema.BANK_CODE, this.bankCode);
        this.bankName = (String) readValue(items, OrderSchema.BANK_NAME, this.bankName);
        this.swift = (String) readValue(items, OrderSchema.SWIFT, this.swift);
        // priority is an int, so the boxed read is unboxed here and throws NullPointerException if
        // it comes back null.
        this.priority = ((Integer) readValue(items, OrderSchema.PRIORITY, Integer.valueOf(this.priority))).intValue();
        // tag reads index 19; archived has no column and is never loaded.
        this.tag = (String) readValue(items, OrderSchema.TAG, this.tag);
        // The slot is cast to LongBitSet, so another object type in column 20 throws
        // ClassCastException.
        flags = (LongBitSet) readValue(items, OrderSchema.flagsKey, flags);
    }

    public final String getOrderName() {
        return this.orderName;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getOperation() {
        return this.operation;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final TransferType getTransferType() {
        return this.transferType;
    }


    /**

     * A row without a flags column has none of them.

     */

    @Override

    public final boolean hasFlag(int flag) {

    
    // flag is a bit index, e.g. hasFlag(3) is true only when flags is set and bit 3 of it is on.
    return flags != null && flags.getBit(flag);

    }
}
