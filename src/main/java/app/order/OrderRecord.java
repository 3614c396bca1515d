/*
 * Row built by OrderFields: apply copies the four slots into string fields, getKey returns code
 * from slot 0, and the getters expose the other three.
 */
package app.order;

import app.offline.SlotArray;

import app.resources.DataRecord;

public final class OrderRecord extends DataRecord {
    /**
     * Unlike the other fields, code is public, so it can also be read or set directly outside
     * apply.
     */
    public String code;
    private String status;
    private String channel;
    private String reference;

    @Override
    public final String getKey() {
        return code;
    }

    @Override
    public final void apply(SlotArray items) {
        code = (String) readValue(items, OrderFields.code, code);
        status = (String) readValue(items, OrderFields.status, status);
        channel = (String) readValue(items, OrderFields.channel, channel);
        reference = (String) readValue(items, OrderFields.reference, reference);
    }

    public final String getStatus() {
        return status;
    }

    public final String getChannel() {
        return channel;
    }

    public final String getReference() {
        return reference;
    }
}
