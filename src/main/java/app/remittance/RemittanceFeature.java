/*
 * An item root created with the name "RM". createStockInfo builds a RemittanceDescriptor named
 * "RMI", and getInstruction looks it up again by that name and casts the result.
 */
package app.remittance;

import app.items.ItemRoot;
import app.items.StockInfo;

public class RemittanceFeature extends ItemRoot {

    public RemittanceFeature() {
        super("RM");
    }

    @Override
    public final StockInfo createStockInfo() {
        return new RemittanceDescriptor("RMI");
    }

    public final RemittanceDescriptor getInstruction() {
        // "RMI" must match the name used in createStockInfo.
        return (RemittanceDescriptor) getChild("RMI");
    }

}
