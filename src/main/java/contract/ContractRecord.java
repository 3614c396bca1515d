package contract;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

/**
 * A contract entry represents a liability of a customer.
 * 
 */
public final class ContractRecord extends DataRecord {
    /**
     * Strings and dates stay null until apply reads them, and the doubles start at 0.
     */
    private String 
        contractNumber, productCode, currency, branchName, customerName;
    
    private double amount, balance;    
    private Date 
        startDate, endDate;
        
    /**
     * Retrieves the contract number, which is the index 
     * for the contract table.
     * 
     * @return the contract number.
     */
    @Override
    public final String getKey()  {
        // The key is the contract number, which is also the key column of ContractFields, so it
        // should be unique within the table.
        return contractNumber;
    }

    /**
     * Reads the contract data from the slot array.
     * 
     * @param slots the slot array containing the contract data.
     */
    @Override
    public final void apply (SlotArray slots) {
        // Every read falls back to the field's current value, so applying a partial slot array
        // keeps earlier data.
        contractNumber = (String)readValue(slots, ContractFields.contractNumber, contractNumber);
        productCode = (String)readValue(slots, ContractFields.productCode, productCode);
        // The result is unboxed into a double, so a null value would throw rather than keep the
        // old amount.
        amount = (Double)readValue(slots, ContractFields.amount, amount);
        currency = (String)readValue(slots, ContractFields.currency, currency);
        // endDate is read but has no getter in this class.
        startDate = (Date)readValue(slots, ContractFields.startDate, startDate);
        endDate = (Date)readValue(slots, ContractFields.endDate, endDate);
        branchName = (String)readValue(slots, ContractFields.branchName, branchName);
        customerName = (String)readValue(slots, ContractFields.customerName, customerName);
        // balance is read but has no getter in this class.
        balance = (Double)readValue(slots, ContractFields.balance, balance);
    }
    
    /**
     * Retrieves the contract's product code.
     * 
     * @return the product code.
     */
    public final String getProductCode() {
        // The getters return the values from the last apply, or the defaults if apply was never
        // called.
        return productCode;
    }
    
    /**
     * Retrieves the contract amount.
     * 
     * @return the contract amount.
     */
    public final double getAmount(){return amount;}
    
    /**
     * Retrieves the currency of the contract amount.
     * 
     * @return the currency for the amount.
     */
    public final String getCurrency(){return currency;}
    
    /**
     * Retrieves the date when the contract started.
     * 
     * @return the contract's start date.
     */
    public final Date getStartDate(){return startDate;}
    
    /**
     * Retrieves the branch name to which the contract belongs.
     * 
     * @return the branch name where the contract was issued.
     */
    public final String getBranchName(){return branchName;}

    /**
     * Retrieves the customer name who owns the contract.
     * 
     * @return the customer name.
     */
    public final String getCustomerName(){return customerName;}
}
