/*
 * Holds one shared set of Paint objects and layout measurements for drawing stock charts. The
 * first getInstance call builds them from the theme colors of the Context it is given and a 12dp
 * text size; later calls reuse that instance, ignore their Context, and reset chartPadding from
 * the static textSize. Fields are package-private so drawing code in this package reads them
 * directly.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import app.resources.AttrIds;
import app.util.ConnectionState;
import app.util.ResourceHelper;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;

public final class ChartPaints
{
    /**
     * Static so getInstance can recompute chartPadding from it; it is written only in the
     * constructor.
     */
    static float textSize;

    /**
     * These initial values are replaced by the constructor; only offsetX and offsetY keep theirs.
     */
    int chartPadding = 36;
    int tickLength = 8;
    int leftMargin = 60;
    int offsetX = 0;
    int offsetY = 8;
    float labelOffset;

    private int oneColor;
    private int upColor;
    private int downColor;
    private int axisColor;
    int backgroundColor;
    private int touchColor;
    int gradientColor;

    Paint axisPaint;
    Paint axisDashPaint;

    Paint upLabelPaint;
    Paint downLabelPaint;
    Paint oneColorLinePaint;
    Paint centerTextPaint;
    Paint textPaint;
    Paint upRightLabelPaint;
    Paint downRightLabelPaint;
    Paint upLinePaint;
    Paint downLinePaint;
    Paint touchLinePaint;
    Paint rightTextPaint;
    Paint labelPaint;
    Paint backgroundAlphaPaint;
    Paint backgroundFillPaint;

    private static ChartPaints instance = null;

    private ChartPaints(Context context)
    {
        // Layout sizes follow textSize with truncating casts: with textSize 31.5 px, chartPadding
        // is 37, tickLength 15 and labelOffset 35.5, while leftMargin comes from 48dp on its own.
        textSize = ConnectionState.dpToPx(12);
        leftMargin = (int) ConnectionState.dpToPx(48);
        chartPadding = (int) (textSize + 6f);
        tickLength = (int) (textSize / 2);
        labelOffset = textSize + 4f;
        // Colors are read from this Context's theme only here; getInstance never reads them again.
        oneColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_one_color_line);
        upColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_line_up);
        downColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_line_down);
        axisColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_axis);
        backgroundColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_background);
        touchColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_touchline);
        gradientColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_gradient_under_graph);

        axisPaint = new Paint();
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(1);
        axisPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(axisColor);

        axisDashPaint = new Paint();
        axisDashPaint.setAlpha(160);
        axisDashPaint.setColor(axisColor);
        // Dash pattern of 1 px drawn and 4 px gap, starting 1 px into the pattern, giving dotted
        // lines.
        axisDashPaint.setPathEffect(new DashPathEffect(new float[] { 1, 4 }, 1));

        upLabelPaint = new Paint();
        upLabelPaint.setColor(upColor);
        upLabelPaint.setTextSize(textSize);

        downLabelPaint = new Paint();
        downLabelPaint.setColor(downColor);
        downLabelPaint.setTextSize(textSize);

        oneColorLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        oneColorLinePaint.setStrokeWidth(2);
        oneColorLinePaint.setColor(oneColor);
        oneColorLinePaint.setTextSize(textSize);
        
        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setStrokeWidth(5);
        centerTextPaint.setColor(oneColor);
        centerTextPaint.setTextAlign(Align.CENTER);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);

        // Right-aligned paints place the end of the text at the x passed to drawText.
        upRightLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upRightLabelPaint.setStrokeWidth(2);
        upRightLabelPaint.setColor(upColor);
        upRightLabelPaint.setTextSize(textSize);
        upRightLabelPaint.setTextAlign(Align.RIGHT);

        downRightLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        downRightLabelPaint.setStrokeWidth(2);
        downRightLabelPaint.setColor(downColor);
        downRightLabelPaint.setTextSize(textSize);
        downRightLabelPaint.setTextAlign(Align.RIGHT);

        upLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        upLinePaint.setStrokeWidth(2);
        upLinePaint.setColor(upColor);
        upLinePaint.setTextSize(textSize);

        downLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        downLinePaint.setStrokeWidth(2);
        downLinePaint.setColor(downColor);
        downLinePaint.setTextSize(textSize);
        
        touchLinePaint = new Paint();
        touchLinePaint.setStrokeWidth(2);
        touchLinePaint.setColor(touchColor);
        
        rightTextPaint = new Paint();
        rightTextPaint.setColor(oneColor);
        rightTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        rightTextPaint.setTextAlign(Align.RIGHT);
        rightTextPaint.setTextSize(textSize);

        labelPaint = new Paint();
        labelPaint.setColor(oneColor);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(textSize);

        // Alpha is set after the color because setColor also replaces the alpha; 200 of 255 leaves
        // the background partly see-through.
        backgroundAlphaPaint = new Paint();
        backgroundAlphaPaint.setColor(backgroundColor);
        backgroundAlphaPaint.setAlpha(200);

        backgroundFillPaint = new Paint();
        backgroundFillPaint.setColor(backgroundColor);
    }

    /**
     * Creates the single instance on the first call. Every call, including reuse, resets
     * chartPadding to (int) (textSize + 6f), undoing any change a caller made to that field on the
     * shared instance.
     */
    public static ChartPaints getInstance(Context context)
    {
        if (instance != null)
        {
            instance.chartPadding = (int) (textSize + 6f);
            return instance;
        }
        else
        {
            instance = new ChartPaints(context);
            return instance;
        }
    }
}
