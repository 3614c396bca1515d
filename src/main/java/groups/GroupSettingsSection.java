package groups;

import app.offline.Action;
import grouping.ItemData;
import grouping.StockInfo;

public final class GroupSettingsSection extends StockInfo {
    
    /**
     * Both factories return fresh, identical record types.
     */
    @Override
    protected final Action createAction() {
        return new DefaultGroupSettings();
    }
    
    @Override
    protected final ItemData createItemData() {
        return new DefaultGroupSettings();
    }
    
    public GroupSettingsSection(String code) {
        super(code);
    }
}
