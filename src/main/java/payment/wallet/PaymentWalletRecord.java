/*
 * Row of PaymentWalletGroup: apply first sets the record key from the session slot, then reads the
 * other nine slots in slot order into fields, and hasFlag tests bits of the limit read from slot
 * 3.
 */
package payment.wallet;

import app.resources.DataRecord;

import codec.LongBitSet;

import app.offline.SlotArray;

import java.util.Date;

public final class PaymentWalletRecord extends DataRecord
{
    private String id;
    private String name;
    private LongBitSet limit;
    private String description;
    private String note;
    private Date date;
    private String reference;
    private PaymentDirection direction;
    private String status;

    @Override
    public final String getKey()
    {
        return id;
    }

    @Override
    public final void apply(SlotArray data)
    {
        // The session slot is fetched by key rather than through readValue and is not kept in a
        // field; getKey returns id from slot 0, so the two keys can differ.
        setKey((String) data.getByKey(PaymentWalletGroup.sessionKey));
        id = (String) readValue(data, PaymentWalletGroup.idKey, id);
        name = (String) readValue(data, PaymentWalletGroup.nameKey, name);
        // Any value other than a LongBitSet in slot 3 makes this cast throw ClassCastException.
        limit = (LongBitSet) readValue(data, PaymentWalletGroup.limitKey, limit);
        description = (String) readValue(data, PaymentWalletGroup.descriptionKey, description);
        note = (String) readValue(data, PaymentWalletGroup.noteKey, note);
        date = (Date) readValue(data, PaymentWalletGroup.dateKey, date);
        reference = (String) readValue(data, PaymentWalletGroup.referenceKey, reference);
        direction = (PaymentDirection) readValue(data, PaymentWalletGroup.directionKey, direction);
        status = (String) readValue(data, PaymentWalletGroup.statusKey, status);
    }

    /**
     * The message's flags are its limit bits (0 read, 1 details, 23 delete, 52 reply).
     */
    @Override
    public final boolean hasFlag(int flag)
    {
        // A null limit, before slot 3 has been read, reports every flag as false; otherwise
        // hasFlag(5) is true only when bit 5 is set.
        return limit != null && limit.getBit(flag);
    }

    public final String getName() { return this.name; }
    public final LongBitSet getLimit() { return this.limit; }
    public final String getDescription() { return this.description; }
    public final Date getDate() { return this.date; }
    public final PaymentDirection getDirection() { return this.direction; }
}
