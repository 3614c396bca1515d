/*
 * Holds one horizontal value line and its text. place sets the line's y and bounds. draw writes
 * the text 2 px right of the bounds, with the baseline lowered by the font's bottom metric, then
 * draws the line across the full width.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Utility class for describing and rendering an axis label.
 */
final class AxisLabel {
    String text;
    float yPosition;
    RectF bounds;
    Paint linePaint;
    Paint textPaint;
    Paint.FontMetrics fontMetrics;

    public AxisLabel(String text) {
        this.text = text;
    }

    final synchronized void place(float yPosition, RectF bounds) {
        this.yPosition = yPosition;
        this.bounds = bounds;
    }

    /**
     * textPaint, linePaint, fontMetrics and place must all be set before this runs.
     */
    public final synchronized void draw(Canvas canvas) {
        canvas.drawText(text, bounds.right + 2,
                yPosition + fontMetrics.bottom, textPaint);
        canvas.drawLine(bounds.left, yPosition, bounds.right,
                yPosition, linePaint);
    }
}
