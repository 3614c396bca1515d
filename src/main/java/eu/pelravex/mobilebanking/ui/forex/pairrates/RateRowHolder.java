/*
 * Looks up each child view of an inflated rate row, gives each a fresh id from the shared
 * SequenceCounter and wires the clickable ones to the row's listeners, so the row reaches its
 * views through plain fields.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ViewIds;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

public final class RateRowHolder {
    final RateRowView rowView;

    LinearLayout buyLayout;
    TextView buyTitle;
    LinearLayout sellLayout;
    TextView sellTitle;
    TextView sellValue;
    TextView buyValue;
    TextView amountText;
    eForexEditAmount amountEdit;
    TextView currencyView;
    TextView titleView;
    ImageView chartIcon;

    public RateRowHolder(RateRowView rateRowView, SequenceCounter sequenceCounter) {
	rowView = rateRowView;
	amountEdit = (eForexEditAmount) rateRowView.findViewById(ViewIds.rdealer_transaction_item_amount);
	// Each lookup must come before its setId, because once the id is replaced the layout id no
	// longer finds the view; fresh ids keep rows built from the same layout from sharing ids, as
	// long as the counter never repeats a value.
	amountEdit.setId(sequenceCounter.next());
	currencyView = (TextView) rateRowView
		.findViewById(ViewIds.rdealer_transaction_item_currency_view);
	currencyView.setId(sequenceCounter.next());
	titleView = (TextView) rateRowView.findViewById(ViewIds.rdealer_transaction_item_title);
	titleView.setId(sequenceCounter.next());
	sellTitle = (TextView) rateRowView.findViewById(ViewIds.rdealer_transaction_item_sell_title);
	sellTitle.setId(sequenceCounter.next());
	buyTitle = (TextView) rateRowView.findViewById(ViewIds.rdealer_transaction_item_buy_title);
	buyTitle.setId(sequenceCounter.next());
	buyValue = (TextView) rateRowView.findViewById(ViewIds.rdealer_transaction_item_buy_value);
	buyValue.setId(sequenceCounter.next());
	sellValue = (TextView) rateRowView.findViewById(ViewIds.rdealer_transaction_item_sell_value);
	sellValue.setId(sequenceCounter.next());
	amountText = (TextView) rateRowView
		.findViewById(ViewIds.rdealer_transaction_item_amount_text);
	amountText.setId(sequenceCounter.next());
	buyLayout = (LinearLayout) rateRowView.findViewById(ViewIds.rdealer_transaction_item_buy_layout);
	// Only the buy layout, the sell layout and the chart icon get click listeners; the listener
	// fields are already set because RateRowView creates them in field initializers.
	buyLayout.setOnClickListener(rateRowView.buyListener);
	buyLayout.setId(sequenceCounter.next());
	sellLayout = (LinearLayout) rateRowView
		.findViewById(ViewIds.rdealer_transaction_item_sell_layout);
	sellLayout.setOnClickListener(rateRowView.sellListener);
	sellLayout.setId(sequenceCounter.next());
	chartIcon = (ImageView) rateRowView.findViewById(ViewIds.rdealer_transactions_item_chart_icon);
	chartIcon.setId(sequenceCounter.next());
	chartIcon.setOnClickListener(rateRowView.chartListener);
    }
}
