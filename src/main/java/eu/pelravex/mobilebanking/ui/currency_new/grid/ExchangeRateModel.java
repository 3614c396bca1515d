/*
 * Source of the rows and header text that the exchange-rate list reads.
 */
package eu.pelravex.mobilebanking.ui.currency_new.grid;

public interface ExchangeRateModel {

	public int getRowCount();

	public ExchangeRateRow getRow(int index);

	public ExchangeRateHeader getHeader();

}
