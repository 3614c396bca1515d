/*
 * One transfer-details row, read through DetailsDescriptor's converters and keyed by the column-0
 * label.
 */
package app.transfer2;

import app.offline.SlotArray;
import app.resources.DataRecord;

import java.util.Date;

public final class TransferDetails extends DataRecord {

    private String label;
    private float rate;
    private Date dueDate;
    /**
     * count and level are boxed, so they can hold null. Both start as null and map to optional
     * columns.
     */
    private Integer count;
    private Integer level;

    @Override
    public final String getKey() {
        return label;
    }

    @Override
    public final void apply(SlotArray slots) {
        label = (String) readValue(slots, DetailsDescriptor.idKey, label);
        // rate is unboxed, so readValue must return a non-null Float for this required column.
        rate = ((Float) readValue(slots, DetailsDescriptor.rateKey, Float.valueOf(rate))).floatValue();
        dueDate = (Date) readValue(slots, DetailsDescriptor.dateKey, dueDate);
        // level is read before count, the reverse of their column order.
        level = (Integer) readValue(slots, DetailsDescriptor.levelKey, level);
        count = (Integer) readValue(slots, DetailsDescriptor.countKey, count);
    }

}
