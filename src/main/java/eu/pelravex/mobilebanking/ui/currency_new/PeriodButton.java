/*
 * Button for one chart period: the constructor sets themed text color, a period label, 14 sp text,
 * a themed background and a minimum width. getGridLabelRes maps the same periods to grid label
 * strings for use without a button. Both switches throw IllegalArgumentException for any period
 * outside the eight handled ones, so adding a SeriesPeriod value needs a case in each.
 */
package eu.pelravex.mobilebanking.ui.currency_new;

import android.content.Context;
import android.widget.Button;

import app.ratemodel.SeriesPeriod;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ConnectionState;
import app.util.ResourceHelper;

public final class PeriodButton extends Button {
	private SeriesPeriod period;
	/**
	 * Position supplied by the creator, returned by getIndex to identify the button.
	 */
	private int index;

	public PeriodButton(Context context, SeriesPeriod period, int index) {
		super(context);
		this.period = period;
		this.index = index;
		this.setTextColor(ResourceHelper.getThemeColorStateList(context, AttrIds.period_button_text));
		int labelRes;
		switch (period) {
		case DAY:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_DAY_GRAPH_LABEL;
			break;
		case HALFYEAR:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_HALF_YEAR_GRAPH_LABEL;
			break;
		case MONTH:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_MONTH_GRAPH_LABEL;
			break;
		case QUARTER:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_QUATER_GRAPH_LABEL;
			break;
		case TWOMONTH:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_TWO_MONTHS_GRAPH_LABEL;
			break;
		case TWOWEEK:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_TWO_WEEKS_GRAPH_LABEL;
			break;
		case WEEK:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_WEEK_GRAPH_LABEL;
			break;
		case YEAR:
			labelRes = StringIds.IDS_CURRENCY_LIST_PERIOD_YEAR_GRAPH_LABEL;
			break;
		default:
			throw new IllegalArgumentException();
		}
		this.setText(labelRes);
		// Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 14 scaled pixels.
		this.setTextSize(2, 14.0F);
		this.setBackgroundResource(ResourceHelper.getThemeResourceId(context, AttrIds.period_button));
		// The float result is truncated by the int cast.
		this.setMinWidth((int) ConnectionState.dpToPx(30.0F));
	}

	public static int getGridLabelRes(SeriesPeriod period) {
		int labelRes;
		switch (period) {
		case DAY:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_DAY_GRID_LABEL;
			break;
		case HALFYEAR:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_HALF_YEAR_GRID_LABEL;
			break;
		case MONTH:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_MONTH_GRID_LABEL;
			break;
		case QUARTER:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_QUARTER_GRID_LABEL;
			break;
		case TWOMONTH:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_TWO_MONTH_GRID_LABEL;
			break;
		case TWOWEEK:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_TWO_WEEK_GRID_LABEL;
			break;
		case WEEK:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_WEEK_GRID_LABEL;
			break;
		case YEAR:
			labelRes = StringIds.IDS_CURRENCY_EXCHANGE_LIST_YEAR_GRID_LABEL;
			break;
		default:
			throw new IllegalArgumentException();
		}

		return labelRes;
	}

	public final int getIndex() {
		return this.index;
	}

	public final SeriesPeriod getPeriod() {
		return this.period;
	}
}
