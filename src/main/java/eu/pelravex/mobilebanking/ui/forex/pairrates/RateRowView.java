/*
 * One rate row: it inflates the row layout, builds a RateRowHolder for its views and shows the
 * rate it was given. Each bindRate keeps the previous rate so updateBackgrounds can color the buy
 * and sell cells by whether bid and ask rose or fell. The click listeners read the active flag and
 * the current rate, and ignore clicks while the row is inactive.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.device.DeviceState;
import app.portfolio.PortfolioPosition;
import app.portfolio.PositionState;
import app.products.ServiceLocator;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.form.SequenceCounter;
import product.tp.TpcSchema;
import product.tp.TppRecord;

public final class RateRowView extends FrameLayout {
    /**
     * False until bindRate runs and again after deactivate; the buy and sell listeners do nothing
     * while it is false.
     */
    boolean active = false;
    PortfolioPosition rate = null;
    /**
     * The rate bound before the current one, used for trend colors; null makes the next update
     * count as a rise.
     */
    private PortfolioPosition previousRate;
    protected RateTrend buyTrend = RateTrend.NAN;
    protected RateTrend sellTrend = RateTrend.NAN;

    /**
     * Created as field initializers so they exist before the constructor builds the holder that
     * attaches them.
     */
    View.OnClickListener sellListener = new SellClickListener(this);
    View.OnClickListener buyListener = new BuyClickListener(this);
    View.OnClickListener chartListener = new ChartClickListener(this);
    TppRecord pair;
    protected RateRowHolder views;

    public RateRowView(Context context, PortfolioPosition rate, TppRecord pair,
	    SequenceCounter sequence) {
	super(context);
	this.pair = pair;
	((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
		.inflate(LayoutIds.rdealer_transation_item, this);
	views = new RateRowHolder(this, sequence);
	views.sellTitle.setText(StringIds.IDS_RD_CURRENCYGRID_SELL_COLUMN_TITLE);
	views.buyTitle.setText(StringIds.IDS_RD_CURRENCYGRID_BUY_COLUMN_TITLE);
	views.amountText.setText(StringIds.IDS_RD_CURRENCYGRID_AMOUNT);
	views.currencyView.setText(this.pair.getName());
	views.titleView.setText(rate.getKey());
	bindRate(rate);
    }

    /**
     * Returns null when reading the schema throws, after reporting the failure with code 532;
     * callers must check for null.
     */
    static TpcSchema loadSchema() {
	TpcSchema schema = null;
	try {
	    schema = ServiceLocator.getTopUpInfo();
	} catch (Exception e) {
	    ErrorReporter.showError(e, 532);
	}
	return schema;
    }

    /**
     * Example: prev 1.10 and current 1.12 give GREATER; 1.12 then 1.11 give LESS; an unchanged
     * value keeps the trend passed in; a NaN previous value counts as a rise.
     */
    private static RateTrend trendOf(double prev, double current, RateTrend current2) {
	if (Double.isNaN(prev) || (prev < current)) {
	    return RateTrend.GREATER;
	} else if (prev > current) {
	    return RateTrend.LESS;
	}
	return current2;
    }

    private void updateBackgrounds() {
	if (!active || pair == null) {
	    views.buyValue.setTextColor(ResourceHelper.getThemeColor(getContext(), AttrIds.light_grey));
	    views.sellValue.setTextColor(ResourceHelper.getThemeColor(getContext(), AttrIds.light_grey));
	    views.buyLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
		    AttrIds.rdealer_transaction_item_const_bg));
	    views.sellLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
		    AttrIds.rdealer_transaction_item_const_bg));
	} else {
	    // A side is tracked only when the pair has its flag (28 for bid, 29 for ask) and the value
	    // is a number; otherwise that trend becomes NAN.
	    if (pair.hasFlag((byte) 28) && !Double.isNaN(rate.getBid())) {
		buyTrend = previousRate == null ? RateTrend.GREATER : trendOf(previousRate.getBid(), rate.getBid(), buyTrend);
	    } else {
		buyTrend = RateTrend.NAN;
	    }
	    if (pair.hasFlag((byte) 29) && !Double.isNaN(rate.getAsk())) {
		sellTrend = previousRate == null ? RateTrend.GREATER : trendOf(previousRate.getAsk(), rate.getAsk(), sellTrend);
	    } else {
		sellTrend = RateTrend.NAN;
	    }
	    // The bid trend colors the sell layout and the ask trend the buy layout; EQUAL sets
	    // nothing, leaving the last background.
	    switch (buyTrend) {
	    case NAN:
		views.sellLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
			AttrIds.rdealer_transaction_item_const_bg));
		break;
	    case GREATER:
		views.sellLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
			AttrIds.rdealer_transaction_item_up_bg));
		break;
	    case LESS:
		views.sellLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
			AttrIds.rdealer_transaction_item_down_bg));
		break;
	    case EQUAL:
	    }
	    switch (sellTrend) {
	    case NAN:
		views.buyLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
			AttrIds.rdealer_transaction_item_const_bg));
		break;
	    case GREATER:
		views.buyLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
			AttrIds.rdealer_transaction_item_up_bg));
		break;
	    case LESS:
		views.buyLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
			AttrIds.rdealer_transaction_item_down_bg));
		break;
	    case EQUAL:
	    }
	}
    }

    /**
     * Grays both values and resets both backgrounds; the next bindRate makes the row active again.
     */
    public final void deactivate() {
	active = false;
	updateBackgrounds();
    }

    public final void bindRate(PortfolioPosition rate) {
	// The current rate must move into previousRate before the new one is stored, or trends would
	// compare a rate with itself.
	previousRate = this.rate;
	this.rate = rate;
	this.active = true;
	int scale = DeviceState.getInstance().getResultCode();
	if (rate.getState() == PositionState.ACTIVE) {
	    views.sellValue.setText(AmountFormatter.format(rate.getQuantity(), scale));
	    views.buyValue.setText(AmountFormatter.format(rate.getMid(), scale));
	    updateBackgrounds();
	} else {
	    views.sellValue.setText("-");
	    views.buyValue.setText("-");
	    views.buyLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
		    AttrIds.rdealer_transaction_item_const_bg));
	    views.sellLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(),
		    AttrIds.rdealer_transaction_item_const_bg));
	}
    }

    public final String getPairName() {
	return rate.getKey();
    }

    /**
     * After this, the next bindRate has no previous rate, so both tracked sides show as rising.
     */
    public final void clearPreviousRate() {
	previousRate = null;
    }
}
