/*
 * Describes the two-column "OCT" table and makes an OrderTypeRecord for each row. Its required
 * code at slot 0 also keys the table, and its label at slot 1 is required too.
 */
package app.order2;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.StringConverter;

public final class OrderTypeDescriptor extends FilterableList {
    public static final StringConverter codeKey = new StringConverter(0);
    public static final StringConverter labelKey = new StringConverter(1);

    public OrderTypeDescriptor() {
        super("OCT", 2, codeKey);
        setRequiredBy(codeKey, true);
        setRequiredBy(labelKey, true);
    }

    @Override
    protected final Action createRow() {
        return new OrderTypeRecord();
    }
}
