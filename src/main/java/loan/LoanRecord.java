package loan;

import app.offline.SlotArray;
import app.resources.DataRecord;

/**
 * The loan record provides the information about a loan.
 * 
 */
public final class LoanRecord extends DataRecord{
    /**
     * Fields stay null until apply reads a value for them.
     */
    private String
        loanNumber, branchCode, currency, productName, note;
    
    private double 
        amount, interestRate = 0, term = 0, monthlyPayment = 0, 
        totalCost = 0;
    
    /**
     * Starts as UNDEFINED rather than null so an unread rate type still has an enum value.
     */
    private RateType rateType = RateType.UNDEFINED;
    private InsuranceType insuranceType = InsuranceType.UNDEFINED;
    private LoanType loanType;

    
    /**
     * Retrieves the loan number, which is the key for the loan record.
     * 
     * @return the loan number.
     */
    @Override
    public final String getKey(){
    	return loanNumber;
    }

    /**
     * Reads the loan details from the given slot array.
     * 
     * @param slots the slot array containing the loan data.
     */
    @Override
    public final void apply(SlotArray slots) {
        // Each readValue call passes the current field as the fallback, so a slot with no value
        // leaves the field unchanged.
        loanNumber = (String)readValue(slots, LoanFields.loanNumber, loanNumber);
        branchCode = (String)readValue(slots, LoanFields.branchCode, branchCode);
        // Unboxing the Double result means a null return would throw here, unlike the String
        // fields.
        amount = (Double)readValue(slots, LoanFields.amount, amount);
        currency = (String)readValue(slots, LoanFields.currency, currency);
        interestRate = (Double)readValue(slots, LoanFields.interestRate, interestRate);
        term = (Double)readValue(slots, LoanFields.term, term);
        productName = (String)readValue(slots, LoanFields.productName, productName);
        rateType = (RateType)readValue(slots, LoanFields.rateType, rateType);
        insuranceType = (InsuranceType)readValue(slots, LoanFields.insuranceType, insuranceType);
        monthlyPayment = (Double)readValue(slots, LoanFields.monthlyPayment, monthlyPayment);
        totalCost = (Double)readValue(slots, LoanFields.totalCost, totalCost);
        note = (String)readValue(slots, LoanFields.note, note);
        // loanType has no initial value, so it stays null until a slot supplies it.
        loanType = (LoanType)readValue(slots, LoanFields.loanType, loanType);
    }

}
