/*
 * Stock info section that returns a new DefaultGroupSettings from both createRow and createItem,
 * so rows and items share one type. The caller supplies its code.
 */
package groups;

import app.offline.Action;
import app.items.ItemData;
import app.items.StockInfo;

public final class GroupSettingsSection extends StockInfo {
    
    @Override
    protected final Action createRow() {
        return new DefaultGroupSettings();
    }
    
    @Override
    protected final ItemData createItem() {
        return new DefaultGroupSettings();
    }
    
    public GroupSettingsSection(String code) {
        super(code);
    }
}
