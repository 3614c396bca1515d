/*
 * The two deposit kinds; DepositItem starts its type field at DEPOSIT.
 */
package deposit;

enum DepositType {
    DEPOSIT,
    NEW_DEPOSIT_ITEM
}
