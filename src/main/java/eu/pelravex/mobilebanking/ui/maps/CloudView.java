/*
 * Popup view for one place on the map. It inflates the cloud layout, fills the title and text
 * views with the place's name and address, and wires the button to CloudButtonClickListener so
 * that it opens the place's detail window. The children fade in through a layout animation.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.locations.PlaceDistance;
import app.locations.PlaceInfo;
import app.resources.AnimationIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CloudView extends LinearLayout
{
  private LinearLayout content;

  public CloudView(Context context, PlaceDistance item)
  {
    super(context);

    PlaceInfo placeInfo = item.getPlace();
    LayoutInflater infl = LayoutInflater.from(context);
    // Inflated without a parent and then added to this layout, so the findViewById calls below
    // reach the inflated views through this view's hierarchy.
    content = (LinearLayout) infl.inflate(LayoutIds.mobilebanking_maps_cloud, null);
    this.addView(content);

    TextView nameView = (TextView) findViewById(ViewIds.mobilebanking_maps_cloud_title);
    String value = placeInfo.getName();
    nameView.setText(value);

    TextView addressView = (TextView) findViewById(ViewIds.mobilebanking_maps_cloud_text);
    value = placeInfo.getAddress();
    addressView.setText(value);

    TextView buttonView = (TextView) findViewById(ViewIds.mobilebanking_maps_cloud_button);
    buttonView.setOnClickListener(new CloudButtonClickListener(this, item));

    setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, AnimationIds.layout_fade_in));
  }
}
