/*
 * LinearLayout that renders offer position items as inflated rows, each showing the state text and
 * note joined by the separator. populate lists every row and, in APPENDABLE mode, puts an up arrow
 * on the first row. showSummary instead shows a single from/to row for the first and last items
 * with a down arrow. The view keeps its own copy of the items and saves only a focus index in
 * instance state.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelmedor.OfferPositionItem;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class eProgressListView extends LinearLayout {
	/**
	 * Any value other than "APPENDABLE" behaves as the static mode.
	 */
	private String mode = "STATIC";
	private List items = new ArrayList();
	private String separator;
	/**
	 * Stays -1 unless restored; it is only carried through save and restore.
	 */
	private int focusIndex = -1;

	public eProgressListView(Context context) {
		super(context);
	}

	public eProgressListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void clear() {
		items.clear();
		removeAllViews();
	}

	public final void setSeparator(String separator) {
		this.separator = separator;
	}

	public final void setItems(List items) {
		// Copies the caller's list into this view's own list, so later changes to the caller's
		// list do not show, then rebuilds every row.
		this.items.clear();
		this.items.addAll(items);
		populate();
	}

	public final void populate() {
		LayoutInflater linf = LayoutInflater.from(this.getContext());
		if (items == null || linf == null) {
			return;
		}

		int index = 0;
		// Clearing first makes repeated calls replace rows rather than duplicate them.
		removeAllViews();
		for (Iterator i = items.iterator(); i.hasNext();) {
			OfferPositionItem item = (OfferPositionItem) i.next();
			LinearLayout itemLayout = (LinearLayout) linf.inflate(LayoutIds.pelravex_item_deposit_offer_progress_item, null);
			itemLayout.setTag(item);
			addView(itemLayout);

			TextView stateTextView = (TextView) itemLayout.findViewById(ViewIds.pelravex_item_deposit_offer_progress_item_text);
			StringBuffer description = new StringBuffer().append(item.getStateText()).append(' ' + separator + ' ').append(item.getNote());
			// index only moves from 0 to 1, so only the first row gets the arrow; for example,
			// three items give one arrowed row and two plain ones.
			if (mode.equals("APPENDABLE") && index == 0) {
				ImageView appendArrow = (ImageView) itemLayout.findViewById(ViewIds.pelravex_deposit_offer_arrow_down);
				appendArrow.setVisibility(View.VISIBLE);
				appendArrow.setImageResource(ResourceHelper.getThemeResourceId(getContext(), AttrIds.arrow_top));
				index = index + 1;
			}
			stateTextView.setText(description.toString());
		}
	}

	public final void setMode(String modeName) {
		mode = modeName;
	}

	public final void showSummary() {
		// The inflater comes from the app's main window activity rather than this view's context,
		// so the summary needs that window to exist.
		LayoutInflater linf = eMobileBankingApp.getInstance().getMainWindow().getBaseActivity().getLayoutInflater();
		if (items == null || linf == null) {
			return;
		}

		removeAllViews();
		// With no items, the view is left empty.
		if (items == null || items.size() == 0) {
			return;
		}

		OfferPositionItem item = (OfferPositionItem) items.get(0);
		LinearLayout itemLayout = (LinearLayout) linf.inflate(LayoutIds.pelravex_item_deposit_offer_progress_item, null);
		itemLayout.setTag(item);

		addView(itemLayout);

		TextView stateTextView = (TextView) itemLayout.findViewById(ViewIds.pelravex_item_deposit_offer_progress_item_text);

		// The summary row holds a "from" line for the first item and a "to" line for the last;
		// with a single item, both lines describe that item.
		StringBuffer description = new StringBuffer().append(ResourceHelper.getString(StringIds.IDS_NEWDEPOSIT_FORM_FROM) + ' ' + item.getStateText()).append(' ' + separator + ' ').append(item.getNote() + "\n");
		item = (OfferPositionItem) items.get(items.size() - 1);
		description.append(ResourceHelper.getString(StringIds.IDS_NEWDEPOSIT_FORM_TO) + ' ' + item.getStateText()).append(' ' + separator + ' ').append(item.getNote());

		stateTextView.setText(description.toString());
		ImageView appendArrow = (ImageView) itemLayout.findViewById(ViewIds.pelravex_deposit_offer_arrow_down);
		appendArrow.setVisibility(View.VISIBLE);
		appendArrow.setImageResource(ResourceHelper.getThemeResourceId(getContext(), AttrIds.arrow_down));
	}

	public final String getMode() {
		return mode;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		Bundle bundle = (Bundle) state;
		Parcelable superState = bundle.getParcelable("SuperState");
		super.onRestoreInstanceState(superState);
		// The saved state is expected to be the Bundle built by onSaveInstanceState.
		focusIndex = bundle.getInt("FocusIndex");
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();

		Bundle bundle = new Bundle();
		bundle.putParcelable("SuperState", superState);
		bundle.putInt("FocusIndex", focusIndex);

		return bundle;
	}

	@Override
	public String toString() {
		// Each item becomes one line ending in a newline, using the same state, separator and note
		// layout as the rows; an empty list gives an empty string.
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < items.size(); i++) {
			sb.append(((OfferPositionItem) items.get(i)).getStateText() + " " + separator + ' ' + ((OfferPositionItem) items.get(i)).getNote() + '\n');
		}
		return sb.toString();
	}
}
