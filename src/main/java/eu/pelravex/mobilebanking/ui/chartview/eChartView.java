/*
 * Custom View that turns the series in ChartData into drawable paths. On each layout pass
 * updatePaths asks the installed ChartAxis to place value labels and date grid lines and to return
 * the plot area, vertical scale, minimum value and horizontal step. It then converts every series
 * into a stroked line Path and a closed fill Path. onDraw paints the fill, then the lines, grid
 * lines and value labels in that order. The axis must be installed with setAxis before the first
 * layout, and stage feeds NiceScale's precision.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.resources.StyleIds;
import app.resources.StyleableIds;

import java.util.ArrayList;

/**
 * The only controller for {@link ChartSeries} that handles rendering, but also all display-affecting operations.<br/>
 */
public class eChartView extends View {

    /**
     * Supplies the grid line and label lists drawn by onDraw and the plot geometry; updatePaths
     * calls it without checking for null.
     */
    private ChartAxis axis;
    private ArrayList<Path> paths;
    /**
     * Paint for the area fill; it carries the gradient shader and is separate from
     * chartPaints.linePaint, which strokes the lines.
     */
    private Paint linePaint;
    protected ChartData chartData;
    /**
     * Rebuilt for each series in updatePaths, so only the last series' fill is kept and drawn.
     */
    private Path fillPath;
    private ChartPaints chartPaints;

    private ChartConfig config;
    // passed to NiceScale as the decimal precision of the value axis
    private int stage;

    public eChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chartData = new ChartData();
        this.chartData.chart = this;
        this.paths = new ArrayList<Path>();
        this.config = new ChartConfig(this);
        // Precision 1 keeps the value axis step at 0.1 or larger.
        this.stage = 1;
        this.linePaint = new Paint();
        this.chartPaints = new ChartPaints(context);

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.eu_pelravex_mobilebanking_ui_chartview_eChartView, 0, StyleIds.eChartView);
        // Styled size at index 0, 24 px if unset, replaces ChartPaints' value; the axis layout
        // reads it for label height and tick counts.
        chartPaints.textPaint.setTextSize(a.getDimensionPixelSize(0, 24));
        chartPaints.gradientColor = a.getColor(5, Color.LTGRAY);
        chartPaints.backgroundColor = a.getColor(6, Color.WHITE);
        chartPaints.textPaint.setColor(a.getColor(3, 0xfff0f0f0));
        chartPaints.axisPaint.setColor(a.getColor(4, 0xfff0f0f0));

        // Half a text height of top padding moves the layout area down, leaving room above the
        // topmost value label.
        setPadding(0, (int) (chartPaints.textPaint.getTextSize() / 2), 0, 0);
    }

    /**
     * Call this after configuring the chart, to update all rendering parameters in one fell swoop.
     */
    public final void updatePaths() {
        paths.clear();

        if (chartData.getSeriesCount() > 0) {

            // With width 600, height 400 and top padding 12, the area spans x 0 to 600 and y 12 to
            // 388.
            int right = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());
            int bottom = getMeasuredHeight() - (getPaddingBottom() + getPaddingTop());
            RectF area = new RectF(getPaddingLeft(), getPaddingTop(), right, bottom);

            // Null when the current series has fewer than two points; no paths are built, but
            // dirty is still cleared and a redraw requested.
            AxisLayout layout = axis.layout(area, chartData);

            if (layout != null) {

                RectF plotArea = layout.plotArea;
                double minValue = layout.minValue;
                double scale = layout.scale;
                // Horizontal pixels per point index, equal to plot width divided by the last
                // index.
                double axisStep = layout.step;

                for (ChartSeries series : chartData.getSeries()) {
                    int pointCount = series.getPointCount();

                    Path path = new Path();
                    fillPath = new Path();
                    int lastNotNullIndex = 0;

                    if (pointCount > 0) {

                        // Maps a value to y as bottom minus (value - minValue) * scale; with
                        // bottom 400, minValue 6 and scale 75, the value 8.5 lands at 212.5.
                        double d = series.getPoint(0).getValue().doubleValue();
                        path.moveTo(
                                plotArea.left,
                                (float) (plotArea.bottom - ((d - minValue) * scale)));
                        fillPath.moveTo(plotArea.left,
                                (float) (plotArea.bottom - ((d - minValue) * scale)));

                        for (int i = 1; i < pointCount; i++) {
                            Number v = series.getPoint(i).getValue();

                            if (v != null) {
                                lastNotNullIndex = i;
                                // After a null value the line starts again here.
                                if (series.getPoint(i - 1).getValue() == null) {
                                    path.moveTo((float) (plotArea.left + i * axisStep),
                                            (float) (plotArea.bottom - ((v.doubleValue() - minValue) * scale)));
                                } else {
                                    path.lineTo((float) (plotArea.left + i * axisStep),
                                            (float) (plotArea.bottom - ((v.doubleValue() - minValue) * scale)));
                                }
                                // The fill only adds non-null points, so it bridges gaps with a
                                // straight edge where the stroked line breaks.
                                fillPath.lineTo((float) (plotArea.left + i * axisStep),
                                        (float) (plotArea.bottom - ((v.doubleValue() - minValue) * scale)));
                            } else {
                                // A null point moves the pen to the top edge without drawing; the
                                // next non-null point moves again, leaving a gap.
                                path.moveTo((float) (plotArea.left + i * axisStep),
                                        0);
                            }
                        }
                    }

                    paths.add(path);
                    // Drops to the bottom under the last non-null point and returns to the
                    // bottom-left corner to close the area.
                    fillPath.lineTo((float) (plotArea.left + lastNotNullIndex * axisStep), plotArea.bottom);
                    fillPath.lineTo(plotArea.left, plotArea.bottom);
                    fillPath.close();

                    // Vertical gradient from gradientColor at y 0 to backgroundColor at the area
                    // bottom, repeating beyond it.
                    LinearGradient gradient = new LinearGradient(0, 0, 0, bottom, chartPaints.gradientColor,
                            chartPaints.backgroundColor, Shader.TileMode.REPEAT);
                    linePaint.setShader(gradient);

                }
            }

            chartData.dirty = false;
        }

        // Requests onDraw even when nothing was rebuilt.
        invalidate();
    }

    /**
     * Return the Config object that will be responsible to configure this View.
     *
     * @return Config object for configuring this View.
     */
    public final ChartConfig getConfig() {
        return config;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The fill is drawn first so lines, grid lines and labels stay on top of it.
        if (fillPath != null) {
            canvas.drawPath(fillPath, linePaint);
        }

        for (Path p : paths) {
            canvas.drawPath(p, chartPaints.linePaint);
        }

        if (axis != null) {
            for (GridLine line : axis.gridLines) {
                line.draw(canvas);
            }
            for (AxisLabel label : axis.labels) {
                label.draw(canvas);
            }
        }
    }

    public final void setAxis(ChartAxis axisImpl) {
        this.axis = axisImpl;
        this.axis.setChart(this);
    }

    public final void requestFullUpdate() {
        // Raises the value step floor to 0.0001; it only takes effect at the next updatePaths,
        // which this does not trigger.
        this.stage = 4;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rebuilds on every layout pass, once the measured size is known.
        updatePaths();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so wrap_content gets the parent's full limit.
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(wSize, hSize);
    }

    public final int getStage() {
        return stage;
    }

    public final ChartPaints getPaints() {
        return chartPaints;
    }
}
