/*
 * Holds one BDT row. apply reads the identifier into setKey first and then the other columns in
 * slot order; getKey returns the slot-0 reference.
 */
package app.trade;

import app.resources.DataRecord;
import codec.LongBitSet;

import app.offline.SlotArray;
import draneNex.ConnectType;
import java.util.Date;

public final class TradeRecord extends DataRecord {
    /**
     * The numeric fields are boxed, so they start as null, and unlike BalanceRecord's primitive
     * balance they need no unboxing in apply.
     */
    private String account;
    private Double price;
    private Integer quantity;
    private String reference;
    private Date tradeDate;
    private String counterparty = null;
    private Integer lotCount = null;
    private RealizationState realization = null;
    private TradeType type = null;
    private String note = null;
    private ConnectType settlement = null;
    private LongBitSet flags;

    @Override
    public final void apply(SlotArray slots) {
        // Slot 1 is read before slot 0 and goes to setKey with null as the fallback; getKey
        // returns the reference instead.
        setKey((String) readValue(slots, TradeDescriptor.identifierKey, null));
        this.reference = (String) readValue(slots, TradeDescriptor.referenceKey, this.reference);
        this.account = (String) readValue(slots, TradeDescriptor.accountKey, this.account);
        this.type = (TradeType) readValue(slots, TradeDescriptor.typeKey, this.type);
        this.tradeDate = (Date) readValue(slots, TradeDescriptor.tradeDateKey, this.tradeDate);
        this.counterparty = (String) readValue(slots, TradeDescriptor.counterpartyKey, this.counterparty);
        this.quantity = (Integer) readValue(slots, TradeDescriptor.quantityKey, this.quantity);
        this.lotCount = (Integer) readValue(slots, TradeDescriptor.lotCountKey, this.lotCount);
        this.price = (Double) readValue(slots, TradeDescriptor.priceKey, this.price);
        this.realization = (RealizationState) readValue(slots, TradeDescriptor.realizationKey, this.realization);
        this.note = (String) readValue(slots, TradeDescriptor.noteKey, this.note);
        this.settlement = (ConnectType) readValue(slots, TradeDescriptor.settlementKey, this.settlement);
        flags = (LongBitSet) readValue(slots, TradeDescriptor.flagsKey, flags);
    }

    @Override
    public final String getKey() {
        return this.reference;
    }

    public final String getAccount() {
        return this.account;
    }

    public final TradeType getType() {
        return this.type;
    }

    public final Date getTradeDate() {
        return this.tradeDate;
    }

    public final String getCounterparty() {
        return this.counterparty;
    }

    /**
     * May return null, the field's initial value, so a caller that unboxes it must check first.
     */
    public final Integer getQuantity() {
        return this.quantity;
    }

    public final Integer getLotCount() {
        return this.lotCount;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final RealizationState getRealization() {
        return this.realization;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * A row without a flags column has none of them.
     */
    @Override
    public final boolean hasFlag(int flag) {
        return flags != null && flags.getBit(flag);
    }
}
