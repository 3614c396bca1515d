/*
 * Declares an empty interface with no members, so it adds no behaviour to implementers.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

public interface StocksListTag {
}
