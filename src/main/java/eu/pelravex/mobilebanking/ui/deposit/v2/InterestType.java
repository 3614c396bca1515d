/*
 * Interest handling of an offer; its ordinal is stored, so order matters.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

enum InterestType {
	Account,
	Capitalization
}
