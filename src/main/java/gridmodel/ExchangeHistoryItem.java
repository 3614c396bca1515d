/*
 * Exchange-rate row showing a date with purchase, sell and average values, plus an optional
 * background drawable or color. The constructor inflates the layout at once, so each setter can
 * write to the view immediately and also keep the value in a field. bindViews replays the stored
 * fields onto whatever view is current. attachView inflates a fresh layout instead of reusing the
 * view passed in, then fills it as bindViews does, without the base class's applyBackground step.
 */
package gridmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;

public final class ExchangeHistoryItem extends BaseListItem {

	protected String date;
	protected double purchase;
	protected double sell;
	protected double average;
	protected int backgroundColor = -1;
	protected Drawable background = null;

	public ExchangeHistoryItem(Context context, Object data) {
		super(context, data);
		// Inflated here rather than on first bind, so the setters below never find itemView null.
		itemView = View.inflate(context, LayoutIds.pelravex_exchange_history_list_item, null);
		itemView.setTag(LayoutIds.pelravex_exchange_history_list_item);
	}

	private void applyBackgroundColor(int color) {
		final LinearLayout mainLayout = (LinearLayout) itemView.findViewById(ViewIds.pelravex_exchange_history_list_item);
		mainLayout.setBackgroundColor(color);
	}

	private void applyBackgroundDrawable(Drawable drawable) {
		final LinearLayout mainLayout = (LinearLayout) itemView.findViewById(ViewIds.pelravex_exchange_history_list_item);
		mainLayout.setBackgroundDrawable(drawable);
	}

	private void applyDate(String date) {
		final TextView dateView = (TextView) itemView.findViewById(ViewIds.pelravex_exchange_history_list_item_date);
		dateView.setText(date);
	}

	@Override
	public final View attachView(View view) {
		itemView = View.inflate(context, LayoutIds.pelravex_exchange_history_list_item, null);
		itemView.setTag(LayoutIds.pelravex_exchange_history_list_item);
		applyDate(this.date);
		// The setters write the same values back into their fields as they update the text views.
		setPurchase(this.purchase);
		setSell(this.sell);
		setAverage(this.average);
		if (background != null) {
			applyBackgroundDrawable(background);
		}
		// -1 is the unset marker; as an ARGB int it is opaque white, which therefore cannot be
		// applied through this field.
		if (backgroundColor != -1) {
			applyBackgroundColor(backgroundColor);
		}
		return itemView;
	}

	@Override
	protected final void bindViews() {
		applyDate(this.date);
		setPurchase(this.purchase);
		setSell(this.sell);
		setAverage(this.average);
		if (background != null) {
			applyBackgroundDrawable(background);
		}
		// The color is applied after the drawable, so when both are set the color replaces the
		// drawable background.
		if (backgroundColor != -1) {
			applyBackgroundColor(backgroundColor);
		}
	}

	public final void setPurchase(double purchase) {
		final TextView purchaseText = (TextView) itemView.findViewById(ViewIds.pelravex_exchange_history_list_item_purchase);
		// The number is turned into text by AmountFormatter, and the view is updated before the
		// field is stored; sell and average follow the same order.
		purchaseText.setText(AmountFormatter.format(purchase, 4));
		this.purchase = purchase;
	}

	public final void setBackground(Drawable background) {
		applyBackgroundDrawable(background);
		this.background = background;
	}

	@Override
	public final boolean matchesQuery(String query) {
		return true;
	}

	@Override
	protected final int getLayoutRes() {
		return LayoutIds.pelravex_exchange_history_list_item;
	}

	public final void setSell(double sell) {
		final TextView sellText = (TextView) itemView.findViewById(ViewIds.pelravex_exchange_history_list_item_sell);
		sellText.setText(AmountFormatter.format(sell, 4));
		this.sell = sell;
	}

	public final void setDate(String date) {
		applyDate(date);
		this.date = date;
	}

	public final void setAverage(double average) {
		final TextView avgText = (TextView) itemView.findViewById(ViewIds.pelravex_exchange_history_list_item_avg);
		avgText.setText(AmountFormatter.format(average, 4));
		this.average = average;
	}
}
