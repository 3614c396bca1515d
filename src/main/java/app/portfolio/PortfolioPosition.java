/*
 * Holds one portfolio row. apply stamps the current time into DeviceState and reads the eight
 * columns through PortfolioDescriptor's converters. In demo mode it then saves the loaded bid and
 * ask into a PriceSnapshot, shifts the shown prices, and replaces text with a running counter.
 * hasBid and hasAsk report whether those prices differ from their initial NaN.
 */
package app.portfolio;

import app.device.DeviceState;
import app.offline.SlotArray;
import app.resources.DataRecord;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;

public final class PortfolioPosition extends DataRecord {

    /**
     * Shared by all positions. Each demo-mode apply takes the counter's current value as text and
     * then increments it, so rows get 0, 1, 2 in the order apply runs.
     */
    private static int counter;
    private String name;
    private Date date;
    private PositionState state;
    private String text;
    private double quantity;
    /**
     * NaN marks a missing price. NaN plus any shift is still NaN, so demo mode leaves hasBid false
     * for a row that has no bid.
     */
    private double bid = Double.NaN;
    private double mid;
    private double ask = Double.NaN;
    private PriceSnapshot snapshot;

    @Override
    public final String getKey() {
        return name;
    }

    @Override
    public final void apply(SlotArray slots) {
        // Records the wall-clock time on every apply, whether or not demo mode is on.
        DeviceState.getInstance().setElapsedMillis(System.currentTimeMillis());
        name = (String) readValue(slots, PortfolioDescriptor.idKey, name);
        date = (Date) readValue(slots, PortfolioDescriptor.nameKey, date);
        state = (PositionState) readValue(slots, PortfolioDescriptor.positionsKey, state);
        text = (String) readValue(slots, PortfolioDescriptor.dateKey, text);
        // Fields are filled by column position, not by converter name: quantity takes column 4
        // through bidKey, bid takes column 5 through askKey, mid takes column 6, and ask takes
        // column 7 through spreadKey.
        quantity = ((Double) readValue(slots, PortfolioDescriptor.bidKey, Double.valueOf(quantity)))
                .doubleValue();
        bid = ((Double) readValue(slots, PortfolioDescriptor.askKey, Double.valueOf(bid)))
                .doubleValue();
        mid = ((Double) readValue(slots, PortfolioDescriptor.midKey, Double.valueOf(mid)))
                .doubleValue();
        ask = ((Double) readValue(slots, PortfolioDescriptor.spreadKey, Double.valueOf(ask)))
                .doubleValue();
        // A new snapshot is created on every apply. Outside demo mode its bid and ask keep their
        // default 0.0.
        snapshot = new PriceSnapshot();
        if (eMobileBankingApp.getSettings().isDemoMode()) {
            // keep the loaded prices and shift the shown ones by a small random amount
            snapshot.bid = bid;
            snapshot.ask = ask;
            // Math.random() lies in [0, 1) and the second term in [0, 0.1), so each shift lies in
            // (-0.1, 1). For draws 0.5 and 0.3 the shift is 0.5 - 0.03 = 0.47.
            final double bi = Math.random() - Math.random() / 10;
            final double ai = Math.random() - Math.random() / 10;
            bid += bi;
            ask += ai;
            // quantity moves with the bid shift and mid with the ask shift, so each pair keeps the
            // difference it had when loaded.
            quantity += bi;
            mid += ai;
            text = Integer.toString(counter);
            ++counter;
        }
    }

    public final boolean hasAsk() {
        return !Double.isNaN(ask);
    }

    public final boolean hasBid() {
        return !Double.isNaN(bid);
    }

    public final PositionState getState() {
        return state;
    }

    public final String getText() {
        return text;
    }

    public final double getQuantity() {
        return quantity;
    }

    public final double getBid() {
        return bid;
    }

    public final double getMid() {
        return mid;
    }

    public final double getAsk() {
        return ask;
    }

    @Override
    public final String toString() {
        // For name X, quantity 1.5 and mid 2.0 this gives X = [1.5|2.0].
        return name + " = [" + quantity + "|" + mid + "]";
    }

}
