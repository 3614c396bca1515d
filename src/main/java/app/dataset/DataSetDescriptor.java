/*
 * A page registered under "DS" whose only child is the list of toggle value rows.
 */
package app.dataset;

import app.offline.Page;

/**
 *  The DataSet node
 */
public class DataSetDescriptor extends Page {

    public DataSetDescriptor() {
        super("DS");
        final DataSetValueSpec dataSetValueSpec = new DataSetValueSpec();
        addChild(dataSetValueSpec);
    }
}
