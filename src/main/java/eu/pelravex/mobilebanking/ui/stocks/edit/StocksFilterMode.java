/*
 * Selects which rows applyFilter keeps: all search matches, or only the visible ones.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

enum StocksFilterMode {

	All(), Checked();

	private StocksFilterMode() {
	}
}
