package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

/**
 * Bottom bar of equal items, each an icon over a label; its first child is the row that holds the
 * items.
 */
public class eActionBarBottom extends FrameLayout {

	protected final Context hostContext;

	public eActionBarBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		hostContext = context;
		View.inflate(context, LayoutIds.pelravex_action_bar_bottom, this);
	}

	/**
	 * Adds an item with the theme icon iconAttr and the label; the tag lets the listener tell the
	 * items apart.
	 */
	protected final View addItem(int iconAttr, View.OnClickListener listener, String label, int tag) {
		// The first child must be the LinearLayout row; any other view type throws
		// ClassCastException.
		LinearLayout row = (LinearLayout) getChildAt(0);
		// Inflated without a parent, so the row can add it with its own weighted params.
		View item = View.inflate(hostContext, LayoutIds.pelravex_action_bar_bottom_item, null);
		ImageView icon = (ImageView) item.findViewById(ViewIds.action_bar_bottom_item_imageview);
		if (icon != null)
			icon.setImageResource(ResourceHelper.getThemeResourceId(hostContext, iconAttr));
		TextView text = (TextView) item.findViewById(ViewIds.action_bar_bottom_item_textview);
		if (text != null)
			text.setText(label);
		item.setTag(Integer.valueOf(tag));
		item.setOnClickListener(listener);
		// Width 0 with weight 1 gives every item an equal share; four items get a quarter each.
		row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		return item;
	}
}
