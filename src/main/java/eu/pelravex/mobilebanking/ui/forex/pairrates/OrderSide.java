/*
 * Lists the two sides of a forex order, Buy and Sell.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

public enum OrderSide {
	Buy,
	Sell;
}
