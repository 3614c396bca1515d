/*
 * Screen callbacks the pair rates code reaches by casting the activity; eForexPairRatesList_v2
 * implements them.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

public interface PairRatesListener {

	public abstract void clearRates();

	public abstract void showRatesUnavailableDialog();

	public abstract void showPairSelectionDialog();
}
