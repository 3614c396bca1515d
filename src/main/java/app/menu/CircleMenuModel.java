/*
 * Item list for the circle menu, built from a list of CircleItem. Logon, activation and logout
 * items become the selected item, demo and settings items are dropped, and the rest keep their
 * input order as the indexed items.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

import ui.circle.CircleItem;
import ui.circle.ItemList;

public final class CircleMenuModel implements ItemList {
    private static String MODEL_NAME   = "eDanskeCircleMenuModel";
    CircleItem logonItem;
    List       items = new ArrayList();
    int        selectedIndex = -1;

    public CircleMenuModel(List impl) {
        for (CircleItem bean : (List<CircleItem>) impl) {
            // If several of LOGON, ACTV and LOGOUT are present, the last one in the input wins.
            if (bean.getId().equals("LOGON") || bean.getId().equals("ACTV") || bean.getId().equals("LOGOUT")) {
                logonItem = bean;
            } else {
                if (!bean.getId().equals("DEMO")) {
                    if (!bean.getId().equals("SETTINGS")) {
                        items.add(bean);
                    }
                }
            }
        }
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final boolean isEnabled(int i) {
        // Indices refer to the filtered items, not to the input list passed to the constructor.
        return ((CircleItem) this.items.get(i)).isActive();
    }

    @Override
    public final CircleItem getItem(int i) {
        return (CircleItem) this.items.get(i);
    }

    @Override
    public final boolean isCircular() {
        // Circular only when a logon-type item was found; otherwise getSelectedItem returns null.
        return this.logonItem != null;
    }

    @Override
    public final CircleItem getSelectedItem() {
        return this.logonItem;
    }
}
