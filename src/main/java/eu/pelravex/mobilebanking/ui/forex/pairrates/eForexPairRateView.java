/*
 * Holds one RateRowView per currency pair and keeps the rows in step with a PortfolioDescriptor.
 * updateRates first removes rows whose pair is gone. It then rebinds existing rows and appends
 * rows for new pairs that have a record in the TppSchema. clearAll and refreshAll pass deactivate
 * or clearPreviousRate to every row.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.portfolio.PortfolioDescriptor;
import app.portfolio.PortfolioPosition;
import app.products.ServiceLocator;

import eu.pelravex.mobilebanking.ui.form.SequenceCounter;

import product.tp.TppRecord;
import product.tp.TppSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class eForexPairRateView extends LinearLayout {
	
	private SequenceCounter	formManager	= new SequenceCounter();
	/**
	 * Rows keyed by pair, used to find a row to rebind and to drop it again.
	 */
	private HashMap			rateViews	= new HashMap();
	
	
	public eForexPairRateView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	private synchronized void removeStaleViews(PortfolioDescriptor rates) {
		synchronized (rates) {
			// The values are copied into a list first so rows can be removed from the map while
			// walking them.
			final ArrayList trs = new ArrayList(this.rateViews.values());
			int i = 0;
			while (i < trs.size()) {
				if (!rates.containsKey(((RateRowView) trs.get(i)).getPairName())) {
					this.removeView((RateRowView) trs.get(i));
					this.rateViews.remove(((RateRowView) trs.get(i)).getPairName());
				}
				i++;
			}
		}
	}
	
	
	public final synchronized void clearAll() {
		synchronized (this.rateViews) {
			Iterator i = this.rateViews.values().iterator();
			while (i.hasNext()) {
				((RateRowView) i.next()).deactivate();
			}
		}
	}
	
	
	public final synchronized void updateRates(PortfolioDescriptor rateInfo) {
		final TppSchema tpSchema = ServiceLocator.getTopUpHistory();
		this.removeStaleViews(rateInfo);
		synchronized (rateInfo) {
			final Context context = this.getContext();
			PortfolioPosition rate;
			RateRowView pairView;
			TppRecord tppRow;
			for (Iterator i = rateInfo.iterator(); i.hasNext();) {
				rate = (PortfolioPosition) i.next();
				if (this.rateViews.containsKey(rate.getKey())) {
					pairView = (RateRowView) this.rateViews.get(rate.getKey());
					pairView.bindRate(rate);
				}
				else if (tpSchema.containsKey(rate.getKey())) {
					// A new pair gets a row only when the schema has a matching record; otherwise
					// it is skipped until one appears. The -1 and -2 are MATCH_PARENT width and
					// WRAP_CONTENT height.
					tppRow = (TppRecord) tpSchema.findRowByKey(rate.getKey());
					pairView = new RateRowView(context, rate, tppRow, this.formManager);
					this.addView(pairView, -1, -2);
					this.rateViews.put(rate.getKey(), pairView);
				}
			}
		}
	}
	
	
	public final void refreshAll() {
		synchronized (this.rateViews) {
			for (Iterator i = this.rateViews.values().iterator(); i.hasNext();) {
				((RateRowView) i.next()).clearPreviousRate();
			}
		}
	}
}
