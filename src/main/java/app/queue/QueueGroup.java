/*
 * Page named "DQ" that holds one QueueItemTags table, which getItem fetches by that table's name
 * "DQI".
 */
package app.queue;

import app.offline.Page;

/// Queue Group ///

public class QueueGroup extends Page {

    public QueueGroup() {
        super("DQ");
        addChild(new QueueItemTags());
    }

    public final QueueItemTags getItem() {
        return (QueueItemTags) getChild("DQI");
    }
}
