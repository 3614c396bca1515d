/*
 * Form item that shows a deposit offer's interest ranges through an eOfferRangesView, with an
 * optional caption taken from the label. Callers fill it with setRanges and mark the current tier
 * with setRange. It carries no value, ignores enabling and reports the same item type as the
 * progress item.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.StringUtils;

import android.view.View;
import android.widget.TextView;

import pelmedor.OfferTier;

import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItemType;

import java.util.List;

public final class DepositOfferRangesItem extends FormItem {

  private eOfferRangesView rangesView;

  public DepositOfferRangesItem(ActivityContext context, int labelId) {
    this(context, labelId, LayoutIds.pelravex_item_deposit_offer_range);
  }

  private DepositOfferRangesItem(ActivityContext context, int labelId, int layoutId) {
    super(context, null, labelId, layoutId);
    valueView = (TextView) rootView.findViewById(ViewIds.pelravex_item_deposit_offer_range_label);
    // Here valueView holds the caption, not a value: it is hidden when the label is null or empty
    // and otherwise shows the label text.
    if (StringUtils.isNullOrEmpty(label)) {
      valueView.setVisibility(View.GONE);
    } else {
      valueView.setVisibility(View.VISIBLE);
      valueView.setText(label);
    }
    rangesView = (eOfferRangesView) rootView.findViewById(ViewIds.pelravex_item_deposit_offer_range_items);
    // The ranges view is refreshed once at build time, before any ranges have been supplied.
    rangesView.refresh();
  }

  public final void setRange(OfferTier offer) {
    rangesView.selectRange(offer);
  }

  public final void setRanges(List rangeslist, String currencyCode) {
    rangesView.setRanges(rangeslist, currencyCode);
  }

  @Override
  public final void setEnabled(boolean enabled) {}

  @Override
  public final String getValue() {
    return null;
  }

  @Override
  public final void refresh() {
    rangesView.requestFocus();
  }

  @Override
  public final FormItemType getType() {
    return FormItemType.FormItem_OfferRanges;
  }
}
