/*
 * Defines the "DSV" list of one-column rows, each turned into a ToggleSettings record that reads
 * its boolean from column 0.
 */
package app.dataset;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.BooleanConverter;

/**
 * This is under dataSetDescriptor
 */
public final  class DataSetValueSpec extends FilterableList {

    public static final BooleanConverter enabledKey = new BooleanConverter(0);


    public DataSetValueSpec() {
        super("DSV", 1, -1);
        // Column 0 is the only column and is passed true to setRequiredBy.
        setRequiredBy(enabledKey, true);
    }

    @Override
    protected final Action createRow() {
        return new ToggleSettings();
    }

}
