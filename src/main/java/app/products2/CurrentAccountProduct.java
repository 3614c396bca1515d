/*
 * Object list with a single string column at slot 0 whose rows are AccountName objects. It sets an
 * item flag to true on that column's type.
 */
package app.products2;

import app.screenregistry.ObjectList;

import converters.StringConverter;

public class CurrentAccountProduct extends ObjectList
{
    public static final StringConverter converter = new StringConverter(0);

    public CurrentAccountProduct()
    {
        super("CA", "CAS", AccountName.class, 1);

        setItemFlag(converter.getType(), true);
    }
}
