package creditcard;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

/** 
 * A credit card record contains the credit card data.
 *  
 */
public final class CreditCardRecord extends DataRecord {
    /**
     * cardNumber is not stored in a field here; it is passed to setKey.
     */
    private String 
        cardId, ownerName, bankName;
    private double 
        creditLimit, balance;
    private Date 
        expiryDate;
    
    /*
     * The key for a credit card is the card identifier.
     */
    @Override
    public final String getKey()  {
        return cardId;
    }

    /*
     * Reads the data for a credit card from the slot array.
     * 
     * @param slots the slot array from where the credit card data is 
     *  read.
     */
    @Override
    public final void apply(SlotArray slots) {
        // Reads the raw slot value directly rather than with a fallback, so a missing card number
        // is passed on as is.
        setKey((String)slots.getByKey(CreditCardFields.cardNumber));
        cardId = (String)readValue(slots, CreditCardFields.cardId, cardId);
        expiryDate = (Date)readValue(slots, CreditCardFields.expiryDate, expiryDate);
        // A null Double here would fail on unboxing.
        creditLimit = (Double)readValue(slots, CreditCardFields.creditLimit, creditLimit);
        balance = (Double)readValue(slots, CreditCardFields.balance, balance);
        ownerName = (String)readValue(slots, CreditCardFields.ownerName, ownerName);
        bankName = (String)readValue(slots, CreditCardFields.bankName, bankName);
    }

}
