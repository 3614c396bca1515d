package eu.pelravex.base.mobilebanking.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image in a list row that opens the row's context menu when clicked.
 */
public class ContextMenuImageView extends ImageView {

	public ContextMenuImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The menu is the one of the list that holds the row, as a long click would show it.
	 */
	public final void enableContextMenu(Context context) {
		// The context argument is not used. Setting the listener also makes the view clickable.
		setVisibility(VISIBLE);
		setOnClickListener(new ContextMenuClickListener());
	}
}
