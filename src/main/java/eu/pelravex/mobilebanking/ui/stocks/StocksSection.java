/*
 * Stocks screens in bottom bar order; each ordinal equals that bar item's tag.
 */
package eu.pelravex.mobilebanking.ui.stocks;

public enum StocksSection
{
    LIST, EDIT, NEWS, STATISTICS, INFORMATION;
}
