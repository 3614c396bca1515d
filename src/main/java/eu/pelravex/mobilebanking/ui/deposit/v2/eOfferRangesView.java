/*
 * Shows deposit tiers as a vertical list of inflated rows, one per OfferTier, and marks one of
 * them. setRanges copies the tiers and rebuilds the rows through refresh. selectRange moves the
 * marker by matching row tags. focusIndex records the marked row so that refresh and saved
 * instance state can restore it.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.util.AmountFormatter;
import app.util.ResourceHelper;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import pelmedor.OfferTier;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class eOfferRangesView extends LinearLayout{

	private List ranges = new ArrayList();
	private String currency;
	/**
	 * Position of the marked row, or -1 for none; it survives rebuilds and is saved with the view
	 * state.
	 */
	private int focusIndex = -1;

	public eOfferRangesView(Context context) {
		super(context);
	}

	public eOfferRangesView(Context context,  AttributeSet attr) {
		super(context, attr);
	}

	/**
	* Refresh view.
	*/
	public final void refresh() {
		final LayoutInflater inflater = LayoutInflater.from(getContext());

		if(ranges != null && inflater != null) {
			removeAllViews();

			Iterator iterator = ranges.iterator();
			OfferTier tier;
			LinearLayout layout;

			for( ; iterator.hasNext(); ) {
				tier = (OfferTier) iterator.next();
				layout = (LinearLayout) inflater.inflate(LayoutIds.pelravex_item_deposit_offer_range_item, null);
				// The tier object becomes the row's tag; selectRange compares tags by identity, so
				// it must receive the same instance stored here.
				layout.setTag(tier);
				addView(layout);

				final TextView textView = (TextView)layout.findViewById(ViewIds.pelravex_item_deposit_offer_ranges_item_text);
				final StringBuffer buffer = new StringBuffer();
				// Each row reads <min><currency> - <max><currency>: <period>, with the currency
				// appended directly after the formatted amount. A NaN maximum replaces the range
				// end with a space and the no-maximum text.
				buffer.append(AmountFormatter.format(tier.getMinValue()));
				buffer.append(currency);

				if(!Double.isNaN(tier.getMaxValue())){
					buffer.append(" - ");
					buffer.append(AmountFormatter.format(tier.getMaxValue()));
					buffer.append(currency);
				} else {
					buffer.append(" ");
					buffer.append(ResourceHelper.getString(StringIds.IDS_NEW_DEPOSIT_NO_MAX_AMOUNT));
				}
				buffer.append(": ");
				buffer.append(tier.getPeriodText());

				textView.setText(buffer.toString());
			}

			// Re-marks the previously marked row after the rebuild; this is skipped when the saved
			// index no longer fits the new list.
			if(focusIndex != -1 && focusIndex < ranges.size()){
				selectRange((OfferTier)ranges.get(focusIndex));
			}
		}
	}

	/**
	* Marks the given range as selected.
	*/
	public final void selectRange(OfferTier tier) {
		final int count = getChildCount();
		for( int n = 0; n < count; n++) {
			final View view = getChildAt(n);
			final ImageView image = (ImageView)view.findViewById(ViewIds.pelravex_item_deposit_offer_ranges_item_img);

			// A null tier hides every marker without resetting focusIndex.
			if(tier != null && view.getTag() == tier) {
				image.setVisibility(View.VISIBLE);
				focusIndex = n;
			} else {
				image.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	* Sets new ranges.
	*/
	public final void setRanges(List ranges, String currency) {
		// Copies the element references into the view's own list, so later changes to the caller's
		// list do not show until setRanges runs again; a null argument throws.
		this.ranges.clear();
		this.ranges.addAll(ranges);
		this.currency = currency;
		refresh();

	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		final Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable("SuperState"));
		 // Only the index is restored; the marker is applied when refresh next runs.
		 focusIndex = bundle.getInt("FocusIndex");
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable parcelable = super.onSaveInstanceState();
		final Bundle bundle = new Bundle();
		bundle.putParcelable("SuperState", parcelable);
		bundle.putInt("FocusIndex",  focusIndex);
		return bundle;
	}
}
