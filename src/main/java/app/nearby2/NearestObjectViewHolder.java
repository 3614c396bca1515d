package app.nearby2;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the six views of a nearest-object row; the fields are set only in
 * NearestObjectItem.bindViews.
 */
public final class NearestObjectViewHolder {
    
    ImageView iconImage;
    
    TextView titleText;
    
    TextView descriptionText;
    
    TextView distanceText;
    
    ImageView routeImage;
    
    ImageView pointImage;
    
    public NearestObjectViewHolder() {
    }
}
