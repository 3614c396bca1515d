/*
 * Lists the two sides a trade can take, Buy or Sell.
 */
package app.forex.model;

public enum TradeSide {

	Buy,
	Sell;
	
}
