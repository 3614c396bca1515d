/*
 * Binds one CouponDetail to a list row and supports case-insensitive filtering by description.
 * bindViews shows the description in the main text view and the validity text in the secondary
 * view, hiding either one when it is null or empty. The optional overrides set by the setters
 * (colours, hidden description, left alignment) are only stored in fields, so they take effect
 * only if set before bindViews runs.
 */
package eu.pelravex.mobilebanking.ui.choiceobject;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.StringUtils;
import coupon.CouponDetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import gridmodel.BaseListItem;

public final class ChoiceObjectItem extends BaseListItem {
	private CouponDetail item;
	// -151900 marks a color that was not set
	private int textColor = -151900;
	private int descColor = -151900;
	/**
	 * -1 means no override. hideDescription sets it to GONE.
	 */
	private int descVisibility = -1;
	/**
	 * -1 means no override. alignTextStart sets it to LEFT | CENTER_VERTICAL.
	 */
	private int gravity = -1;

	public ChoiceObjectItem(Context context, CouponDetail item) {
		super(context, item);
		this.item = item;
	}

	@Override
	protected int getLayoutRes() {
		return LayoutIds.mobilebanking_choice_object_item;
	}

	@Override
	protected void bindViews() {
		TextView tv;
		tv = (TextView) itemView.findViewById(ViewIds.mobilebanking_choice_object_item_text);
		if (StringUtils.isNullOrEmpty(item.getDescription()) == false) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(item.getDescription());
		} else {
			// GONE removes the view from layout, so the row collapses instead of leaving a blank
			// gap.
			tv.setVisibility(View.GONE);
		}
		TextView tv2 = (TextView) itemView.findViewById(ViewIds.mobilebanking_choice_object_item_desc);
		if (StringUtils.isNullOrEmpty(item.getValidUntil()) == false) {
			tv2.setVisibility(View.VISIBLE);
			tv2.setText(item.getValidUntil());
		} else {
			tv2.setVisibility(View.GONE);
		}
		// A colour whose int value equals the sentinel -151900 is treated as unset and never
		// applied.
		if (textColor != -151900) {
			((TextView) itemView.findViewById(ViewIds.mobilebanking_choice_object_item_text)).setTextColor(textColor);
		}

		if (this.descColor != -151900) {
			((TextView) itemView.findViewById(ViewIds.mobilebanking_choice_object_item_desc)).setTextColor(descColor);
		}		
		((ImageView) itemView.findViewById(ViewIds.choice_object_image_view)).setVisibility(View.INVISIBLE);
		
		// Applied after the validity check, so hideDescription hides the secondary text even when
		// validUntil is non-empty.
		if (descVisibility != -1) {
			tv2.setVisibility(descVisibility);
		}
		if (gravity != -1) {
			tv.setGravity(gravity);
		}
	}

	@Override
	public boolean matchesQuery(String builder) {
		// Case-insensitive substring match on the description. A null description is treated as empty.
		String description = item.getDescription() == null ? "" : item.getDescription();
		// For example, the description "Gold Card" matches the query "card" as well as "CARD".
		return description.toLowerCase().contains(builder.toLowerCase());
	}
	
	public void setTextColor(int color) {
		this.textColor = color;
	}
	
	public void hideDescription() {
		descVisibility = View.GONE;
	}
	
	public void setDescColor(int descColor) {
		this.descColor = descColor;
	}
	
	public void alignTextStart() {
		this.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL; 
	}

}
