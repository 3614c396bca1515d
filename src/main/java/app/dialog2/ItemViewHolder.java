/*
 * Holds a list row's six child views, so ObjectListAdapter looks them up only when a row is
 * inflated.
 */
package app.dialog2;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView pointButton;
    public ImageView routeButton;
    public TextView descriptionText;
    public TextView distanceText;
    public TextView titleText;
    public ImageView typeIcon;
}
