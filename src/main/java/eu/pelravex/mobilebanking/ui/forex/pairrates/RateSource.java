package eu.pelravex.mobilebanking.ui.forex.pairrates;

/**
 * Enum with the two constants Internal and External; no behaviour of its own.
 */
public enum RateSource {
    Internal, External
}
