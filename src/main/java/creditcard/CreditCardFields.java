package creditcard;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.DateConverter;
import converters.DoubleConverter;
import converters.StringConverter;

/**
 * The credit card fields store the data necessary to display the 
 * information about the card.
 * 
 */
public final class CreditCardFields extends FilterableList {

    public final static StringConverter
        cardId = new StringConverter(0), cardNumber = new StringConverter(1);
    public final static DateConverter
        expiryDate = new DateConverter(2);
    public final static DoubleConverter
        creditLimit = new DoubleConverter(3), balance = new DoubleConverter(4);
    public final static StringConverter 
        ownerName = new StringConverter(5), bankName = new StringConverter(6);
    
    /**
     * Creates the credit card fields. 
     */
    public CreditCardFields() {
        // cardId is the key column, and the first five columns are required.
        super("CCI", 7, cardId);
        setRequiredBy(cardId, true);
        setRequiredBy(cardNumber, true);
        setRequiredBy(expiryDate, true);
        setRequiredBy(creditLimit, true);
        setRequiredBy(balance, true);
        setRequiredBy(ownerName, false);
        setRequiredBy(bankName, false);
    }
    
    /**
     * Creates a new credit card record.
     * 
     * @return a new credit card.
     */
    @Override
    protected final Action createRow() {
        // Rows are created as CreditCardRecord instances.
        return new CreditCardRecord();
    }
}
