/*
 * Page TI holds only the TIT ticket list, fetched back by that name.
 */
package app.ticket;

import app.offline.Page;

public class TicketGroup extends Page {
    public TicketGroup() {
        super("TI");
        this.addChild(new TicketFields());
    }

    public final TicketFields getTicketFields() {
        return (TicketFields)this.getChild("TIT");
    }
}
