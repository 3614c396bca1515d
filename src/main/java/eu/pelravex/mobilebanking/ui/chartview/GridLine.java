/*
 * Describes one vertical grid line with its date text centered under it. place stores x and
 * computes the text's horizontal extent and whether it fits strictly inside the bounds. ChartAxis
 * then hides text that overlaps a visible predecessor. draw always draws the line, but draws the
 * text only when visible.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Utility class for describing and rendering one grid line
 */
final class GridLine {

    String text;
    float x;
    RectF bounds;
    Paint linePaint;
    Paint textPaint;
    float textWidth;
    float textSize;
    float textLeft;
    float textRight;
    boolean visible = false;

    GridLine(String text) {

        this.text = text;
        textWidth = 0;
    }

    /**
     * textPaint must be set before this call, since it measures the text.
     */
    final synchronized void place(float x, RectF bounds) {
        this.x = x;
        this.bounds = bounds;
        this.textWidth = textPaint.measureText(text);
        this.textSize = textPaint.getTextSize();
        // For x 100 and text width 40, the text spans 80 to 120.
        this.textLeft = x - textWidth / 2;
        this.textRight = x + textWidth / 2;

        if (this.textLeft > bounds.left && this.textRight < bounds.right) {
            this.visible = true;
        } else {
            this.visible = false;
        }
    }

    public final synchronized void draw(Canvas canvas) {

        if (visible) {
            // Baseline sits one text size below the plot bottom, in the label band.
            canvas.drawText(text, textLeft, bounds.bottom + textSize,
                    textPaint);
        }

        canvas.drawLine(x, bounds.top, x, bounds.bottom,
                linePaint);
    }
}
