/*
 * Page NR whose one child is the SummaryFields list, NRI.
 */
package app.summary;

import app.offline.Page;

public class SummaryNode extends Page {

    public SummaryNode() {
        super("NR");

        addChild(new SummaryFields());
    }
}
