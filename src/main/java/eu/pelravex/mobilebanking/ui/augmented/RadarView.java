/*
 * Draws a fixed 124 px radar: a filled wedge shows the camera's field of view, items appear as
 * small squares placed by distance and bearing, and an 'N' marks north. The owner sets items,
 * selection, field of view, heading, azimuth and range, and each onDraw reads them. Distances are
 * scaled so that a point at the set range sits 50 px from the centre of the 60 px radius circle.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import app.resources.AttrIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * Radar view
 */
public class RadarView
    extends View
{

    /**
     * Radar white paint
     */
    private Paint whitePaint;

    /**
     * Radar fill paint
     */
    private Paint fillPaint;

    /**
     * Radar text paint
     */
    private Paint textPaint;

    /**
     * Radar stroke paint
     */
    private Paint strokePaint;

    /**
     * List of items on the radar
     */
    private List items = new LinkedList();

    /**
     * Selected augmented item.
     */
    private AugmentedPoint selectedItem;

    /**
     * Field of view of the camera
     */
    private double fieldOfView;

    /**
     * Devices heading which is used to rotate the north
     */
    private float heading;

    /**
     * Devices azimuth to calculate the position of the items
     */
    private float azimuth;

    /**
     * Range of the radar
     */
    private float range;

    public RadarView(Context context)
    {
        super(context);
        initPaints();
    }

    public RadarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints()
    {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(ResourceHelper.getThemeColor(getContext(),
            AttrIds.item_big_text));
        strokePaint.setStrokeWidth(2);
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(ResourceHelper.getThemeColor(getContext(),
            AttrIds.white));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ResourceHelper.getThemeColor(getContext(),
            AttrIds.big_rect_content));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ResourceHelper.getThemeColor(getContext(),
            AttrIds.dark_grey));
        textPaint.setTextSize(20);
        textPaint.setFakeBoldText(true);
    }

    public final void setFieldOfView(double fov)
    {
        this.fieldOfView = fov;
    }

    public final void setAzimuth(float a)
    {
        this.azimuth = a;

    }

    public final void setSelectedItem(AugmentedPoint selected)
    {
        this.selectedItem = selected;

    }

    public final void setItems(List items2)
    {
        items = items2;
    }

    public final void setHeading(float f)
    {
        this.heading = f;
    }

    public final void setRange(float range)
    {
        this.range = range;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        RectF dst = new RectF(2, 2, 122, 122);
        // Canvas arc angles run clockwise from 3 o'clock, so 270 is straight up. With a 60° field
        // and heading 0, the wedge starts at 240 and sweeps 60, centred on the top.
        canvas.drawArc(dst, (float) (270 - fieldOfView / 2) - this.heading,
            (float) fieldOfView, true, fillPaint);
        // strokePaint is switched to FILL whenever a selected item is drawn. It must therefore be
        // reset to STROKE before each outline.
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(dst, 0, 360, false, strokePaint);
        // This rotation is not saved or restored, so it stays in force for the item squares and
        // the 'N' drawn after it.
        canvas.rotate(-heading, dst.centerX(), dst.centerY());
        for (Object item : items)
        {
            AugmentedPoint point = (AugmentedPoint) item;
            // For a range of 1000, a point at distance 500 gets r = 25 px.
            float r = point.getDistance() * (50 / range);
            float az = point.getBearing();
            // The angle is the bearing minus azimuth plus 90. A point whose bearing equals the
            // azimuth gets 90, which puts x at 0 and y at -r, straight above the centre. A bearing
            // of azimuth+90 places it r px to the right.
            float x = (float) (-r * Math.cos(Math.toRadians(az - azimuth + 90)));
            float y = (float) (-r * Math.sin(Math.toRadians(az - azimuth + 90)));
            Paint paint = textPaint;
            if (item == selectedItem)
            {
                strokePaint.setStyle(Paint.Style.FILL);
                paint = strokePaint;
            }
            // Each square is 4 px wide, offset by 62, which is the centre of the 2..122 radar
            // rectangle.
            canvas.drawRect(x + 62 - 2, y + 62 - 2, x + 62 + 2, y + 62 + 2,
                paint);
        }
        //Item selected.
        if (selectedItem != null)
        {
            float r = selectedItem.getDistance() * (50 / range);
            float az = selectedItem.getBearing();
            float x = (float) (-r * Math.cos(Math.toRadians(az - azimuth + 90)));
            float y = (float) (-r * Math.sin(Math.toRadians(az - azimuth + 90)));
            Paint paint = textPaint;
            strokePaint.setStyle(Paint.Style.FILL);
            paint = strokePaint;
            canvas.drawRect(x + 62 - 2, y + 62 - 2, x + 62 + 2, y + 62 + 2,
                paint);
        }
        // The north rotation is saved and restored, so it applies only to the 'N', which is drawn
        // centred near x 60 at the top edge.
        canvas.save();
        canvas.rotate(-azimuth, dst.centerX(), dst.centerY());
        Rect textBounds = new Rect();
        textPaint.getTextBounds("N", 0, 1, textBounds);
        canvas.drawText("N", 60 - textBounds.width() / 2,
            textBounds.height() + 2, textPaint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The size is fixed at 124x124, matching the hard-coded radar rectangle and its 62 px
        // centre, whatever the parent offers.
        super.setMeasuredDimension(124, 124);
    }
}
