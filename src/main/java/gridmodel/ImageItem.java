/*
 * Row showing one bitmap, which is also stored as the row's data; the row always passes the
 * filter.
 */
package gridmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ImageItem extends BaseListItem {

	private static int layoutRes = LayoutIds.pelravex_simple_list_item_image;
	private Bitmap image;

	public ImageItem(Context context, Bitmap image) {
		super(context, image);
		this.image = image;
	}

	@Override
	protected final void bindViews() {
		final ImageView img = (ImageView) itemView.findViewById(ViewIds.pelravex_simple_list_item_image_view);
		// Set visible on every bind, whatever state the view had before.
		img.setVisibility(View.VISIBLE);
		img.setImageBitmap(image);
	}

	@Override
	public final boolean matchesQuery(String query) {
		return true;
	}

	@Override
	protected final int getLayoutRes() {
		return layoutRes;
	}

}
