/*
 * A mutable bid and ask pair that PortfolioPosition fills, in demo mode, with the prices as loaded
 * before the random shift.
 */
package app.portfolio;

import java.io.Serializable;

public final class PriceSnapshot implements Serializable {

    public double bid;
    public double ask;

}
