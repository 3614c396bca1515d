/*
 * A row holding a single name, which is also its key, read from slot 0 through
 * CurrentAccountProduct's converter.
 */
package app.products2;

import app.offline.SlotArray;

import app.resources.DataRecord;

public class AccountName extends DataRecord
{
    private String name;

    @Override
    public final String getKey()
    {
        return this.name;
    }

    @Override
    public final void apply(final SlotArray args)
    {
        this.name = (String) readValue(args, CurrentAccountProduct.converter, this.name);
    }
}
