/*
 * A form panel shows an optional caption and stacks child form items in a container taken from its
 * layout, either one item per full-width row or two items side by side in one row. Each added
 * child is recorded in the items list, so setEnabled can pass the enabled state on to all of them.
 * The enabled3 flag keeps the last state set, so a child added while the panel is disabled starts
 * disabled too. The panel reports no value of its own; callers reach the children through
 * getItems.
 */
package eu.pelravex.mobilebanking.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemContainer;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;

final public class LabeledPanel extends FormItem implements FormItemContainer{

  /**
   * Receives every row built by addItem and addItemPair.
   */
  LinearLayout container;
  /**
   * Holds the FormItem children in the order they were added. getItems hands out this same list,
   * so callers also see children added later.
   */
  private ArrayList items;
  /**
   * Holds the last state given to setEnabled. It starts true, so children added before any call
   * keep their own state.
   */
  boolean enabled3 = true;

  public LabeledPanel(ActivityContext host, String label, int id) {
    this(host, label, id, LayoutIds.mobilebanking_labeled_panel);
  }

  private LabeledPanel(ActivityContext host, String label, int id, int layoutId) {
    super(host,label, id, layoutId);
    items = new ArrayList();
    // Reuses the inherited valueView to show the caption rather than a value.
    valueView = (TextView) rootView.findViewById(ViewIds.item_panel_text_view_label);
    container = (LinearLayout) rootView.findViewById(ViewIds.item_panel_layout_for_items);

    // A null or empty label hides the caption with GONE, so it takes no space in the layout.
    if(!StringUtils.isNullOrEmpty(label)) {
      valueView.setVisibility(View.VISIBLE);
      valueView.setText(label);
    } else {
      valueView.setVisibility(View.GONE);
    }
  }

  @Override
  public void addItemPair(FormItem firstItem, FormItem secondItem) {
    if(!enabled3) {
      firstItem.setEnabled(false);
      secondItem.setEnabled(false);
    }

    Context ctx = eMobileBankingApp.getInstance().getApplicationContext();
    LinearLayout line = new LinearLayout(ctx);
    line.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    line.setLayoutParams(lineParams);

    // Both halves get the same weight of 1, so neither item is favoured when the row shares out
    // its space.
    firstItem.getRootView().setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT,
        LinearLayout.LayoutParams.FILL_PARENT, 1));
    line.addView(firstItem.getRootView());

    secondItem.getRootView().setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT,
        LinearLayout.LayoutParams.FILL_PARENT, 1));
    line.addView(secondItem.getRootView());

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    container.addView(line, params);
    // Both items are tracked so setEnabled reaches them; the pair is stored as two separate
    // entries.
    items.add(firstItem);
    items.add(secondItem);
  }

  @Override
  public void setEnabled(boolean enabled){
    enabled3 = enabled;
    // The loop is skipped until at least one child has been added; the new state is still stored
    // for children added later.
    if(items != null && items.size() > 0)
      for(Object anItem : items){
        ((FormItem) anItem).setEnabled(enabled3);
      }
  }

  @Override
  public void addItem(FormItem item) {
    if(!enabled3)
      item.setEnabled(false);

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    View itemRootView = item.getRootView();
    // Adds the item as a new full-width row at the bottom.
    container.addView(itemRootView, lp);

    items.add(item);
  }

  @Override
  public FormItemType getType() {
    return FormItemType.FormItem_Panel;
  }

  @Override
  public String getValue() {
    // The panel has no value of its own; the values live in the children returned by getItems.
    return null;
  }

  @Override
  public boolean isEditable() {
    return true;
  }

  @Override
  public ArrayList getItems() {
    return items;
  }

  @Override
  public void refresh() {
  }
}
