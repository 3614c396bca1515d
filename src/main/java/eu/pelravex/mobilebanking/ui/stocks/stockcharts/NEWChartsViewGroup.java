/*
 * Chart container that inflates the stock chart layout and adds it as its only child, the same way
 * in both constructors.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.LayoutIds;

public class NEWChartsViewGroup extends LinearLayout {

	private View chartView;
	private Context context;
	private LayoutInflater inflater;

	public NEWChartsViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent ignores the layout's own root layout parameters, so addView
		// applies the LinearLayout defaults.
		chartView = inflater.inflate(LayoutIds.new_stocks_chart_viewgroup_layout, null);
		this.addView(chartView);
	}

	public NEWChartsViewGroup(Context context) {
		super(context);
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		chartView = inflater.inflate(LayoutIds.new_stocks_chart_viewgroup_layout, null);
		this.addView(chartView);
	}
}
