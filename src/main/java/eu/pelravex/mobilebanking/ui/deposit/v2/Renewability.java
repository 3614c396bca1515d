/*
 * Whether a deposit renews; submitDeposit stores its ordinal, so order matters.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

public enum Renewability {
	NotRenewable,
	Renewable
}
