/*
 * An offline query named "FTD" whose rows are TransferRecord objects. Each row carries an id, a
 * TransferStatus, an integer priority and an optional date.
 */
package app.transfer2;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.DateConverter;
import converters.EnumConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class TransferDescriptor extends OfflineQuery {

    public static final StringConverter idKey = new StringConverter(0);
    public static final EnumConverter statusKey = new EnumConverter(1, TransferStatus.class);
    public static final IntegerConverter priorityKey = new IntegerConverter(2);
    public static final DateConverter dateKey = new DateConverter(3);

    public TransferDescriptor() {
        // Of the four columns only the date is optional. TransferRecord unboxes priority, so that
        // column must yield a value.
        super("FTD", 4);
        setRequiredBy(idKey, true);
        setRequiredBy(statusKey, true);
        setRequiredBy(priorityKey, true);
        setRequiredBy(dateKey, false);
    }

    @Override
    protected final Action createRow() {
        return new TransferRecord();
    }

}
