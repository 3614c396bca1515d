/*
 * Enumerates the beneficiary kinds that transfer form rows decode from their beneficiary column.
 */
package app.payments;

public enum BeneficiaryType {
   INTERNAL_BENEFICIARY,
   LOCAL_BENEFICIARY,
   INTERNATIONAL_BENEFICIARY,
   WITH_AUTHORIZATION,
   WITHOUT_AUTHORIZATION;
}
