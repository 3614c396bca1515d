/*
 * Describes the "SSV" list of nine string columns at slots 0 to 8. Its rows are ProductDetails
 * objects created by createRow. OPTION_A, the first column, is also passed to the super
 * constructor.
 */
package app.products2;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.StringConverter;

import products.ProductDetails;

public final class ProductSettings extends FilterableList
{
    /**
     * Slot indexes must run from 0 to 8 to fit the column count of 9 given to the super
     * constructor.
     */
    public static final StringConverter OPTION_A = new StringConverter(0);
    public static final StringConverter OPTION_B = new StringConverter(1);
    public static final StringConverter OPTION_C = new StringConverter(2);
    public static final StringConverter OPTION_D = new StringConverter(3);
    public static final StringConverter OPTION_E = new StringConverter(4);
    public static final StringConverter OPTION_F = new StringConverter(5);

    public static final StringConverter OPTION_G = new StringConverter(6);
    public static final StringConverter OPTION_H = new StringConverter(7);
    public static final StringConverter OPTION_I = new StringConverter(8);

    public ProductSettings()
    {
        super("SSV", 9, OPTION_A);

        // The first six columns are required. The last three, set below, are optional.
        setRequiredBy(OPTION_A, true);
        setRequiredBy(OPTION_B, true);
        setRequiredBy(OPTION_C, true);
        setRequiredBy(OPTION_D, true);
        setRequiredBy(OPTION_E, true);
        setRequiredBy(OPTION_F, true);

        setRequiredBy(OPTION_G, false);
        setRequiredBy(OPTION_H, false);
        setRequiredBy(OPTION_I, false);
    }

    @Override
    protected final Action createRow()
    {
        return new ProductDetails();
    }
}
