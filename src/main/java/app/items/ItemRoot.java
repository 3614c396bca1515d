package app.items;

import app.offline.Page;

public abstract class ItemRoot extends Page {
    public ItemRoot(String key) {
        super(key);
        // The abstract createStockInfo is called from the constructor, so a subclass's own fields
        // are not yet set when it runs.
        addChild(createStockInfo());
    }

    public abstract StockInfo createStockInfo();
}
