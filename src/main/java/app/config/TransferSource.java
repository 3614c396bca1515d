/*
 * Transfer sources; ETransferConfig selects FROM_CARD.
 */
package app.config;

public enum TransferSource {
    FROM_CARD,
    FROM_ACCOUNT_TO_CARD
}
