/*
 * StockInfo for remittances. Its row factory and its item factory both return a new
 * RemittanceEntry, so that type is usable both as an Action and as an ItemData.
 */
package app.remittance;

import app.items.ItemData;
import app.items.StockInfo;
import app.offline.Action;

public final class RemittanceDescriptor extends StockInfo {

    public RemittanceDescriptor(String name) {
        super(name);
    }

    @Override
    protected final Action createRow() {
        return new RemittanceEntry();
    }

    @Override
    protected final ItemData createItem() {
        return new RemittanceEntry();
    }

}
