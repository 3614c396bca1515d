/*
 * Item root coded IG. Each createStockInfo call returns a new GroupSettingsSection coded IWG.
 */
package groups;

import app.items.ItemRoot;
import app.items.StockInfo;

public class GroupSettingsGroup extends ItemRoot {
    
    @Override
    public final StockInfo createStockInfo() {
        return new GroupSettingsSection("IWG");
    }
    
    public GroupSettingsGroup() {
        super("IG");
    }
}
