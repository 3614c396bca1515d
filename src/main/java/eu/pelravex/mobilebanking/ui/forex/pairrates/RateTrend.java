package eu.pelravex.mobilebanking.ui.forex.pairrates;

/**
 * Direction of a rate against its previous value; NAN means no usable comparison.
 */
public enum RateTrend {
    NAN, LESS, EQUAL, GREATER
}
