/*
 * Callback contract for reporting a chosen stock, either by product id or by list position.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

public interface StocksListSelectionListener {
	
	void onStockSelected(String productId);
	
	void onIndexSelected(int position);
}
