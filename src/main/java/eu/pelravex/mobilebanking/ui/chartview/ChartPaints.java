/*
 * Builds the line, text and axis paints and the two fill gradient colors from theme attributes.
 * eChartView's constructor then overrides text size, text and axis colors and both gradient colors
 * from its styled attributes.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import app.resources.AttrIds;
import app.resources.DimenIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * Paints and colors used to draw the chart.
 */
public final class ChartPaints {
    Paint textPaint;
    Paint axisPaint;
    Paint linePaint;
    float strokeWidth;
    int gradientColor;
    int backgroundColor;

    public ChartPaints(Context context) {
        super();
        textPaint = new Paint();
        axisPaint = new Paint();
        strokeWidth = ResourceHelper.getDimension(DimenIds.chart_view_graph_line_stroke);
        linePaint = new Paint();
        linePaint.setColor(ResourceHelper.getThemeColor(context, AttrIds.chart_line_color));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        // setFlags replaces all flags, leaving anti-aliasing as the only one.
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // 24 px applies only until eChartView sets the styled text size.
        textPaint.setTextSize(24);
        textPaint.setAntiAlias(true);
        textPaint.setColor(ResourceHelper.getThemeColor(context, AttrIds.chart_text_color));

        axisPaint.setAntiAlias(true);
        axisPaint.setColor(ResourceHelper.getThemeColor(context, AttrIds.chart_axis_color));
        axisPaint.setAlpha(0xA0);
        // Dash pattern of 1 px drawn and 2 px skipped, starting 1 px into the pattern, giving
        // dotted grid and value lines.
        axisPaint.setPathEffect(new DashPathEffect(new float[]{1, 2}, 1));

        backgroundColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_background);
        gradientColor = ResourceHelper.getThemeColor(context, AttrIds.stock_chart_paint_gradient_under_graph);
    }
}
