/*
 * Transfer kinds; ContextMenuTransferConfig lists all three in declaration order.
 */
package app.config4;

public enum TransferType {
	LOCAL,
	FUND,
	CURRENCY
}
