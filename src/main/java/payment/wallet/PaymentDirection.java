/*
 * Two directions a wallet entry can have, decoded from slot 8 by PaymentWalletGroup.directionKey.
 */
package payment.wallet;

public enum PaymentDirection
{
    SENT,
    RECEIVED
}
