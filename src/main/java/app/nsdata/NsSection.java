/*
 * Defines a page named NS whose only child is the NSD query, and exposes that query's first row.
 */
package app.nsdata;

import app.offline.RegisteredPage;

public class NsSection extends RegisteredPage {

    public NsSection() {
        super("NS");
        addChild(new NsSchema());
    }

    private NsSchema getSchema() {
        return (NsSchema) getChild("NSD");
    }


    public final NsRecord getFirstRecord() {
        // Null when the query has no rows; the cast holds because NsSchema.createRow builds
        // NsRecord.
        return getSchema().isEmpty() ? null : (NsRecord) getSchema().getRow(0);
    }

}
