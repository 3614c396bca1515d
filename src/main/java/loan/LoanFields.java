/*
 * Defines the thirteen-column "LCD" loan table. Each static converter ties a column index from 0
 * to 12 to a type, and three of those columns are decoded as RateType, InsuranceType and LoanType
 * enum values. The constructor passes the count and the loan number as key column, then flags
 * which columns are required. createRow returns the LoanRecord that reads its fields through these
 * converters.
 */
package loan;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DoubleConverter;
import converters.EnumConverter;
import converters.StringConverter;

/**
 * The loan fields contain all relevant information about the loans of a 
 * customer.
 * 
 */
public final class LoanFields extends FilterableList {
    public static final StringConverter 
        loanNumber = new StringConverter(0), 
        branchCode = new StringConverter(1);

    public static final DoubleConverter 
        amount = new DoubleConverter(2);
    
    public static final StringConverter 
        currency = new StringConverter(3);

    public static final DoubleConverter 
        interestRate = new DoubleConverter(4), 
        term = new DoubleConverter(5);
    
    public static final StringConverter 
        productName = new StringConverter(6);

    /**
     * The enum class given to each converter must be the one LoanRecord.apply casts the value to,
     * or that cast fails at run time.
     */
    public static final EnumConverter 
        rateType = new EnumConverter(7, RateType.class), 
        insuranceType = new EnumConverter(8, InsuranceType.class);

    public static final DoubleConverter 
        monthlyPayment = new DoubleConverter(9), 
        totalCost = new DoubleConverter(10);
        
    public static final StringConverter 
        note = new StringConverter(11);


    public static final EnumConverter 
        loanType = new EnumConverter(12, LoanType.class);

    /**
     * Creates the loan fields. 
     */
    public LoanFields() {
        // The count of 13 matches indexes 0 through 12 above, and loanNumber is the key column.
        super("LCD", 13, loanNumber);
        setRequiredBy(loanNumber, true);
        setRequiredBy(branchCode, false);
        setRequiredBy(amount, false);
        setRequiredBy(currency, false);

        // Only loanNumber, interestRate, productName and loanType are marked required; every other
        // column is optional.
        setRequiredBy(interestRate, true);
        setRequiredBy(term, false);
        setRequiredBy(productName, true);
        setRequiredBy(rateType, false);
        setRequiredBy(insuranceType, false);

        setRequiredBy(monthlyPayment, false);
        setRequiredBy(totalCost, false);
        setRequiredBy(note, false);
        setRequiredBy(loanType, true);
    }

    /**
     * Creates a new loan record instance.
     * 
     * @return a new loan instance.
     */
    @Override
    protected final Action createRow() {
        return new LoanRecord();
    }
}
