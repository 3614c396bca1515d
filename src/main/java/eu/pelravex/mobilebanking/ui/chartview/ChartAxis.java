package eu.pelravex.mobilebanking.ui.chartview;

import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for laying out the chart axes with their labels and grid lines
 */
public abstract class ChartAxis {
    private eChartView   chart;
    private float        leftOffset        = 0f;
    private float        rightOffset       = 0f;
    private float        labelSpacing      = 0f;
    private float        labelMargin       = 0f;
    List<AxisLabel>      labels;
    List<GridLine>       gridLines;
    private RectF        plotArea;
    private RectF        gridArea;
    private RectF        labelArea;

    /**
     * Get String representation of a value projected on the Axis
     *
     * @param value to format displayed as a label on the Axis based on dataset
     * @return String representation of value
     */
    public abstract String formatNumber(Number value);

    public abstract String formatDate(Object value);

    /**
     * Project a value onto the Axis
     *
     * @param value to be projected onto the Axis
     * @return the projected value in Axis' space
     */
    public abstract Number toAxisValue(Number value);

    public ChartAxis() {
        labels = new ArrayList<AxisLabel>();
        gridLines = new ArrayList<GridLine>();
    }

    public final void setChart(eChartView chart) {
        this.chart = chart;
    }

    /**
     * Layout the Axis for a desired bounding box and dataset
     *
     * @param bounds the RectF bounds the Axis must fit in
     * @param data   to be charted
     * @return AxisLayout object describing how the Axis was laid out, used for positioning the data series,
     * or null when the current series has fewer than two points.
     */
    public final synchronized AxisLayout layout(RectF bounds, ChartData data) {

        // The label and grid lists are cleared before the early return, so a series with fewer
        // than two points draws no stale axis from a previous layout.
        int pointCount = data.getCurrentSeries().getPointCount();
        double gridLineStep = 0;
        gridLines.clear();
        labels.clear();
        if (pointCount <= 1) {
            return null;
        }

        Paint p = chart.getPaints().textPaint;
        float fontHeight = chart.getPaints().textPaint.getTextSize();

        // Height reserved at the bottom for date labels: one text line plus spacing and margin.
        float desiredLabelOffset = fontHeight + labelSpacing + labelMargin;

        labelArea = new RectF(bounds.left, bounds.bottom - desiredLabelOffset, bounds.right, bounds.bottom);
        gridArea = new RectF(bounds.left, bounds.top, bounds.right, labelArea.top);
        // Grid and plot area start equal; the plot area alone is later narrowed to leave room for
        // value labels on the right.
        plotArea = new RectF(bounds.left, bounds.top, bounds.right, labelArea.top);

        ChartPoint maxPoint = data.findMaxPoint().getMaxPoint();
        ChartPoint minPoint = data.findMinPoint().getMinPoint();

        // Ticks at least 1.5 text heights apart at most, about 2 apart preferred; e.g. a 300px
        // grid with 24px text gives maxTicks 9 and desiredTicks 7.
        int maxTicks = (int) Math.ceil(gridArea.height() / (p.getTextSize() * 1.5));
        int desiredTicks = (int) Math.ceil(gridArea.height() / (p.getTextSize() * 2));

        if (maxTicks > 10) {
            maxTicks = 10;
            desiredTicks = 8;
        }

        // With two or fewer desired ticks the scale aims at the maximum instead.
        if (desiredTicks <= 2) {
            desiredTicks = maxTicks;
        }


        NiceScale ns = NiceScale.create(maxTicks, desiredTicks, minPoint.getValue().doubleValue(),
                maxPoint.getValue().doubleValue(), chart.getStage());

        double scale = plotArea.height() / (ns.niceMax - ns.niceMin);
        // Labels are spread evenly over the plot height, one per tick; tickCount must be at least
        // 2 or this divides by zero.
        double labelDistance = plotArea.height() / (double) (ns.tickCount - 1);
        double widestLabel = 0;

        for (int i = 0; i <= (ns.tickCount - 1); i++) {
            String val = formatNumber(toAxisValue(ns.niceMin + ns.spacing * i));

            AxisLabel label = new AxisLabel(val);
            label.textPaint = chart.getPaints().textPaint;
            label.linePaint = chart.getPaints().axisPaint;
            label.fontMetrics = label.textPaint.getFontMetrics();

            labels.add(label);
            // Labels are placed upward from the grid bottom; the offset is truncated to whole
            // pixels.
            float pos = gridArea.bottom - (int) (labelDistance * i);
            label.place(pos, plotArea);

            float lblWidth = p.measureText(val);

            if (lblWidth > widestLabel) {
                widestLabel = lblWidth;
            }
        }

        // Reserve the widest value label plus 4px on the right, matching the 2px gap
        // AxisLabel.draw leaves after bounds.right.
        plotArea.right -= widestLabel + 4;
        labelArea.right = plotArea.right;

        // Must run after plotArea is narrowed, since the x step is derived from its final width.
        gridLineStep = layoutGridLines(data);

        return new AxisLayout(plotArea, gridLineStep, scale, ns.niceMin);

    }

    /**
     * Re-layout the axis for a finalized plotArea.
     *
     * @param data the chart data whose current series is laid out
     * @return step unit to use on the X axis
     */
    private double layoutGridLines(ChartData data) {

        double step;
        ChartSeries series = data.getCurrentSeries();
        ChartConfig config = chart.getConfig();
        Paint p = chart.getPaints().textPaint;

        // Integer.MAX_VALUE means no limit: all points of the series are used.
        int limit = config.getLimit() == Integer.MAX_VALUE ? series.getPointCount() : config.getLimit();

        int last = config.getEndIndex();
        int first = config.getStartIndex();

        if (last == -1) {
            last = Math.min(limit, series.getPointCount()) - 1;
        }

        double widestLabel = 0;
        // Only every fifth date is measured to estimate the widest date label.
        for (int i = first; i <= last; i += 5) {
            float lblWidth = p.measureText(formatDate(series.getPoint(i).getDate()));
            if (lblWidth > widestLabel) {
                widestLabel = lblWidth;
            }
        }

        // Horizontal distance between consecutive points; the last index maps to the right edge,
        // e.g. width 300 and last 10 gives 30px per point.
        step = plotArea.width() / (double) last;

        int ticks;
        double labelStep;

        if (config.getLabelStep() == -1) {
            // Auto step: as many labels as fit, each given twice the widest label's width
            ticks = (int) Math.round(labelArea.width() / (widestLabel * 2));
            labelStep = limit / (double) ticks;
        } else {
            labelStep = config.getLabelStep();
            ticks = (int) (limit / labelStep);
        }

        // Positions past the last index are clamped, so the final grid line may repeat the last
        // point.
        for (int i = 0; i <= ticks; i++) {
            int pos = (int) (labelStep * i);

            if (pos > last) {
                pos = last;
            }

            Object date = series.getPoint(pos).getDate();

            GridLine line = new GridLine(this.formatDate(date));
            line.textPaint = chart.getPaints().textPaint;
            line.linePaint = chart.getPaints().axisPaint;
            gridLines.add(line);


            float pos2 = (float) (plotArea.left + step * pos);

            line.place(pos2, plotArea);
        }


        // A label overlapping the previous visible label is hidden; its grid line is still drawn.
        for (int i = 1; i < gridLines.size(); i++) {
            GridLine gridLine = gridLines.get(i);

            GridLine gridLinePrevious = gridLines.get(i - 1);

            if (gridLinePrevious.visible && gridLinePrevious.textRight > gridLine.textLeft) {
                gridLine.visible = false;
            }
        }

        return step;
    }
}
