/*
 * Rate sources; each one's ordinal is sent in calculation requests, so their order matters.
 */
package eu.pelravex.mobilebanking.ui.calculator;

public enum RateSource {
    CentralBank, LocalBankBuy, LocalBankSell, TransactionalBuy, TransactionalSell
}
