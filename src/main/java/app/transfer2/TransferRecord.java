/*
 * One transfer row, keyed by the column-0 name and read through TransferDescriptor's converters;
 * only its status is exposed.
 */
package app.transfer2;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class TransferRecord extends DataRecord {

    private String name;
    private TransferStatus status;
    private int priority;
    private Date date;

    @Override
    public final String getKey() {
        return name;
    }

    @Override
    public final void apply(SlotArray slots) {
        name = (String) readValue(slots, TransferDescriptor.idKey, name);
        status = (TransferStatus) readValue(slots, TransferDescriptor.statusKey, status);
        // priority is unboxed, so readValue must return a non-null Integer here.
        // TransferDescriptor marks this column required.
        priority = ((Integer) readValue(slots, TransferDescriptor.priorityKey, Integer.valueOf(priority))).intValue();
        date = (Date) readValue(slots, TransferDescriptor.dateKey, date);
    }

    public final TransferStatus getStatus() {
        return status;
    }

}
