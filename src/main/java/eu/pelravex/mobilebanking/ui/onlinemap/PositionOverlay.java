/*
 * Draws the device position on the map, using the default location overlay drawing until it throws
 * once. After that failure, fallbackMode stays set for the overlay's lifetime, and every later
 * draw paints its own accuracy circle and position indicator instead. The paint, indicator
 * drawable and reusable points are created on the first fallback draw and kept afterwards.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;

import app.resources.AttrIds;
import app.util.ResourceHelper;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Projection;

public class PositionOverlay extends MyLocationOverlay {
    private Context context;
    private Drawable indicator;
    private int indicatorWidth, indicatorHeight;
    /**
     * Set once when default drawing throws and never reset, so later draws skip the default
     * drawing.
     */
    private boolean fallbackMode = false;
    private Paint paint;

    private Point centerPoint, accuracyPoint;

    public PositionOverlay(Context context, MapView mapView) {
        super(context, mapView);
        this.context = context;
    }

    @Override
    protected void drawMyLocation(Canvas canvas, MapView mapView, Location lastFix, GeoPoint myLocation, long when) {
        if (!fallbackMode) {
            try {
                super.drawMyLocation(canvas, mapView, lastFix, myLocation, when);
            } catch (Exception ex) {
                fallbackMode = true;
            }
        }

        // once the default drawing has failed, the position and accuracy circle are drawn here
        if (fallbackMode) {
            // A null indicator means the fallback resources have not been created yet.
            if (indicator == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(2);

                indicator = ResourceHelper.getThemeDrawable(context, AttrIds.ic_maps_indicator_current_position_anim);
                indicatorWidth = indicator.getIntrinsicWidth();
                indicatorHeight = indicator.getIntrinsicHeight();
                centerPoint = new Point();
                accuracyPoint = new Point();
            }

            Projection projection = mapView.getProjection();
            double latitude = lastFix.getLatitude();
            double longitude = lastFix.getLongitude();
            float accuracy = lastFix.getAccuracy();

            float[] res = new float[1];

            // Measures the metres spanned by one degree of longitude at this latitude, to turn the
            // accuracy in metres into degrees.
            Location.distanceBetween(latitude, longitude, latitude, longitude + 1, res);
            float longitudeLineDistance = res[0];

            // Builds a point west of the position by the accuracy radius; for example, 50 m
            // accuracy where a degree spans 70,000 m gives about 0.0007 degrees.
            GeoPoint leftGeo = new GeoPoint((int) (latitude * 1E6), (int) ((longitude - accuracy / longitudeLineDistance) * 1E6));
            projection.toPixels(leftGeo, accuracyPoint);

            projection.toPixels(myLocation, centerPoint);

            // The radius in pixels is the horizontal screen distance between the position and that
            // western point.
            int radius = centerPoint.x - accuracyPoint.x;

            paint.setColor(0xff6666ff);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius, paint);

            // The same circle is then filled with a mostly transparent version of the outline
            // colour.
            paint.setColor(0x186666ff);
            paint.setStyle(android.graphics.Paint.Style.FILL);
            canvas.drawCircle(centerPoint.x, centerPoint.y, radius, paint);

            indicator.setBounds(centerPoint.x - indicatorWidth / 2, centerPoint.y - indicatorHeight / 2,
                    centerPoint.x + indicatorWidth / 2, centerPoint.y + indicatorHeight / 2);
            indicator.draw(canvas);
        }
    }
}
