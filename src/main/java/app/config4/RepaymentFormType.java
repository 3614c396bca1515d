/*
 * Two repayment form kinds; CardRepaymentFormConfig stores STATIC.
 */
package app.config4;

public enum RepaymentFormType {
	STATIC,
	DYNAMIC
}
