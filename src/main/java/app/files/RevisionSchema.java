/*
 * Describes list "FPT" with three columns numbered 0 to 2; number and name are required, date is
 * optional, and createRow builds a Revision for each row.
 */
package app.files;

import app.screenregistry.FilterableList;

import app.offline.Action;

import converters.DateConverter;
import converters.IntegerConverter;
import converters.StringConverter;

public final class RevisionSchema extends FilterableList {

    public static final IntegerConverter numberKey = new IntegerConverter(0);
    public static final StringConverter nameKey = new StringConverter(1);
    public static final DateConverter dateKey = new DateConverter(2);
    
    public RevisionSchema() {
        // numberKey is the third argument, the same column that Revision.getKey renders as text.
        super("FPT", 3, numberKey);
        setRequiredBy(numberKey, true);
        setRequiredBy(nameKey, true);
        setRequiredBy(dateKey, false);
    }

	@Override
	protected final Action createRow() {
		return new Revision();
	}	
}
