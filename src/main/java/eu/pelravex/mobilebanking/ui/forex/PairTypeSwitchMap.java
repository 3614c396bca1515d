/*
 * Lookup table indexed by OrderSide ordinal that gives Buy the number 1 and Sell the number 2; any
 * other entry stays 0. A NoSuchFieldError for a missing constant is caught, so the other entry is
 * still filled.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;

final class PairTypeSwitchMap {
    /* package-private */static final int[] $SwitchMap$eu$pelravex$mobilebanking$ui$forex$pairrates$OrderSide = new int[OrderSide.values().length];

    static {
        try {
            $SwitchMap$eu$pelravex$mobilebanking$ui$forex$pairrates$OrderSide[OrderSide.Buy.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            $SwitchMap$eu$pelravex$mobilebanking$ui$forex$pairrates$OrderSide[OrderSide.Sell.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

    }
}
