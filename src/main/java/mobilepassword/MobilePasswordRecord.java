package mobilepassword;

import app.offline.SlotArray;
import app.resources.DataRecord;

import codec.ChecksummedBytes;

/**
 * The mobile password record stores the data of a mobile password number.
 * 
 */
public final class MobilePasswordRecord extends DataRecord {
    /**
     * The fields are protected, but the class is final, so only same-package code can reach them
     * directly.
     */
    protected String mobileNumber, message;
    protected MobilePasswordStatus status;
    protected ChecksummedBytes passwordInfo;
    protected int retryCount;
    
    /**
     * The mobile password number entry is distinguished by the mobile number,
     * which is the key to this record.
     * 
     * @return the mobile number entry. 
     */
    @Override
    public final String getKey() {
        return mobileNumber;
    }

    /**
     * Reads the data for the mobile number from the slot array.
     * 
     * @param slots the slot array containing the details for the mobile
     *   number entry.
     */
    @Override
    public final void apply(SlotArray slots) {
        // Each value falls back to the current field when the slot holds none.
        mobileNumber = (String)readValue(slots, MobilePasswordFields.mobileNumber, mobileNumber);
        passwordInfo = (ChecksummedBytes)readValue(slots, MobilePasswordFields.passwordInfo, passwordInfo);
        // The Integer is unboxed, so a null value would throw here.
        retryCount = (Integer)readValue(slots, MobilePasswordFields.retryCount, retryCount);
        status = (MobilePasswordStatus)readValue(slots, MobilePasswordFields.status, status);
        message = (String)readValue(slots, MobilePasswordFields.message, message);
    }

}
