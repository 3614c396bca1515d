package eu.pelravex.mobilebanking.ui.onlinemap;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cache of references to the views of a list element.
 */
public final class ListItemViewHolder {
	TextView description2;
	TextView title;
	TextView description;
	ImageView icon;
	ImageView pointButton;
	ImageView routeButton;
}
