/*
 * Lists the five payment types that slot 2 of the BCI layout decodes to.
 */
package bc;

public enum BcPaymentType
{
	DEFAULT,
	BONDS_INTEREST_TRANSFER,
	BONDS_REDEMPTION,
	DIVIDED,
	FUNDS_AFTER_SESSION
};
