/*
 * Keeps form items in a growable list in insertion order and exposes the count and the list
 * itself.
 */
package app.form3;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {

    //<editor-fold defaultstate="collapsed" desc="Fields">
    private List items = new ArrayList();
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">
    public final int count() {
        return items.size();
    }

    public final void add(BaseFormItem child) {
        items.add(child);
    }

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public final List getItems() {
        return items;
    }

    //</editor-fold>

}
