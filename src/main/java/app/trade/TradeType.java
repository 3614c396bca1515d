/*
 * Holds the trade directions for slot 3 of the BDT table, where the type column is required.
 */
package app.trade;

public enum TradeType {
    Undefined,
    Purchase,
    Sale
}
