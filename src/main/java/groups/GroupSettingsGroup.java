package groups;

import grouping.StockGroup;
import grouping.StockInfo;

public class GroupSettingsGroup extends StockGroup {
    
    @Override
    public final StockInfo createStockInfo() {
        // Each call returns a new section with the fixed code "IWG".
        return new GroupSettingsSection("IWG");
    }
    
    public GroupSettingsGroup() {
        super("IG");
    }
}
