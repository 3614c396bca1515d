/*
 * Declares the two ticket columns under TIT, with the ticket number required at index 0 and the
 * reference optional at index 1. It creates a new TicketData for each row.
 */
package app.ticket;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.StringConverter;

public final class TicketFields extends FilterableList {
    public static final StringConverter ticketField;
    public static final StringConverter referenceField;

    public TicketFields() {
        super("TIT", 2, ticketField);
        setRequiredBy(ticketField, true);
        setRequiredBy(referenceField, false);
    }

    static {
        ticketField = new StringConverter(0);
        referenceField = new StringConverter(1);
    }

    @Override
    protected final Action createRow() {
        return new TicketData();
    }
}
