package zerobased;

import app.offline.Page;

/**
 * Package "ZB": the customer's current brokerage orders and emission subscriptions in its "ZBD"
 * table.
 */
public class ZeroBasedTable extends Page {
    public ZeroBasedTable() {
        super("ZB");
        // The only child: the "ZBD" table, laid out by ZeroBasedSchema.
        addChild(new ZeroBasedSchema());
    }
}
