package app.remittance;

import app.items.ItemFeature;
import app.items.StockInfo;

public class RemittanceFeature extends ItemFeature {

    public RemittanceFeature() {
        // Prefix "RM" for this feature.
        super("RM");
    }

    @Override
    public final StockInfo getStockInfo() {
        // A new descriptor named "RMI" is created on each call.
        return new RemittanceDescriptor("RMI");
    }

    public final RemittanceDescriptor getInstruction() {
        // "RMI" must match the name used in getStockInfo.
        return (RemittanceDescriptor) getChild("RMI");
    }

}
