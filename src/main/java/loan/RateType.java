package loan;

/**
 * The rate type defines how interests are calculated on a loan.
 * 
 */
public enum RateType {
    /**
     * UNDEFINED is the default LoanRecord uses before a value is read.
     */
    UNDEFINED, FIXED, DIMINISHING
}
