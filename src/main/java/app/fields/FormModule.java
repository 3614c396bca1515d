/*
 * Groups the item list, field definitions and a MenuSet of the "GD" page. getItems copies the
 * ItemSchema rows and links each item to the FieldSchema row named by its cached value. onFinished
 * hands the item list to a StockRegistry entry with the same id, when such an entry exists.
 */
package app.fields;

import app.screenregistry.PlaceholderAction;
import app.stocks.StockRegistry;
import converters.IntegerConverter;
import menu.MenuRecord;
import menu.MenuSet;

import java.util.List;

public class FormModule extends PlaceholderAction {
    public static final IntegerConverter ITEM_LIST_KEY;

    public FormModule() {
        super("GD");
        addChild(new ItemSchema());
        addChild(new FieldSchema());
        addChild(new MenuSet());
    }

    static {
        ITEM_LIST_KEY = new IntegerConverter(0);
    }

    /**
     * items must hold FieldItem objects, or the cast in the loop fails. Example with records keyed
     * A and B: cached values "A", null, "A", "B" give a handler to the first A, clear the second A
     * because the null leaves lastKey unchanged, and link B.
     */
    public static void linkItems(List items, FieldSchema itemList) {
        String lastKey = "";
        for (FieldItem item : (List<FieldItem>) items) {
            String itemKey = item.getCachedValue();
            if (itemKey != null) {
                FieldRecord record = (FieldRecord) itemList.findRowByKey(itemKey);
                if (record != null) {
                    // Consecutive items pointing to the same record keep only the first link
                    if (record.getKey().equals(lastKey)) {
                        item.clearCachedValue();
                    } else {
                        item.setHandler(record);
                    }
                    lastKey = record.getKey();
                }
            }
        }
    }

    public final List getItems() {
        // "GDI" and "GDH" are the ids that ItemSchema and FieldSchema pass to their super
        // constructors.
        List items = ((ItemSchema) getChild("GDI")).copyItems();
        linkItems(items, (FieldSchema) getChild("GDH"));
        return items;
    }

    @Override
    public final void onFinished() {
        // The exists check guards find, so a module with no registry entry is skipped.
        if (StockRegistry.exists(getId())) {
            StockRegistry.find(getId()).setChart((ItemSchema) getChild("GDI"));
        }
    }

    public final MenuRecord getPaymentData() {
        return ((MenuSet) getChild("PDS")).getLast();
    }
}
