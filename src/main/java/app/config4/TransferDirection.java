/*
 * Lists two transfer directions, and TransferConfig stores FROM_ACCOUNT_TO_CARD as its setting.
 */
package app.config4;

public enum TransferDirection {

    FROM_CARD,

    FROM_ACCOUNT_TO_CARD,
}
