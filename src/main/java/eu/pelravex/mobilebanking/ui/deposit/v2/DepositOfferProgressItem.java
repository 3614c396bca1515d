/*
 * Form item wrapping an eProgressListView of offer positions. The list stays hidden until setItems
 * gives it rows, and it hides again on clearItems. enableAppend switches the list to appendable
 * mode, which shows a first-to-last summary that a click toggles with the full list. The item
 * carries no value and ignores enabling.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;

import java.util.List;

public final class DepositOfferProgressItem extends FormItem {

  /* package */ eProgressListView progressList;
  private String separator;

  protected DepositOfferProgressItem(ActivityContext context, int labelId) {
    super(context, null, labelId, LayoutIds.pelravex_item_deposit_offer_progress);
    progressList = (eProgressListView) rootView.findViewById(ViewIds.pelravex_item_deposit_offer_progress_items);
    progressList.populate();
    // The separator field has not been assigned yet, so this passes null; a later setSeparator
    // call pushes the real text to the list.
    progressList.setSeparator(separator);
    progressList.setVisibility(View.GONE);
  }

  /**
   * Sets the separator text used between state and note.
   */
  public final void setSeparator(String s) {
    separator = s;
    if (progressList != null) progressList.setSeparator(separator);
  }

  public final void setItems(List items) {
    progressList.setItems(items);
    // In appendable mode, the full population done by setItems is replaced by the collapsed
    // first-to-last summary.
    if (progressList.getMode().equals("APPENDABLE")) {
      progressList.showSummary();
    }
    progressList.setVisibility(View.VISIBLE);
  }

  @Override
  public final void setEnabled(boolean enabled) {}

  public final void enableAppend() {
    progressList.setMode("APPENDABLE");
    progressList.showSummary();
    // Each call installs a fresh toggle listener whose expanded flag starts false, so its first
    // click shows the full list.
    progressList.setOnClickListener(new ProgressToggleClickListener(this));
  }

  @Override
  public final String getValue() {
    return null;
  }

  public final void clearItems() {
    progressList.clear();
    progressList.setVisibility(View.GONE);
  }

  @Override
  public final void refresh() {
    progressList.requestFocus();
  }

  @Override
  public final FormItemType getType() {
    return FormItemType.FormItem_OfferRanges;
  }

  @Override
  public final String toString() {
    return progressList.toString();
  }
}
