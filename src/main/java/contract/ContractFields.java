/*
 * Describes the nine-column "CTI" table of contract rows. Each static converter binds one column
 * index from 0 to 8 to a value type. The constructor passes the column count and the contract
 * number as key column, then marks which columns are required. createRow supplies the
 * ContractRecord that reads each row back through these same converters.
 */
package contract;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

/**
 * The contract fields contains all contracts of a cif.
 * 
 */
public final class ContractFields extends FilterableList {
    /**
     * The column indexes run from 0 to 8 without gaps, matching the count of 9 passed to the
     * superclass in the constructor.
     */
    public static final StringConverter 
        contractNumber = new StringConverter(0),
        productCode = new StringConverter(1);
    public static final DoubleConverter 
        amount = new DoubleConverter(2);
    public static final StringConverter 
        currency = new StringConverter(3);
    public static final DateConverter
        startDate = new DateConverter(4), endDate = new DateConverter(5);
    public static final StringConverter
        branchName = new StringConverter(6), customerName = new StringConverter(7);
    public static final DoubleConverter 
        balance = new DoubleConverter(8);
    
    public ContractFields(){
        // contractNumber is the key column, and ContractRecord.getKey returns the value read from
        // it.
        super("CTI", 9, contractNumber);
        setRequiredBy(contractNumber, true);
        setRequiredBy(productCode, true);
        setRequiredBy(amount, true);
        setRequiredBy(currency, true);
        setRequiredBy(startDate, true);
        setRequiredBy(endDate, true);
        // Branch name, customer name and balance are the only three columns marked as not
        // required.
        setRequiredBy(branchName, false);
        setRequiredBy(customerName, false);
        setRequiredBy(balance, false);
    }
    
    /**
     * Creates a new contract record instance.
     * 
     * @return a contract record.
     */
    @Override
    protected final Action createRow() {
        return new ContractRecord();
    }
}
