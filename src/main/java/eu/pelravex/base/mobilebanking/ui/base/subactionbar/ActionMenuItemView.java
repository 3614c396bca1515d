/*
 * Icon button for a menu item with no action view: shows the item's icon centred inside its
 * bounds, and a click passes the item to the fragment.
 */
package eu.pelravex.base.mobilebanking.ui.base.subactionbar;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;

public final class ActionMenuItemView extends ImageView {

	private Context context;

	MenuItem item;

	BaseFragment callback;

	public ActionMenuItemView(Context context, BaseFragment callback, MenuItem myItem) {
		super(context);

		this.item = null;
		item = myItem;

		this.context = context;

		this.callback = callback;

		setOnClickListener(new ActionMenuItemClickListener(this));

		// 48 dp converted to pixels by screen density, e.g. density 1.5 gives 72.0, which the
		// casts below truncate to 72.
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
				this.context.getResources().getDisplayMetrics());

		this.setMinimumWidth((int) size);
		this.setMinimumHeight((int) size);

		this.setImageDrawable(item.getIcon());

		this.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	}

}
