package loan;

/**
 * The loan type distinguishes credits and standard loans.
 * 
 */
public enum LoanType {
    /**
     * Converted from column 12, so renaming constants changes which stored values match.
     */
    CREDIT, LOAN
}
