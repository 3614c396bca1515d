/*
 * An offline query named "FTR" with five columns, of which only the string id and the float rate
 * are required. createRow returns TransferDetails, whose apply reads these same converters.
 */
package app.transfer2;

import app.offline.Action;
import app.offline.OfflineQuery;
import converters.DateConverter;
import converters.FloatConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class DetailsDescriptor extends OfflineQuery {

    public static final StringConverter idKey = new StringConverter(0);
    public static final FloatConverter rateKey = new FloatConverter(1, (byte) 0);
    public static final DateConverter dateKey = new DateConverter(2);
    public static final IntegerConverter countKey = new IntegerConverter(3);
    public static final IntegerConverter levelKey = new IntegerConverter(4);

    public DetailsDescriptor() {
        // 5 equals the number of converters, which are indexed 0 to 4.
        super("FTR", 5);
        setRequiredBy(idKey, true);
        setRequiredBy(rateKey, true);
        setRequiredBy(dateKey, false);
        setRequiredBy(countKey, false);
        setRequiredBy(levelKey, false);
    }

    @Override
    protected final Action createRow() {
        return new TransferDetails();
    }

}
