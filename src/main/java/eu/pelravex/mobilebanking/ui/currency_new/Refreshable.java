/*
 * Callback with a single refresh step, invoked by PeriodClickListener after a period is selected.
 */
package eu.pelravex.mobilebanking.ui.currency_new;

public interface Refreshable {
	void refresh();
}
