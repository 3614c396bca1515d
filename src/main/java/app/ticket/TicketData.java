/*
 * Holds one ticket row: its number, which is also the key, and a reference read from column 1.
 */
package app.ticket;

import app.offline.SlotArray;
import app.resources.DataRecord;

public final class TicketData extends DataRecord {
    private String ticket;
    private String reference;

    @Override
    public final String getKey() {
        return this.ticket;
    }

    @Override
    public final void apply(SlotArray slots) {
        this.ticket = (String) readValue(slots, TicketFields.ticketField, this.ticket);
        this.reference = (String) readValue(slots, TicketFields.referenceField, this.reference);
    }


    public final String getTicketNo() {
        return this.ticket;
    }
}
