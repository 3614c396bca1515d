package loan;

/**
 * The type of insurance used for the loan.
 * 
 */
public enum InsuranceType {
    /**
     * UNDEFINED is the default LoanRecord uses before a value is read.
     */
    UNDEFINED, NO_INSURANCE, INSURED
}
