/*
 * Renewal choice, sent to createDeposit as its ordinal: NotRenewable 0, Renewable 1.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

public enum RenewalMode
{
	NotRenewable, Renewable;
}
