package mobilepassword;

import app.offline.Action;
import app.screenregistry.FilterableList;

import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;
import converters.ValueObjectConverter;

/**
 * This fields table contains the details for the mobile password.
 * 
 */
public final class MobilePasswordFields extends FilterableList {

    /**
     * Columns 0 to 4 match the column count of 5 below.
     */
    public final static StringConverter
       mobileNumber = new StringConverter(0);
    /**
     * The value object converter is what yields the ChecksummedBytes cast in MobilePasswordRecord.
     */
    public final static ValueObjectConverter
    	passwordInfo = new ValueObjectConverter(1);
    public final static IntegerConverter
       retryCount = new IntegerConverter(2);
    public final static EnumConverter
       status = new EnumConverter(3, MobilePasswordStatus.class);  
    public final static StringConverter
       message = new StringConverter(4);
    
    /**
     * A mobile password fields instance contains the information for 
     * the mobile number and password verification.
     * It registers its fields with the super-class and determines 
     * which fields must contain values.
     */
    public MobilePasswordFields() {
        // mobileNumber is the key column, and only it and status are required.
        super("LID", 5, mobileNumber);
        this.setRequiredBy(mobileNumber, true);
        this.setRequiredBy(passwordInfo, false);
        this.setRequiredBy(retryCount, false);
        this.setRequiredBy(status, true);
        this.setRequiredBy(message, false);
    }
    
    /**
     * Creates a mobile password representing entry for new phone
     * numbers.
     * 
     * @return a new mobile password record.
     */
    @Override
    protected final Action createRow() {
        // Rows are created as MobilePasswordRecord instances.
        return new MobilePasswordRecord();
    }}
