/*
 * Data table "ADV" with ten string columns keyed by PRODUCT_ID; createRow makes a new AdviserData
 * per row, and getFirstProduct returns row 0 cast to AdviserData.
 */
package app.product;

import app.offline.Action;
import app.offline.DataTable;

import converters.StringConverter;

public final class ProductSet extends DataTable {
    public static final StringConverter PRODUCT_ID = new StringConverter(0);

    public static final StringConverter PRODUCT_NAME = new StringConverter(1);

    public static final StringConverter PRODUCT_TYPE = new StringConverter(2);

    public static final StringConverter PRODUCT_PRICE = new StringConverter(3);

    public static final StringConverter PRODUCT_ACTIVE = new StringConverter(4);

    public static final StringConverter PRODUCT_CODE = new StringConverter(5);

    public static final StringConverter PRODUCT_CURRENCY = new StringConverter(6);

    public static final StringConverter PRODUCT_BRANCH = new StringConverter(7);

    public static final StringConverter PRODUCT_LIMIT = new StringConverter(8);

    public static final StringConverter PRODUCT_OWNER = new StringConverter(9);

    public ProductSet() {
        super("ADV", 10, PRODUCT_ID);

        // Only the id and active columns are required; the other eight are optional.
        setRequiredBy(PRODUCT_ID, true);
        setRequiredBy(PRODUCT_NAME, false);
        setRequiredBy(PRODUCT_TYPE, false);
        setRequiredBy(PRODUCT_PRICE, false);
        setRequiredBy(PRODUCT_ACTIVE, true);
        setRequiredBy(PRODUCT_CODE, false);
        setRequiredBy(PRODUCT_CURRENCY, false);
        setRequiredBy(PRODUCT_BRANCH, false);
        setRequiredBy(PRODUCT_LIMIT, false);
        setRequiredBy(PRODUCT_OWNER, false);
    }

    @Override
    protected final Action createRow() {
        return new AdviserData();
    }

    public final AdviserData getFirstProduct() {
        // Reads row 0 directly; unlike AccountGroup and PaymentGroup it does not test isEmpty
        // first, so for an empty table the outcome is whatever getRow does.
        return (AdviserData) getRow(0);
    }

}
