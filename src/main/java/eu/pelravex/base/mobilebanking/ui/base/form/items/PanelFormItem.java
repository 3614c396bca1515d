/*
 * Container row whose children are other form items, laid out in insertion order inside the
 * item_panel_layout_for_items layout. Added items are kept in a list, and getItems returns that
 * list itself. The enabled state is kept in enabled2, so items added while the panel is disabled
 * are disabled at once, and setEnabled pushes the state to every listed item. Plain views added
 * through addView appear in the layout but not in the list, so they do not follow the panel's
 * enabled state. The panel itself has no value.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds multiple form items within a LinearLayout of a prepared layout file.
 */
public final class PanelFormItem extends FormItem implements FormItemContainer {
    /**
     * Raw list of FormItem objects in the order they were added; a pair adds two entries.
     */
    private ArrayList items = new ArrayList();
    protected LinearLayout panelLayout;
    /**
     * Starts true. While it is false, each newly added item is disabled before it is shown; while
     * true, the item's own state is left alone.
     */
    boolean enabled2;

    public PanelFormItem(ActivityContext activityContext, int label, int id) {
        // Resolves the label from a string resource id.
        this(activityContext, ResourceHelper.getString(label), id, LayoutIds.pelravex_item_panel);
    }

    public PanelFormItem(ActivityContext activityContext, String label, int id) {
        this(activityContext, label, id, LayoutIds.pelravex_item_panel);
    }

    private PanelFormItem(ActivityContext activityContext, final String label, int id, int layoutId) {
        super(activityContext, label, id, layoutId);
        this.enabled2 = true;
        panelLayout = (LinearLayout) rootView.findViewById(ViewIds.item_panel_layout_for_items);

        valueView = (TextView) rootView.findViewById(ViewIds.item_panel_text_view_label);
        setLabel(this.label);
    }

    @Override
    public final ArrayList getItems() {
        return this.items;
    }

    public final void setBackground(int background) {
        LinearLayout outerLayout = (LinearLayout) rootView.findViewById(ViewIds.item_panel_layout_panel);
        outerLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(host.getContext(), background));
    }

    public final void addView(View view, LinearLayout.LayoutParams params) {
        // A null params means full width and wrapped height (MATCH_PARENT, WRAP_CONTENT).
        LinearLayout.LayoutParams layoutParams = (params == null) ? new LinearLayout.LayoutParams(-1, -2) : params;
        panelLayout.addView(view, layoutParams);
    }

    @Override
    public final void addItem(FormItem formItem) {
        // The item is disabled before its view is attached, so it is never shown enabled inside a
        // disabled panel.
        if (!this.enabled2) {
            formItem.setEnabled(false);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // Each item gets full width and wrapped height.
        panelLayout.addView(formItem.getRootView(), params);
        this.items.add(formItem);
    }

    public final void addItemWithParams(FormItem formItem, LinearLayout.LayoutParams params) {
        if (!this.enabled2) {
            formItem.setEnabled(false);
        }
        panelLayout.addView(formItem.getRootView(), params);
        items.add(formItem);
    }

    @Override
    public final boolean isEditable() {
        return true;
    }

    /**
     * Places both items side by side in one row with equal weights.
     */
    @Override
    public final void addItemPair(FormItem formItem, FormItem formItem2) {
        if (!this.enabled2) {
            formItem.setEnabled(false);
            formItem2.setEnabled(false);
        }
        final Context context = eMobileBankingApp.getInstance().getApplicationContext();
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        // MATCH_PARENT width with weight 1.0 on both children makes the horizontal row split its
        // width equally between them.
        rowLayout.addView(formItem.getRootView(), new LinearLayout.LayoutParams(-1, -1, 1.0f));
        rowLayout.addView(formItem2.getRootView(), new LinearLayout.LayoutParams(-1, -1, 1.0f));

        // The row itself takes full width and wraps its height, like single items.
        panelLayout.addView(rowLayout, new LinearLayout.LayoutParams(-1, -2));

        // Both items are listed separately, so getItems and setEnabled reach them even though they
        // share one row.
        items.add(formItem);
        items.add(formItem2);
    }

    @Override
    public final void setEnabled(boolean value) {
        // The flag is stored first so later additions follow it. Items already listed get the new
        // value, which also enables them again.
        this.enabled2 = value;
        ArrayList items = this.items;
        if (items != null && items.size() > 0) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                FormItem item = (FormItem) iterator.next();
                item.setEnabled(enabled2);
            }
        }
    }

    /**
     * Empties both the list and the layout, so plain views added through addView are removed as
     * well.
     */
    public final void clear() {
        this.items.clear();
        panelLayout.removeAllViews();
    }

    @Override
    public final String getValue() {
        // A panel has no value of its own, so callers get null.
        return null;
    }

    @Override
    public final FormItemType getType() {
        return FormItemType.FormItem_Panel;
    }

    @Override
    public final void refresh() {
        // Refreshing only moves focus to the inner layout.
        panelLayout.requestFocus();
    }

}
