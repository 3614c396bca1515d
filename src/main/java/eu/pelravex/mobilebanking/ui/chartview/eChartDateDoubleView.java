/*
 * Date-by-value chart view that installs a DateDoubleAxis. In the layout editor's edit mode it
 * fills one sample series with eleven points, dated from ten days before the shared base date up
 * to that date, so a preview renders without app data. addSeries and clearSeries forward to the
 * view's ChartData.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class eChartDateDoubleView extends eChartView {

    public eChartDateDoubleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAxis(new DateDoubleAxis());

        if (isInEditMode()) {
            ChartSeries lineData = new SampleSeries();
            // Added before its points, so addPoints finds the ChartData link and requests a
            // redraw.
            addSeries(lineData);

            List<DatedValue> points = new ArrayList<DatedValue>();

            points.add(new DatedValue(6.5, -10));
            points.add(new DatedValue(8.5, -9));
            points.add(new DatedValue(9.2, -8));
            points.add(new DatedValue(6.7, -7));
            points.add(new DatedValue(8.5, -6));
            points.add(new DatedValue(7.5, -5));
            points.add(new DatedValue(8.0, -4));
            points.add(new DatedValue(9.2, -3));
            points.add(new DatedValue(9.8, -2));
            points.add(new DatedValue(9.0, -1));
            points.add(new DatedValue(7.0, 0));

            lineData.addPoints(points);
        }
    }

    public final void addSeries(ChartSeries series) {
        this.chartData.addSeries(series);
    }

    public final void clearSeries() {
        this.chartData.clearSeries();
    }
}
