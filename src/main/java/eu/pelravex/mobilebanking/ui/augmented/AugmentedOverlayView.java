/*
 * Draws camera overlay icons for a list of AugmentedPoint items. The owner pushes field of view,
 * heading, tilt, roll, distance range, selection and items through the setters. Each onDraw then
 * derives a projected view size from the roll and places every unmarked point in range:
 * horizontally by its bearing relative to the heading, and vertically by the tilt. Icons shrink
 * with distance, a triangle marks the selected point, and each drawn point gets back its on-screen
 * box after rotation. Decoded icons are cached by resource id across frames.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import app.resources.AttrIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class AugmentedOverlayView
    extends View
{

    /**
     * Containes items that will be drawn.
     */
    private List items = new LinkedList();

    /**
     * Lowest value of item in list.
     */
    private float minValue = Float.MAX_VALUE;

    /**
     * Highest value of item in list.
     */
    private float maxValue = Float.MIN_VALUE;

    /**
     * Tilt of the camera.
     */
    private float tilt = 0;

    /**
     * Roll of the camera.
     */
    private float roll = 0;

    /**
     * View heading.
     */
    private float heading;

    /**
     * Height of projected view.
     */
    private double projectedHeight;

    /**
     * Width of projected view.
     */
    private double projectedWidth;

    /**
     * Horizontal field of view of phones camera.
     */
    private double horizontalFov;

    /**
     * Vertical field of view of phones camera.
     */
    private double verticalFov;

    /**
     * Currently selected item.
     */
    private AugmentedPoint selectedItem;

    /**
     * Filtering and dithering smooth the icons, which are always drawn scaled into a destination
     * rectangle.
     */
    private Paint bitmapPaint;

    private Paint arrowPaint;

    private Paint outlinePaint;

    /**
     * Field initializers run after the View constructor, so getContext is already usable here.
     * This icon serves done points, unknown icon ids and failed decodes.
     */
    private Bitmap defaultIcon = BitmapFactory.decodeResource(getContext()
        .getResources(),
        ResourceHelper.getThemeResourceId(getContext(),
            AttrIds.ic_augmented_aggregate));

    /**
     * Maps a theme resource id to its decoded Bitmap. Entries are never removed, so one bitmap
     * stays per distinct icon drawn.
     */
    private HashMap iconCache = new HashMap(1);

    public AugmentedOverlayView(Context context)
    {
        super(context);
        initPaints();
    }

    public AugmentedOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    public AugmentedOverlayView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * @param spec
     * @return dimension
     */
    private static int measureSize(int spec)
    {
        // With no constraint from the parent the view asks for 200 px. Under EXACTLY or AT_MOST it
        // takes the full offered size.
        int specSize = MeasureSpec.getSize(spec);
        int specMode = MeasureSpec.getMode(spec);
        if (specMode == MeasureSpec.UNSPECIFIED)
        {
            return 200;
        }
        else
        {
            return specSize;
        }
    }

    private void initPaints()
    {
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(ResourceHelper.getThemeColor(getContext(),
            AttrIds.item_big_text));
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(ResourceHelper.getThemeColor(getContext(),
            AttrIds.white));
        bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG
            | Paint.DITHER_FLAG |
            Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Normalizes angle by moving negative values into the 0..360 range.
     * 
     * @param angle
     * @return Normalized angle.
     */
    public static float normalizeAngle(float angle)
    {
        // Only one 360 is added, so -30 becomes 330 but -400 becomes -40. Values of 360 or more
        // are returned as they are.
        if (angle < 0)
        {
            return 360 + angle;
        }
        else
        {
            return angle;
        }
    }

    public final void setFieldOfView(double horizontalFov, double verticalFov)
    {
        this.horizontalFov = horizontalFov;
        this.verticalFov = verticalFov;
    }

    public final void setHeading(float heading)
    {
        this.heading = heading;
    }

    public final void setValueRange(float minValue, float maxValue)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public final void setSelectedItem(AugmentedPoint selected)
    {
        this.selectedItem = selected;
    }

    public final void setItems(List items2)
    {
        // The list is kept by reference, not copied, so later changes by the caller show up on the
        // next draw.
        items = items2;
    }

    public final void setTilt(float tilt)
    {
        this.tilt = tilt;

    }

    public final void setRoll(float roll)
    {
        this.roll = roll;
    }

    protected void onDraw(Canvas canvas)
    {
        // The absolute roll is folded into 0..90 for rolls within ±180, so 120 and -120 both
        // become 60.
        float p = Math.abs(roll);
        if (p > 90)
        {
            p = 180 - p;
        }
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // For a 300x400 view with zero roll, the diagonal is 500 and alpha is about 36.87.
        // projectedWidth is then 500*cos(36.87°)=400, the view height, and projectedHeight is
        // 500*cos(-53.13°)=300, the view width.
        double alpha = Math.toDegrees(Math.atan((double) width / height));
        double betha = alpha - Math.abs(p);
        double gamma = alpha - Math.abs(90 - p);
        double diagonal = Math.sqrt((width * width) + (height * height));
        projectedWidth = diagonal * Math.cos(Math.toRadians(betha));
        projectedHeight = diagonal * Math.cos(Math.toRadians(gamma));
        drawItems(canvas);
    }

    private void drawItems(Canvas canvas)
    {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int xrotate = width / 2;
        int yrotate = height / 2;
        Point center = new Point(width / 2, height / 2);
        float angleToRotate = tilt;
        float angleToRotateRad = roll;
        // The canvas turns against the roll around the view centre. The matrix m is read after
        // this turn, so it holds the rotation later used to map icon bounds.
        canvas.rotate(-(int) roll, xrotate, yrotate);
        Matrix m = canvas.getMatrix();
        // Pixels per degree of tilt are half of projectedWidth over half the vertical field. A
        // larger tilt raises yoffset's row, and all icons share that one row.
        double pixelsPerDegreeHeight = (projectedWidth * 0.5)
            / (verticalFov * 0.5);
        double verticalOffsetPixels = angleToRotate * pixelsPerDegreeHeight;
        double yoffset = center.y - verticalOffsetPixels;
        double rangeY = horizontalFov * 0.5;
        // Each point's relative bearing is taken against the current heading. Points past 1.2
        // times half the horizontal field are skipped, so with a 60° field the cutoff is 36°.
        for (Object pointObj : items)
        {
            AugmentedPoint point = (AugmentedPoint) pointObj;
            float screenBearing = point.relativeBearingTo(heading);
            if (!point.isMarked() &&
                Math.abs(screenBearing) < 1.2 * rangeY)
            {
                // A bearing of 10° with a 60° field and projectedHeight 300 gives center.x +
                // (10/30)*150, which is 50 px right of centre.
                double xpos = center.x + (screenBearing / rangeY)
                    * (projectedHeight * 0.5);
                float factor = 0;
                // When min and max are equal the factor stays 0, so every icon keeps full size and
                // no division by zero happens.
                if (minValue != maxValue)
                {
                    factor = (point.getDistance() - minValue)
                        / (maxValue - minValue);
                }
                // Scale runs from 1.0 at the nearest distance to 0.5 at the farthest. For example,
                // distance 150 in a 100..200 range gives factor 0.5 and scale 0.75.
                double scale = 1.0f - factor + 0.5 * factor;
                Bitmap itemBitmap;
                if (!point.isDone())
                {
                    // The icon is looked up as a theme attribute named from the listener's
                    // lowercased phone value. A result of -1 means no such attribute, and the
                    // default icon is used.
                    String key = point.getListener().getPhone().toLowerCase();
                    int phoneIconId = ResourceHelper.getThemeAttrResourceId(
                        getContext(), "ic_dynamic_list_" + key);
                    if (phoneIconId == -1)
                    {
                        itemBitmap = defaultIcon;
                    }
                    else if (!iconCache.containsKey(phoneIconId))
                    {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inScaled = true;
                        opts.inDensity = getContext().getResources()
                            .getDisplayMetrics().densityDpi;
                        itemBitmap = BitmapFactory.decodeResource(getContext()
                            .getResources(), phoneIconId, opts);
                        // A failed decode is not cached and falls back to the default icon.
                        if (itemBitmap != null)
                        {
                            iconCache.put(phoneIconId, itemBitmap);
                        }
                        else
                        {
                            itemBitmap = defaultIcon;
                        }
                    }
                    else
                    {
                        itemBitmap = (Bitmap) iconCache.get(phoneIconId);
                    }
                }
                else
                {
                    itemBitmap = defaultIcon;
                }
                // The bounds centre the scaled icon on (xpos, yoffset), with left and top holding
                // the half sizes.
                float width2 = (float) (itemBitmap.getWidth() * scale);
                float height2 = (float) (itemBitmap.getHeight() * scale);
                float left = width2 * 0.5f;
                float top = height2 * 0.5f;
                RectF bounds = new RectF(
                    (float) (xpos - left),
                    (float) (yoffset - top),
                    (float) (xpos + left),
                    (float) (yoffset + top));
                canvas.drawBitmap(itemBitmap, null, bounds, bitmapPaint);
                if (point == selectedItem)
                {
                    // This is the height of an equilateral triangle with 20 px sides, about 17.32.
                    // Its apex touches the icon's top edge and its base lies above it.
                    float triangularHeight = (float) (20.0 * Math.sqrt(3.0) * 0.5);
                    Path path = new Path();
                    path.moveTo((float) xpos, (float) (yoffset - top));
                    path.lineTo((float) (xpos - 10.0),
                        (float) (yoffset - top - triangularHeight));
                    path.lineTo((float) (xpos + 10.0),
                        (float) (yoffset - top - triangularHeight));
                    path.lineTo((float) xpos, (float) (yoffset - top));
                    path.close();
                    canvas.drawPath(path, arrowPaint);
                }
                // Mapping through m turns the bounds into screen coordinates after the roll
                // rotation, and the point stores the result.
                m.mapRect(bounds);
                point.setScreenBounds(bounds);
            }
        }
        // Rotates the canvas back by roll around the same centre used for the first rotation.
        canvas.rotate(angleToRotateRad, xrotate, yrotate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Each axis is sized on its own by measureSize.
        setMeasuredDimension(measureSize(widthMeasureSpec),
            measureSize(heightMeasureSpec));
    }

}
